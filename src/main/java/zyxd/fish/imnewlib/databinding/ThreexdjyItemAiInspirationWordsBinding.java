/*
 * View binding for one item row of the AI inspiration-words list. It holds a loading box, a
 * content container and the question text, inside a RoundLinearLayout root. inflate loads the row
 * layout and calls bind. bind looks up all three children by id and throws a NullPointerException
 * naming the first one that is missing. All fields are final and are set once in the private
 * constructor.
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

public final class ThreexdjyItemAiInspirationWordsBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final RoundLinearLayout aiBreakerLoading;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final TextView tvQuestionText;

  private ThreexdjyItemAiInspirationWordsBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundLinearLayout aiBreakerLoading, @NonNull LinearLayout contentContainer,
      @NonNull TextView tvQuestionText) {
    this.rootView = rootView;
    this.aiBreakerLoading = aiBreakerLoading;
    this.contentContainer = contentContainer;
    this.tvQuestionText = tvQuestionText;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyItemAiInspirationWordsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row gets no layout params from a container until it is
    // added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyItemAiInspirationWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater, so the returned view is the row root. When attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.threexdjy_item_ai_inspiration_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyItemAiInspirationWordsBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so the message after the block can name
    // it.
    int id;
    missingId: {
      id = R.id.ai_breaker_loading;
      RoundLinearLayout aiBreakerLoading = ViewBindings.findChildViewById(rootView, id);
      if (aiBreakerLoading == null) {
        break missingId;
      }

      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.tv_question_text;
      TextView tvQuestionText = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionText == null) {
        break missingId;
      }

      // If the row root is not a RoundLinearLayout, this cast throws ClassCastException.
      return new ThreexdjyItemAiInspirationWordsBinding((RoundLinearLayout) rootView,
          aiBreakerLoading, contentContainer, tvQuestionText);
    }
    // Lookups run in the order loading box, container, question text, so only the first missing
    // one is reported, in its "package:id/name" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
