/*
 * Inflates R.layout.threexdjy_goddess_fragment_home and binds its ConstraintLayout root plus three
 * children: a NestedScrollableHost, a TabLayout and a ViewPager2. Both inflate overloads hand off
 * to bind. bind looks up the children by id in a fixed order and either returns a fully filled
 * instance or throws, naming the first id it could not find.
 */
package com.daltavia.module_goddess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.callenia.baselibrary.view.NestedScrollableHost;
import com.google.android.material.tabs.TabLayout;
import com.daltavia.module_goddess.R;

public final class ThreexdjyGoddessFragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollableHost nestedScrollableHost;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Reached only from bind, once every child has been found, so the three public fields are never
   * null.
   */
  private ThreexdjyGoddessFragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollableHost nestedScrollableHost, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.nestedScrollableHost = nestedScrollableHost;
    this.tabLayout = tabLayout;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyGoddessFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching. The returned root is left
    // detached, with no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyGoddessFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so bind receives the inflated root itself. With true, the
    // inflater would return the parent instead.
    View root = inflater.inflate(R.layout.threexdjy_goddess_fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyGoddessFragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run host, then tabs, then pager. If the tabs and the pager were both missing, id
    // would still hold R.id.tabLayout when the break happens, so the message would name tabLayout.
    missingId: {
      id = R.id.nestedScrollableHost;
      NestedScrollableHost nestedScrollableHost = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollableHost == null) {
        break missingId;
      }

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

      // The root is cast rather than looked up. A layout whose root is not a ConstraintLayout
      // throws ClassCastException here.
      return new ThreexdjyGoddessFragmentHomeBinding((ConstraintLayout) rootView,
          nestedScrollableHost, tabLayout, viewPager2);
    }
    // This point is reached only by a break, so id holds the first lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
