/*
 * Gives typed access to the views of the invite_follow chat message layout: a ConstraintLayout
 * root holding an avatar image, a RoundTextView button, a description text and a user name text.
 * inflate creates the layout from R.layout and passes the root to bind. bind looks up the four
 * children by id in that order and builds the holder only once each is found. A missing child ends
 * in a NullPointerException naming its resource, so a holder never carries a null field.
 */
package com.daltavia.module_chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.widget.round.RoundTextView;
import com.daltavia.module_chatroom.R;

public final class ThreexdjyChatroomItemChatMsgInviteFollowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final RoundTextView tvInviteFollowBtn;

  @NonNull
  public final TextView tvInviteFollowDsc;

  @NonNull
  public final TextView tvUserName;

  /**
   * Only bind calls this, with views it has already checked for null.
   */
  private ThreexdjyChatroomItemChatMsgInviteFollowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull RoundTextView tvInviteFollowBtn,
      @NonNull TextView tvInviteFollowDsc, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvInviteFollowBtn = tvInviteFollowBtn;
    this.tvInviteFollowDsc = tvInviteFollowDsc;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatroomItemChatMsgInviteFollowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument means the parent only supplies layout params here. Attaching, when asked
    // for, is the separate addView below.
    View root = inflater.inflate(R.layout.threexdjy_chatroom_item_chat_msg_invite_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatroomItemChatMsgInviteFollowBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the throw below. If tvInviteFollowBtn is absent, ivAvatar has
    // already passed and the message names tvInviteFollowBtn.
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvInviteFollowBtn;
      RoundTextView tvInviteFollowBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteFollowBtn == null) {
        break missingId;
      }

      id = R.id.tvInviteFollowDsc;
      TextView tvInviteFollowDsc = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteFollowDsc == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new ThreexdjyChatroomItemChatMsgInviteFollowBinding((ConstraintLayout) rootView,
          ivAvatar, tvInviteFollowBtn, tvInviteFollowDsc, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
