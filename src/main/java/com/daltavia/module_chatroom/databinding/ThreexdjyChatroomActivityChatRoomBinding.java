/*
 * Wraps the chat room activity layout in typed view references so callers avoid repeated lookups.
 * Both inflate overloads end in bind. bind resolves each required child by id and stops at the
 * first missing one, throwing with its resource name. Otherwise it builds an immutable holder. The
 * root MultipleStatusView doubles as pageStatusView, so getRoot and that field return the same
 * object.
 */
package com.daltavia.module_chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.module_chatroom.R;
import com.daltavia.widget.statusview.MultipleStatusView;

public final class ThreexdjyChatroomActivityChatRoomBinding implements ViewBinding {
  @NonNull
  private final MultipleStatusView rootView;

  @NonNull
  public final FragmentContainerView chatRoomFragmentContainer;

  @NonNull
  public final ImageView ivRoomBg;

  @NonNull
  public final MultipleStatusView pageStatusView;

  private ThreexdjyChatroomActivityChatRoomBinding(@NonNull MultipleStatusView rootView,
      @NonNull FragmentContainerView chatRoomFragmentContainer, @NonNull ImageView ivRoomBg,
      @NonNull MultipleStatusView pageStatusView) {
    this.rootView = rootView;
    this.chatRoomFragmentContainer = chatRoomFragmentContainer;
    this.ivRoomBg = ivRoomBg;
    this.pageStatusView = pageStatusView;
  }

  @Override
  @NonNull
  public MultipleStatusView getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatroomActivityChatRoomBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatroomActivityChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here, so the parent only supplies layout params. Attaching
    // is done by hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.threexdjy_chatroom_activity_chat_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatroomActivityChatRoomBinding bind(@NonNull View rootView) {
    int id;
    // Any break skips the return and lands on the throw, with id still holding the id that failed.
    // The exception therefore names the first missing view in lookup order.
    missingId: {
      id = R.id.chatRoomFragmentContainer;
      FragmentContainerView chatRoomFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatRoomFragmentContainer == null) {
        break missingId;
      }

      id = R.id.ivRoomBg;
      ImageView ivRoomBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomBg == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root itself is taken by cast. A
      // root of any other type fails here with ClassCastException.
      MultipleStatusView pageStatusView = (MultipleStatusView) rootView;

      return new ThreexdjyChatroomActivityChatRoomBinding((MultipleStatusView) rootView,
          chatRoomFragmentContainer, ivRoomBg, pageStatusView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
