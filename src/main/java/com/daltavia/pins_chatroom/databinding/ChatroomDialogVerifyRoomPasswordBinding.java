/*
 * Binds the room password dialog layout. bind finds the close control, title text and code-entry
 * widget under a ConstraintLayout root, stores them in final fields and throws on the first one
 * that is missing. Both inflate overloads end in bind, so a binding exists only when all three
 * views were found.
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

public final class ChatroomDialogVerifyRoomPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so the layout may use any view class under ivClose without breaking
   * bind.
   */
  @NonNull
  public final View ivClose;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as VerifyCodeEditText, so the layout must use that class or a subclass under this id, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final VerifyCodeEditText verifyCode;

  private ChatroomDialogVerifyRoomPasswordBinding(@NonNull ConstraintLayout rootView,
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
  public static ChatroomDialogVerifyRoomPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root's layout_ attributes are ignored until the caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatroomDialogVerifyRoomPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. It is not attached here, so bind gets the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.chatroom_dialog_verify_room_password, parent, false);
    // A null parent with attachToParent set to true makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatroomDialogVerifyRoomPasswordBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out so the id of the first missing view is reported.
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

      // A root that is not a ConstraintLayout throws ClassCastException here, after all three
      // lookups have passed.
      return new ChatroomDialogVerifyRoomPasswordBinding((ConstraintLayout) rootView, ivClose,
          tvTitle, verifyCode);
    }
    // id still holds the lookup that failed. Its resource name, such as
    // com.daltavia.pins_chatroom:id/verifyCode, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
