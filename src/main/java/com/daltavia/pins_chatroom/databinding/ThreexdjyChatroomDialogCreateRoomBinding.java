/*
 * Binds the chat-room creation dialog layout to typed references for its ConstraintLayout root and
 * nineteen child views, so callers skip repeated lookups. Both inflate overloads end in bind. You
 * can also call bind directly with an already inflated root. bind resolves every child by id and
 * then builds the binding through the private constructor. The lookup is all-or-nothing: the first
 * absent id stops it with a NullPointerException naming that id, so a returned binding holds no
 * null view.
 */
package com.daltavia.pins_chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.widget.round.RoundConstraintLayout;
import com.callenia.baselibrary.widget.round.RoundTextView;
import com.daltavia.pins_chatroom.R;

/**
 * Only bind creates instances, because the constructor is private; every field is assigned once
 * and is final.
 */
public final class ThreexdjyChatroomDialogCreateRoomBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView btnCreate;

  @NonNull
  public final LinearLayout createNameView;

  @NonNull
  public final FrameLayout createRoomLevView;

  @NonNull
  public final EditText edRoomTitle;

  @NonNull
  public final ImageView ivCreateRoomLev;

  @NonNull
  public final ImageView ivCreateTag;

  @NonNull
  public final ImageView ivRoomCover;

  @NonNull
  public final LinearLayout llChatRoomCreateParent;

  @NonNull
  public final RecyclerView rvGameplayCategory;

  @NonNull
  public final RecyclerView rvGameplaySubCategory;

  @NonNull
  public final RoundConstraintLayout topCreateRoomView;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final RoundTextView tvBottomMask;

  @NonNull
  public final TextView tvCreateRoomLev;

  @NonNull
  public final TextView tvGameTypestitle;

  @NonNull
  public final RoundTextView tvRandomRoom;

  @NonNull
  public final TextView tvRoomHot;

  @NonNull
  public final TextView tvSubGameTypestitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only assigns the fields. All null checks have already happened in bind before this runs.
   */
  private ThreexdjyChatroomDialogCreateRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView btnCreate, @NonNull LinearLayout createNameView,
      @NonNull FrameLayout createRoomLevView, @NonNull EditText edRoomTitle,
      @NonNull ImageView ivCreateRoomLev, @NonNull ImageView ivCreateTag,
      @NonNull ImageView ivRoomCover, @NonNull LinearLayout llChatRoomCreateParent,
      @NonNull RecyclerView rvGameplayCategory, @NonNull RecyclerView rvGameplaySubCategory,
      @NonNull RoundConstraintLayout topCreateRoomView, @NonNull TextView tvAgreement,
      @NonNull RoundTextView tvBottomMask, @NonNull TextView tvCreateRoomLev,
      @NonNull TextView tvGameTypestitle, @NonNull RoundTextView tvRandomRoom,
      @NonNull TextView tvRoomHot, @NonNull TextView tvSubGameTypestitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.createNameView = createNameView;
    this.createRoomLevView = createRoomLevView;
    this.edRoomTitle = edRoomTitle;
    this.ivCreateRoomLev = ivCreateRoomLev;
    this.ivCreateTag = ivCreateTag;
    this.ivRoomCover = ivRoomCover;
    this.llChatRoomCreateParent = llChatRoomCreateParent;
    this.rvGameplayCategory = rvGameplayCategory;
    this.rvGameplaySubCategory = rvGameplaySubCategory;
    this.topCreateRoomView = topCreateRoomView;
    this.tvAgreement = tvAgreement;
    this.tvBottomMask = tvBottomMask;
    this.tvCreateRoomLev = tvCreateRoomLev;
    this.tvGameTypestitle = tvGameTypestitle;
    this.tvRandomRoom = tvRandomRoom;
    this.tvRoomHot = tvRoomHot;
    this.tvSubGameTypestitle = tvSubGameTypestitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * For callers with no parent. The layout inflates without a parent to build its layout params
   * from and is left detached, so the caller must place getRoot() itself.
   */
  @NonNull
  public static ThreexdjyChatroomDialogCreateRoomBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatroomDialogCreateRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because inflate with true returns the parent
    // rather than the new layout root, and bind needs the layout root. Passing parent still lets
    // the root get layout params from it.
    View root = inflater.inflate(R.layout.threexdjy_chatroom_dialog_create_room, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    // The one-argument overload passes false, so it never reaches this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does no inflation. It works on any hierarchy already built from this layout.
   */
  @NonNull
  public static ThreexdjyChatroomDialogCreateRoomBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one reported below.
    int id;
    // The labeled block lets each failed lookup jump straight to the error report with one break
    // instead of nesting ifs. The block's last statement returns, so control only leaves it
    // through a break.
    missingId: {
      id = R.id.btnCreate;
      // findChildViewById searches below rootView only. Checks run in declaration order, the first
      // missing id is reported, and later ids are never looked up.
      RoundTextView btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.createNameView;
      LinearLayout createNameView = ViewBindings.findChildViewById(rootView, id);
      if (createNameView == null) {
        break missingId;
      }

      id = R.id.createRoomLevView;
      FrameLayout createRoomLevView = ViewBindings.findChildViewById(rootView, id);
      if (createRoomLevView == null) {
        break missingId;
      }

      id = R.id.edRoomTitle;
      EditText edRoomTitle = ViewBindings.findChildViewById(rootView, id);
      if (edRoomTitle == null) {
        break missingId;
      }

      id = R.id.ivCreateRoomLev;
      ImageView ivCreateRoomLev = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateRoomLev == null) {
        break missingId;
      }

      id = R.id.ivCreateTag;
      ImageView ivCreateTag = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateTag == null) {
        break missingId;
      }

      id = R.id.ivRoomCover;
      ImageView ivRoomCover = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomCover == null) {
        break missingId;
      }

      id = R.id.llChatRoomCreateParent;
      LinearLayout llChatRoomCreateParent = ViewBindings.findChildViewById(rootView, id);
      if (llChatRoomCreateParent == null) {
        break missingId;
      }

      id = R.id.rvGameplayCategory;
      RecyclerView rvGameplayCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvGameplayCategory == null) {
        break missingId;
      }

      id = R.id.rvGameplaySubCategory;
      RecyclerView rvGameplaySubCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvGameplaySubCategory == null) {
        break missingId;
      }

      id = R.id.topCreateRoomView;
      RoundConstraintLayout topCreateRoomView = ViewBindings.findChildViewById(rootView, id);
      if (topCreateRoomView == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvBottomMask;
      RoundTextView tvBottomMask = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomMask == null) {
        break missingId;
      }

      id = R.id.tvCreateRoomLev;
      TextView tvCreateRoomLev = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateRoomLev == null) {
        break missingId;
      }

      id = R.id.tvGameTypestitle;
      TextView tvGameTypestitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGameTypestitle == null) {
        break missingId;
      }

      id = R.id.tvRandomRoom;
      RoundTextView tvRandomRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvRandomRoom == null) {
        break missingId;
      }

      id = R.id.tvRoomHot;
      TextView tvRoomHot = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomHot == null) {
        break missingId;
      }

      id = R.id.tvSubGameTypestitle;
      TextView tvSubGameTypestitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubGameTypestitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // An unchecked cast: a root that is not a ConstraintLayout throws ClassCastException here,
      // after all nineteen lookups have succeeded.
      return new ThreexdjyChatroomDialogCreateRoomBinding((ConstraintLayout) rootView, btnCreate,
          createNameView, createRoomLevView, edRoomTitle, ivCreateRoomLev, ivCreateTag, ivRoomCover,
          llChatRoomCreateParent, rvGameplayCategory, rvGameplaySubCategory, topCreateRoomView,
          tvAgreement, tvBottomMask, tvCreateRoomLev, tvGameTypestitle, tvRandomRoom, tvRoomHot,
          tvSubGameTypestitle, tvTitle);
    }
    // Turns the numeric id into its resource name for a readable message. For example, if only
    // tvRoomHot were absent, id would still be R.id.tvRoomHot and the message would end in
    // id/tvRoomHot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
