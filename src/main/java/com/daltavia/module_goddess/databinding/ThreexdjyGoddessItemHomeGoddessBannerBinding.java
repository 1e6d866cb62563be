/*
 * Inflates R.layout.threexdjy_goddess_item_home_goddess_banner, whose only view is its Banner
 * root. Because of that, bind does no id lookups and never throws the missing-view exception the
 * other bindings use.
 */
package com.daltavia.module_goddess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltavia.module_goddess.R;
import com.youth.banner.Banner;

public final class ThreexdjyGoddessItemHomeGoddessBannerBinding implements ViewBinding {
  @NonNull
  private final Banner rootView;

  @NonNull
  public final Banner banner;

  private ThreexdjyGoddessItemHomeGoddessBannerBinding(@NonNull Banner rootView,
      @NonNull Banner banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public Banner getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyGoddessItemHomeGoddessBannerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater, so bind receives the Banner itself.
    View root = inflater.inflate(R.layout.threexdjy_goddess_item_home_goddess_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyGoddessItemHomeGoddessBannerBinding bind(@NonNull View rootView) {
    // Fails fast with the parameter name, because the casts below would let null pass through
    // unchanged.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // banner and the root are the same object. A root of another type throws ClassCastException
    // here.
    Banner banner = (Banner) rootView;

    return new ThreexdjyGoddessItemHomeGoddessBannerBinding((Banner) rootView, banner);
  }
}
