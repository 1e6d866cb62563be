/*
 * Binds the top room-list item layout. inflate produces the view tree, and bind collects seven
 * required children, from the container and cover image to the title text, into a holder whose
 * fields never change after construction. Any absent child stops bind with a NullPointerException
 * that names it. A holder returned from either factory therefore always has every reference set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.module_chatroom.R;

public final class ThreexdjyChatroomItemChatRoomRoomListTopItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a nested ConstraintLayout distinct from the root. Both views are ConstraintLayouts, so
   * only the ID tells them apart.
   */
  @NonNull
  public final ConstraintLayout cosItemContainer;

  @NonNull
  public final ImageView ivRoomCover;

  @NonNull
  public final ImageView ivRoomLeftFlag;

  /**
   * Held as a FrameLayout. The view under this ID must be a FrameLayout or a subclass, or the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final FrameLayout llBottomView;

  @NonNull
  public final ImageView rtvHobbyTag;

  @NonNull
  public final TextView tvHeatValue;

  @NonNull
  public final TextView tvRoomTitle;

  private ThreexdjyChatroomItemChatRoomRoomListTopItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cosItemContainer, @NonNull ImageView ivRoomCover,
      @NonNull ImageView ivRoomLeftFlag, @NonNull FrameLayout llBottomView,
      @NonNull ImageView rtvHobbyTag, @NonNull TextView tvHeatValue, @NonNull TextView tvRoomTitle) {
    this.rootView = rootView;
    this.cosItemContainer = cosItemContainer;
    this.ivRoomCover = ivRoomCover;
    this.ivRoomLeftFlag = ivRoomLeftFlag;
    this.llBottomView = llBottomView;
    this.rtvHobbyTag = rtvHobbyTag;
    this.tvHeatValue = tvHeatValue;
    this.tvRoomTitle = tvRoomTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatroomItemChatRoomRoomListTopItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, and attaching is decided just below. With attachToParent
    // true, a null parent cannot be attached to.
    View root = inflater.inflate(R.layout.threexdjy_chatroom_item_chat_room_room_list_top_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatroomItemChatRoomRoomListTopItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // The checks run in field order and stop at the first absent view, leaving id set to that
    // view's ID.
    missingId: {
      id = R.id.cosItemContainer;
      ConstraintLayout cosItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (cosItemContainer == null) {
        break missingId;
      }

      id = R.id.ivRoomCover;
      ImageView ivRoomCover = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomCover == null) {
        break missingId;
      }

      id = R.id.ivRoomLeftFlag;
      ImageView ivRoomLeftFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomLeftFlag == null) {
        break missingId;
      }

      id = R.id.llBottomView;
      FrameLayout llBottomView = ViewBindings.findChildViewById(rootView, id);
      if (llBottomView == null) {
        break missingId;
      }

      id = R.id.rtvHobbyTag;
      ImageView rtvHobbyTag = ViewBindings.findChildViewById(rootView, id);
      if (rtvHobbyTag == null) {
        break missingId;
      }

      id = R.id.tvHeatValue;
      TextView tvHeatValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHeatValue == null) {
        break missingId;
      }

      id = R.id.tvRoomTitle;
      TextView tvRoomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomTitle == null) {
        break missingId;
      }

      return new ThreexdjyChatroomItemChatRoomRoomListTopItemBinding((ConstraintLayout) rootView,
          cosItemContainer, ivRoomCover, ivRoomLeftFlag, llBottomView, rtvHobbyTag, tvHeatValue,
          tvRoomTitle);
    }
    // The numeric ID is turned into its resource name for the message. For example, a layout that
    // lacks llBottomView reports that name after three passing checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
