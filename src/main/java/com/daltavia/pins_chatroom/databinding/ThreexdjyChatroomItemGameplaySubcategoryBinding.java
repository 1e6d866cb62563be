/*
 * Binds a gameplay subcategory list item whose layout is a single RoundTextView root with no named
 * children, so the binding holds only that root. bind checks for null and casts, with no id
 * lookups.
 */
package com.daltavia.pins_chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.callenia.baselibrary.widget.round.RoundTextView;
import com.daltavia.pins_chatroom.R;

public final class ThreexdjyChatroomItemGameplaySubcategoryBinding implements ViewBinding {
  @NonNull
  private final RoundTextView rootView;

  private ThreexdjyChatroomItemGameplaySubcategoryBinding(@NonNull RoundTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RoundTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatroomItemGameplaySubcategoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the RoundTextView as the view passed to bind. attachToParent true
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.threexdjy_chatroom_item_gameplay_subcategory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatroomItemGameplaySubcategoryBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view handed to bind is not a RoundTextView.
    return new ThreexdjyChatroomItemGameplaySubcategoryBinding((RoundTextView) rootView);
  }
}
