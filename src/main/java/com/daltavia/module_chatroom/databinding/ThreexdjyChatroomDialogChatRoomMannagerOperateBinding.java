/*
 * Wraps the mannager-operate dialog layout: a ConstraintLayout root holding two required children,
 * a FragmentContainerView and a CommonTitleBarView. inflate builds the view tree and hands the
 * root to bind. bind looks up both children by ID and throws NullPointerException naming the first
 * one it cannot find.
 */
package com.daltavia.module_chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.module_chatroom.R;
import com.daltavia.pins_common.widget.titlebar.CommonTitleBarView;

public final class ThreexdjyChatroomDialogChatRoomMannagerOperateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The capitalised name matches the layout ID that bind looks up. The container only hosts
   * fragments; nothing here adds one to it.
   */
  @NonNull
  public final FragmentContainerView UserListFragmentContainer;

  @NonNull
  public final CommonTitleBarView titleBar;

  /**
   * Reached only through bind, after both children were found.
   */
  private ThreexdjyChatroomDialogChatRoomMannagerOperateBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView UserListFragmentContainer,
      @NonNull CommonTitleBarView titleBar) {
    this.rootView = rootView;
    this.UserListFragmentContainer = UserListFragmentContainer;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatroomDialogChatRoomMannagerOperateBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatroomDialogChatRoomMannagerOperateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that attaching stays under the attachToParent flag below.
    View root = inflater.inflate(R.layout.threexdjy_chatroom_dialog_chat_room_mannager_operate, parent, false);
    if (attachToParent) {
      // A null parent combined with a true flag throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatroomDialogChatRoomMannagerOperateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID for the error message.
    int id;
    missingId: {
      // The container is checked before the title bar, so if both are missing the message names
      // UserListFragmentContainer.
      id = R.id.UserListFragmentContainer;
      FragmentContainerView UserListFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (UserListFragmentContainer == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CommonTitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new ThreexdjyChatroomDialogChatRoomMannagerOperateBinding((ConstraintLayout) rootView,
          UserListFragmentContainer, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
