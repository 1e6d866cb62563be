/*
 * Wraps a LinearLayout-rooted layout that holds one RecyclerView, rvGiftNum, so callers reach it
 * through a field instead of repeated lookups. inflate builds the view tree and hands its root to
 * bind. bind finds the child, wraps both views, and throws a NullPointerException naming the id if
 * the child is absent.
 */
package com.daltavia.pins_gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.pins_gift.R;

public final class ThreexdjyGiftDialogGiftNumPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvGiftNum;

  private ThreexdjyGiftDialogGiftNumPopBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvGiftNum) {
    this.rootView = rootView;
    this.rvGiftNum = rvGiftNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyGiftDialogGiftNumPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root with the parent's layout params, while false
    // keeps the returned view the layout root that bind expects. When attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.threexdjy_gift_dialog_gift_num_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyGiftDialogGiftNumPopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvGiftNum;
      RecyclerView rvGiftNum = ViewBindings.findChildViewById(rootView, id);
      if (rvGiftNum == null) {
        break missingId;
      }

      return new ThreexdjyGiftDialogGiftNumPopBinding((LinearLayout) rootView, rvGiftNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
