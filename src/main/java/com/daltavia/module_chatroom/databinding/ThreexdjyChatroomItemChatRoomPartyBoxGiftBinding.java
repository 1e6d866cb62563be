/*
 * Binds a party-box gift entry made of a gift icon and its text. `inflate` creates the layout and
 * may attach it, and `bind` finds both children by id. The private constructor keeps them
 * alongside the `ConstraintLayout` root.
 */
package com.daltavia.module_chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.module_chatroom.R;

public final class ThreexdjyChatroomItemChatRoomPartyBoxGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView rtvGiftIcon;

  @NonNull
  public final TextView tvGiftText;

  private ThreexdjyChatroomItemChatRoomPartyBoxGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView rtvGiftIcon, @NonNull TextView tvGiftText) {
    this.rootView = rootView;
    this.rtvGiftIcon = rtvGiftIcon;
    this.tvGiftText = tvGiftText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates unattached and adds by hand, so the returned binding always wraps the new root, not
   * the parent. A null parent needs `attachToParent` set to false.
   */
  @NonNull
  public static ThreexdjyChatroomItemChatRoomPartyBoxGiftBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.threexdjy_chatroom_item_chat_room_party_box_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatroomItemChatRoomPartyBoxGiftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If `rtvGiftIcon` is missing, `tvGiftText` is never looked up and the message names
    // `rtvGiftIcon`.
    missingId: {
      id = R.id.rtvGiftIcon;
      ImageView rtvGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (rtvGiftIcon == null) {
        break missingId;
      }

      id = R.id.tvGiftText;
      TextView tvGiftText = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftText == null) {
        break missingId;
      }

      // The cast needs a `ConstraintLayout` root; otherwise it throws a `ClassCastException`, not
      // the missing-view exception.
      return new ThreexdjyChatroomItemChatRoomPartyBoxGiftBinding((ConstraintLayout) rootView,
          rtvGiftIcon, tvGiftText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
