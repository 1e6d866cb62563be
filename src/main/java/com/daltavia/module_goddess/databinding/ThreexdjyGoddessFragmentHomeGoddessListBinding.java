/*
 * Binds R.layout.threexdjy_goddess_fragment_home_goddess_list, whose root is a SmartRefreshLayout
 * holding a RecyclerView. The root is exposed twice, through getRoot() and through refreshLayout,
 * and both are the same object. Only the RecyclerView is looked up by id, so it is the only view
 * whose absence leads to the missing-view exception.
 */
package com.daltavia.module_goddess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.daltavia.module_goddess.R;

public final class ThreexdjyGoddessFragmentHomeGoddessListBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ThreexdjyGoddessFragmentHomeGoddessListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyGoddessFragmentHomeGoddessListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, without LayoutParams from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyGoddessFragmentHomeGoddessListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so bind gets the layout root and not the parent.
    View root = inflater.inflate(R.layout.threexdjy_goddess_fragment_home_goddess_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyGoddessFragmentHomeGoddessListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The block holds a single lookup. Breaking out of it leaves id equal to R.id.recyclerView,
    // the only id the message below can name.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The refresh layout is the root itself, so it is cast instead of searched for. A root of
      // any other type throws ClassCastException here, before the constructor runs.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new ThreexdjyGoddessFragmentHomeGoddessListBinding((SmartRefreshLayout) rootView,
          recyclerView, refreshLayout);
    }
    // Reached only when the RecyclerView was not found among the root's descendants.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
