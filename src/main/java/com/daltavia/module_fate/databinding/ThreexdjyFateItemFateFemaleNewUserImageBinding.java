/*
 * Gives typed access to the two image views of the layout
 * R.layout.threexdjy_fate_item_fate_female_new_user_image, whose root is a
 * SquareByWidthFrameLayout. inflate creates the layout unattached, adds it to the parent only when
 * asked, and then delegates to bind. bind looks up ivImage and then ivVideoCover, and it throws if
 * either one is absent.
 */
package com.daltavia.module_fate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.frame.widget.SquareByWidthFrameLayout;
import com.daltavia.module_fate.R;

public final class ThreexdjyFateItemFateFemaleNewUserImageBinding implements ViewBinding {
  @NonNull
  private final SquareByWidthFrameLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivVideoCover;

  private ThreexdjyFateItemFateFemaleNewUserImageBinding(
      @NonNull SquareByWidthFrameLayout rootView, @NonNull ImageView ivImage,
      @NonNull ImageView ivVideoCover) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivVideoCover = ivVideoCover;
  }

  @Override
  @NonNull
  public SquareByWidthFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyFateItemFateFemaleNewUserImageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false. If attachToParent is true, the add happens next and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.threexdjy_fate_item_fate_female_new_user_image, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyFateItemFateFemaleNewUserImageBinding bind(@NonNull View rootView) {
    int id;
    // ivImage is checked first. If both views are missing, the exception names ivImage, because
    // the block is left at the first null.
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivVideoCover;
      ImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      // The cast requires the layout root to be a SquareByWidthFrameLayout; getRoot returns that
      // type without a further cast.
      return new ThreexdjyFateItemFateFemaleNewUserImageBinding((SquareByWidthFrameLayout) rootView,
          ivImage, ivVideoCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
