/*
 * Binds a gameplay category list item whose whole layout is a single ImageView, exposed both as
 * the root and as ivCategoryIcon. No child lookup happens: bind only checks for null and casts.
 */
package com.daltavia.pins_chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltavia.pins_chatroom.R;

public final class ThreexdjyChatroomItemGameplayCategoryBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivCategoryIcon;

  private ThreexdjyChatroomItemGameplayCategoryBinding(@NonNull ImageView rootView,
      @NonNull ImageView ivCategoryIcon) {
    this.rootView = rootView;
    this.ivCategoryIcon = ivCategoryIcon;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatroomItemGameplayCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the ImageView, not the parent, as the view handed to bind.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.threexdjy_chatroom_item_gameplay_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatroomItemGameplayCategoryBinding bind(@NonNull View rootView) {
    // Rejects a null root despite the annotation. A root that is not an ImageView throws
    // ClassCastException at the casts below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView ivCategoryIcon = (ImageView) rootView;

    return new ThreexdjyChatroomItemGameplayCategoryBinding((ImageView) rootView, ivCategoryIcon);
  }
}
