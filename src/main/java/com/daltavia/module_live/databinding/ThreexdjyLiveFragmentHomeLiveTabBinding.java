/*
 * Binds a layout whose root is itself a SmartRefreshLayout wrapping a RecyclerView. Both inflate
 * overloads end in bind, which looks up only the RecyclerView by id. The refresh layout is taken
 * from the root view itself, so getRoot and refreshLayout return the same object. A missing
 * RecyclerView makes bind throw with that view's resource name.
 */
package com.daltavia.module_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.daltavia.module_live.R;

public final class ThreexdjyLiveFragmentHomeLiveTabBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same instance as rootView, because bind fills both from the same cast of the root.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ThreexdjyLiveFragmentHomeLiveTabBinding(@NonNull SmartRefreshLayout rootView,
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
  public static ThreexdjyLiveFragmentHomeLiveTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes are not turned into layout params at
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyLiveFragmentHomeLiveTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; with attachToParent true it must be non-null
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.threexdjy_live_fragment_home_live_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyLiveFragmentHomeLiveTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup is done for the refresh layout, since the root is cast directly; a root of
      // another type throws ClassCastException instead of the missing-view error.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new ThreexdjyLiveFragmentHomeLiveTabBinding((SmartRefreshLayout) rootView, recyclerView,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
