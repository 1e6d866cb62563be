/*
 * Binds the message-style chat tip layout, exposing a rounded frame and a centered image-text view
 * from the app's base library alongside the LinearLayout root. inflate produces the tree and
 * delegates to bind, which resolves both children by id and builds the holder only when both
 * exist; otherwise it throws with the missing id's resource name.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.utils.CenteredImageTextView;
import com.callenia.baselibrary.widget.round.RoundFrameLayout;

import zyxd.fish.imnewlib.R;

public final class ThreexdjyChatPageTipsMessageViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundFrameLayout chatPageTipsBgRfl;

  @NonNull
  public final CenteredImageTextView chatPageTipsTv;

  private ThreexdjyChatPageTipsMessageViewBinding(@NonNull LinearLayout rootView,
      @NonNull RoundFrameLayout chatPageTipsBgRfl,
      @NonNull CenteredImageTextView chatPageTipsTv) {
    this.rootView = rootView;
    this.chatPageTipsBgRfl = chatPageTipsBgRfl;
    this.chatPageTipsTv = chatPageTipsTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatPageTipsMessageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatPageTipsMessageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource here must define both ids that bind looks up, or every inflate call ends
    // in the exception at the bottom of bind.
    View root = inflater.inflate(R.layout.threexdjy_chat_page_tips_message_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatPageTipsMessageViewBinding bind(@NonNull View rootView) {
    // On the first missing child, leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.chatPageTipsBgRfl;
      RoundFrameLayout chatPageTipsBgRfl = ViewBindings.findChildViewById(rootView, id);
      if (chatPageTipsBgRfl == null) {
        break missingId;
      }

      // Checked only after the frame is found; if the frame is missing, this lookup never runs and
      // the error names chatPageTipsBgRfl.
      id = R.id.chatPageTipsTv;
      CenteredImageTextView chatPageTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (chatPageTipsTv == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so the layout's top element itself must be a
      // LinearLayout.
      return new ThreexdjyChatPageTipsMessageViewBinding((LinearLayout) rootView, chatPageTipsBgRfl,
          chatPageTipsTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
