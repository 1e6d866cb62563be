/*
 * Holds the views of a chat row with a RoundLinearLayout root and one content text view. The row
 * is built by inflate or supplied by the caller to bind; either way bind confirms the text child
 * exists before the private constructor stores it.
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

public final class ThreexdjyChatroomItemChatMsgCloseRoomBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  private ThreexdjyChatroomItemChatMsgCloseRoomBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatroomItemChatMsgCloseRoomBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.threexdjy_chatroom_item_chat_msg_close_room, parent, false);
    // attachToParent only decides whether the row is added to parent; the lookup in bind runs the
    // same either way, and a null parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatroomItemChatMsgCloseRoomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ThreexdjyChatroomItemChatMsgCloseRoomBinding((RoundLinearLayout) rootView,
          tvContent);
    }
    // Reached only after the labeled block is left by break, so id is R.id.tvContent and its name
    // goes into the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
