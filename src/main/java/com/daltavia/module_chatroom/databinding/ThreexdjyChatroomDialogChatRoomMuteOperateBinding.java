/*
 * Wraps the mute-operate dialog layout: a ConstraintLayout root holding a required
 * FragmentContainerView and a required CommonTitleBarView. Either inflate overload produces the
 * root and passes it to bind. bind finds both children by ID, then calls the private constructor,
 * or throws NullPointerException naming the first absent child.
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

public final class ThreexdjyChatroomDialogChatRoomMuteOperateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Named exactly as its layout ID, capital letter included. bind only finds the container; adding
   * any fragment to it is up to the caller.
   */
  @NonNull
  public final FragmentContainerView UserListFragmentContainer;

  @NonNull
  public final CommonTitleBarView titleBar;

  /**
   * Private; only bind creates instances, and only once both children are known to be non-null.
   */
  private ThreexdjyChatroomDialogChatRoomMuteOperateBinding(@NonNull ConstraintLayout rootView,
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
  public static ThreexdjyChatroomDialogChatRoomMuteOperateBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Produces a root with no parent LayoutParams that is not yet part of any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatroomDialogChatRoomMuteOperateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the attachToParent flag alone decides attachment.
    View root = inflater.inflate(R.layout.threexdjy_chatroom_dialog_chat_room_mute_operate, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatroomDialogChatRoomMuteOperateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID for the error message.
    int id;
    missingId: {
      // With both children absent, this first check breaks out, so the error names
      // UserListFragmentContainer rather than titleBar.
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

      // The cast fails with ClassCastException if the inflated root is not a ConstraintLayout.
      return new ThreexdjyChatroomDialogChatRoomMuteOperateBinding((ConstraintLayout) rootView,
          UserListFragmentContainer, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
