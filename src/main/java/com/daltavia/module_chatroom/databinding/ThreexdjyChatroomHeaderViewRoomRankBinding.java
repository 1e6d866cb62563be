/*
 * Binds the threexdjy_chatroom_header_view_room_rank layout, a ConstraintLayout root showing three
 * ranked places. Each place has a container, a grade container, an avatar, an avatar frame, a
 * contribution label and a name label, eighteen child views in all. Every role appears once per
 * suffix: Champion, Second and Third. The only way to create the views is the three-argument
 * inflate, which passes the tree to bind. bind checks all eighteen ids and either builds the
 * instance or throws, naming the first one missing.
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

import com.daltavia.module_chatroom.R;

public final class ThreexdjyChatroomHeaderViewRoomRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The six views of one place share its suffix. For Second they are cosContainerSecond,
   * cosUserGradeSecond, ivAvatarSecond, ivAvatarFrameSecond, tvContributionSecond and
   * tvNameSecond.
   */
  @NonNull
  public final ConstraintLayout cosContainerChampion;

  @NonNull
  public final ConstraintLayout cosContainerSecond;

  @NonNull
  public final ConstraintLayout cosContainerThird;

  @NonNull
  public final ConstraintLayout cosUserGradeChampion;

  @NonNull
  public final ConstraintLayout cosUserGradeSecond;

  @NonNull
  public final ConstraintLayout cosUserGradeThird;

  /**
   * Avatar and avatar frame are two separate ImageViews per place, so each image can be set or
   * cleared on its own.
   */
  @NonNull
  public final ImageView ivAvatarChampion;

  @NonNull
  public final ImageView ivAvatarFrameChampion;

  @NonNull
  public final ImageView ivAvatarFrameSecond;

  @NonNull
  public final ImageView ivAvatarFrameThird;

  @NonNull
  public final ImageView ivAvatarSecond;

  @NonNull
  public final ImageView ivAvatarThird;

  @NonNull
  public final TextView tvContributionChampion;

  @NonNull
  public final TextView tvContributionSecond;

  @NonNull
  public final TextView tvContributionThird;

  @NonNull
  public final TextView tvNameChampion;

  @NonNull
  public final TextView tvNameSecond;

  @NonNull
  public final TextView tvNameThird;

  /**
   * Takes the root followed by the eighteen views in alphabetical field order, which is the order
   * bind passes them. Many arguments share a type, so swapping two of them still compiles but
   * wires a view to the wrong field.
   */
  private ThreexdjyChatroomHeaderViewRoomRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cosContainerChampion,
      @NonNull ConstraintLayout cosContainerSecond, @NonNull ConstraintLayout cosContainerThird,
      @NonNull ConstraintLayout cosUserGradeChampion,
      @NonNull ConstraintLayout cosUserGradeSecond,
      @NonNull ConstraintLayout cosUserGradeThird, @NonNull ImageView ivAvatarChampion,
      @NonNull ImageView ivAvatarFrameChampion, @NonNull ImageView ivAvatarFrameSecond,
      @NonNull ImageView ivAvatarFrameThird, @NonNull ImageView ivAvatarSecond,
      @NonNull ImageView ivAvatarThird, @NonNull TextView tvContributionChampion,
      @NonNull TextView tvContributionSecond, @NonNull TextView tvContributionThird,
      @NonNull TextView tvNameChampion, @NonNull TextView tvNameSecond,
      @NonNull TextView tvNameThird) {
    this.rootView = rootView;
    this.cosContainerChampion = cosContainerChampion;
    this.cosContainerSecond = cosContainerSecond;
    this.cosContainerThird = cosContainerThird;
    this.cosUserGradeChampion = cosUserGradeChampion;
    this.cosUserGradeSecond = cosUserGradeSecond;
    this.cosUserGradeThird = cosUserGradeThird;
    this.ivAvatarChampion = ivAvatarChampion;
    this.ivAvatarFrameChampion = ivAvatarFrameChampion;
    this.ivAvatarFrameSecond = ivAvatarFrameSecond;
    this.ivAvatarFrameThird = ivAvatarFrameThird;
    this.ivAvatarSecond = ivAvatarSecond;
    this.ivAvatarThird = ivAvatarThird;
    this.tvContributionChampion = tvContributionChampion;
    this.tvContributionSecond = tvContributionSecond;
    this.tvContributionThird = tvContributionThird;
    this.tvNameChampion = tvNameChampion;
    this.tvNameSecond = tvNameSecond;
    this.tvNameThird = tvNameThird;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This three-argument form is the only inflate here; a caller with no container passes null and
   * false. When attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ThreexdjyChatroomHeaderViewRoomRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards keeps the returned root the inflated
    // layout itself rather than parent. bind needs that root to search its children and to cast it
    // to ConstraintLayout.
    View root = inflater.inflate(R.layout.threexdjy_chatroom_header_view_room_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatroomHeaderViewRoomRankBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run in alphabetical order, not grouped by place, and the first missing view decides
    // the message. For example, if ivAvatarSecond and tvNameThird are both absent, id stops at
    // R.id.ivAvatarSecond and only that name is reported.
    missingId: {
      id = R.id.cosContainerChampion;
      ConstraintLayout cosContainerChampion = ViewBindings.findChildViewById(rootView, id);
      if (cosContainerChampion == null) {
        break missingId;
      }

      id = R.id.cosContainerSecond;
      ConstraintLayout cosContainerSecond = ViewBindings.findChildViewById(rootView, id);
      if (cosContainerSecond == null) {
        break missingId;
      }

      id = R.id.cosContainerThird;
      ConstraintLayout cosContainerThird = ViewBindings.findChildViewById(rootView, id);
      if (cosContainerThird == null) {
        break missingId;
      }

      id = R.id.cosUserGradeChampion;
      ConstraintLayout cosUserGradeChampion = ViewBindings.findChildViewById(rootView, id);
      if (cosUserGradeChampion == null) {
        break missingId;
      }

      id = R.id.cosUserGradeSecond;
      ConstraintLayout cosUserGradeSecond = ViewBindings.findChildViewById(rootView, id);
      if (cosUserGradeSecond == null) {
        break missingId;
      }

      id = R.id.cosUserGradeThird;
      ConstraintLayout cosUserGradeThird = ViewBindings.findChildViewById(rootView, id);
      if (cosUserGradeThird == null) {
        break missingId;
      }

      // Avatar and frame checks interleave across places: ivAvatarChampion, then all three frames,
      // then ivAvatarSecond and ivAvatarThird.
      id = R.id.ivAvatarChampion;
      ImageView ivAvatarChampion = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarChampion == null) {
        break missingId;
      }

      id = R.id.ivAvatarFrameChampion;
      ImageView ivAvatarFrameChampion = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarFrameChampion == null) {
        break missingId;
      }

      id = R.id.ivAvatarFrameSecond;
      ImageView ivAvatarFrameSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarFrameSecond == null) {
        break missingId;
      }

      id = R.id.ivAvatarFrameThird;
      ImageView ivAvatarFrameThird = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarFrameThird == null) {
        break missingId;
      }

      id = R.id.ivAvatarSecond;
      ImageView ivAvatarSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarSecond == null) {
        break missingId;
      }

      id = R.id.ivAvatarThird;
      ImageView ivAvatarThird = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarThird == null) {
        break missingId;
      }

      id = R.id.tvContributionChampion;
      TextView tvContributionChampion = ViewBindings.findChildViewById(rootView, id);
      if (tvContributionChampion == null) {
        break missingId;
      }

      id = R.id.tvContributionSecond;
      TextView tvContributionSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvContributionSecond == null) {
        break missingId;
      }

      id = R.id.tvContributionThird;
      TextView tvContributionThird = ViewBindings.findChildViewById(rootView, id);
      if (tvContributionThird == null) {
        break missingId;
      }

      id = R.id.tvNameChampion;
      TextView tvNameChampion = ViewBindings.findChildViewById(rootView, id);
      if (tvNameChampion == null) {
        break missingId;
      }

      id = R.id.tvNameSecond;
      TextView tvNameSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvNameSecond == null) {
        break missingId;
      }

      id = R.id.tvNameThird;
      TextView tvNameThird = ViewBindings.findChildViewById(rootView, id);
      if (tvNameThird == null) {
        break missingId;
      }

      // The root is cast only after all eighteen lookups have passed, so a root of the wrong type
      // fails with a ClassCastException rather than the missing-view message.
      return new ThreexdjyChatroomHeaderViewRoomRankBinding((ConstraintLayout) rootView,
          cosContainerChampion, cosContainerSecond, cosContainerThird, cosUserGradeChampion,
          cosUserGradeSecond, cosUserGradeThird, ivAvatarChampion, ivAvatarFrameChampion,
          ivAvatarFrameSecond, ivAvatarFrameThird, ivAvatarSecond, ivAvatarThird,
          tvContributionChampion, tvContributionSecond, tvContributionThird, tvNameChampion,
          tvNameSecond, tvNameThird);
    }
    // id still holds the resource id of the lookup that failed, and getResourceName turns it into
    // its full package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
