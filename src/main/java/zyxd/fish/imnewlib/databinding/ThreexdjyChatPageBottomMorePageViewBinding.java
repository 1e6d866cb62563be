/*
 * Binds the threexdjy_chat_page_bottom_more_page_view layout. Its root LinearLayout is the only
 * view exposed, both through getRoot() and as the field bottomMorePageParent. The inflate
 * overloads inflate the layout without attaching it, optionally add it to the parent, and call
 * bind, which checks and casts the root.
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

public final class ThreexdjyChatPageBottomMorePageViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomMorePageParent;

  private ThreexdjyChatPageBottomMorePageViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomMorePageParent) {
    this.rootView = rootView;
    this.bottomMorePageParent = bottomMorePageParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatPageBottomMorePageViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatPageBottomMorePageViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater hands back the inflated view, not parent, so bind receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.threexdjy_chat_page_bottom_more_page_view, parent, false);
    // Requires a non-null parent when true; the one-argument inflate avoids this path by passing
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatPageBottomMorePageViewBinding bind(@NonNull View rootView) {
    // The parameter annotation does not stop a null at runtime, so it is caught here with the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field is the root itself, not a found child, so bottomMorePageParent and rootView refer
    // to one LinearLayout; any other root type fails the cast.
    LinearLayout bottomMorePageParent = (LinearLayout) rootView;

    return new ThreexdjyChatPageBottomMorePageViewBinding((LinearLayout) rootView,
        bottomMorePageParent);
  }
}
