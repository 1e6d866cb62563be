/*
 * Wraps the exit-room dialog layout and exposes its root LinearLayout and eleven required child
 * views as final fields. Both inflate overloads end in bind. bind looks up each child by ID under
 * the root and calls the private constructor only when every lookup has succeeded. If a child is
 * missing, bind throws NullPointerException naming that child's resource. The fields never change
 * after construction, so callers read them directly.
 */
package com.daltavia.module_chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.module_chatroom.R;

public final class ThreexdjyChatroomDialogChatRoomExitRoomBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the passed view to that class; a layout root of any
   * other type fails that cast with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the child whose ID matches its name. None can be null, because bind
   * throws before construction if any lookup fails.
   */
  @NonNull
  public final ConstraintLayout cosRoot;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivExit;

  @NonNull
  public final ImageView ivMinimize;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout llExit;

  @NonNull
  public final LinearLayout llMinimize;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final View viewBarSpace;

  @NonNull
  public final View viewBottomSpace;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private ThreexdjyChatroomDialogChatRoomExitRoomBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout cosRoot, @NonNull ImageView ivClose, @NonNull ImageView ivExit,
      @NonNull ImageView ivMinimize, @NonNull ImageView ivShare, @NonNull LinearLayout llClose,
      @NonNull LinearLayout llExit, @NonNull LinearLayout llMinimize,
      @NonNull LinearLayout llShare, @NonNull View viewBarSpace, @NonNull View viewBottomSpace) {
    this.rootView = rootView;
    this.cosRoot = cosRoot;
    this.ivClose = ivClose;
    this.ivExit = ivExit;
    this.ivMinimize = ivMinimize;
    this.ivShare = ivShare;
    this.llClose = llClose;
    this.llExit = llExit;
    this.llMinimize = llMinimize;
    this.llShare = llShare;
    this.viewBarSpace = viewBarSpace;
    this.viewBottomSpace = viewBottomSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact view handed to bind, which for the inflate paths is the freshly inflated
    // layout root.
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatroomDialogChatRoomExitRoomBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent LayoutParams and is attached nowhere, so the caller
    // must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatroomDialogChatRoomExitRoomBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false, so the inflater returns the layout root rather than the
    // parent; a non-null parent still supplies the LayoutParams.
    View root = inflater.inflate(R.layout.threexdjy_chatroom_dialog_chat_room_exit_room, parent, false);
    if (attachToParent) {
      // Attaching is done by hand here. Passing attachToParent as true with a null parent throws
      // NullPointerException on this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatroomDialogChatRoomExitRoomBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID for the error message.
    int id;
    missingId: {
      // IDs are checked in alphabetical order, so when several are missing the error names the
      // earliest one. For example, if ivExit and llShare are both absent, the message names
      // ivExit.
      id = R.id.cosRoot;
      ConstraintLayout cosRoot = ViewBindings.findChildViewById(rootView, id);
      if (cosRoot == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivExit;
      ImageView ivExit = ViewBindings.findChildViewById(rootView, id);
      if (ivExit == null) {
        break missingId;
      }

      id = R.id.ivMinimize;
      ImageView ivMinimize = ViewBindings.findChildViewById(rootView, id);
      if (ivMinimize == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.llClose;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.llExit;
      LinearLayout llExit = ViewBindings.findChildViewById(rootView, id);
      if (llExit == null) {
        break missingId;
      }

      id = R.id.llMinimize;
      LinearLayout llMinimize = ViewBindings.findChildViewById(rootView, id);
      if (llMinimize == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.viewBarSpace;
      View viewBarSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewBarSpace == null) {
        break missingId;
      }

      id = R.id.viewBottomSpace;
      View viewBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomSpace == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views.
      return new ThreexdjyChatroomDialogChatRoomExitRoomBinding((LinearLayout) rootView, cosRoot,
          ivClose, ivExit, ivMinimize, ivShare, llClose, llExit, llMinimize, llShare,
          viewBarSpace, viewBottomSpace);
    }
    // getResourceName returns the full "package:type/entry" form, so a missing ivClose produces a
    // name ending in "id/ivClose".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
