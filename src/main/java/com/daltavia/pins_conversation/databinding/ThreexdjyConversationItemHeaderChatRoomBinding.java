/*
 * Binds the chat room header item by inflating its layout straight into a caller's container
 * rather than creating a separate root. The parent itself becomes the binding's root. bind then
 * finds the avatar, the icon and the two text views beneath it, and throws if any of them is
 * missing.
 */
package com.daltavia.pins_conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.pins_common.widget.AvatarDressView;
import com.daltavia.pins_conversation.R;

public final class ThreexdjyConversationItemHeaderChatRoomBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is the caller's container, not a view from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AvatarDressView ivAvatar;

  @NonNull
  public final ImageView ivRecIcon;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  private ThreexdjyConversationItemHeaderChatRoomBinding(@NonNull View rootView,
      @NonNull AvatarDressView ivAvatar, @NonNull ImageView ivRecIcon, @NonNull TextView tvContent,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivRecIcon = ivRecIcon;
    this.tvContent = tvContent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyConversationItemHeaderChatRoomBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checked at runtime because inflation needs a container. A null parent throws
    // NullPointerException with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent because parent is not null, so the layout's
    // views are added directly into it.
    inflater.inflate(R.layout.threexdjy_conversation_item_header_chat_room, parent);
    // bind receives parent, not a new view, so getRoot returns the caller's container.
    return bind(parent);
  }

  @NonNull
  public static ThreexdjyConversationItemHeaderChatRoomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run ivAvatar, ivRecIcon, tvContent, then tvName. The first null stops the sequence
      // with id naming that view.
      id = R.id.ivAvatar;
      AvatarDressView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivRecIcon;
      ImageView ivRecIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRecIcon == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ThreexdjyConversationItemHeaderChatRoomBinding(rootView, ivAvatar, ivRecIcon,
          tvContent, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
