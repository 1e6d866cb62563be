/*
 * Binds the empty-state page layout, a ConstraintLayout with a horizontal guideline, an icon and a
 * tip text, to typed fields. inflate creates the view and delegates to bind, which checks each
 * required child in order and either builds the binding or throws an exception naming the missing
 * id.
 */
package com.daltavia.pins_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.pins_common.R;

public final class CommonPageEmptyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The guideline is required like the visible views, so bind fails if the layout loses it even
   * though a Guideline draws nothing.
   */
  @NonNull
  public final Guideline horGuideline;

  @NonNull
  public final ImageView ivEmptyIcon;

  @NonNull
  public final TextView tvEmptyTips;

  private CommonPageEmptyViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline horGuideline, @NonNull ImageView ivEmptyIcon,
      @NonNull TextView tvEmptyTips) {
    this.rootView = rootView;
    this.horGuideline = horGuideline;
    this.ivEmptyIcon = ivEmptyIcon;
    this.tvEmptyTips = tvEmptyTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonPageEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, with parent used only for layout params, then attached if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.common_page_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonPageEmptyViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.horGuideline;
      Guideline horGuideline = ViewBindings.findChildViewById(rootView, id);
      if (horGuideline == null) {
        break missingId;
      }

      id = R.id.ivEmptyIcon;
      ImageView ivEmptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyIcon == null) {
        break missingId;
      }

      id = R.id.tvEmptyTips;
      TextView tvEmptyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTips == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind receives a root that is not a ConstraintLayout.
      return new CommonPageEmptyViewBinding((ConstraintLayout) rootView, horGuideline, ivEmptyIcon,
          tvEmptyTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
