/*
 * View binding for the AI ice-breaker suggestion layout: a loading animation, a send icon, a
 * rounded content box and the suggestion text, inside a FrameLayout root. inflate loads the layout
 * and calls bind. bind looks up the four children in a fixed order and throws a
 * NullPointerException naming the first one that is absent. The root also fills
 * chatPageAiSuggestion, so that field is the same object as getRoot(). All fields are final and
 * are set once in the private constructor.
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

public final class ThreexdjyChatPageOperationRightAiIceBreakerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * SVGAImageView comes from the SVGA player library, and the layout must declare this child with
   * that type.
   */
  @NonNull
  public final SVGAImageView chatPageAiLoading;

  @NonNull
  public final ImageView chatPageAiSend;

  /**
   * The same object as rootView, not a separate child.
   */
  @NonNull
  public final FrameLayout chatPageAiSuggestion;

  @NonNull
  public final RoundLinearLayout chatPageAiSuggestionContent;

  @NonNull
  public final TextView chatPageAiText;

  private ThreexdjyChatPageOperationRightAiIceBreakerBinding(@NonNull FrameLayout rootView,
      @NonNull SVGAImageView chatPageAiLoading, @NonNull ImageView chatPageAiSend,
      @NonNull FrameLayout chatPageAiSuggestion,
      @NonNull RoundLinearLayout chatPageAiSuggestionContent, @NonNull TextView chatPageAiText) {
    this.rootView = rootView;
    this.chatPageAiLoading = chatPageAiLoading;
    this.chatPageAiSend = chatPageAiSend;
    this.chatPageAiSuggestion = chatPageAiSuggestion;
    this.chatPageAiSuggestionContent = chatPageAiSuggestionContent;
    this.chatPageAiText = chatPageAiText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatPageOperationRightAiIceBreakerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatPageOperationRightAiIceBreakerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so it returns the layout root, which is added by hand
    // only if attachToParent is true. In that case parent must not be null.
    View root = inflater.inflate(R.layout.threexdjy_chat_page_operation_right_ai_ice_breaker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatPageOperationRightAiIceBreakerBinding bind(@NonNull View rootView) {
    // id tracks the current lookup, so a break leaves it set to the view that was not found.
    int id;
    missingId: {
      id = R.id.chatPageAiLoading;
      SVGAImageView chatPageAiLoading = ViewBindings.findChildViewById(rootView, id);
      if (chatPageAiLoading == null) {
        break missingId;
      }

      id = R.id.chatPageAiSend;
      ImageView chatPageAiSend = ViewBindings.findChildViewById(rootView, id);
      if (chatPageAiSend == null) {
        break missingId;
      }

      // Not a lookup: the root is cast to FrameLayout here, and a different root type throws
      // ClassCastException.
      FrameLayout chatPageAiSuggestion = (FrameLayout) rootView;

      id = R.id.chatPageAiSuggestionContent;
      RoundLinearLayout chatPageAiSuggestionContent = ViewBindings.findChildViewById(rootView, id);
      if (chatPageAiSuggestionContent == null) {
        break missingId;
      }

      id = R.id.chatPageAiText;
      TextView chatPageAiText = ViewBindings.findChildViewById(rootView, id);
      if (chatPageAiText == null) {
        break missingId;
      }

      return new ThreexdjyChatPageOperationRightAiIceBreakerBinding((FrameLayout) rootView,
          chatPageAiLoading, chatPageAiSend, chatPageAiSuggestion, chatPageAiSuggestionContent,
          chatPageAiText);
    }
    // For example, if chatPageAiSend is absent, chatPageAiLoading is found first, the break leaves
    // id at R.id.chatPageAiSend, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
