/*
 * Binds the error-state page layout as final typed fields on a ConstraintLayout root: a guideline,
 * an error icon, a tip text and a retry text. inflate and bind share one validation path, so a
 * returned binding always has every field set. The lookup order horGuideline, ivErrorIcon,
 * tvErrorRetry, tvErrorTips decides which id an error reports when several are absent.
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

public final class CommonPageErrorViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline horGuideline;

  @NonNull
  public final ImageView ivErrorIcon;

  @NonNull
  public final TextView tvErrorRetry;

  @NonNull
  public final TextView tvErrorTips;

  private CommonPageErrorViewBinding(@NonNull ConstraintLayout rootView,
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
  public static CommonPageErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so it gets parent-derived params, is added with addView only
    // when requested, and is then bound on the new root.
    View root = inflater.inflate(R.layout.common_page_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonPageErrorViewBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block stands in for nested ifs: any null lookup breaks out with id still set to
    // the failed lookup. For example, a missing tvErrorRetry leaves id at R.id.tvErrorRetry, and
    // tvErrorTips is never searched.
    missingId: {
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

      return new CommonPageErrorViewBinding((ConstraintLayout) rootView, horGuideline, ivErrorIcon,
          tvErrorRetry, tvErrorTips);
    }
    // The id is converted to its name only on failure, so the successful path never touches
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
