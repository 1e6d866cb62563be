/*
 * Binds a recharge category item whose ConstraintLayout root holds eleven required children, among
 * them a NestedScrollView content container, a goods container, a tag image, price, coin and
 * coupon texts, and a plain View named rechargeClickView. Instances come from inflate, which
 * inflates the item layout, attaches it by hand when asked and hands the root to bind, or from
 * bind called on an existing root. bind resolves every child in a fixed order and throws naming
 * the first one absent; otherwise the private constructor fills final, non-null fields.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.module_riches.R;

public final class ThreexdjyRichesItemRechargeCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cosGoodsContainer;

  @NonNull
  public final ImageView ivRechargeTags;

  @NonNull
  public final LinearLayout llManyGift;

  @NonNull
  public final LinearLayout llTotalPrice;

  /**
   * Typed as plain View, so only View methods such as setting a click listener are available
   * without a cast.
   */
  @NonNull
  public final View rechargeClickView;

  @NonNull
  public final NestedScrollView rechargeContentContainer;

  /**
   * Declared as View rather than a guideline type, so code that needs guideline-specific methods
   * has to cast it.
   */
  @NonNull
  public final View topGuideline;

  @NonNull
  public final TextView tvAmountRmb;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvUnit;

  /**
   * Private, so bind is the only path that builds an instance, and it calls this only once all
   * eleven views are found.
   */
  private ThreexdjyRichesItemRechargeCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cosGoodsContainer, @NonNull ImageView ivRechargeTags,
      @NonNull LinearLayout llManyGift, @NonNull LinearLayout llTotalPrice,
      @NonNull View rechargeClickView, @NonNull NestedScrollView rechargeContentContainer,
      @NonNull View topGuideline, @NonNull TextView tvAmountRmb, @NonNull TextView tvCoins,
      @NonNull TextView tvCoupon, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.cosGoodsContainer = cosGoodsContainer;
    this.ivRechargeTags = ivRechargeTags;
    this.llManyGift = llManyGift;
    this.llTotalPrice = llTotalPrice;
    this.rechargeClickView = rechargeClickView;
    this.rechargeContentContainer = rechargeContentContainer;
    this.topGuideline = topGuideline;
    this.tvAmountRmb = tvAmountRmb;
    this.tvCoins = tvCoins;
    this.tvCoupon = tvCoupon;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyRichesItemRechargeCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the call return the item root; a non-null parent still supplies layout
    // params for it.
    View root = inflater.inflate(R.layout.threexdjy_riches_item_recharge_category, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyRichesItemRechargeCategoryBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id is updated before each lookup so the failure path knows which view was missing; with
      // cosGoodsContainer and tvUnit both absent, cosGoodsContainer is reported since it is
      // checked first.
      id = R.id.cosGoodsContainer;
      ConstraintLayout cosGoodsContainer = ViewBindings.findChildViewById(rootView, id);
      if (cosGoodsContainer == null) {
        break missingId;
      }

      id = R.id.ivRechargeTags;
      ImageView ivRechargeTags = ViewBindings.findChildViewById(rootView, id);
      if (ivRechargeTags == null) {
        break missingId;
      }

      id = R.id.llManyGift;
      LinearLayout llManyGift = ViewBindings.findChildViewById(rootView, id);
      if (llManyGift == null) {
        break missingId;
      }

      id = R.id.llTotalPrice;
      LinearLayout llTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (llTotalPrice == null) {
        break missingId;
      }

      id = R.id.rechargeClickView;
      View rechargeClickView = ViewBindings.findChildViewById(rootView, id);
      if (rechargeClickView == null) {
        break missingId;
      }

      id = R.id.rechargeContentContainer;
      // Like every lookup here it searches the view tree below the root, so it succeeds however
      // deep the container sits, but a view with the same id elsewhere in that tree could be
      // returned instead.
      NestedScrollView rechargeContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (rechargeContentContainer == null) {
        break missingId;
      }

      id = R.id.topGuideline;
      View topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.tvAmountRmb;
      TextView tvAmountRmb = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountRmb == null) {
        break missingId;
      }

      id = R.id.tvCoins;
      TextView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tvCoupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other type throws
      // ClassCastException here after all lookups have passed.
      return new ThreexdjyRichesItemRechargeCategoryBinding((ConstraintLayout) rootView,
          cosGoodsContainer, ivRechargeTags, llManyGift, llTotalPrice, rechargeClickView,
          rechargeContentContainer, topGuideline, tvAmountRmb, tvCoins, tvCoupon, tvUnit);
    }
    // Reached only by a break, so id holds the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so inflate and bind never hand
    // back a binding with gaps.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
