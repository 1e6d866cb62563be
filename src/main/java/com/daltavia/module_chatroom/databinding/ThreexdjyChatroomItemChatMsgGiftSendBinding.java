/*
 * Wraps the views of the gift_send chat message layout so callers reach them as typed fields
 * instead of repeated id lookups. inflate builds the layout from R.layout and passes its root to
 * bind. bind finds the flexbox container, the gift icon and the name, receiver and sender text
 * views, in that order, and builds the holder only when all five exist. The fields are final and
 * set once, so a holder always points at one inflated row, which getRoot returns for display.
 */
package com.daltavia.module_chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.widget.round.RoundLinearLayout;
import com.google.android.flexbox.FlexboxLayout;
import com.daltavia.module_chatroom.R;

public final class ThreexdjyChatroomItemChatMsgGiftSendBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final FlexboxLayout editCharacterContainer;

  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final TextView giftName;

  @NonNull
  public final TextView giftReceiver;

  @NonNull
  public final TextView giftSender;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ThreexdjyChatroomItemChatMsgGiftSendBinding(@NonNull RoundLinearLayout rootView,
      @NonNull FlexboxLayout editCharacterContainer, @NonNull ImageView giftIcon,
      @NonNull TextView giftName, @NonNull TextView giftReceiver, @NonNull TextView giftSender) {
    this.rootView = rootView;
    this.editCharacterContainer = editCharacterContainer;
    this.giftIcon = giftIcon;
    this.giftName = giftName;
    this.giftReceiver = giftReceiver;
    this.giftSender = giftSender;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatroomItemChatMsgGiftSendBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params without attaching the row. The optional
    // addView below does the attaching, and bind runs on the same root either way.
    View root = inflater.inflate(R.layout.threexdjy_chatroom_item_chat_msg_gift_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatroomItemChatMsgGiftSendBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Any missing view breaks out of this block to the error code below, and the first gap in
    // lookup order is the one reported. For example, if giftIcon and giftName are both absent, the
    // message names giftIcon.
    missingId: {
      id = R.id.edit_character_container;
      FlexboxLayout editCharacterContainer = ViewBindings.findChildViewById(rootView, id);
      if (editCharacterContainer == null) {
        break missingId;
      }

      id = R.id.giftIcon;
      ImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.giftName;
      TextView giftName = ViewBindings.findChildViewById(rootView, id);
      if (giftName == null) {
        break missingId;
      }

      id = R.id.giftReceiver;
      TextView giftReceiver = ViewBindings.findChildViewById(rootView, id);
      if (giftReceiver == null) {
        break missingId;
      }

      id = R.id.giftSender;
      TextView giftSender = ViewBindings.findChildViewById(rootView, id);
      if (giftSender == null) {
        break missingId;
      }

      // The layout's root must be a RoundLinearLayout, or this cast throws ClassCastException.
      return new ThreexdjyChatroomItemChatMsgGiftSendBinding((RoundLinearLayout) rootView,
          editCharacterContainer, giftIcon, giftName, giftReceiver, giftSender);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
