/*
 * Wraps a chat row whose RoundLinearLayout root contains one text view for a user name. inflate
 * creates the row from its layout resource and always ends in bind, which also serves rows
 * inflated elsewhere; bind returns a holder only if the name view is found under the root.
 */
package com.daltavia.module_chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.widget.round.RoundLinearLayout;
import com.daltavia.module_chatroom.R;

public final class ThreexdjyChatroomItemChatMsgFollowRoomBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView chatRoomUserName;

  private ThreexdjyChatroomItemChatMsgFollowRoomBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView chatRoomUserName) {
    this.rootView = rootView;
    this.chatRoomUserName = chatRoomUserName;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatroomItemChatMsgFollowRoomBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so the returned view is the row rather than the parent;
    // attaching happens below when requested, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.threexdjy_chatroom_item_chat_msg_follow_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatroomItemChatMsgFollowRoomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chatRoomUserName;
      TextView chatRoomUserName = ViewBindings.findChildViewById(rootView, id);
      if (chatRoomUserName == null) {
        break missingId;
      }

      // Casting throws ClassCastException if the root is not a RoundLinearLayout.
      return new ThreexdjyChatroomItemChatMsgFollowRoomBinding((RoundLinearLayout) rootView,
          chatRoomUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
