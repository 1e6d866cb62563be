/*
 * Holds typed references to the threexdjy_mine_fragment_share_sub layout: a LinearLayoutCompat
 * root holding a RecyclerView and a SmartRefreshLayout. Both inflate overloads end in bind, which
 * finds each child by id. bind either returns a fully populated instance or throws a
 * NullPointerException naming the missing child.
 */
package com.daltavia.pins_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.daltavia.pins_mine.R;

public final class ThreexdjyMineFragmentShareSubBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ThreexdjyMineFragmentShareSubBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyMineFragmentShareSubBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyMineFragmentShareSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching and then added to parent on request, so bind always
    // receives the inflated root. attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.threexdjy_mine_fragment_share_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyMineFragmentShareSubBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Setting id before each search lets a break carry the missing id to the throw below.
    // recyclerView is checked before refreshLayout, so with both absent only recyclerView is
    // reported.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayoutCompat; a different root type throws
      // ClassCastException here.
      return new ThreexdjyMineFragmentShareSubBinding((LinearLayoutCompat) rootView, recyclerView,
          refreshLayout);
    }
    // The resource name, rather than the raw integer, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
