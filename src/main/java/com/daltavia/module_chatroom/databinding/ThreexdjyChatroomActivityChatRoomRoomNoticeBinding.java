/*
 * Binds the room notice editing screen. inflate builds the layout, and bind resolves the action
 * button, notice editor, status view, title bar and word-count label under a ConstraintLayout
 * root. Unlike the chat room binding, pageStatusView here is a descendant found by id rather than
 * the root itself. Any missing view stops binding at the first gap and raises a
 * NullPointerException with that view's resource name.
 */
package com.daltavia.module_chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.module_chatroom.R;
import com.daltavia.pins_common.widget.titlebar.CommonTitleBarView;
import com.daltavia.widget.statusview.MultipleStatusView;

public final class ThreexdjyChatroomActivityChatRoomRoomNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnOperate;

  @NonNull
  public final EditText etRoomNotice;

  @NonNull
  public final MultipleStatusView pageStatusView;

  @NonNull
  public final CommonTitleBarView titleBar;

  @NonNull
  public final TextView tvWordCount;

  private ThreexdjyChatroomActivityChatRoomRoomNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnOperate, @NonNull EditText etRoomNotice,
      @NonNull MultipleStatusView pageStatusView, @NonNull CommonTitleBarView titleBar,
      @NonNull TextView tvWordCount) {
    this.rootView = rootView;
    this.btnOperate = btnOperate;
    this.etRoomNotice = etRoomNotice;
    this.pageStatusView = pageStatusView;
    this.titleBar = titleBar;
    this.tvWordCount = tvWordCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatroomActivityChatRoomRoomNoticeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatroomActivityChatRoomRoomNoticeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params, and attaching is a separate step. If attachToParent
    // is true with a null parent, addView fails.
    View root = inflater.inflate(R.layout.threexdjy_chatroom_activity_chat_room_room_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatroomActivityChatRoomRoomNoticeBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which id is reported when several are absent. With both etRoomNotice
    // and titleBar missing, only etRoomNotice is named.
    missingId: {
      id = R.id.btnOperate;
      TextView btnOperate = ViewBindings.findChildViewById(rootView, id);
      if (btnOperate == null) {
        break missingId;
      }

      id = R.id.etRoomNotice;
      EditText etRoomNotice = ViewBindings.findChildViewById(rootView, id);
      if (etRoomNotice == null) {
        break missingId;
      }

      id = R.id.pageStatusView;
      // This lookup searches beneath the root, so the MultipleStatusView must exist as a
      // descendant. A status view sitting at the root would not be found by this call.
      MultipleStatusView pageStatusView = ViewBindings.findChildViewById(rootView, id);
      if (pageStatusView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CommonTitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvWordCount;
      TextView tvWordCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWordCount == null) {
        break missingId;
      }

      // All five children are non-null at this point, matching the @NonNull fields.
      return new ThreexdjyChatroomActivityChatRoomRoomNoticeBinding((ConstraintLayout) rootView,
          btnOperate, etRoomNotice, pageStatusView, titleBar, tvWordCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
