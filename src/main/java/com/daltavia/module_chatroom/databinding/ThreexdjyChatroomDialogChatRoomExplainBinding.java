/*
 * Wraps the explain dialog layout: a ConstraintLayout root holding seven required children, namely
 * one ImageView, two RoundFrameLayouts and four TextViews. Both inflate overloads pass the
 * inflated root to bind. bind resolves each child by ID in a fixed order and builds the instance
 * only when none is missing; otherwise it throws NullPointerException with the missing view's
 * resource name.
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

import com.callenia.baselibrary.widget.round.RoundFrameLayout;
import com.daltavia.module_chatroom.R;

public final class ThreexdjyChatroomDialogChatRoomExplainBinding implements ViewBinding {
  /**
   * Its type comes from the cast in bind; a root that is not a ConstraintLayout fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * The lookup is typed to RoundFrameLayout, so a view with this ID of another class makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final RoundFrameLayout rflHowToApply;

  @NonNull
  public final RoundFrameLayout rflOthersExplain;

  @NonNull
  public final TextView tvApplyStep;

  @NonNull
  public final TextView tvHowToApply;

  @NonNull
  public final TextView tvOthersExplain;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind, after all seven lookups returned non-null views.
   */
  private ThreexdjyChatroomDialogChatRoomExplainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull RoundFrameLayout rflHowToApply,
      @NonNull RoundFrameLayout rflOthersExplain, @NonNull TextView tvApplyStep,
      @NonNull TextView tvHowToApply, @NonNull TextView tvOthersExplain,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rflHowToApply = rflHowToApply;
    this.rflOthersExplain = rflOthersExplain;
    this.tvApplyStep = tvApplyStep;
    this.tvHowToApply = tvHowToApply;
    this.tvOthersExplain = tvOthersExplain;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatroomDialogChatRoomExplainBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent LayoutParams apply and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatroomDialogChatRoomExplainBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so the returned view is this layout's root even when a parent is
    // given; the parent only shapes the LayoutParams.
    View root = inflater.inflate(R.layout.threexdjy_chatroom_dialog_chat_room_explain, parent, false);
    if (attachToParent) {
      // Manual attach. A true flag with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatroomDialogChatRoomExplainBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID for the error message.
    int id;
    missingId: {
      // Checks run ivBack first and tvTitle last. If only tvTitle is absent, the six earlier
      // lookups succeed and the message names tvTitle.
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rflHowToApply;
      RoundFrameLayout rflHowToApply = ViewBindings.findChildViewById(rootView, id);
      if (rflHowToApply == null) {
        break missingId;
      }

      id = R.id.rflOthersExplain;
      RoundFrameLayout rflOthersExplain = ViewBindings.findChildViewById(rootView, id);
      if (rflOthersExplain == null) {
        break missingId;
      }

      id = R.id.tvApplyStep;
      TextView tvApplyStep = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyStep == null) {
        break missingId;
      }

      id = R.id.tvHowToApply;
      TextView tvHowToApply = ViewBindings.findChildViewById(rootView, id);
      if (tvHowToApply == null) {
        break missingId;
      }

      id = R.id.tvOthersExplain;
      TextView tvOthersExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvOthersExplain == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout.
      return new ThreexdjyChatroomDialogChatRoomExplainBinding((ConstraintLayout) rootView, ivBack,
          rflHowToApply, rflOthersExplain, tvApplyStep, tvHowToApply, tvOthersExplain, tvTitle);
    }
    // Converts the numeric ID into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
