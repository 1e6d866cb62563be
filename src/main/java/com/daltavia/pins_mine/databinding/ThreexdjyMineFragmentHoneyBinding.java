/*
 * Holds typed references to the views of the threexdjy_mine_fragment_honey layout: a
 * LinearLayoutCompat root holding a TabLayout and a ViewPager2. Both inflate overloads build the
 * view tree and pass it to bind. bind looks up each required child by id and throws a
 * NullPointerException naming the first child it cannot find.
 */
package com.daltavia.pins_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.daltavia.pins_mine.R;

public final class ThreexdjyMineFragmentHoneyBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager2;

  private ThreexdjyMineFragmentHoneyBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyMineFragmentHoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root is built without any parent to
    // supply its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyMineFragmentHoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and only added afterwards, so bind receives the
    // layout root itself rather than the parent. Passing attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.threexdjy_mine_fragment_honey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyMineFragmentHoneyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the view that was
    // not found. tabLayout is checked before viewPager2, so when both are missing only tabLayout
    // is reported.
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

      // The cast assumes the root is a LinearLayoutCompat; a root of any other type makes bind
      // throw ClassCastException.
      return new ThreexdjyMineFragmentHoneyBinding((LinearLayoutCompat) rootView, tabLayout,
          viewPager2);
    }
    // getResourceName turns the numeric id into its readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
