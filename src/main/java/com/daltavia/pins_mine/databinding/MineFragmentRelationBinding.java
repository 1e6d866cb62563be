/*
 * Wraps the mine_fragment_relation layout in one holder for a RecyclerView and a
 * SmartRefreshLayout under a LinearLayoutCompat root. inflate creates the tree, then bind resolves
 * both children by id and builds the holder. If either child is absent, bind throws instead of
 * returning a partly filled holder, so callers may use every field without null checks.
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
import com.daltavia.pins_mine.R$id;
import com.daltavia.pins_mine.R$layout;

public final class MineFragmentRelationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private MineFragmentRelationBinding(@NonNull LinearLayoutCompat rootView,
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
  public static MineFragmentRelationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params and the tree is only
    // returned, never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentRelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; the optional addView below does the attaching, so a null parent
    // is allowed only when attachToParent is false.
    View root = inflater.inflate(R$layout.mine_fragment_relation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentRelationBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // recyclerView is checked before refreshLayout. When both are absent, only recyclerView is
      // named in the exception.
      id = R$id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R$id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a LinearLayoutCompat; any other root type
      // throws ClassCastException here.
      return new MineFragmentRelationBinding((LinearLayoutCompat) rootView, recyclerView,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
