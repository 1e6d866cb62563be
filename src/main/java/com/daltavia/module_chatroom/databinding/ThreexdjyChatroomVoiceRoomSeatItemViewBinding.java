/*
 * Holds a typed reference to each of the twenty-one child views of the seat item layout, so
 * callers can use them without repeated id lookups. Both inflate overloads build the layout and
 * pass its root to bind. bind can also wrap a root that was inflated somewhere else. bind looks up
 * every child by id and throws an exception naming the first id it cannot find, so a binding
 * either holds all children or is never created. The root view must be a ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.widget.round.RoundLinearLayout;
import com.callenia.baselibrary.widget.round.RoundTextView;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.daltavia.module_chatroom.R;
import com.daltavia.module_chatroom.widget.ChatRoomRippleView;
import com.daltavia.pins_common.widget.AvatarDressView;

/**
 * All fields are final and set once in the private constructor, so an instance always describes
 * exactly one view tree and can only be obtained through inflate or bind.
 */
public final class ThreexdjyChatroomVoiceRoomSeatItemViewBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; it is the same View object that bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cosUserSeat;

  @NonNull
  public final ImageView ivMicFace;

  @NonNull
  public final ImageView ivSeatIcon;

  @NonNull
  public final AvatarDressView ivUserAvatar;

  @NonNull
  public final ImageView ivUserIdentity;

  @NonNull
  public final ImageView ivUserMicrophoneStatus;

  @NonNull
  public final ImageView ivUserRole;

  @NonNull
  public final LinearLayout llEmptySeat;

  @NonNull
  public final RoundLinearLayout llGiftValue;

  @NonNull
  public final LinearLayout llSeatUserInfo;

  /**
   * The guidelines are required like every other child, so removing either one from the layout
   * makes bind throw, just as removing a visible child would.
   */
  @NonNull
  public final Guideline seatHorizontalGuideline;

  @NonNull
  public final Guideline seatVerticalGuideline;

  @NonNull
  public final SVGAImageView svgaMicFace;

  @NonNull
  public final SVGAImageView svgaMicFaceEnd;

  @NonNull
  public final SVGAImageView svgaTakeSeat;

  @NonNull
  public final SVGAImageView svgaWave;

  @NonNull
  public final RoundTextView tvEmptySeatNum;

  @NonNull
  public final TextView tvGiftValue;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TXCloudVideoView txCloudVideoView;

  @NonNull
  public final ChatRoomRippleView waveView;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so each stored
   * reference is non-null; the arguments are stored without further checks.
   */
  private ThreexdjyChatroomVoiceRoomSeatItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cosUserSeat, @NonNull ImageView ivMicFace,
      @NonNull ImageView ivSeatIcon, @NonNull AvatarDressView ivUserAvatar,
      @NonNull ImageView ivUserIdentity, @NonNull ImageView ivUserMicrophoneStatus,
      @NonNull ImageView ivUserRole, @NonNull LinearLayout llEmptySeat,
      @NonNull RoundLinearLayout llGiftValue, @NonNull LinearLayout llSeatUserInfo,
      @NonNull Guideline seatHorizontalGuideline, @NonNull Guideline seatVerticalGuideline,
      @NonNull SVGAImageView svgaMicFace, @NonNull SVGAImageView svgaMicFaceEnd,
      @NonNull SVGAImageView svgaTakeSeat, @NonNull SVGAImageView svgaWave,
      @NonNull RoundTextView tvEmptySeatNum, @NonNull TextView tvGiftValue,
      @NonNull TextView tvUserName, @NonNull TXCloudVideoView txCloudVideoView,
      @NonNull ChatRoomRippleView waveView) {
    this.rootView = rootView;
    this.cosUserSeat = cosUserSeat;
    this.ivMicFace = ivMicFace;
    this.ivSeatIcon = ivSeatIcon;
    this.ivUserAvatar = ivUserAvatar;
    this.ivUserIdentity = ivUserIdentity;
    this.ivUserMicrophoneStatus = ivUserMicrophoneStatus;
    this.ivUserRole = ivUserRole;
    this.llEmptySeat = llEmptySeat;
    this.llGiftValue = llGiftValue;
    this.llSeatUserInfo = llSeatUserInfo;
    this.seatHorizontalGuideline = seatHorizontalGuideline;
    this.seatVerticalGuideline = seatVerticalGuideline;
    this.svgaMicFace = svgaMicFace;
    this.svgaMicFaceEnd = svgaMicFaceEnd;
    this.svgaTakeSeat = svgaTakeSeat;
    this.svgaWave = svgaWave;
    this.tvEmptySeatNum = tvEmptySeatNum;
    this.tvGiftValue = tvGiftValue;
    this.tvUserName = tvUserName;
    this.txCloudVideoView = txCloudVideoView;
    this.waveView = waveView;
  }

  /**
   * Returns the top-level view that callers place in a hierarchy; it is the exact view passed to
   * bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no layout params generated from a parent and is not attached to
   * anything.
   */
  @NonNull
  public static ThreexdjyChatroomVoiceRoomSeatItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ThreexdjyChatroomVoiceRoomSeatItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from parent while still returning the inflated root itself, not the parent, which is the
    // view bind needs.
    View root = inflater.inflate(R.layout.threexdjy_chatroom_voice_room_seat_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child id is missing the exception is thrown while the
    // root is already in parent.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere, as long as it is a ConstraintLayout that contains all
   * twenty-one ids; otherwise the cast or a missing id throws.
   */
  @NonNull
  public static ThreexdjyChatroomVoiceRoomSeatItemViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Every failed lookup breaks out of this labelled block while id still holds the id just
    // tried, so the code after the block knows which view was missing; the block's only normal
    // exit is the return.
    missingId: {
      // Lookups run in field order, so if both cosUserSeat and waveView were absent, the message
      // would name cosUserSeat.
      id = R.id.cosUserSeat;
      ConstraintLayout cosUserSeat = ViewBindings.findChildViewById(rootView, id);
      if (cosUserSeat == null) {
        break missingId;
      }

      id = R.id.ivMicFace;
      ImageView ivMicFace = ViewBindings.findChildViewById(rootView, id);
      if (ivMicFace == null) {
        break missingId;
      }

      id = R.id.ivSeatIcon;
      ImageView ivSeatIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSeatIcon == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      AvatarDressView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.ivUserIdentity;
      ImageView ivUserIdentity = ViewBindings.findChildViewById(rootView, id);
      if (ivUserIdentity == null) {
        break missingId;
      }

      id = R.id.ivUserMicrophoneStatus;
      ImageView ivUserMicrophoneStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivUserMicrophoneStatus == null) {
        break missingId;
      }

      id = R.id.ivUserRole;
      ImageView ivUserRole = ViewBindings.findChildViewById(rootView, id);
      if (ivUserRole == null) {
        break missingId;
      }

      id = R.id.llEmptySeat;
      LinearLayout llEmptySeat = ViewBindings.findChildViewById(rootView, id);
      if (llEmptySeat == null) {
        break missingId;
      }

      id = R.id.llGiftValue;
      RoundLinearLayout llGiftValue = ViewBindings.findChildViewById(rootView, id);
      if (llGiftValue == null) {
        break missingId;
      }

      id = R.id.llSeatUserInfo;
      LinearLayout llSeatUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llSeatUserInfo == null) {
        break missingId;
      }

      id = R.id.seatHorizontalGuideline;
      Guideline seatHorizontalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (seatHorizontalGuideline == null) {
        break missingId;
      }

      id = R.id.seatVerticalGuideline;
      Guideline seatVerticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (seatVerticalGuideline == null) {
        break missingId;
      }

      id = R.id.svgaMicFace;
      SVGAImageView svgaMicFace = ViewBindings.findChildViewById(rootView, id);
      if (svgaMicFace == null) {
        break missingId;
      }

      id = R.id.svgaMicFaceEnd;
      SVGAImageView svgaMicFaceEnd = ViewBindings.findChildViewById(rootView, id);
      if (svgaMicFaceEnd == null) {
        break missingId;
      }

      id = R.id.svgaTakeSeat;
      SVGAImageView svgaTakeSeat = ViewBindings.findChildViewById(rootView, id);
      if (svgaTakeSeat == null) {
        break missingId;
      }

      id = R.id.svgaWave;
      SVGAImageView svgaWave = ViewBindings.findChildViewById(rootView, id);
      if (svgaWave == null) {
        break missingId;
      }

      id = R.id.tvEmptySeatNum;
      RoundTextView tvEmptySeatNum = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptySeatNum == null) {
        break missingId;
      }

      id = R.id.tvGiftValue;
      TextView tvGiftValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftValue == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.txCloudVideoView;
      TXCloudVideoView txCloudVideoView = ViewBindings.findChildViewById(rootView, id);
      if (txCloudVideoView == null) {
        break missingId;
      }

      id = R.id.waveView;
      ChatRoomRippleView waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      // The cast happens only here, after all lookups, so a root of another type passes every
      // lookup and then fails with ClassCastException instead of the missing-view message.
      return new ThreexdjyChatroomVoiceRoomSeatItemViewBinding((ConstraintLayout) rootView,
          cosUserSeat, ivMicFace, ivSeatIcon, ivUserAvatar, ivUserIdentity, ivUserMicrophoneStatus,
          ivUserRole, llEmptySeat, llGiftValue, llSeatUserInfo, seatHorizontalGuideline,
          seatVerticalGuideline, svgaMicFace, svgaMicFaceEnd, svgaTakeSeat, svgaWave,
          tvEmptySeatNum, tvGiftValue, tvUserName, txCloudVideoView, waveView);
    }
    // getResourceName turns the numeric id into its package-qualified resource name of the form
    // package:id/name, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the failure for a layout that lacks a required child; the message
    // carries the resource name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
