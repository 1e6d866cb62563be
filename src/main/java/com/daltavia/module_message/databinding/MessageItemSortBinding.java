/*
 * Binds the message_item_sort layout, whose root is a lone TextView, so bind only casts the root
 * and no id is looked up.
 */
package com.daltavia.module_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltavia.module_message.R$layout;

public final class MessageItemSortBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textView;

  private MessageItemSortBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R$layout.message_item_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemSortBinding bind(@NonNull View rootView) {
    // Rejects a null root up front, since the cast below would otherwise let a null reach the
    // constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView textView = (TextView) rootView;

    // rootView and textView are the same TextView; a root of another type fails at the cast above.
    return new MessageItemSortBinding((TextView) rootView, textView);
  }
}
