/*
 * Binds the user banner item layout, whose root is a Banner view, and gives callers one instance
 * that is reachable both as getRoot and as homeBanner. inflate builds the view and hands it to
 * bind, which only checks for null and casts.
 */
package com.daltavia.module_fate.pins.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltavia.module_fate.pins.R;
import com.youth.banner.Banner;

/**
 * A view binding for com.daltavia.module_fate.pins.R.layout.threexdjy_fate_item_fate_user_banner
 */
public final class ThreexdjyFateItemFateUserBannerBinding implements ViewBinding {
   @NonNull
   private final Banner rootView;

   @NonNull
   public final Banner homeBanner;

   private ThreexdjyFateItemFateUserBannerBinding(@NonNull Banner rootView,
       @NonNull Banner homeBanner) {
      this.rootView = rootView;
      this.homeBanner = homeBanner;
   }

   @NonNull
   @Override
   public Banner getRoot() {
      return rootView;
   }

   @NonNull
   public static ThreexdjyFateItemFateUserBannerBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // The view returned here is the layout root, which bind needs to cast; attaching to the
      // parent is a separate step below.
      View root = inflater.inflate(R.layout.threexdjy_fate_item_fate_user_banner, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ThreexdjyFateItemFateUserBannerBinding bind(@NonNull View rootView) {
      if (rootView == null) {
        throw new NullPointerException("rootView");
      }

      // No child lookup happens because the root is the banner itself, so a root of any other
      // class fails this cast.
      Banner homeBanner = (Banner) rootView;
      return new ThreexdjyFateItemFateUserBannerBinding((Banner) rootView, homeBanner);
   }
}
