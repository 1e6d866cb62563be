/*
 * Wraps the threexdjy_item_chat_suggestion layout and exposes its root and three child views as
 * final fields, so callers reach them without repeated lookups. Both inflate overloads lead into
 * bind, which checks every required child before building the object, so a returned binding never
 * holds a null view.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.widget.round.RoundLinearLayout;

import zyxd.fish.imnewlib.R;

public final class ThreexdjyItemChatSuggestionBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final RoundLinearLayout icebreakerLoading;

  @NonNull
  public final TextView tvQuestionText;

  private ThreexdjyItemChatSuggestionBinding(@NonNull RoundLinearLayout rootView,
      @NonNull LinearLayout contentContainer, @NonNull RoundLinearLayout icebreakerLoading,
      @NonNull TextView tvQuestionText) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.icebreakerLoading = icebreakerLoading;
    this.tvQuestionText = tvQuestionText;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyItemChatSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyItemChatSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still lets the inflater build layout params from
    // parent, and the attach is then done by hand. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.threexdjy_item_chat_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyItemChatSuggestionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id, used to report a missing view.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view. For example, if icebreaker_loading is absent, the message names it and
    // tv_question_text is never searched.
    missingId: {
      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.icebreaker_loading;
      RoundLinearLayout icebreakerLoading = ViewBindings.findChildViewById(rootView, id);
      if (icebreakerLoading == null) {
        break missingId;
      }

      id = R.id.tv_question_text;
      TextView tvQuestionText = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionText == null) {
        break missingId;
      }

      // Casts the root, so a layout whose root is not a RoundLinearLayout fails here with
      // ClassCastException rather than the missing-view error.
      return new ThreexdjyItemChatSuggestionBinding((RoundLinearLayout) rootView, contentContainer,
          icebreakerLoading, tvQuestionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
