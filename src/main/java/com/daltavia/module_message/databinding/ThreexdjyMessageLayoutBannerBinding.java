/*
 * Wraps a layout whose root view is itself a Banner, so getRoot and the banner field return the
 * same object. Callers either call inflate, which builds the view and passes it to bind, or call
 * bind on a root they already have.
 */
package com.daltavia.module_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltavia.module_message.R;
import com.youth.banner.Banner;

public final class ThreexdjyMessageLayoutBannerBinding implements ViewBinding {
  @NonNull
  private final Banner rootView;

  @NonNull
  public final Banner banner;

  private ThreexdjyMessageLayoutBannerBinding(@NonNull Banner rootView, @NonNull Banner banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public Banner getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyMessageLayoutBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the call return the new Banner rather than the
    // parent, while still letting the parent supply layout params.
    View root = inflater.inflate(R.layout.threexdjy_message_layout_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyMessageLayoutBannerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is a cast, not a lookup, so a root of any other type fails with ClassCastException.
    Banner banner = (Banner) rootView;

    return new ThreexdjyMessageLayoutBannerBinding((Banner) rootView, banner);
  }
}
