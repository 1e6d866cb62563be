/*
 * Exposes the sixteen child views of the threexdjy_riches_dialog_order_retention layout, whose
 * root is a ConstraintLayout, as typed final fields. Callers can inflate the layout through one of
 * the two inflate overloads, both of which end in bind, or call bind on a root they already hold.
 * bind resolves each child by id in declaration order and constructs the binding only when all
 * sixteen are present. Otherwise it throws, naming the first id that was missing.
 */
package com.daltavia.module_riches.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.module_riches.R;

public final class ThreexdjyRichesDialogOrderRetentionBinding implements ViewBinding {
  /**
   * This is the same view that bind received; getRoot returns it typed as ConstraintLayout, so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public fields are final and non-null, because the constructor is reached only after every
   * lookup in bind has succeeded.
   */
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llCouponInfo;

  @NonNull
  public final LinearLayout llOrderInfo;

  @NonNull
  public final LinearLayout llOrderTime;

  @NonNull
  public final RelativeLayout rlGoodsContainer;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvCoinsDesc;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvCouponPrice;

  @NonNull
  public final TextView tvOrderDesc;

  @NonNull
  public final TextView tvOrderName;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvSellingPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameter order matches the field order and the argument order in bind. Reordering one
   * without the others would still compile but would silently swap same-typed views, such as the
   * eleven TextViews.
   */
  private ThreexdjyRichesDialogOrderRetentionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull ImageView ivClose, @NonNull LinearLayout llCouponInfo,
      @NonNull LinearLayout llOrderInfo, @NonNull LinearLayout llOrderTime,
      @NonNull RelativeLayout rlGoodsContainer, @NonNull TextView tvCoins,
      @NonNull TextView tvCoinsDesc, @NonNull TextView tvCoupon, @NonNull TextView tvCouponPrice,
      @NonNull TextView tvOrderDesc, @NonNull TextView tvOrderName, @NonNull TextView tvOrderNum,
      @NonNull TextView tvOrderTime, @NonNull TextView tvSellingPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivClose = ivClose;
    this.llCouponInfo = llCouponInfo;
    this.llOrderInfo = llOrderInfo;
    this.llOrderTime = llOrderTime;
    this.rlGoodsContainer = rlGoodsContainer;
    this.tvCoins = tvCoins;
    this.tvCoinsDesc = tvCoinsDesc;
    this.tvCoupon = tvCoupon;
    this.tvCouponPrice = tvCouponPrice;
    this.tvOrderDesc = tvOrderDesc;
    this.tvOrderName = tvOrderName;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderTime = tvOrderTime;
    this.tvSellingPrice = tvSellingPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyRichesDialogOrderRetentionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root comes back detached and
    // without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyRichesDialogOrderRetentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned view the layout root itself, which bind
    // needs, while the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.threexdjy_riches_dialog_order_retention, parent, false);
    // A null parent with attachToParent true fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Tracing a failure: if btnConfirm through llOrderInfo resolve but llOrderTime does not, id is
   * R.id.llOrderTime when the block is left, and that is the name in the exception. A view found
   * under the right id but of another class fails the implicit cast of the generic lookup with
   * ClassCastException.
   */
  @NonNull
  public static ThreexdjyRichesDialogOrderRetentionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return, so the code after it runs only when a view is
    // missing.
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llCouponInfo;
      LinearLayout llCouponInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCouponInfo == null) {
        break missingId;
      }

      id = R.id.llOrderInfo;
      LinearLayout llOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (llOrderInfo == null) {
        break missingId;
      }

      id = R.id.llOrderTime;
      LinearLayout llOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (llOrderTime == null) {
        break missingId;
      }

      id = R.id.rlGoodsContainer;
      RelativeLayout rlGoodsContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlGoodsContainer == null) {
        break missingId;
      }

      id = R.id.tvCoins;
      TextView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tvCoinsDesc;
      TextView tvCoinsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinsDesc == null) {
        break missingId;
      }

      id = R.id.tvCoupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tvCouponPrice;
      TextView tvCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponPrice == null) {
        break missingId;
      }

      id = R.id.tvOrderDesc;
      TextView tvOrderDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDesc == null) {
        break missingId;
      }

      id = R.id.tvOrderName;
      TextView tvOrderName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderName == null) {
        break missingId;
      }

      id = R.id.tvOrderNum;
      TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tvOrderTime;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tvSellingPrice;
      TextView tvSellingPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSellingPrice == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ThreexdjyRichesDialogOrderRetentionBinding((ConstraintLayout) rootView, btnConfirm,
          ivClose, llCouponInfo, llOrderInfo, llOrderTime, rlGoodsContainer, tvCoins, tvCoinsDesc,
          tvCoupon, tvCouponPrice, tvOrderDesc, tvOrderName, tvOrderNum, tvOrderTime,
          tvSellingPrice, tvTitle);
    }
    // Converts the numeric id into its package:type/entry resource name for the message. The
    // thrown type is NullPointerException, so code that handles a missing view must catch that
    // type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
