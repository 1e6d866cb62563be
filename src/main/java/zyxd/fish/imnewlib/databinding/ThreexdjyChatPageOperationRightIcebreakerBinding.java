/*
 * Binds a layout with a FrameLayout root that holds a RoundLinearLayout, an SVGAImageView, an
 * ImageView and a TextView. Inflating goes through bind, which finds the four children by id in a
 * fixed order and only then constructs the binding. Callers get either every reference or an
 * exception naming the first one missing.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.widget.round.RoundLinearLayout;
import com.opensource.svgaplayer.SVGAImageView;

import zyxd.fish.imnewlib.R;

public final class ThreexdjyChatPageOperationRightIcebreakerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout chatPageSuggestion;

  @NonNull
  public final RoundLinearLayout chatPageSuggestionContent;

  @NonNull
  public final SVGAImageView chatPageSuggestionLoading;

  @NonNull
  public final ImageView chatPageSuggestionSend;

  @NonNull
  public final TextView chatPageSuggestionText;

  /**
   * Only bind calls this, so the arguments have already been checked against null.
   */
  private ThreexdjyChatPageOperationRightIcebreakerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout chatPageSuggestion,
      @NonNull RoundLinearLayout chatPageSuggestionContent,
      @NonNull SVGAImageView chatPageSuggestionLoading, @NonNull ImageView chatPageSuggestionSend,
      @NonNull TextView chatPageSuggestionText) {
    this.rootView = rootView;
    this.chatPageSuggestion = chatPageSuggestion;
    this.chatPageSuggestionContent = chatPageSuggestionContent;
    this.chatPageSuggestionLoading = chatPageSuggestionLoading;
    this.chatPageSuggestionSend = chatPageSuggestionSend;
    this.chatPageSuggestionText = chatPageSuggestionText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatPageOperationRightIcebreakerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatPageOperationRightIcebreakerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so that attaching, when asked for, happens through
    // addView below. LayoutParams still come from parent when it is not null.
    View root = inflater.inflate(R.layout.threexdjy_chat_page_operation_right_icebreaker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatPageOperationRightIcebreakerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root fills this field directly, and no id search is done for it.
      FrameLayout chatPageSuggestion = (FrameLayout) rootView;

      id = R.id.chatPageSuggestionContent;
      // findChildViewById returns null when no descendant has the id. The result is assigned to
      // the declared type without a check, so a view of another class under that id throws
      // ClassCastException here.
      RoundLinearLayout chatPageSuggestionContent = ViewBindings.findChildViewById(rootView, id);
      if (chatPageSuggestionContent == null) {
        break missingId;
      }

      id = R.id.chatPageSuggestionLoading;
      SVGAImageView chatPageSuggestionLoading = ViewBindings.findChildViewById(rootView, id);
      if (chatPageSuggestionLoading == null) {
        break missingId;
      }

      id = R.id.chatPageSuggestionSend;
      ImageView chatPageSuggestionSend = ViewBindings.findChildViewById(rootView, id);
      if (chatPageSuggestionSend == null) {
        break missingId;
      }

      id = R.id.chatPageSuggestionText;
      TextView chatPageSuggestionText = ViewBindings.findChildViewById(rootView, id);
      if (chatPageSuggestionText == null) {
        break missingId;
      }

      return new ThreexdjyChatPageOperationRightIcebreakerBinding((FrameLayout) rootView,
          chatPageSuggestion, chatPageSuggestionContent, chatPageSuggestionLoading,
          chatPageSuggestionSend, chatPageSuggestionText);
    }
    // Only a break reaches this line, with id holding the lookup that failed. For example, a
    // missing send icon gives a name ending in id/chatPageSuggestionSend.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
