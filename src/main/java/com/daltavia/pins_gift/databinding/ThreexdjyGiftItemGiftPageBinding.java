/*
 * Binds a layout whose root is itself a RecyclerView, so the one field rvGiftPage and getRoot()
 * return the same instance and no child lookup is done.
 */
package com.daltavia.pins_gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.daltavia.pins_gift.R;

public final class ThreexdjyGiftItemGiftPageBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvGiftPage;

  private ThreexdjyGiftItemGiftPageBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvGiftPage) {
    this.rootView = rootView;
    this.rvGiftPage = rvGiftPage;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyGiftItemGiftPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.threexdjy_gift_item_gift_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyGiftItemGiftPageBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the casts below, since casting null succeeds, and
    // the binding would hold null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a RecyclerView fails here with a ClassCastException.
    RecyclerView rvGiftPage = (RecyclerView) rootView;
    return new ThreexdjyGiftItemGiftPageBinding((RecyclerView) rootView, rvGiftPage);
  }
}
