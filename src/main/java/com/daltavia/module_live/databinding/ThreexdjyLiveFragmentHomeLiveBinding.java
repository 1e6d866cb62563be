/*
 * Binds a layout whose root is a LinearLayout holding a TabLayout and a ViewPager2, and exposes
 * both as public fields. Callers use one of the two inflate methods, which both end in bind, or
 * call bind on a view they already hold. bind looks up each child by id in a fixed order and
 * throws on the first one that is absent, so an instance is built only when both views exist.
 */
package com.daltavia.module_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.daltavia.module_live.R;

public final class ThreexdjyLiveFragmentHomeLiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager2;

  private ThreexdjyLiveFragmentHomeLiveBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyLiveFragmentHomeLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the attach branch in the other overload is never
    // taken on this path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyLiveFragmentHomeLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand below still lets the parent supply layout
    // params, while the caller decides whether to attach; when attachToParent is true, parent must
    // be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.threexdjy_live_fragment_home_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyLiveFragmentHomeLiveBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block sends every failed lookup to one shared throw, and id always holds the
    // last id tried; for example, a layout without viewPager2 passes the tabLayout check and then
    // reports the viewPager2 resource name.
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout raises
      // ClassCastException rather than the missing-view error.
      return new ThreexdjyLiveFragmentHomeLiveBinding((LinearLayout) rootView, tabLayout, viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
