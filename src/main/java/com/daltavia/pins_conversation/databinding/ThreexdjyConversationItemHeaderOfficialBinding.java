// Stand-in for the ViewBinding class generated from threexdjy_conversation_item_header_official.xml.
package com.daltavia.pins_conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltavia.pins_common.widget.AvatarDressView;
import com.daltavia.pins_conversation.R;

/**
 * Holds the official header's avatar, name, time, content and unread-count views, found once so
 * adapter code reads fields instead of searching the tree again.
 */
public final class ThreexdjyConversationItemHeaderOfficialBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AvatarDressView ivAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvContent;

  /**
   * Required like the other views, so a layout without tvUnreadCount cannot be bound at all.
   */
  @NonNull
  public final TextView tvUnreadCount;

  /**
   * Only bind calls this, after all five views were found.
   */
  private ThreexdjyConversationItemHeaderOfficialBinding(@NonNull View rootView, @NonNull AvatarDressView ivAvatar, @NonNull TextView tvName, @NonNull TextView tvTime, @NonNull TextView tvContent, @NonNull TextView tvUnreadCount) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvContent = tvContent;
    this.tvUnreadCount = tvUnreadCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyConversationItemHeaderOfficialBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Attaches the inflated views to parent rather than returning a separate root, so the
    // binding's root is parent and parent must hold all five IDs afterwards.
    inflater.inflate(R.layout.threexdjy_conversation_item_header_official, parent);
    return bind(parent);
  }

  @NonNull
  public static ThreexdjyConversationItemHeaderOfficialBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block: each failed lookup breaks out with id still naming the missing view and
    // skips the constructor.
    missingId: {
      id = R.id.ivAvatar;
      AvatarDressView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }
      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }
      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }
      id = R.id.tvUnreadCount;
      // Checked last, so if both tvContent and tvUnreadCount were absent, the message would name
      // tvContent.
      TextView tvUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadCount == null) {
        break missingId;
      }
      return new ThreexdjyConversationItemHeaderOfficialBinding(rootView, ivAvatar, tvName, tvTime, tvContent, tvUnreadCount);
    }
    // Turns the numeric ID into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
