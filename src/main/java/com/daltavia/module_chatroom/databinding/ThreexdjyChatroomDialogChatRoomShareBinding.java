/*
 * Binds a dialog layout made of four LinearLayout rows and a CommonTitleBarView title bar to typed
 * fields. inflate builds the views and passes the root to bind. bind looks each of the five views
 * up by id and passes them to the private constructor, or throws a NullPointerException naming the
 * first absent id. Holding the bound views as final fields lets callers reach them, for example to
 * set click listeners, without calling findViewById again.
 */
package com.daltavia.module_chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.module_chatroom.R;
import com.daltavia.pins_common.widget.titlebar.CommonTitleBarView;

public final class ThreexdjyChatroomDialogChatRoomShareBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot and cast from the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four LinearLayout fields are the rows found under the ids of the same names. All of them
   * are non-null once bind returns.
   */
  @NonNull
  public final LinearLayout llshareFamily;

  @NonNull
  public final LinearLayout llshareMoment;

  @NonNull
  public final LinearLayout llshareRelative;

  @NonNull
  public final LinearLayout llshareWeiXin;

  @NonNull
  public final CommonTitleBarView titleBar;

  private ThreexdjyChatroomDialogChatRoomShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llshareFamily, @NonNull LinearLayout llshareMoment,
      @NonNull LinearLayout llshareRelative, @NonNull LinearLayout llshareWeiXin,
      @NonNull CommonTitleBarView titleBar) {
    this.rootView = rootView;
    this.llshareFamily = llshareFamily;
    this.llshareMoment = llshareMoment;
    this.llshareRelative = llshareRelative;
    this.llshareWeiXin = llshareWeiXin;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatroomDialogChatRoomShareBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatroomDialogChatRoomShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added only when attachToParent is true. Passing true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.threexdjy_chatroom_dialog_chat_room_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatroomDialogChatRoomShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order sets which id is reported. If both llshareMoment and titleBar are missing,
    // only llshareMoment appears in the exception, because the break happens at the first failure.
    missingId: {
      id = R.id.llshareFamily;
      LinearLayout llshareFamily = ViewBindings.findChildViewById(rootView, id);
      if (llshareFamily == null) {
        break missingId;
      }

      id = R.id.llshareMoment;
      LinearLayout llshareMoment = ViewBindings.findChildViewById(rootView, id);
      if (llshareMoment == null) {
        break missingId;
      }

      id = R.id.llshareRelative;
      LinearLayout llshareRelative = ViewBindings.findChildViewById(rootView, id);
      if (llshareRelative == null) {
        break missingId;
      }

      id = R.id.llshareWeiXin;
      LinearLayout llshareWeiXin = ViewBindings.findChildViewById(rootView, id);
      if (llshareWeiXin == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CommonTitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all five views were found. The cast assumes the layout root is a
      // ConstraintLayout.
      return new ThreexdjyChatroomDialogChatRoomShareBinding((ConstraintLayout) rootView,
          llshareFamily, llshareMoment, llshareRelative, llshareWeiXin, titleBar);
    }
    // Only the first missing id is reported, because bind stops at the first failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
