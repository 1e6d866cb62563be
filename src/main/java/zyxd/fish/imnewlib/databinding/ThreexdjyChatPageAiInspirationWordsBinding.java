/*
 * View binding for the AI inspiration-words layout: a title TextView above a RecyclerView of
 * suggested questions. inflate loads the layout and calls bind. bind finds both children by id,
 * then casts the root to LinearLayout. If either child is absent, it throws a NullPointerException
 * naming the missing id rather than returning a partial binding.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyxd.fish.imnewlib.R;

public final class ThreexdjyChatPageAiInspirationWordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRecommendQuestions;

  @NonNull
  public final TextView tvAiInspirationTitle;

  private ThreexdjyChatPageAiInspirationWordsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvRecommendQuestions, @NonNull TextView tvAiInspirationTitle) {
    this.rootView = rootView;
    this.rvRecommendQuestions = rvRecommendQuestions;
    this.tvAiInspirationTitle = tvAiInspirationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatPageAiInspirationWordsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so the caller must add it to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatPageAiInspirationWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the call returns the layout root; it is added by hand only if
    // asked. parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.threexdjy_chat_page_ai_inspiration_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatPageAiInspirationWordsBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup, so the message after the block names the exact view that
    // was missing.
    int id;
    missingId: {
      id = R.id.rv_recommend_questions;
      RecyclerView rvRecommendQuestions = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendQuestions == null) {
        break missingId;
      }

      id = R.id.tv_ai_inspiration_title;
      TextView tvAiInspirationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAiInspirationTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ThreexdjyChatPageAiInspirationWordsBinding((LinearLayout) rootView,
          rvRecommendQuestions, tvAiInspirationTitle);
    }
    // The title is looked up only after the list is found, so when both are absent the error names
    // rv_recommend_questions.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
