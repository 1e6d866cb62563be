/*
 * Holds typed references to the mic status views inside an already built view tree with a
 * ConstraintLayout root: a rounded container, an icon and a label. Only the static bind method
 * creates an instance, since the constructor is private, and bind either finds all three children
 * or throws.
 */
package com.daltavia.module_chatroom.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.widget.round.RoundConstraintLayout;
import com.daltavia.module_chatroom.R;

public final class ThreexdjyChatroomIncludeRoomSeatManageLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout cosMicStatusContain;

  @NonNull
  public final ImageView ivMicStatus;

  @NonNull
  public final TextView tvMicStatus;

  private ThreexdjyChatroomIncludeRoomSeatManageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundConstraintLayout cosMicStatusContain, @NonNull ImageView ivMicStatus,
      @NonNull TextView tvMicStatus) {
    this.rootView = rootView;
    this.cosMicStatusContain = cosMicStatusContain;
    this.ivMicStatus = ivMicStatus;
    this.tvMicStatus = tvMicStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatroomIncludeRoomSeatManageLayoutBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.cosMicStatusContain;
      RoundConstraintLayout cosMicStatusContain = ViewBindings.findChildViewById(rootView, id);
      if (cosMicStatusContain == null) {
        break missingId;
      }

      id = R.id.ivMicStatus;
      ImageView ivMicStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivMicStatus == null) {
        break missingId;
      }

      id = R.id.tvMicStatus;
      TextView tvMicStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMicStatus == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when every
      // child was found.
      return new ThreexdjyChatroomIncludeRoomSeatManageLayoutBinding((ConstraintLayout) rootView,
          cosMicStatusContain, ivMicStatus, tvMicStatus);
    }
    // getResourceName gives a name of the form package:id/ivMicStatus, so with the icon absent the
    // message ends in that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
