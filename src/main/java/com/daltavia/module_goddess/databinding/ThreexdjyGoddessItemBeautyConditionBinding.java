/*
 * Inflates R.layout.threexdjy_goddess_item_beauty_condition and binds its ConstraintLayout root
 * with six children: a Barrier, a plain View, an ImageView and three TextViews. Only the
 * three-argument inflate exists, so every caller must choose a parent and whether to attach. Both
 * paths go through bind, which fills all six fields or throws, naming the first child it could not
 * find.
 */
package com.daltavia.module_goddess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.module_goddess.R;

public final class ThreexdjyGoddessItemBeautyConditionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper, yet it is bound like any other child and must exist
   * for bind to succeed.
   */
  @NonNull
  public final Barrier goddessBeautyConditionContentBarrier;

  /**
   * Typed only as View, so callers get no widget-specific methods without casting.
   */
  @NonNull
  public final View goddessBeautyConditionDivider;

  @NonNull
  public final ImageView goddessBeautyConditionIcon;

  @NonNull
  public final TextView goddessBeautyConditionName;

  @NonNull
  public final TextView goddessBeautyConditionStatus;

  @NonNull
  public final TextView goddessBeautyConditionSubName;

  /**
   * Only bind reaches this, after all six lookups have returned non-null views.
   */
  private ThreexdjyGoddessItemBeautyConditionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier goddessBeautyConditionContentBarrier, @NonNull View goddessBeautyConditionDivider,
      @NonNull ImageView goddessBeautyConditionIcon, @NonNull TextView goddessBeautyConditionName,
      @NonNull TextView goddessBeautyConditionStatus,
      @NonNull TextView goddessBeautyConditionSubName) {
    this.rootView = rootView;
    this.goddessBeautyConditionContentBarrier = goddessBeautyConditionContentBarrier;
    this.goddessBeautyConditionDivider = goddessBeautyConditionDivider;
    this.goddessBeautyConditionIcon = goddessBeautyConditionIcon;
    this.goddessBeautyConditionName = goddessBeautyConditionName;
    this.goddessBeautyConditionStatus = goddessBeautyConditionStatus;
    this.goddessBeautyConditionSubName = goddessBeautyConditionSubName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyGoddessItemBeautyConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent passed here supplies LayoutParams even when attachToParent is false. The manual
    // addView below is the only way the root gets attached.
    View root = inflater.inflate(R.layout.threexdjy_goddess_item_beauty_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyGoddessItemBeautyConditionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The six lookups run in field order, and the first null ends the block. If both the status
    // and sub-name views were missing, id would hold R.id.goddessBeautyConditionStatus, so the
    // message would name the status view and not the sub-name.
    missingId: {
      id = R.id.goddessBeautyConditionContentBarrier;
      // The generic lookup casts to the declared type. A view with this id but another class
      // throws ClassCastException here instead of breaking to the missing-id path.
      Barrier goddessBeautyConditionContentBarrier = ViewBindings.findChildViewById(rootView, id);
      if (goddessBeautyConditionContentBarrier == null) {
        break missingId;
      }

      id = R.id.goddessBeautyConditionDivider;
      View goddessBeautyConditionDivider = ViewBindings.findChildViewById(rootView, id);
      if (goddessBeautyConditionDivider == null) {
        break missingId;
      }

      id = R.id.goddessBeautyConditionIcon;
      ImageView goddessBeautyConditionIcon = ViewBindings.findChildViewById(rootView, id);
      if (goddessBeautyConditionIcon == null) {
        break missingId;
      }

      id = R.id.goddessBeautyConditionName;
      TextView goddessBeautyConditionName = ViewBindings.findChildViewById(rootView, id);
      if (goddessBeautyConditionName == null) {
        break missingId;
      }

      id = R.id.goddessBeautyConditionStatus;
      TextView goddessBeautyConditionStatus = ViewBindings.findChildViewById(rootView, id);
      if (goddessBeautyConditionStatus == null) {
        break missingId;
      }

      id = R.id.goddessBeautyConditionSubName;
      TextView goddessBeautyConditionSubName = ViewBindings.findChildViewById(rootView, id);
      if (goddessBeautyConditionSubName == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new ThreexdjyGoddessItemBeautyConditionBinding((ConstraintLayout) rootView,
          goddessBeautyConditionContentBarrier, goddessBeautyConditionDivider,
          goddessBeautyConditionIcon, goddessBeautyConditionName, goddessBeautyConditionStatus,
          goddessBeautyConditionSubName);
    }
    // Built only after a break. getResourceName gives the full package:type/entry name for the id
    // that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
