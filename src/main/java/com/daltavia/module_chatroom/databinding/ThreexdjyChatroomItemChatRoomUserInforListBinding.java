/*
 * Binds the user-info list row layout, which has the most children of these holders: fifteen
 * required views. They include Barrier and Guideline helpers, two btn-prefixed TextViews, a
 * PrivilegeView and several image and text views. inflate creates the tree from the layout
 * resource and hands it to bind. bind checks each child in field order and builds the holder only
 * when all of them exist. The final fields then give direct access to each view, and getRoot
 * returns the row's ConstraintLayout.
 */
package com.daltavia.module_chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.module_chatroom.R;
import com.daltavia.pins_common.widget.PrivilegeView;

public final class ThreexdjyChatroomItemChatRoomUserInforListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier draws nothing. It positions itself from the views it references, so it moves when
   * their size or visibility changes.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Held as a TextView, so listeners and text are set on it directly.
   */
  @NonNull
  public final TextView btnModifyVest;

  @NonNull
  public final TextView btnOperate;

  @NonNull
  public final ConstraintLayout cosUserGrade;

  /**
   * A Guideline draws nothing; moving it shifts the views constrained to it.
   */
  @NonNull
  public final Guideline horizontalGuideline;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivIsMannager;

  @NonNull
  public final ImageView ivIsRoomOwner;

  /**
   * PrivilegeView is a widget from the common module. The typed assignment in bind needs the view
   * under this ID to be that class.
   */
  @NonNull
  public final PrivilegeView ivPrivilege;

  @NonNull
  public final ImageView ivRoomRole;

  @NonNull
  public final ImageView ivUserNewbie;

  @NonNull
  public final TextView tvContribute;

  @NonNull
  public final TextView tvContributeNumber;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvVisitTime;

  private ThreexdjyChatroomItemChatRoomUserInforListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull TextView btnModifyVest, @NonNull TextView btnOperate,
      @NonNull ConstraintLayout cosUserGrade, @NonNull Guideline horizontalGuideline,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivIsMannager,
      @NonNull ImageView ivIsRoomOwner, @NonNull PrivilegeView ivPrivilege,
      @NonNull ImageView ivRoomRole, @NonNull ImageView ivUserNewbie,
      @NonNull TextView tvContribute, @NonNull TextView tvContributeNumber,
      @NonNull TextView tvName, @NonNull TextView tvVisitTime) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnModifyVest = btnModifyVest;
    this.btnOperate = btnOperate;
    this.cosUserGrade = cosUserGrade;
    this.horizontalGuideline = horizontalGuideline;
    this.ivAvatar = ivAvatar;
    this.ivIsMannager = ivIsMannager;
    this.ivIsRoomOwner = ivIsRoomOwner;
    this.ivPrivilege = ivPrivilege;
    this.ivRoomRole = ivRoomRole;
    this.ivUserNewbie = ivUserNewbie;
    this.tvContribute = tvContribute;
    this.tvContributeNumber = tvContributeNumber;
    this.tvName = tvName;
    this.tvVisitTime = tvVisitTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatroomItemChatRoomUserInforListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and attached only on request. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.threexdjy_chatroom_item_chat_room_user_infor_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatroomItemChatRoomUserInforListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // All fifteen lookups share one exit. A null result breaks out here with id still set to the
    // view just searched.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btnModifyVest;
      TextView btnModifyVest = ViewBindings.findChildViewById(rootView, id);
      if (btnModifyVest == null) {
        break missingId;
      }

      id = R.id.btnOperate;
      TextView btnOperate = ViewBindings.findChildViewById(rootView, id);
      if (btnOperate == null) {
        break missingId;
      }

      id = R.id.cosUserGrade;
      ConstraintLayout cosUserGrade = ViewBindings.findChildViewById(rootView, id);
      if (cosUserGrade == null) {
        break missingId;
      }

      id = R.id.horizontalGuideline;
      Guideline horizontalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideline == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivIsMannager;
      ImageView ivIsMannager = ViewBindings.findChildViewById(rootView, id);
      if (ivIsMannager == null) {
        break missingId;
      }

      id = R.id.ivIsRoomOwner;
      ImageView ivIsRoomOwner = ViewBindings.findChildViewById(rootView, id);
      if (ivIsRoomOwner == null) {
        break missingId;
      }

      id = R.id.ivPrivilege;
      PrivilegeView ivPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivilege == null) {
        break missingId;
      }

      id = R.id.ivRoomRole;
      ImageView ivRoomRole = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomRole == null) {
        break missingId;
      }

      id = R.id.ivUserNewbie;
      ImageView ivUserNewbie = ViewBindings.findChildViewById(rootView, id);
      if (ivUserNewbie == null) {
        break missingId;
      }

      id = R.id.tvContribute;
      TextView tvContribute = ViewBindings.findChildViewById(rootView, id);
      if (tvContribute == null) {
        break missingId;
      }

      id = R.id.tvContributeNumber;
      TextView tvContributeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvContributeNumber == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvVisitTime;
      TextView tvVisitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitTime == null) {
        break missingId;
      }

      // This line is reached only once all fifteen children are found. The root must be a
      // ConstraintLayout for the cast to succeed.
      return new ThreexdjyChatroomItemChatRoomUserInforListBinding((ConstraintLayout) rootView,
          barrier, btnModifyVest, btnOperate, cosUserGrade, horizontalGuideline, ivAvatar,
          ivIsMannager, ivIsRoomOwner, ivPrivilege, ivRoomRole, ivUserNewbie, tvContribute,
          tvContributeNumber, tvName, tvVisitTime);
    }
    // For example, a row missing only tvVisitTime passes fourteen checks and reports that view's
    // resource name. A row missing both barrier and tvName reports only barrier, because barrier
    // is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
