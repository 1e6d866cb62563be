/*
 * Typed holder for the room_text chat message layout: a LinearLayout root with a RoundTextView for
 * the message content and an included user-info section. inflate creates the layout and passes its
 * root to bind. bind finds the content view, then finds the include's root and binds it through
 * ThreexdjyChatroomItemChatMsgUserInfoViewBinding.bind. The resulting nested holder is stored as
 * includeUserInfo, so the section's views are reached through it.
 */
package com.daltavia.module_chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.widget.round.RoundTextView;
import com.daltavia.module_chatroom.R;

public final class ThreexdjyChatroomItemChatMsgRoomTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView chatRoomMsgContent;

  @NonNull
  public final ThreexdjyChatroomItemChatMsgUserInfoViewBinding includeUserInfo;

  private ThreexdjyChatroomItemChatMsgRoomTextBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView chatRoomMsgContent,
      @NonNull ThreexdjyChatroomItemChatMsgUserInfoViewBinding includeUserInfo) {
    this.rootView = rootView;
    this.chatRoomMsgContent = chatRoomMsgContent;
    this.includeUserInfo = includeUserInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatroomItemChatMsgRoomTextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.threexdjy_chatroom_item_chat_msg_room_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatroomItemChatMsgRoomTextBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.chatRoomMsgContent;
      RoundTextView chatRoomMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (chatRoomMsgContent == null) {
        break missingId;
      }

      id = R.id.includeUserInfo;
      // Found as a plain View, because its typed children are resolved by the nested bind, not
      // here.
      View includeUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (includeUserInfo == null) {
        break missingId;
      }
      // Any exception from the nested bind is not caught here, so it surfaces in place of this
      // method's own missing-view message.
      ThreexdjyChatroomItemChatMsgUserInfoViewBinding binding_includeUserInfo = ThreexdjyChatroomItemChatMsgUserInfoViewBinding.bind(includeUserInfo);

      // Casts the root to LinearLayout, which the layout's root element must be.
      return new ThreexdjyChatroomItemChatMsgRoomTextBinding((LinearLayout) rootView,
          chatRoomMsgContent, binding_includeUserInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
