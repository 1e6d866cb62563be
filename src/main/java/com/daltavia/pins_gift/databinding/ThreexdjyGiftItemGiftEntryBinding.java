/*
 * Binds one gift entry item, rooted in a ConstraintLayout, to an icon, a tags image, a price
 * container, name and price texts, and a RoundTextView for a count. There is only the
 * three-argument inflate, which inflates detached, attaches on request and calls bind.
 * cosGiftContainer is not a separate child: bind takes it from the root itself, so it and
 * getRoot() return the same object. The other six children are looked up in order, and the first
 * missing one aborts with a NullPointerException naming its id.
 */
package com.daltavia.pins_gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.widget.round.RoundTextView;
import com.daltavia.pins_gift.R;

public final class ThreexdjyGiftItemGiftEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same instance as rootView; it needs no lookup because it is the layout root.
   */
  @NonNull
  public final ConstraintLayout cosGiftContainer;

  @NonNull
  public final ImageView ivGiftIcon;

  @NonNull
  public final ImageView ivGiftTags;

  @NonNull
  public final LinearLayout llGiftPriceParent;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvGiftPrice;

  @NonNull
  public final RoundTextView tvPropsNum;

  private ThreexdjyGiftItemGiftEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cosGiftContainer, @NonNull ImageView ivGiftIcon,
      @NonNull ImageView ivGiftTags, @NonNull LinearLayout llGiftPriceParent,
      @NonNull TextView tvGiftName, @NonNull TextView tvGiftPrice,
      @NonNull RoundTextView tvPropsNum) {
    this.rootView = rootView;
    this.cosGiftContainer = cosGiftContainer;
    this.ivGiftIcon = ivGiftIcon;
    this.ivGiftTags = ivGiftTags;
    this.llGiftPriceParent = llGiftPriceParent;
    this.tvGiftName = tvGiftName;
    this.tvGiftPrice = tvGiftPrice;
    this.tvPropsNum = tvPropsNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyGiftItemGiftEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.threexdjy_gift_item_gift_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyGiftItemGiftEntryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast here rather than searched for, because the child lookup below only looks
      // beneath rootView and would never match the root's own id. A root of another type fails
      // with a ClassCastException before any lookup runs.
      ConstraintLayout cosGiftContainer = (ConstraintLayout) rootView;

      id = R.id.ivGiftIcon;
      ImageView ivGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftIcon == null) {
        break missingId;
      }

      id = R.id.ivGiftTags;
      ImageView ivGiftTags = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftTags == null) {
        break missingId;
      }

      id = R.id.llGiftPriceParent;
      LinearLayout llGiftPriceParent = ViewBindings.findChildViewById(rootView, id);
      if (llGiftPriceParent == null) {
        break missingId;
      }

      id = R.id.tvGiftName;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tvGiftPrice;
      TextView tvGiftPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftPrice == null) {
        break missingId;
      }

      id = R.id.tvPropsNum;
      RoundTextView tvPropsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPropsNum == null) {
        break missingId;
      }

      // rootView and cosGiftContainer are passed as the same object, so changes made through
      // either field affect one view.
      return new ThreexdjyGiftItemGiftEntryBinding((ConstraintLayout) rootView, cosGiftContainer,
          ivGiftIcon, ivGiftTags, llGiftPriceParent, tvGiftName, tvGiftPrice, tvPropsNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
