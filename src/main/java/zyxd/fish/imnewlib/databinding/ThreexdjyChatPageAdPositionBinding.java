/*
 * Holds the root FrameLayout of the threexdjy_chat_page_ad_position layout, which has no child
 * views to expose, so callers only get the root through getRoot(). Both inflate overloads end in
 * bind, which checks the view and casts it.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zyxd.fish.imnewlib.R;

public final class ThreexdjyChatPageAdPositionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ThreexdjyChatPageAdPositionBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatPageAdPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatPageAdPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, so it returns the inflated view
    // instead of parent; parent only supplies layout params here, and attaching is done by hand
    // just below.
    View root = inflater.inflate(R.layout.threexdjy_chat_page_ad_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatPageAdPositionBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null view is rejected here with the parameter name
    // as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout fails here with ClassCastException.
    return new ThreexdjyChatPageAdPositionBinding((FrameLayout) rootView);
  }
}
