/*
 * Binds a layout whose root is a MessageRecentChatRecyclerView and exposes it as rvRecentChats,
 * which is the same instance getRoot returns. The usual path is inflate, then bind. Because the
 * root is the only view, binding cannot fail on a missing child, only on a null or wrongly typed
 * root.
 */
package com.daltavia.module_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltavia.module_message.R;
import com.daltavia.module_message.widget.MessageRecentChatRecyclerView;

public final class ThreexdjyMessageLayoutRecentChatsBinding implements ViewBinding {
  @NonNull
  private final MessageRecentChatRecyclerView rootView;

  @NonNull
  public final MessageRecentChatRecyclerView rvRecentChats;

  private ThreexdjyMessageLayoutRecentChatsBinding(
      @NonNull MessageRecentChatRecyclerView rootView,
      @NonNull MessageRecentChatRecyclerView rvRecentChats) {
    this.rootView = rootView;
    this.rvRecentChats = rvRecentChats;
  }

  @Override
  @NonNull
  public MessageRecentChatRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyMessageLayoutRecentChatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the list layout params from parent but returns the list
    // itself, which bind then casts.
    View root = inflater.inflate(R.layout.threexdjy_message_layout_recent_chats, parent, false);
    if (attachToParent) {
      // Adds the list to parent only when the caller asks for it, so with false the caller stays
      // responsible for placing it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyMessageLayoutRecentChatsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException here instead of producing a binding.
    MessageRecentChatRecyclerView rvRecentChats = (MessageRecentChatRecyclerView) rootView;

    return new ThreexdjyMessageLayoutRecentChatsBinding((MessageRecentChatRecyclerView) rootView,
        rvRecentChats);
  }
}
