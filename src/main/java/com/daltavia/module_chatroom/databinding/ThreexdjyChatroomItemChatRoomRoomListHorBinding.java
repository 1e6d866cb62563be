/*
 * Gives typed access to the views of the horizontal room-list card, whose root is a CardView.
 * inflate builds the tree from the layout resource and calls bind. bind looks up thirteen required
 * children in order and, if all are present, stores them with the root in final fields. Otherwise
 * it throws a NullPointerException naming the first absent ID. Callers then work with the image,
 * text and container views through these fields and use getRoot to place the card.
 */
package com.daltavia.module_chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.widget.round.RoundFrameLayout;
import com.daltavia.module_chatroom.R;

public final class ThreexdjyChatroomItemChatRoomRoomListHorBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as the CardView that the layout root must
   * be.
   */
  @NonNull
  private final androidx.cardview.widget.CardView rootView;

  @NonNull
  public final ConstraintLayout cosRoomGrade;

  /**
   * RoundFrameLayout comes from the shared base library. The view declared under this ID must be
   * that class, or the typed assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final RoundFrameLayout flChatRoomUserSexBg;

  /**
   * This field is a TextView, so text calls apply to it, not image calls.
   */
  @NonNull
  public final TextView ivHobbyDesc;

  @NonNull
  public final ImageView ivHobbyIcon;

  @NonNull
  public final ImageView ivRoomCover;

  @NonNull
  public final ImageView ivRoomGrade;

  @NonNull
  public final ImageView ivRoomLeftFlag;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final LinearLayout llTagLevelParent;

  /**
   * This field is an ImageView, so it takes a drawable, not text.
   */
  @NonNull
  public final ImageView rtvHobbyTag;

  @NonNull
  public final TextView tvHeatValue;

  @NonNull
  public final TextView tvRoomGrade;

  @NonNull
  public final TextView tvRoomTitle;

  private ThreexdjyChatroomItemChatRoomRoomListHorBinding(
      @NonNull androidx.cardview.widget.CardView rootView,
      @NonNull ConstraintLayout cosRoomGrade,
      @NonNull RoundFrameLayout flChatRoomUserSexBg, @NonNull TextView ivHobbyDesc,
      @NonNull ImageView ivHobbyIcon, @NonNull ImageView ivRoomCover,
      @NonNull ImageView ivRoomGrade, @NonNull ImageView ivRoomLeftFlag,
      @NonNull ImageView ivUserAvatar, @NonNull LinearLayout llTagLevelParent,
      @NonNull ImageView rtvHobbyTag, @NonNull TextView tvHeatValue, @NonNull TextView tvRoomGrade,
      @NonNull TextView tvRoomTitle) {
    this.rootView = rootView;
    this.cosRoomGrade = cosRoomGrade;
    this.flChatRoomUserSexBg = flChatRoomUserSexBg;
    this.ivHobbyDesc = ivHobbyDesc;
    this.ivHobbyIcon = ivHobbyIcon;
    this.ivRoomCover = ivRoomCover;
    this.ivRoomGrade = ivRoomGrade;
    this.ivRoomLeftFlag = ivRoomLeftFlag;
    this.ivUserAvatar = ivUserAvatar;
    this.llTagLevelParent = llTagLevelParent;
    this.rtvHobbyTag = rtvHobbyTag;
    this.tvHeatValue = tvHeatValue;
    this.tvRoomGrade = tvRoomGrade;
    this.tvRoomTitle = tvRoomTitle;
  }

  @Override
  @NonNull
  public androidx.cardview.widget.CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatroomItemChatRoomRoomListHorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params, and attaching happens next only when asked. In that
    // case parent must be non-null.
    View root = inflater.inflate(R.layout.threexdjy_chatroom_item_chat_room_room_list_hor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatroomItemChatRoomRoomListHorBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Each lookup sets id before searching, so when a check breaks out, id names exactly the view
    // that was not found. The thirteen checks run in field order.
    missingId: {
      id = R.id.cosRoomGrade;
      ConstraintLayout cosRoomGrade = ViewBindings.findChildViewById(rootView, id);
      if (cosRoomGrade == null) {
        break missingId;
      }

      id = R.id.flChatRoomUserSexBg;
      RoundFrameLayout flChatRoomUserSexBg = ViewBindings.findChildViewById(rootView, id);
      if (flChatRoomUserSexBg == null) {
        break missingId;
      }

      id = R.id.ivHobbyDesc;
      TextView ivHobbyDesc = ViewBindings.findChildViewById(rootView, id);
      if (ivHobbyDesc == null) {
        break missingId;
      }

      id = R.id.ivHobbyIcon;
      ImageView ivHobbyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHobbyIcon == null) {
        break missingId;
      }

      id = R.id.ivRoomCover;
      ImageView ivRoomCover = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomCover == null) {
        break missingId;
      }

      id = R.id.ivRoomGrade;
      ImageView ivRoomGrade = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomGrade == null) {
        break missingId;
      }

      id = R.id.ivRoomLeftFlag;
      ImageView ivRoomLeftFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomLeftFlag == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.llTagLevelParent;
      LinearLayout llTagLevelParent = ViewBindings.findChildViewById(rootView, id);
      if (llTagLevelParent == null) {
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

      id = R.id.tvRoomGrade;
      TextView tvRoomGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomGrade == null) {
        break missingId;
      }

      id = R.id.tvRoomTitle;
      TextView tvRoomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomTitle == null) {
        break missingId;
      }

      // Reaching this line means all thirteen children exist. The cast then needs the layout root
      // to be a CardView.
      return new ThreexdjyChatroomItemChatRoomRoomListHorBinding((androidx.cardview.widget.CardView) rootView,
          cosRoomGrade, flChatRoomUserSexBg, ivHobbyDesc, ivHobbyIcon, ivRoomCover, ivRoomGrade,
          ivRoomLeftFlag, ivUserAvatar, llTagLevelParent, rtvHobbyTag, tvHeatValue, tvRoomGrade,
          tvRoomTitle);
    }
    // For example, a card layout that has every view except tvHeatValue passes ten checks and
    // stops at the eleventh. The message then carries the resource name of tvHeatValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
