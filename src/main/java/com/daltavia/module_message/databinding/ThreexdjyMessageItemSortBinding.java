/*
 * Binds the threexdjy_message_item_sort layout, whose only view is a TextView used as both the
 * root and the textView field. inflate inflates it against the parent, attaches it on request, and
 * wraps it through bind.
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

public final class ThreexdjyMessageItemSortBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textView;

  private ThreexdjyMessageItemSortBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyMessageItemSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters; addView attaches the root and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.threexdjy_message_item_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyMessageItemSortBinding bind(@NonNull View rootView) {
    // bind does no child lookup, so this check alone stops a null root from yielding a binding
    // with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView; both fields then refer to the same
    // view.
    TextView textView = (TextView) rootView;

    return new ThreexdjyMessageItemSortBinding((TextView) rootView, textView);
  }
}
