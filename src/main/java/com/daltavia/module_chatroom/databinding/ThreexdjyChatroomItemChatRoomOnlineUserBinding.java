/*
 * Binds one online-user cell. `inflate` builds the layout, optionally adds it to a parent, and
 * hands the root to `bind`. `bind` finds the circular avatar, the role icon and the role text by
 * id before the private constructor stores them. Each public field is non-null in any instance,
 * and `getRoot` returns the `ConstraintLayout` root.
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

public final class ThreexdjyChatroomItemChatRoomOnlineUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivUserAvatar;

  @NonNull
  public final ImageView ivUserRole;

  @NonNull
  public final RoundTextView tvUserRole;

  private ThreexdjyChatroomItemChatRoomOnlineUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivUserAvatar, @NonNull ImageView ivUserRole,
      @NonNull RoundTextView tvUserRole) {
    this.rootView = rootView;
    this.ivUserAvatar = ivUserAvatar;
    this.ivUserRole = ivUserRole;
    this.tvUserRole = tvUserRole;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The parent is passed to `inflate` only for layout params, and adding happens below. A null
   * parent therefore works only with `attachToParent` set to false.
   */
  @NonNull
  public static ThreexdjyChatroomItemChatRoomOnlineUserBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.threexdjy_chatroom_item_chat_room_online_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatroomItemChatRoomOnlineUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order decides which id is reported: the first null breaks out with `id` still holding
    // that view's id.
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

      id = R.id.tvUserRole;
      RoundTextView tvUserRole = ViewBindings.findChildViewById(rootView, id);
      if (tvUserRole == null) {
        break missingId;
      }

      // `rootView` is cast only here, after all three lookups succeed. A root that is not a
      // `ConstraintLayout` throws a `ClassCastException`.
      return new ThreexdjyChatroomItemChatRoomOnlineUserBinding((ConstraintLayout) rootView,
          ivUserAvatar, ivUserRole, tvUserRole);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
