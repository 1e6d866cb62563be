/*
 * Binds a FrameLayout-rooted item layout that shows a single TextView, tvGiftNum. inflate creates
 * the tree without attaching it, adds it to parent only when asked, and passes it to bind. bind
 * throws a NullPointerException naming tvGiftNum if that child is absent, and a ClassCastException
 * if the root is not a FrameLayout.
 */
package com.daltavia.pins_gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.pins_gift.R;

public final class ThreexdjyGiftItemGiftNumBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvGiftNum;

  private ThreexdjyGiftItemGiftNumBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvGiftNum) {
    this.rootView = rootView;
    this.tvGiftNum = tvGiftNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyGiftItemGiftNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent; with false, the view is only sized for
    // parent and never added to it.
    View root = inflater.inflate(R.layout.threexdjy_gift_item_gift_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyGiftItemGiftNumBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvGiftNum;
      TextView tvGiftNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftNum == null) {
        break missingId;
      }

      return new ThreexdjyGiftItemGiftNumBinding((FrameLayout) rootView, tvGiftNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
