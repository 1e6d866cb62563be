/*
 * Holds typed references to the threexdjy_mine_fragment_share_parent layout: a LinearLayoutCompat
 * root holding a plain View named shareSplitLine, a TabLayout and a ViewPager2. inflate creates
 * the tree and hands it to bind. bind looks up the three children in that order and throws a
 * NullPointerException naming the first one absent. shareSplitLine is required just like the other
 * two, so removing it from the layout breaks binding.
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

public final class ThreexdjyMineFragmentShareParentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final View shareSplitLine;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager2;

  private ThreexdjyMineFragmentShareParentBinding(@NonNull LinearLayoutCompat rootView,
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
  public static ThreexdjyMineFragmentShareParentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the result is a free-standing view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyMineFragmentShareParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. The addView step makes attachment explicit, so the view
    // given to bind is the inflated root; a null parent with attachToParent true fails with
    // NullPointerException.
    View root = inflater.inflate(R.layout.threexdjy_mine_fragment_share_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyMineFragmentShareParentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each lookup, so after a break it identifies the missing child. The
    // check order is shareSplitLine, then tabLayout, then viewPager2, and only the first missing
    // child is reported.
    missingId: {
      id = R.id.shareSplitLine;
      View shareSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (shareSplitLine == null) {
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

      // The root must be a LinearLayoutCompat; otherwise this cast throws ClassCastException.
      return new ThreexdjyMineFragmentShareParentBinding((LinearLayoutCompat) rootView,
          shareSplitLine, tabLayout, viewPager2);
    }
    // Converts the id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
