/*
 * Holds typed references to the FrameLayout root of
 * R.layout.threexdjy_chatroom_dialog_chat_pop_notice and its single TextView, so callers can reach
 * the view without searching for it again. inflate builds the view tree, optionally adds it to a
 * parent and passes it to bind. Callers can also call bind directly on a tree they already have.
 * bind either returns an instance with a non-null tvContent or throws.
 */
package com.daltavia.module_chatroom.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.module_chatroom.R;

public final class ThreexdjyChatroomDialogChatPopNoticeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvContent;

  private ThreexdjyChatroomDialogChatPopNoticeBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @SuppressLint("ResourceType")
  @NonNull
  public static ThreexdjyChatroomDialogChatPopNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false lets the parent supply layout params while
    // leaving the attach to the code below. If attachToParent is true and parent is null, addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.threexdjy_chatroom_dialog_chat_pop_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatroomDialogChatPopNoticeBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before the lookup, so a break leaves id holding the missing view's ID. For
    // example, if the text view is absent, id is R.id.tvContent and the message below names it.
    // The cast also requires the root itself to be a FrameLayout.
    missingId: {
      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ThreexdjyChatroomDialogChatPopNoticeBinding((FrameLayout) rootView, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
