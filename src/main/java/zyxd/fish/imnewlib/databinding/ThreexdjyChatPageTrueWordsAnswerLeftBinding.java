/*
 * Holds typed references to the views of the threexdjy_chat_page_true_words_answer_left layout: a
 * LinearLayout root, two TextViews and an ImageView. Both inflate overloads inflate the layout and
 * pass its root to bind, which looks the three children up by id and returns a binding whose
 * fields never change afterwards. A child that cannot be found makes bind throw a
 * NullPointerException carrying that child's resource name, so a layout edit that drops or renames
 * an id fails when bind runs rather than later.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyxd.fish.imnewlib.R;

public final class ThreexdjyChatPageTrueWordsAnswerLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView.
   */
  @NonNull
  public final LinearLayout chatPageItemParent;

  @NonNull
  public final TextView tureWordAnswer;

  @NonNull
  public final TextView tureWordQuestion;

  @NonNull
  public final ImageView tureWordTagIcon;

  private ThreexdjyChatPageTrueWordsAnswerLeftBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatPageItemParent, @NonNull TextView tureWordAnswer,
      @NonNull TextView tureWordQuestion, @NonNull ImageView tureWordTagIcon) {
    this.rootView = rootView;
    this.chatPageItemParent = chatPageItemParent;
    this.tureWordAnswer = tureWordAnswer;
    this.tureWordQuestion = tureWordQuestion;
    this.tureWordTagIcon = tureWordTagIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatPageTrueWordsAnswerLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatPageTrueWordsAnswerLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.threexdjy_chat_page_true_words_answer_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatPageTrueWordsAnswerLeftBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    LinearLayout rootView1 = (LinearLayout) rootView;

    int id;
    // id is reassigned before each lookup, and on a miss the break leaves this block with id
    // naming the child that failed; for example, if tureWordQuestion is absent, id holds
    // R.id.tureWordQuestion when the exception message is built.
    missingId: {
      id = R.id.tureWordAnswer;
      TextView tureWordAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tureWordAnswer == null) {
        break missingId;
      }

      id = R.id.tureWordQuestion;
      TextView tureWordQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tureWordQuestion == null) {
        break missingId;
      }

      id = R.id.tureWordTagIcon;
      ImageView tureWordTagIcon = ViewBindings.findChildViewById(rootView, id);
      if (tureWordTagIcon == null) {
        break missingId;
      }

      return new ThreexdjyChatPageTrueWordsAnswerLeftBinding(rootView1,
          rootView1, tureWordAnswer, tureWordQuestion, tureWordTagIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
