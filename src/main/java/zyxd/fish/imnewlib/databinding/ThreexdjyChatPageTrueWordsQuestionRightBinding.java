/*
 * Ties the threexdjy_chat_page_true_words_question_right layout to a binding object with fields
 * for a LinearLayout root, a nested LinearLayout container, a question TextView, a title TextView
 * and a title ImageView. The view types and lookup order match the left-hand question binding;
 * only the layout resource differs. inflate builds the view tree and delegates to bind, and bind
 * either returns a fully populated binding or throws naming the first absent child.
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

public final class ThreexdjyChatPageTrueWordsQuestionRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root view again rather than a separately found child; this field and getRoot give
   * the same LinearLayout.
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

  private ThreexdjyChatPageTrueWordsQuestionRightBinding(@NonNull LinearLayout rootView,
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
  public static ThreexdjyChatPageTrueWordsQuestionRightBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A binding from this overload has a root with no parent and no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatPageTrueWordsQuestionRightBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the following if handles it, so the same
    // bind path applies either way.
    View root = inflater.inflate(R.layout.threexdjy_chat_page_true_words_question_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatPageTrueWordsQuestionRightBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    LinearLayout rootView1 = (LinearLayout) rootView;

    int id;
    // If, say, trueWordsTitle is missing, the first two lookups succeed, id is left at
    // R.id.trueWordsTitle, and trueWordsTitleIcon is never searched for.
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

      return new ThreexdjyChatPageTrueWordsQuestionRightBinding(rootView1,
          rootView1, trueWordsContainer, trueWordsQuestionTitle, trueWordsTitle,
          trueWordsTitleIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
