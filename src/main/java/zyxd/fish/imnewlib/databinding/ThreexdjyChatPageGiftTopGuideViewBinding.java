/*
 * Wraps the threexdjy_chat_page_gift_top_guide_view tree, whose root LinearLayout is the only view
 * exposed. bind performs no child lookups, so it cannot fail on a missing id; it only checks for a
 * null root and casts it.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zyxd.fish.imnewlib.R;

public final class ThreexdjyChatPageGiftTopGuideViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final LinearLayout chatPageGiftIconGuideParent;

  private ThreexdjyChatPageGiftTopGuideViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatPageGiftIconGuideParent) {
    this.rootView = rootView;
    this.chatPageGiftIconGuideParent = chatPageGiftIconGuideParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatPageGiftTopGuideViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatPageGiftTopGuideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from parent; attaching is done by addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.threexdjy_chat_page_gift_top_guide_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatPageGiftTopGuideViewBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a null root would produce a binding with
    // null fields instead of failing here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the root is not a LinearLayout.
    LinearLayout chatPageGiftIconGuideParent = (LinearLayout) rootView;

    return new ThreexdjyChatPageGiftTopGuideViewBinding((LinearLayout) rootView,
        chatPageGiftIconGuideParent);
  }
}
