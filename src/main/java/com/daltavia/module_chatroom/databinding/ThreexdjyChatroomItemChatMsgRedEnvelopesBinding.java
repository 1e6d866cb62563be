/*
 * Typed holder for the red_envelopes chat message layout: a LinearLayout root with a content
 * frame, an included user-info section, a background image and title and description text views.
 * inflate creates the layout and passes the root to bind. bind checks the children one by one and
 * hands the included section to ThreexdjyChatroomItemChatMsgUserInfoViewBinding.bind, storing the
 * nested holder rather than a raw View. The holder is built only after every lookup succeeds, and
 * the first missing view stops binding with a NullPointerException.
 */
package com.daltavia.module_chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.module_chatroom.R;

public final class ThreexdjyChatroomItemChatMsgRedEnvelopesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout chatRoomMsgContent;

  /**
   * Nested holder for the included section, so its views are reached through this field rather
   * than as direct fields of this class.
   */
  @NonNull
  public final ThreexdjyChatroomItemChatMsgUserInfoViewBinding includeUserInfo;

  @NonNull
  public final ImageView ivRedEnvelopesBg;

  @NonNull
  public final TextView tvRedEnvelopesDes;

  @NonNull
  public final TextView tvRedEnvelopesTitle;

  private ThreexdjyChatroomItemChatMsgRedEnvelopesBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout chatRoomMsgContent,
      @NonNull ThreexdjyChatroomItemChatMsgUserInfoViewBinding includeUserInfo,
      @NonNull ImageView ivRedEnvelopesBg, @NonNull TextView tvRedEnvelopesDes,
      @NonNull TextView tvRedEnvelopesTitle) {
    this.rootView = rootView;
    this.chatRoomMsgContent = chatRoomMsgContent;
    this.includeUserInfo = includeUserInfo;
    this.ivRedEnvelopesBg = ivRedEnvelopesBg;
    this.tvRedEnvelopesDes = tvRedEnvelopesDes;
    this.tvRedEnvelopesTitle = tvRedEnvelopesTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatroomItemChatMsgRedEnvelopesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.threexdjy_chatroom_item_chat_msg_red_envelopes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatroomItemChatMsgRedEnvelopesBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.chatRoomMsgContent;
      FrameLayout chatRoomMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (chatRoomMsgContent == null) {
        break missingId;
      }

      id = R.id.includeUserInfo;
      // The include is looked up as a plain View, because its typed children are resolved by the
      // nested binding, not here.
      View includeUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (includeUserInfo == null) {
        break missingId;
      }
      // This runs before the remaining lookups. An exception from the nested bind propagates
      // straight out, so a gap inside the include is reported ahead of a missing ivRedEnvelopesBg.
      ThreexdjyChatroomItemChatMsgUserInfoViewBinding binding_includeUserInfo = ThreexdjyChatroomItemChatMsgUserInfoViewBinding.bind(includeUserInfo);

      id = R.id.ivRedEnvelopesBg;
      ImageView ivRedEnvelopesBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRedEnvelopesBg == null) {
        break missingId;
      }

      id = R.id.tvRedEnvelopesDes;
      TextView tvRedEnvelopesDes = ViewBindings.findChildViewById(rootView, id);
      if (tvRedEnvelopesDes == null) {
        break missingId;
      }

      id = R.id.tvRedEnvelopesTitle;
      TextView tvRedEnvelopesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRedEnvelopesTitle == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a LinearLayout.
      return new ThreexdjyChatroomItemChatMsgRedEnvelopesBinding((LinearLayout) rootView,
          chatRoomMsgContent, binding_includeUserInfo, ivRedEnvelopesBg, tvRedEnvelopesDes,
          tvRedEnvelopesTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
