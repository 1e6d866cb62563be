/*
 * View binding for a layout whose root is a LinearLayout with no children referenced by id. bind
 * only checks that the root is not null and casts it, so getRoot() is the only view it exposes.
 * inflate loads the layout and passes the root to bind, attaching it to the parent only when
 * asked.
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

public final class ThreexdjyChatPageIconViewRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ThreexdjyChatPageIconViewRightBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatPageIconViewRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatPageIconViewRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and it must not be null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.threexdjy_chat_page_icon_view_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatPageIconViewRightBinding bind(@NonNull View rootView) {
    // This is the only check bind makes, since there are no child views to look up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new ThreexdjyChatPageIconViewRightBinding((LinearLayout) rootView);
  }
}
