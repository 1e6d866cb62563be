/*
 * Binds a chat row with a RoundLinearLayout root holding four children: content and user name text
 * views, a FrameLayout and an ImageView. inflate builds the row from its layout and passes it to
 * bind, which resolves the four ids in a fixed order and returns a holder only when all are
 * present. The first absent id stops the lookups and is reported by name in a
 * NullPointerException.
 */
package com.daltavia.module_chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.widget.round.RoundLinearLayout;
import com.daltavia.module_chatroom.R;

public final class ThreexdjyChatroomItemChatMsgEnterRoomBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView chatRoomContent;

  @NonNull
  public final TextView chatRoomUserName;

  @NonNull
  public final FrameLayout cosUserGrade;

  @NonNull
  public final ImageView ivUserNewbie;

  private ThreexdjyChatroomItemChatMsgEnterRoomBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView chatRoomContent, @NonNull TextView chatRoomUserName,
      @NonNull FrameLayout cosUserGrade, @NonNull ImageView ivUserNewbie) {
    this.rootView = rootView;
    this.chatRoomContent = chatRoomContent;
    this.chatRoomUserName = chatRoomUserName;
    this.cosUserGrade = cosUserGrade;
    this.ivUserNewbie = ivUserNewbie;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatroomItemChatMsgEnterRoomBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the row itself; the later addView attaches it only
    // when attachToParent is true, and needs a non-null parent then.
    View root = inflater.inflate(R.layout.threexdjy_chatroom_item_chat_msg_enter_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatroomItemChatMsgEnterRoomBinding bind(@NonNull View rootView) {
    // Holds the current lookup's id so the throw below can name whichever of the four views was
    // first found to be absent.
    int id;
    missingId: {
      id = R.id.chatRoomContent;
      TextView chatRoomContent = ViewBindings.findChildViewById(rootView, id);
      if (chatRoomContent == null) {
        break missingId;
      }

      id = R.id.chatRoomUserName;
      TextView chatRoomUserName = ViewBindings.findChildViewById(rootView, id);
      if (chatRoomUserName == null) {
        break missingId;
      }

      id = R.id.cosUserGrade;
      FrameLayout cosUserGrade = ViewBindings.findChildViewById(rootView, id);
      if (cosUserGrade == null) {
        break missingId;
      }

      // If cosUserGrade and ivUserNewbie are both absent, the break happens at cosUserGrade and
      // this lookup never runs, so only that name is reported.
      id = R.id.ivUserNewbie;
      ImageView ivUserNewbie = ViewBindings.findChildViewById(rootView, id);
      if (ivUserNewbie == null) {
        break missingId;
      }

      return new ThreexdjyChatroomItemChatMsgEnterRoomBinding((RoundLinearLayout) rootView,
          chatRoomContent, chatRoomUserName, cosUserGrade, ivUserNewbie);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
