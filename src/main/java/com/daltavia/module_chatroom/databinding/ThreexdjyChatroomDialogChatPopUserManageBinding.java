/*
 * Holds typed references to the LinearLayout root of
 * R.layout.threexdjy_chatroom_dialog_chat_pop_user_manage, to two nested LinearLayout containers
 * and to six RoundTextView children. inflate creates the tree detached, adds it to the parent on
 * request and hands it to bind. bind resolves each child ID in a fixed order and returns a fully
 * populated instance, or throws at the first ID it cannot find. Every view field is final and set
 * once in the private constructor, so a built instance never holds a null view.
 */
package com.daltavia.module_chatroom.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.widget.round.RoundTextView;
import com.daltavia.module_chatroom.R;

public final class ThreexdjyChatroomDialogChatPopUserManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The two containers are looked up by ID just like the leaf views. The layout must give each of
   * them its own ID, or bind throws even though their children exist.
   */
  @NonNull
  public final LinearLayout llMicOperation;

  @NonNull
  public final LinearLayout llUserOperation;

  @NonNull
  public final RoundTextView tvClearHeart;

  @NonNull
  public final RoundTextView tvCloseMic;

  @NonNull
  public final RoundTextView tvDownloadMic;

  @NonNull
  public final RoundTextView tvKick;

  @NonNull
  public final RoundTextView tvMute;

  @NonNull
  public final RoundTextView tvSetAdmin;

  /**
   * The constructor is private, so bind is the only way to build an instance, and bind has already
   * checked that every argument was found.
   */
  private ThreexdjyChatroomDialogChatPopUserManageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMicOperation, @NonNull LinearLayout llUserOperation,
      @NonNull RoundTextView tvClearHeart, @NonNull RoundTextView tvCloseMic,
      @NonNull RoundTextView tvDownloadMic, @NonNull RoundTextView tvKick,
      @NonNull RoundTextView tvMute, @NonNull RoundTextView tvSetAdmin) {
    this.rootView = rootView;
    this.llMicOperation = llMicOperation;
    this.llUserOperation = llUserOperation;
    this.tvClearHeart = tvClearHeart;
    this.tvCloseMic = tvCloseMic;
    this.tvDownloadMic = tvDownloadMic;
    this.tvKick = tvKick;
    this.tvMute = tvMute;
    this.tvSetAdmin = tvSetAdmin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @SuppressLint("ResourceType")
  @NonNull
  public static ThreexdjyChatroomDialogChatPopUserManageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, then added by hand only when attachToParent is true.
    // A null parent with attachToParent set therefore fails at addView.
    View root = inflater.inflate(R.layout.threexdjy_chatroom_dialog_chat_pop_user_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatroomDialogChatPopUserManageBinding bind(@NonNull View rootView) {
    // Lookups run in this order: llMicOperation, llUserOperation, then the six text views. The
    // first one that is missing breaks out of the labeled block. If both tvKick and tvMute are
    // absent, only tvKick is reported, because the search never reaches tvMute.
    int id;
    missingId: {
      id = R.id.llMicOperation;
      LinearLayout llMicOperation = ViewBindings.findChildViewById(rootView, id);
      if (llMicOperation == null) {
        break missingId;
      }

      id = R.id.llUserOperation;
      LinearLayout llUserOperation = ViewBindings.findChildViewById(rootView, id);
      if (llUserOperation == null) {
        break missingId;
      }

      id = R.id.tvClearHeart;
      RoundTextView tvClearHeart = ViewBindings.findChildViewById(rootView, id);
      if (tvClearHeart == null) {
        break missingId;
      }

      id = R.id.tvCloseMic;
      RoundTextView tvCloseMic = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseMic == null) {
        break missingId;
      }

      id = R.id.tvDownloadMic;
      RoundTextView tvDownloadMic = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadMic == null) {
        break missingId;
      }

      id = R.id.tvKick;
      RoundTextView tvKick = ViewBindings.findChildViewById(rootView, id);
      if (tvKick == null) {
        break missingId;
      }

      id = R.id.tvMute;
      RoundTextView tvMute = ViewBindings.findChildViewById(rootView, id);
      if (tvMute == null) {
        break missingId;
      }

      id = R.id.tvSetAdmin;
      RoundTextView tvSetAdmin = ViewBindings.findChildViewById(rootView, id);
      if (tvSetAdmin == null) {
        break missingId;
      }

      // This line is reached only after all eight lookups succeed. The cast assumes the layout's
      // root is a LinearLayout, and any other root type raises a ClassCastException here.
      return new ThreexdjyChatroomDialogChatPopUserManageBinding((LinearLayout) rootView,
          llMicOperation, llUserOperation, tvClearHeart, tvCloseMic, tvDownloadMic, tvKick, tvMute,
          tvSetAdmin);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so a missing tvKick
    // produces a message ending in id/tvKick. If the ID itself cannot be resolved, it throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
