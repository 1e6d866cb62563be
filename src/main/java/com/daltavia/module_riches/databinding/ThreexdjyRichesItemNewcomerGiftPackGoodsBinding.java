/*
 * Binds one goods entry of the newcomer gift pack: an icon, a label image, a description, a number
 * text and a LinearLayout named goldLl, all under a ConstraintLayout root. The single inflate
 * method inflates the layout and passes its root to bind, which looks up the five children and
 * throws if any is missing. There is no one-argument inflate, so callers always state a parent and
 * whether to attach.
 */
package com.daltavia.module_riches.databinding;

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

import com.daltavia.module_riches.R;

public final class ThreexdjyRichesItemNewcomerGiftPackGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout goldLl;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNum;

  private ThreexdjyRichesItemNewcomerGiftPackGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout goldLl, @NonNull ImageView ivIcon, @NonNull ImageView ivLabel,
      @NonNull TextView tvDesc, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.goldLl = goldLl;
    this.ivIcon = ivIcon;
    this.ivLabel = ivLabel;
    this.tvDesc = tvDesc;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated with attach false so the returned view is the item root; if
   * attachToParent is true, parent must be non-null or addView throws.
   */
  @NonNull
  public static ThreexdjyRichesItemNewcomerGiftPackGoodsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.threexdjy_riches_item_newcomer_gift_pack_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyRichesItemNewcomerGiftPackGoodsBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The id is recorded before each lookup so a failure reports it; with several children
      // missing, the one earliest in this order, starting at goldLl, is named.
      id = R.id.goldLl;
      LinearLayout goldLl = ViewBindings.findChildViewById(rootView, id);
      if (goldLl == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivLabel;
      ImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // Throws ClassCastException when the root passed to bind is not a ConstraintLayout, after
      // all five lookups have passed.
      return new ThreexdjyRichesItemNewcomerGiftPackGoodsBinding((ConstraintLayout) rootView, goldLl,
          ivIcon, ivLabel, tvDesc, tvNum);
    }
    // getResourceName turns the failed id into its package:type/name text, so the message names
    // the view as it appears in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
