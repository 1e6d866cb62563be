/*
 * Binds the threexdjy_message_item_clear_menu layout, whose whole content is one TextView that
 * serves as both the root and the textView field, so bind does no child lookups.
 */
package com.daltavia.module_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltavia.module_message.R;

public final class ThreexdjyMessageItemClearMenuBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textView;

  private ThreexdjyMessageItemClearMenuBinding(@NonNull TextView rootView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyMessageItemClearMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching uses addView and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.threexdjy_message_item_clear_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyMessageItemClearMenuBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else would reject a null root, because the casts below accept
    // null and would produce a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView; textView and rootView end up as the
    // same object.
    TextView textView = (TextView) rootView;

    return new ThreexdjyMessageItemClearMenuBinding((TextView) rootView, textView);
  }
}
