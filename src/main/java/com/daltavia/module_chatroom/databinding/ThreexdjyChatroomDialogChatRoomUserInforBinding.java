/*
 * Binds a dialog layout containing a FragmentContainerView and a CommonTitleBarView to typed
 * fields. inflate creates the view tree and passes its root to bind, which finds both children by
 * id and builds the binding. If either child is absent, bind throws a NullPointerException naming
 * it. The fragment container is only exposed; placing a fragment in it is left to whoever holds
 * the binding.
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

public final class ThreexdjyChatroomDialogChatRoomUserInforBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Container found under the id UserListFragmentContainer; the field keeps that capitalised name
   * as it stands.
   */
  @NonNull
  public final FragmentContainerView UserListFragmentContainer;

  @NonNull
  public final CommonTitleBarView titleBar;

  private ThreexdjyChatroomDialogChatRoomUserInforBinding(@NonNull ConstraintLayout rootView,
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
  public static ThreexdjyChatroomDialogChatRoomUserInforBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatroomDialogChatRoomUserInforBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached here. parent only shapes its layout parameters until addView runs
    // below.
    View root = inflater.inflate(R.layout.threexdjy_chatroom_dialog_chat_room_user_infor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatroomDialogChatRoomUserInforBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The container is looked up before the title bar, so when both are missing the error names
    // UserListFragmentContainer.
    missingId: {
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

      // The cast makes getRoot return ConstraintLayout, and fails if the layout root is some other
      // view type.
      return new ThreexdjyChatroomDialogChatRoomUserInforBinding((ConstraintLayout) rootView,
          UserListFragmentContainer, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
