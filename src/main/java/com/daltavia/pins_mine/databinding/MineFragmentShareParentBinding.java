/*
 * Wraps the mine_fragment_share_parent layout in one holder for a divider view, a TabLayout and a
 * ViewPager2 under a LinearLayoutCompat root. inflate creates the tree and hands its root to bind.
 * bind resolves the three children in a fixed order and stops at the first one it cannot find,
 * throwing with that id's resource name. Success yields a holder whose final fields all point into
 * the same tree.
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
import com.daltavia.pins_mine.R$id;
import com.daltavia.pins_mine.R$layout;

public final class MineFragmentShareParentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final View shareSplitLine;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager2;

  private MineFragmentShareParentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull View shareSplitLine, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.shareSplitLine = shareSplitLine;
    this.tabLayout = tabLayout;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentShareParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentShareParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only for layout params, with attach false, leaves attaching to the addView
    // below. That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R$layout.mine_fragment_share_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentShareParentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // shareSplitLine is checked first, so a layout missing it reports that id even when
      // tabLayout or viewPager2 is also absent.
      id = R$id.shareSplitLine;
      View shareSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (shareSplitLine == null) {
        break missingId;
      }

      id = R$id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R$id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      return new MineFragmentShareParentBinding((LinearLayoutCompat) rootView, shareSplitLine,
          tabLayout, viewPager2);
    }
    // id holds the last id assigned before the break. If the divider and tabs are present but
    // viewPager2 is not, the message names viewPager2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
