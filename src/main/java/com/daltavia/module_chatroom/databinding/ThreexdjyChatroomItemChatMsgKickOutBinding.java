/*
 * Holds the kick_out chat message layout, whose RoundLinearLayout root contains a single text
 * view, tvContent. inflate creates the layout and passes its root to bind, which needs no labeled
 * block because only one view is checked. bind throws a NullPointerException naming tvContent when
 * that view is absent, and otherwise returns a holder whose fields never change.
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

public final class ThreexdjyChatroomItemChatMsgKickOutBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  private ThreexdjyChatroomItemChatMsgKickOutBinding(@NonNull RoundLinearLayout rootView,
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
  public static ThreexdjyChatroomItemChatMsgKickOutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.threexdjy_chatroom_item_chat_msg_kick_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatroomItemChatMsgKickOutBinding bind(@NonNull View rootView) {
    // findChildViewById searches the views below rootView, so the root itself never matches
    // tvContent.
    TextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tvContent);
    if (tvContent == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvContent)));
    }

    // The root element must be a RoundLinearLayout for this cast to succeed.
    return new ThreexdjyChatroomItemChatMsgKickOutBinding((RoundLinearLayout) rootView, tvContent);
  }
}
