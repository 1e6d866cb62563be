/*
 * Binds one row of the chat room's full ranking list. `inflate` creates the row and optionally
 * attaches it to a parent. `bind` resolves twelve required children, including a `Guideline` and
 * an SVGA animation view, and the private constructor stores them in public final fields. Once
 * `bind` returns, every field is non-null and `getRoot` yields the `ConstraintLayout` root.
 * Callers that already hold an inflated tree can call `bind` directly and skip `inflate`.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.daltavia.module_chatroom.R;

public final class ThreexdjyChatroomItemChatRoomFullRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cosUserGrade;

  @NonNull
  public final ConstraintLayout cosUserRichGrade;

  /**
   * Bound like the other views, so the layout must contain it even though it is only a layout
   * helper.
   */
  @NonNull
  public final Guideline horizontalGuideline;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivUserGrade;

  @NonNull
  public final ImageView ivUserIdentity;

  @NonNull
  public final SVGAImageView svgaRoomLive;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvMyOnlineCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTotalContribution;

  @NonNull
  public final TextView tvUserGrade;

  /**
   * Private; its only caller is `bind`, after every lookup has passed.
   */
  private ThreexdjyChatroomItemChatRoomFullRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cosUserGrade, @NonNull ConstraintLayout cosUserRichGrade,
      @NonNull Guideline horizontalGuideline, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivUserGrade, @NonNull ImageView ivUserIdentity,
      @NonNull SVGAImageView svgaRoomLive, @NonNull TextView tvIndex,
      @NonNull TextView tvMyOnlineCount, @NonNull TextView tvName,
      @NonNull TextView tvTotalContribution, @NonNull TextView tvUserGrade) {
    this.rootView = rootView;
    this.cosUserGrade = cosUserGrade;
    this.cosUserRichGrade = cosUserRichGrade;
    this.horizontalGuideline = horizontalGuideline;
    this.ivAvatar = ivAvatar;
    this.ivUserGrade = ivUserGrade;
    this.ivUserIdentity = ivUserIdentity;
    this.svgaRoomLive = svgaRoomLive;
    this.tvIndex = tvIndex;
    this.tvMyOnlineCount = tvMyOnlineCount;
    this.tvName = tvName;
    this.tvTotalContribution = tvTotalContribution;
    this.tvUserGrade = tvUserGrade;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attach set to false even when `attachToParent` is true, so `bind` always
   * receives the inflated root itself rather than the parent. `parent` must be non-null when
   * `attachToParent` is true.
   */
  @NonNull
  public static ThreexdjyChatroomItemChatRoomFullRankBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.threexdjy_chatroom_item_chat_room_full_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * `rootView` must be a `ConstraintLayout` holding all twelve ids. A wrong root type ends in a
   * `ClassCastException`, but only after every lookup has passed.
   */
  @NonNull
  public static ThreexdjyChatroomItemChatRoomFullRankBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Worked case: if the layout lacks `tvMyOnlineCount`, the eight lookups before it succeed and
    // the break leaves `id` equal to `R.id.tvMyOnlineCount`. The thrown message then ends with
    // that id's package:id/tvMyOnlineCount name, and `tvName` and the later views are never looked
    // up.
    missingId: {
      id = R.id.cosUserGrade;
      ConstraintLayout cosUserGrade = ViewBindings.findChildViewById(rootView, id);
      if (cosUserGrade == null) {
        break missingId;
      }

      id = R.id.cosUserRichGrade;
      ConstraintLayout cosUserRichGrade = ViewBindings.findChildViewById(rootView, id);
      if (cosUserRichGrade == null) {
        break missingId;
      }

      id = R.id.horizontalGuideline;
      // `findChildViewById` is generic, so each lookup's type comes from the variable it is
      // assigned to. A child of another class fails with a `ClassCastException` here, not with the
      // missing-view message.
      Guideline horizontalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideline == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivUserGrade;
      ImageView ivUserGrade = ViewBindings.findChildViewById(rootView, id);
      if (ivUserGrade == null) {
        break missingId;
      }

      id = R.id.ivUserIdentity;
      ImageView ivUserIdentity = ViewBindings.findChildViewById(rootView, id);
      if (ivUserIdentity == null) {
        break missingId;
      }

      id = R.id.svgaRoomLive;
      SVGAImageView svgaRoomLive = ViewBindings.findChildViewById(rootView, id);
      if (svgaRoomLive == null) {
        break missingId;
      }

      id = R.id.tvIndex;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tvMyOnlineCount;
      TextView tvMyOnlineCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMyOnlineCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTotalContribution;
      TextView tvTotalContribution = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalContribution == null) {
        break missingId;
      }

      id = R.id.tvUserGrade;
      TextView tvUserGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvUserGrade == null) {
        break missingId;
      }

      return new ThreexdjyChatroomItemChatRoomFullRankBinding((ConstraintLayout) rootView,
          cosUserGrade, cosUserRichGrade, horizontalGuideline, ivAvatar, ivUserGrade,
          ivUserIdentity, svgaRoomLive, tvIndex, tvMyOnlineCount, tvName, tvTotalContribution,
          tvUserGrade);
    }
    // Runs only after a break, since the success path returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
