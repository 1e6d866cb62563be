/*
 * Holds typed references to the ConstraintLayout root of
 * R.layout.threexdjy_chatroom_dialog_chat_room_close_counter and to twelve children: three
 * Buttons, an ImageView, a CircleImageView, a RoundLinearLayout, a CommonTitleBarView and five
 * TextViews. The one-argument inflate forwards to the three-argument one, which builds the tree
 * detached, attaches it if asked and calls bind. bind checks the twelve IDs one by one and returns
 * an instance only when all of them resolve, so every public field stays non-null for the life of
 * the object.
 */
package com.daltavia.module_chatroom.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.widget.round.RoundLinearLayout;
import com.daltavia.module_chatroom.R;
import com.daltavia.pins_common.widget.titlebar.CommonTitleBarView;
import com.daltavia.widget.CircleImageView;

public final class ThreexdjyChatroomDialogChatRoomCloseCounterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnEmpty;

  @NonNull
  public final Button btnOpen;

  @NonNull
  public final ImageView dashedArrow;

  @NonNull
  public final CircleImageView ivAvatar;

  /**
   * This view is fetched as a RoundLinearLayout, so the layout must declare that class or a
   * subclass at this ID. findChildViewById returns a generic type, so a different class fails with
   * a ClassCastException at the assignment in bind rather than coming back as null.
   */
  @NonNull
  public final RoundLinearLayout llGiftValue;

  @NonNull
  public final CommonTitleBarView titleBar;

  @NonNull
  public final TextView tvCounter;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvGiftValue;

  @NonNull
  public final TextView tvPS;

  @NonNull
  public final TextView tvUserName;

  private ThreexdjyChatroomDialogChatRoomCloseCounterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnClose, @NonNull Button btnEmpty, @NonNull Button btnOpen,
      @NonNull ImageView dashedArrow, @NonNull CircleImageView ivAvatar,
      @NonNull RoundLinearLayout llGiftValue, @NonNull CommonTitleBarView titleBar,
      @NonNull TextView tvCounter, @NonNull TextView tvExplain, @NonNull TextView tvGiftValue,
      @NonNull TextView tvPS, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnEmpty = btnEmpty;
    this.btnOpen = btnOpen;
    this.dashedArrow = dashedArrow;
    this.ivAvatar = ivAvatar;
    this.llGiftValue = llGiftValue;
    this.titleBar = titleBar;
    this.tvCounter = tvCounter;
    this.tvExplain = tvExplain;
    this.tvGiftValue = tvGiftValue;
    this.tvPS = tvPS;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This overload is for callers with no parent. It passes null and false, so the root gets no
   * layout params from a parent and the addView branch is never taken.
   */
  @NonNull
  public static ThreexdjyChatroomDialogChatRoomCloseCounterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @SuppressLint("ResourceType")
  @NonNull
  public static ThreexdjyChatroomDialogChatRoomCloseCounterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot set to false keeps the attach step explicit. When attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.threexdjy_chatroom_dialog_chat_room_close_counter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatroomDialogChatRoomCloseCounterBinding bind(@NonNull View rootView) {
    int id;
    // The twelve lookups run in field order, from btnClose through tvUserName. If btnOpen and tvPS
    // are both missing, the break at btnOpen ends the search, and only btnOpen is named in the
    // exception.
    missingId: {
      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnEmpty;
      Button btnEmpty = ViewBindings.findChildViewById(rootView, id);
      if (btnEmpty == null) {
        break missingId;
      }

      id = R.id.btnOpen;
      Button btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.dashedArrow;
      ImageView dashedArrow = ViewBindings.findChildViewById(rootView, id);
      if (dashedArrow == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.llGiftValue;
      RoundLinearLayout llGiftValue = ViewBindings.findChildViewById(rootView, id);
      if (llGiftValue == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CommonTitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvCounter;
      TextView tvCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvCounter == null) {
        break missingId;
      }

      id = R.id.tvExplain;
      TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tvGiftValue;
      TextView tvGiftValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftValue == null) {
        break missingId;
      }

      id = R.id.tvPS;
      TextView tvPS = ViewBindings.findChildViewById(rootView, id);
      if (tvPS == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // This line runs only when no lookup broke out of the block. The cast still requires the
      // inflated root to be a ConstraintLayout.
      return new ThreexdjyChatroomDialogChatRoomCloseCounterBinding((ConstraintLayout) rootView,
          btnClose, btnEmpty, btnOpen, dashedArrow, ivAvatar, llGiftValue, titleBar, tvCounter,
          tvExplain, tvGiftValue, tvPS, tvUserName);
    }
    // missingId here is a new local String, separate from the block label of the same name. A
    // missing view always ends in a thrown NullPointerException that names it; bind never returns
    // a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
