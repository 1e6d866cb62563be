/*
 * Binds a seat management dialog layout to typed fields. The fields are a button, three
 * LinearLayout rows, two icon and two text views paired under the same names, a
 * CommonTitleBarView, and a plain View. inflate builds the views and passes the root to bind. bind
 * looks up the ten children by id in declaration order and constructs the binding only if all of
 * them exist. Otherwise it throws a NullPointerException with the first missing resource name.
 * Every field is final and non-null once an instance exists.
 */
package com.daltavia.module_chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.module_chatroom.R;
import com.daltavia.pins_common.widget.titlebar.CommonTitleBarView;

public final class ThreexdjyChatroomDialogMicSeatManageBinding implements ViewBinding {
  /**
   * Layout root; getRoot returns it as a ConstraintLayout because bind casts the given view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the view found under the id of the same name; none is ever null after
   * bind.
   */
  @NonNull
  public final Button btInvitation;

  @NonNull
  public final ImageView ivCloseMic;

  @NonNull
  public final ImageView ivLockMic;

  @NonNull
  public final LinearLayout llCloseMic;

  @NonNull
  public final LinearLayout llLockMic;

  @NonNull
  public final LinearLayout llUpMic;

  @NonNull
  public final CommonTitleBarView titleBar;

  @NonNull
  public final TextView tvCloseMic;

  @NonNull
  public final TextView tvLockMic;

  /**
   * Typed only as View because bind asks for no narrower type, so any view under viewSafeArea
   * satisfies the lookup.
   */
  @NonNull
  public final View viewSafeArea;

  private ThreexdjyChatroomDialogMicSeatManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btInvitation, @NonNull ImageView ivCloseMic, @NonNull ImageView ivLockMic,
      @NonNull LinearLayout llCloseMic, @NonNull LinearLayout llLockMic,
      @NonNull LinearLayout llUpMic, @NonNull CommonTitleBarView titleBar,
      @NonNull TextView tvCloseMic, @NonNull TextView tvLockMic, @NonNull View viewSafeArea) {
    this.rootView = rootView;
    this.btInvitation = btInvitation;
    this.ivCloseMic = ivCloseMic;
    this.ivLockMic = ivLockMic;
    this.llCloseMic = llCloseMic;
    this.llLockMic = llLockMic;
    this.llUpMic = llUpMic;
    this.titleBar = titleBar;
    this.tvCloseMic = tvCloseMic;
    this.tvLockMic = tvLockMic;
    this.viewSafeArea = viewSafeArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatroomDialogMicSeatManageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatroomDialogMicSeatManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout parameters. Attaching is done explicitly
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.threexdjy_chatroom_dialog_mic_seat_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatroomDialogMicSeatManageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, and a break exits with it still set. For example, a
    // layout lacking llLockMic stops at the fifth lookup, and llUpMic through viewSafeArea are
    // never searched.
    missingId: {
      id = R.id.btInvitation;
      Button btInvitation = ViewBindings.findChildViewById(rootView, id);
      if (btInvitation == null) {
        break missingId;
      }

      id = R.id.ivCloseMic;
      ImageView ivCloseMic = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseMic == null) {
        break missingId;
      }

      id = R.id.ivLockMic;
      ImageView ivLockMic = ViewBindings.findChildViewById(rootView, id);
      if (ivLockMic == null) {
        break missingId;
      }

      id = R.id.llCloseMic;
      LinearLayout llCloseMic = ViewBindings.findChildViewById(rootView, id);
      if (llCloseMic == null) {
        break missingId;
      }

      id = R.id.llLockMic;
      LinearLayout llLockMic = ViewBindings.findChildViewById(rootView, id);
      if (llLockMic == null) {
        break missingId;
      }

      id = R.id.llUpMic;
      LinearLayout llUpMic = ViewBindings.findChildViewById(rootView, id);
      if (llUpMic == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CommonTitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvCloseMic;
      TextView tvCloseMic = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseMic == null) {
        break missingId;
      }

      id = R.id.tvLockMic;
      TextView tvLockMic = ViewBindings.findChildViewById(rootView, id);
      if (tvLockMic == null) {
        break missingId;
      }

      id = R.id.viewSafeArea;
      // Any view type matches here, so only an absent id can fail this check.
      View viewSafeArea = ViewBindings.findChildViewById(rootView, id);
      if (viewSafeArea == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the argument order matches the constructor's
      // parameter order.
      return new ThreexdjyChatroomDialogMicSeatManageBinding((ConstraintLayout) rootView,
          btInvitation, ivCloseMic, ivLockMic, llCloseMic, llLockMic, llUpMic, titleBar,
          tvCloseMic, tvLockMic, viewSafeArea);
    }
    // Converts the id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
