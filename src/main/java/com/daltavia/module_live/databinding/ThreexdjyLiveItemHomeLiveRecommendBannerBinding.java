/*
 * Wraps a layout that consists of a single Banner at its root, so banner and getRoot return the
 * same view. Only the three-argument inflate is offered. bind does no child lookups: it checks
 * that the view is non-null and then casts it.
 */
package com.daltavia.module_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltavia.module_live.R;
import com.youth.banner.Banner;

public final class ThreexdjyLiveItemHomeLiveRecommendBannerBinding implements ViewBinding {
  @NonNull
  private final Banner rootView;

  @NonNull
  public final Banner banner;

  private ThreexdjyLiveItemHomeLiveRecommendBannerBinding(@NonNull Banner rootView,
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
  public static ThreexdjyLiveItemHomeLiveRecommendBannerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null because it receives the view through
    // addView.
    View root = inflater.inflate(R.layout.threexdjy_live_item_home_live_recommend_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyLiveItemHomeLiveRecommendBannerBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException with the message rootView before the cast.
    // A non-null view that is not a Banner fails the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    Banner banner = (Banner) rootView;

    return new ThreexdjyLiveItemHomeLiveRecommendBannerBinding((Banner) rootView, banner);
  }
}
