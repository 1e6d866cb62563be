/*
 * Inflates the error page layout, or wraps an existing one, and exposes its root, a guideline, an
 * error icon, a retry text and a tips text as final fields. inflate hands the new root to bind.
 * bind finds all four children before it calls the private constructor and throws a
 * NullPointerException at the first one missing.
 */
package com.daltavia.pins_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.pins_common.R;

public final class ThreexdjyCommonPageErrorViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline horGuideline;

  @NonNull
  public final ImageView ivErrorIcon;

  /**
   * No click listener is set here; any retry action must be attached by the caller on this field.
   */
  @NonNull
  public final TextView tvErrorRetry;

  @NonNull
  public final TextView tvErrorTips;

  private ThreexdjyCommonPageErrorViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline horGuideline, @NonNull ImageView ivErrorIcon,
      @NonNull TextView tvErrorRetry, @NonNull TextView tvErrorTips) {
    this.rootView = rootView;
    this.horGuideline = horGuideline;
    this.ivErrorIcon = ivErrorIcon;
    this.tvErrorRetry = tvErrorRetry;
    this.tvErrorTips = tvErrorTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyCommonPageErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching through inflate keeps the returned view as the error layout root, which bind
    // then casts.
    View root = inflater.inflate(R.layout.threexdjy_common_page_error_view, parent, false);
    // A null parent combined with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyCommonPageErrorViewBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with that view's id still set.
    int id;
    missingId: {
      // Four lookups in fixed order; if tvErrorRetry is absent, the guideline and icon are found,
      // id stays R.id.tvErrorRetry, and tvErrorTips is never checked.
      id = R.id.horGuideline;
      Guideline horGuideline = ViewBindings.findChildViewById(rootView, id);
      if (horGuideline == null) {
        break missingId;
      }

      id = R.id.ivErrorIcon;
      ImageView ivErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorIcon == null) {
        break missingId;
      }

      id = R.id.tvErrorRetry;
      TextView tvErrorRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorRetry == null) {
        break missingId;
      }

      id = R.id.tvErrorTips;
      TextView tvErrorTips = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTips == null) {
        break missingId;
      }

      // All four views are non-null at this point; the root must be a ConstraintLayout or the cast
      // throws.
      return new ThreexdjyCommonPageErrorViewBinding((ConstraintLayout) rootView, horGuideline,
          ivErrorIcon, tvErrorRetry, tvErrorTips);
    }
    // The message carries the full resource name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
