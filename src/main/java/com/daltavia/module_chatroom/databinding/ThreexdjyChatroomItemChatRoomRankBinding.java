/*
 * Wraps the rank item layout in a holder of typed child references, so list code can fill in a
 * rank row without searching the tree each time. inflate builds the view tree from the layout
 * resource and passes it to bind. bind checks seven required children in a fixed order and stops
 * at the first one that is absent. Every field is final and set once in the private constructor,
 * so a returned holder always refers to one complete row.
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

import com.daltavia.module_chatroom.R;

public final class ThreexdjyChatroomItemChatRoomRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cosUserGrade;

  /**
   * A Guideline is a ConstraintLayout positioning helper that draws nothing; changing its guide
   * position moves the views constrained to it.
   */
  @NonNull
  public final Guideline horizontalGuideline;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivUserIdentity;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTotalContribution;

  private ThreexdjyChatroomItemChatRoomRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cosUserGrade, @NonNull Guideline horizontalGuideline,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivUserIdentity, @NonNull TextView tvIndex,
      @NonNull TextView tvName, @NonNull TextView tvTotalContribution) {
    this.rootView = rootView;
    this.cosUserGrade = cosUserGrade;
    this.horizontalGuideline = horizontalGuideline;
    this.ivAvatar = ivAvatar;
    this.ivUserIdentity = ivUserIdentity;
    this.tvIndex = tvIndex;
    this.tvName = tvName;
    this.tvTotalContribution = tvTotalContribution;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatroomItemChatRoomRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.threexdjy_chatroom_item_chat_room_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatroomItemChatRoomRankBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path, with id still
    // holding the ID that failed. Reaching the return inside means all seven children were found.
    missingId: {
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

      id = R.id.ivUserIdentity;
      ImageView ivUserIdentity = ViewBindings.findChildViewById(rootView, id);
      if (ivUserIdentity == null) {
        break missingId;
      }

      id = R.id.tvIndex;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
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

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ThreexdjyChatroomItemChatRoomRankBinding((ConstraintLayout) rootView, cosUserGrade,
          horizontalGuideline, ivAvatar, ivUserIdentity, tvIndex, tvName, tvTotalContribution);
    }
    // getResourceName turns the numeric ID into its readable resource name for the message. For
    // example, a row that lacks only tvName passes the first five checks and reports tvName here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
