/*
 * Binds the layout threexdjy_fate_dialog_family_activity. It inflates the layout, finds its three
 * required child views by ID and keeps them as final fields next to the FrameLayout root. Both
 * inflate overloads end in bind. A layout lacking any of these views therefore fails at once with
 * a NullPointerException naming the first missing ID, and a binding with null fields is never
 * returned.
 */
package com.daltavia.module_fate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.module_fate.R;

/**
 * 缘聚 - 家族
 */
public final class ThreexdjyFateDialogFamilyActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View clickArea;

  @NonNull
  public final ImageView ivActivityImage;

  @NonNull
  public final ImageView ivClose;

  private ThreexdjyFateDialogFamilyActivityBinding(@NonNull FrameLayout rootView,
      @NonNull View clickArea, @NonNull ImageView ivActivityImage, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.clickArea = clickArea;
    this.ivActivityImage = ivActivityImage;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyFateDialogFamilyActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyFateDialogFamilyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs, while a
    // non-null parent still supplies layout params. When attachToParent is true, parent must be
    // non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.threexdjy_fate_dialog_family_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyFateDialogFamilyActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it holding the ID of the view that was not
      // found.
      id = R.id.clickArea;
      View clickArea = ViewBindings.findChildViewById(rootView, id);
      if (clickArea == null) {
        break missingId;
      }

      id = R.id.ivActivityImage;
      ImageView ivActivityImage = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityImage == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ThreexdjyFateDialogFamilyActivityBinding((FrameLayout) rootView, clickArea,
          ivActivityImage, ivClose);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
