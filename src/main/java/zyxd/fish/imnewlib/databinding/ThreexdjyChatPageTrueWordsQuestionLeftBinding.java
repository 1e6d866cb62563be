/*
 * Maps the threexdjy_chat_page_true_words_question_left layout onto typed fields: a LinearLayout
 * root, an inner LinearLayout container, two TextViews and an ImageView. Creation always passes
 * through bind, whether the caller starts from a LayoutInflater via one of the inflate overloads
 * or from an existing view. bind checks four children in sequence and builds the binding only when
 * all four are present; otherwise it throws a NullPointerException naming the missing one.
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

public final class ThreexdjyChatPageTrueWordsQuestionLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Alias of rootView: bind supplies the root for both, so changes made through either field
   * affect the same view.
   */
  @NonNull
  public final LinearLayout chatPageItemParent;

  @NonNull
  public final LinearLayout trueWordsContainer;

  @NonNull
  public final TextView trueWordsQuestionTitle;

  @NonNull
  public final TextView trueWordsTitle;

  @NonNull
  public final ImageView trueWordsTitleIcon;

  private ThreexdjyChatPageTrueWordsQuestionLeftBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatPageItemParent, @NonNull LinearLayout trueWordsContainer,
      @NonNull TextView trueWordsQuestionTitle, @NonNull TextView trueWordsTitle,
      @NonNull ImageView trueWordsTitleIcon) {
    this.rootView = rootView;
    this.chatPageItemParent = chatPageItemParent;
    this.trueWordsContainer = trueWordsContainer;
    this.trueWordsQuestionTitle = trueWordsQuestionTitle;
    this.trueWordsTitle = trueWordsTitle;
    this.trueWordsTitleIcon = trueWordsTitleIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatPageTrueWordsQuestionLeftBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent, no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatPageTrueWordsQuestionLeftBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attachment under this method's control, so the root is added to parent
    // at most once.
    View root = inflater.inflate(R.layout.threexdjy_chat_page_true_words_question_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatPageTrueWordsQuestionLeftBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    LinearLayout rootView1 = (LinearLayout) rootView;

    int id;
    // The labeled block stands in for four nested ifs: every null result jumps past the return
    // straight to the error path, carrying the id of the child being sought.
    missingId: {
      id = R.id.trueWordsContainer;
      LinearLayout trueWordsContainer = ViewBindings.findChildViewById(rootView, id);
      if (trueWordsContainer == null) {
        break missingId;
      }

      id = R.id.trueWordsQuestionTitle;
      TextView trueWordsQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (trueWordsQuestionTitle == null) {
        break missingId;
      }

      id = R.id.trueWordsTitle;
      TextView trueWordsTitle = ViewBindings.findChildViewById(rootView, id);
      if (trueWordsTitle == null) {
        break missingId;
      }

      id = R.id.trueWordsTitleIcon;
      ImageView trueWordsTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (trueWordsTitleIcon == null) {
        break missingId;
      }

      return new ThreexdjyChatPageTrueWordsQuestionLeftBinding(rootView1,
          rootView1, trueWordsContainer, trueWordsQuestionTitle, trueWordsTitle,
          trueWordsTitleIcon);
    }
    // Reached only through a break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
