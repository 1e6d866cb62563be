/*
 * Holds typed references to the four views of the online-user item layout under a ConstraintLayout
 * root, so they can be reached without repeated lookups. inflate builds the view tree and passes
 * it to bind. bind looks up each required child by ID in a fixed order. It either returns a
 * complete binding or throws, naming the first ID it could not find. All fields are final and set
 * once in the private constructor, so a binding exists only when every view was found.
 */
package com.daltavia.module_chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.widget.round.RoundTextView;
import com.daltavia.module_chatroom.R;
import com.daltavia.widget.CircleImageView;

public final class ThreexdjyChatroomItemDialogChatRoomOnlineUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivUserAvatar;

  @NonNull
  public final ImageView ivUserRole;

  @NonNull
  public final RoundTextView tvSeat;

  @NonNull
  public final RoundTextView tvUserRole;

  private ThreexdjyChatroomItemDialogChatRoomOnlineUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivUserAvatar, @NonNull ImageView ivUserRole,
      @NonNull RoundTextView tvSeat, @NonNull RoundTextView tvUserRole) {
    this.rootView = rootView;
    this.ivUserAvatar = ivUserAvatar;
    this.ivUserRole = ivUserRole;
    this.tvSeat = tvSeat;
    this.tvUserRole = tvUserRole;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatroomItemDialogChatRoomOnlineUserBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the layout root rather than parent, while
    // parent still supplies layout parameters; attaching is then done by hand. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.threexdjy_chatroom_item_dialog_chat_room_online_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatroomItemDialogChatRoomOnlineUserBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID tried, so a break leaves it on the first missing view; e.g. if
    // ivUserAvatar and ivUserRole are found but tvSeat is not, the message names tvSeat.
    missingId: {
      id = R.id.ivUserAvatar;
      CircleImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.ivUserRole;
      ImageView ivUserRole = ViewBindings.findChildViewById(rootView, id);
      if (ivUserRole == null) {
        break missingId;
      }

      id = R.id.tvSeat;
      RoundTextView tvSeat = ViewBindings.findChildViewById(rootView, id);
      if (tvSeat == null) {
        break missingId;
      }

      id = R.id.tvUserRole;
      RoundTextView tvUserRole = ViewBindings.findChildViewById(rootView, id);
      if (tvUserRole == null) {
        break missingId;
      }

      return new ThreexdjyChatroomItemDialogChatRoomOnlineUserBinding((ConstraintLayout) rootView,
          ivUserAvatar, ivUserRole, tvSeat, tvUserRole);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
