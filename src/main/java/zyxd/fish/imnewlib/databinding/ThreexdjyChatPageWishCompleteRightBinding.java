/*
 * Holds only the root of a layout with no bound children. inflate loads the layout and hands it to
 * bind, which checks the root for null and casts it to LinearLayout for getRoot().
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

public final class ThreexdjyChatPageWishCompleteRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ThreexdjyChatPageWishCompleteRightBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatPageWishCompleteRightBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatPageWishCompleteRightBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. When attachToParent is true the root is
    // added by hand just below, so a null parent is allowed only with false.
    View root = inflater.inflate(R.layout.threexdjy_chat_page_wish_complete_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatPageWishCompleteRightBinding bind(@NonNull View rootView) {
    // Fails early with the message rootView on null; otherwise the cast below needs the root to be
    // a LinearLayout or it throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ThreexdjyChatPageWishCompleteRightBinding((LinearLayout) rootView);
  }
}
