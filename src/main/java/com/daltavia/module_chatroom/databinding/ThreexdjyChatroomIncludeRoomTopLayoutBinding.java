/*
 * Collects twelve views of a room header from an already built view tree whose root is a
 * ConstraintLayout, among them exit and follow controls, an avatar, several labels, a rounded info
 * container and an online user strip with its list and count. Only the static bind method creates
 * an instance, since the constructor is private, and bind passes every found view straight into
 * the final fields. bind looks the ids up one by one in a fixed order and stops at the first one
 * that is absent, so a layout lacking several of them reports only the earliest.
 */
package com.daltavia.module_chatroom.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.widget.round.RoundConstraintLayout;
import com.callenia.baselibrary.widget.round.RoundTextView;
import com.daltavia.module_chatroom.R;
import com.daltavia.widget.CircleImageView;

public final class ThreexdjyChatroomIncludeRoomTopLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnFollowRoom;

  @NonNull
  public final RoundConstraintLayout cosRoomInfo;

  @NonNull
  public final ImageView ivExitRoom;

  @NonNull
  public final ImageView ivNetStatus;

  @NonNull
  public final CircleImageView ivRoomAvatar;

  @NonNull
  public final LinearLayout llOnlineUser;

  @NonNull
  public final RoundTextView rtvRoomNotice;

  @NonNull
  public final RecyclerView rvOnlineUser;

  @NonNull
  public final RoundTextView tvFamilyName;

  @NonNull
  public final RoundTextView tvOnlineNum;

  @NonNull
  public final TextView tvRoomHotValue;

  @NonNull
  public final TextView tvRoomName;

  /**
   * Private, so bind is its only caller, and the non-null guarantee on every field rests on bind's
   * checks.
   */
  private ThreexdjyChatroomIncludeRoomTopLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnFollowRoom, @NonNull RoundConstraintLayout cosRoomInfo,
      @NonNull ImageView ivExitRoom, @NonNull ImageView ivNetStatus,
      @NonNull CircleImageView ivRoomAvatar, @NonNull LinearLayout llOnlineUser,
      @NonNull RoundTextView rtvRoomNotice, @NonNull RecyclerView rvOnlineUser,
      @NonNull RoundTextView tvFamilyName, @NonNull RoundTextView tvOnlineNum,
      @NonNull TextView tvRoomHotValue, @NonNull TextView tvRoomName) {
    this.rootView = rootView;
    this.btnFollowRoom = btnFollowRoom;
    this.cosRoomInfo = cosRoomInfo;
    this.ivExitRoom = ivExitRoom;
    this.ivNetStatus = ivNetStatus;
    this.ivRoomAvatar = ivRoomAvatar;
    this.llOnlineUser = llOnlineUser;
    this.rtvRoomNotice = rtvRoomNotice;
    this.rvOnlineUser = rvOnlineUser;
    this.tvFamilyName = tvFamilyName;
    this.tvOnlineNum = tvOnlineNum;
    this.tvRoomHotValue = tvRoomHotValue;
    this.tvRoomName = tvRoomName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatroomIncludeRoomTopLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup; when a check breaks out, it still holds the first
    // absent view's id for the message.
    int id;
    // Each null check breaks out of this labeled block, so reaching its end without returning
    // means a view was not found.
    missingId: {
      // Order matters for error reporting: if both btnFollowRoom and tvRoomName are absent, id
      // stops at R.id.btnFollowRoom and the later lookups never run.
      id = R.id.btnFollowRoom;
      Button btnFollowRoom = ViewBindings.findChildViewById(rootView, id);
      if (btnFollowRoom == null) {
        break missingId;
      }

      id = R.id.cosRoomInfo;
      RoundConstraintLayout cosRoomInfo = ViewBindings.findChildViewById(rootView, id);
      if (cosRoomInfo == null) {
        break missingId;
      }

      id = R.id.ivExitRoom;
      ImageView ivExitRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivExitRoom == null) {
        break missingId;
      }

      id = R.id.ivNetStatus;
      ImageView ivNetStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivNetStatus == null) {
        break missingId;
      }

      id = R.id.ivRoomAvatar;
      CircleImageView ivRoomAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomAvatar == null) {
        break missingId;
      }

      id = R.id.llOnlineUser;
      LinearLayout llOnlineUser = ViewBindings.findChildViewById(rootView, id);
      if (llOnlineUser == null) {
        break missingId;
      }

      id = R.id.rtvRoomNotice;
      RoundTextView rtvRoomNotice = ViewBindings.findChildViewById(rootView, id);
      if (rtvRoomNotice == null) {
        break missingId;
      }

      id = R.id.rvOnlineUser;
      RecyclerView rvOnlineUser = ViewBindings.findChildViewById(rootView, id);
      if (rvOnlineUser == null) {
        break missingId;
      }

      id = R.id.tvFamilyName;
      RoundTextView tvFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyName == null) {
        break missingId;
      }

      id = R.id.tvOnlineNum;
      RoundTextView tvOnlineNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineNum == null) {
        break missingId;
      }

      id = R.id.tvRoomHotValue;
      TextView tvRoomHotValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomHotValue == null) {
        break missingId;
      }

      id = R.id.tvRoomName;
      TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      // rootView is cast only after all twelve lookups succeed; a root of another type still
      // throws ClassCastException here.
      return new ThreexdjyChatroomIncludeRoomTopLayoutBinding((ConstraintLayout) rootView,
          btnFollowRoom, cosRoomInfo, ivExitRoom, ivNetStatus, ivRoomAvatar, llOnlineUser,
          rtvRoomNotice, rvOnlineUser, tvFamilyName, tvOnlineNum, tvRoomHotValue, tvRoomName);
    }
    // getResourceName maps the stored id to a package:id/entry name, for example
    // package:id/rvOnlineUser when the list is absent, and that name is thrown inside a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
