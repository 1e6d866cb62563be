/*
 * Wraps the reward chat message layout, a RoundLinearLayout root holding one text view,
 * chatRoomRewardContent. inflate builds the row and passes its root to bind. bind looks that view
 * up once and either returns a holder wrapping both views or throws a NullPointerException
 * carrying the view's resource name. The single check makes a labeled error block unnecessary.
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

public final class ThreexdjyChatroomItemChatMsgRewardBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView chatRoomRewardContent;

  private ThreexdjyChatroomItemChatMsgRewardBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView chatRoomRewardContent) {
    this.rootView = rootView;
    this.chatRoomRewardContent = chatRoomRewardContent;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatroomItemChatMsgRewardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching by hand gives the row the parent's layout params while
    // letting the caller choose whether it joins the parent now.
    View root = inflater.inflate(R.layout.threexdjy_chatroom_item_chat_msg_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatroomItemChatMsgRewardBinding bind(@NonNull View rootView) {
    TextView chatRoomRewardContent = ViewBindings.findChildViewById(rootView, R.id.chatRoomRewardContent);
    if (chatRoomRewardContent == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.chatRoomRewardContent)));
    }

    return new ThreexdjyChatroomItemChatMsgRewardBinding((RoundLinearLayout) rootView,
        chatRoomRewardContent);
  }
}
