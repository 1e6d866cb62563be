/*
 * Binds the room password verification dialog layout to typed references for a close control, a
 * title and a VerifyCodeEditText. Both inflate overloads end in bind, which looks the three
 * children up by id in that order. It throws a NullPointerException naming the first absent one,
 * so a returned binding holds no null view. The root must be a ConstraintLayout, since bind casts
 * it.
 */
package com.daltavia.pins_chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.pins_chatroom.R;
import com.daltavia.pins_common.widget.VerifyCodeEditText;

public final class ThreexdjyChatroomDialogVerifyRoomPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so any view type with this id satisfies bind. Callers needing a
   * narrower type must cast.
   */
  @NonNull
  public final View ivClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final VerifyCodeEditText verifyCode;

  private ThreexdjyChatroomDialogVerifyRoomPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull View ivClose, @NonNull TextView tvTitle, @NonNull VerifyCodeEditText verifyCode) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
    this.verifyCode = verifyCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatroomDialogVerifyRoomPasswordBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatroomDialogVerifyRoomPasswordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root that bind expects. Attaching
    // happens by hand below and requires a non-null parent.
    View root = inflater.inflate(R.layout.threexdjy_chatroom_dialog_verify_room_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatroomDialogVerifyRoomPasswordBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one reported below.
    int id;
    missingId: {
      id = R.id.ivClose;
      View ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.verifyCode;
      VerifyCodeEditText verifyCode = ViewBindings.findChildViewById(rootView, id);
      if (verifyCode == null) {
        break missingId;
      }

      return new ThreexdjyChatroomDialogVerifyRoomPasswordBinding((ConstraintLayout) rootView,
          ivClose, tvTitle, verifyCode);
    }
    // Reached only through a break, with id left at the failed lookup. For example, a layout
    // without verifyCode reports a name ending in id/verifyCode after ivClose and tvTitle were
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
