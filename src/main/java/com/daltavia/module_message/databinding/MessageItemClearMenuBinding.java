/*
 * Binds the message_item_clear_menu layout, whose root view is itself a single TextView, so the
 * binding has no children to look up.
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

public final class MessageItemClearMenuBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textView;

  private MessageItemClearMenuBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  /**
   * The only inflate overload takes an explicit parent and flag, since a row like this is normally
   * inflated against its list; attachToParent true needs a non-null parent.
   */
  @NonNull
  public static MessageItemClearMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R$layout.message_item_clear_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemClearMenuBinding bind(@NonNull View rootView) {
    // Explicit null check, because no id lookup here would fail on a null root first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the TextView itself, so textView and getRoot() return the same object; a root of
    // any other type throws ClassCastException here.
    TextView textView = (TextView) rootView;

    return new MessageItemClearMenuBinding((TextView) rootView, textView);
  }
}
