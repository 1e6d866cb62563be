/*
 * Binds one bottom-menu item of the chat room. `inflate` builds the layout's view tree and
 * optionally attaches it. `bind` then pulls out the icon, the label icon, the SVGA animation view
 * and the read-count text by id, so every public field is non-null once an instance exists.
 * `getRoot` returns the `ConstraintLayout` root.
 */
package com.daltavia.module_chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.widget.round.RoundTextView;
import com.opensource.svgaplayer.SVGAImageView;
import com.daltavia.module_chatroom.R;

public final class ThreexdjyChatroomItemChatRoomBottomMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivMenuLabel;

  @NonNull
  public final SVGAImageView svgaView;

  @NonNull
  public final RoundTextView tvReadCount;

  private ThreexdjyChatroomItemChatRoomBottomMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMenu, @NonNull ImageView ivMenuLabel, @NonNull SVGAImageView svgaView,
      @NonNull RoundTextView tvReadCount) {
    this.rootView = rootView;
    this.ivMenu = ivMenu;
    this.ivMenuLabel = ivMenuLabel;
    this.svgaView = svgaView;
    this.tvReadCount = tvReadCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * `parent` is passed with attach set to false, so the root takes its layout params from it
   * without being added. The add is then done by hand only when `attachToParent` is true, which
   * needs a non-null parent.
   */
  @NonNull
  public static ThreexdjyChatroomItemChatRoomBottomMenuBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.threexdjy_chatroom_item_chat_room_bottom_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // `bind` runs after any `addView`, so a missing child throws while the root is already
    // attached to the parent.
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatroomItemChatRoomBottomMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go in field order and stop at the first null, so `id` still names the failing view
    // for the message below.
    missingId: {
      id = R.id.ivMenu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.ivMenuLabel;
      ImageView ivMenuLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuLabel == null) {
        break missingId;
      }

      id = R.id.svgaView;
      SVGAImageView svgaView = ViewBindings.findChildViewById(rootView, id);
      if (svgaView == null) {
        break missingId;
      }

      id = R.id.tvReadCount;
      RoundTextView tvReadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReadCount == null) {
        break missingId;
      }

      return new ThreexdjyChatroomItemChatRoomBottomMenuBinding((ConstraintLayout) rootView, ivMenu,
          ivMenuLabel, svgaView, tvReadCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
