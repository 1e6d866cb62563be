/*
 * Binds the recommended-questions layout, a linear layout whose list and title are looked up by
 * id. inflate passes the new tree to bind, and bind checks both children before it builds the
 * binding.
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

public final class ThreexdjyChatPageSuggestionWordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRecommendQuestions;

  @NonNull
  public final TextView tvSuggestionTitle;

  private ThreexdjyChatPageSuggestionWordsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvRecommendQuestions, @NonNull TextView tvSuggestionTitle) {
    this.rootView = rootView;
    this.rvRecommendQuestions = rvRecommendQuestions;
    this.tvSuggestionTitle = tvSuggestionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatPageSuggestionWordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated unattached and then added by hand when attachToParent is true. That
   * case requires a non-null parent, or addView throws.
   */
  @NonNull
  public static ThreexdjyChatPageSuggestionWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.threexdjy_chat_page_suggestion_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rv_recommend_questions is checked first. If both views are missing, the exception names the
   * list, not the title.
   */
  @NonNull
  public static ThreexdjyChatPageSuggestionWordsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rv_recommend_questions;
      RecyclerView rvRecommendQuestions = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendQuestions == null) {
        break missingId;
      }

      id = R.id.tv_suggestion_title;
      TextView tvSuggestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestionTitle == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root that is not a LinearLayout
      // gets past the checks and then throws a ClassCastException here.
      return new ThreexdjyChatPageSuggestionWordsBinding((LinearLayout) rootView,
          rvRecommendQuestions, tvSuggestionTitle);
    }
    // id still holds the value of the lookup that failed. The thrown NullPointerException carries
    // its full resource name instead of the bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
