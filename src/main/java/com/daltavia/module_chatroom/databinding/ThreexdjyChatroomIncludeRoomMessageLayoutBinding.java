/*
 * Gives typed access to a message area whose ConstraintLayout root holds a RoundTextView and a
 * RecyclerView. Only bind exists, so the caller supplies an already inflated root. bind looks up
 * the two children in order and throws, naming the first id that is missing.
 */
package com.daltavia.module_chatroom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.widget.round.RoundTextView;
import com.daltavia.module_chatroom.R;

public final class ThreexdjyChatroomIncludeRoomMessageLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, so the root is reachable under this name as well as
   * through getRoot.
   */
  @NonNull
  public final ConstraintLayout chatRoomMessageParent;

  @NonNull
  public final RoundTextView chatRoomNewMessage;

  @NonNull
  public final RecyclerView rvRoomMsg;

  private ThreexdjyChatroomIncludeRoomMessageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout chatRoomMessageParent, @NonNull RoundTextView chatRoomNewMessage,
      @NonNull RecyclerView rvRoomMsg) {
    this.rootView = rootView;
    this.chatRoomMessageParent = chatRoomMessageParent;
    this.chatRoomNewMessage = chatRoomNewMessage;
    this.rvRoomMsg = rvRoomMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatroomIncludeRoomMessageLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Taken from the root itself rather than looked up, because findChildViewById searches only
      // below rootView. The cast runs before any lookup, so a root of the wrong type fails with a
      // ClassCastException before either id is checked.
      ConstraintLayout chatRoomMessageParent = (ConstraintLayout) rootView;

      id = R.id.chatRoomNewMessage;
      RoundTextView chatRoomNewMessage = ViewBindings.findChildViewById(rootView, id);
      if (chatRoomNewMessage == null) {
        break missingId;
      }

      id = R.id.rvRoomMsg;
      RecyclerView rvRoomMsg = ViewBindings.findChildViewById(rootView, id);
      if (rvRoomMsg == null) {
        break missingId;
      }

      // rootView is cast again here, so the first two constructor arguments are the same view.
      return new ThreexdjyChatroomIncludeRoomMessageLayoutBinding((ConstraintLayout) rootView,
          chatRoomMessageParent, chatRoomNewMessage, rvRoomMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
