/*
 * Holds the views of the modify_room chat message layout: a RoundLinearLayout root and its one
 * text view, tvContent. inflate builds the layout without attaching it, adds it to the parent only
 * when attachToParent is true, and hands the root to bind. bind checks tvContent once and throws a
 * NullPointerException with that view's resource name if it is missing.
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

public final class ThreexdjyChatroomItemChatMsgModifyRoomBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  private ThreexdjyChatroomItemChatMsgModifyRoomBinding(@NonNull RoundLinearLayout rootView,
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
  public static ThreexdjyChatroomItemChatMsgModifyRoomBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.threexdjy_chatroom_item_chat_msg_modify_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatroomItemChatMsgModifyRoomBinding bind(@NonNull View rootView) {
    // The search looks only among descendants of rootView. A root that is not a ViewGroup yields
    // null and so ends in the missing-view error.
    TextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tvContent);
    if (tvContent == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvContent)));
    }

    // The root is cast rather than checked, so a different root type fails with
    // ClassCastException.
    return new ThreexdjyChatroomItemChatMsgModifyRoomBinding((RoundLinearLayout) rootView, tvContent);
  }
}
