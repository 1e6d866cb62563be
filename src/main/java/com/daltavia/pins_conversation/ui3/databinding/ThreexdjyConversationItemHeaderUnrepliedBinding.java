/*
 * Binds the four child views of the unreplied-conversation header. Unlike a standalone row,
 * inflate requires a parent and adds the layout's content straight into it. It then binds that
 * parent, so getRoot returns the parent rather than a view made by the inflater. bind throws a
 * NullPointerException naming the first required ID it cannot find.
 */
package com.daltavia.pins_conversation.ui3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.pins_common.widget.AvatarDressView;
import com.daltavia.pins_conversation.ui3.R;

public final class ThreexdjyConversationItemHeaderUnrepliedBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AvatarDressView ivAvatar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUnreadCount;

  private ThreexdjyConversationItemHeaderUnrepliedBinding(@NonNull View rootView,
      @NonNull AvatarDressView ivAvatar, @NonNull TextView tvContent, @NonNull TextView tvName,
      @NonNull TextView tvUnreadCount) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvUnreadCount = tvUnreadCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyConversationItemHeaderUnrepliedBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a null parent is rejected here with a clear message
    // before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches its result to parent because the root argument is
    // non-null.
    inflater.inflate(R.layout.threexdjy_conversation_item_header_unreplied, parent);
    // Binding parent means the lookups search all of parent's descendants, including any children
    // it had before this inflate.
    return bind(parent);
  }

  @NonNull
  public static ThreexdjyConversationItemHeaderUnrepliedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivAvatar;
      AvatarDressView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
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

      id = R.id.tvUnreadCount;
      TextView tvUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadCount == null) {
        break missingId;
      }

      return new ThreexdjyConversationItemHeaderUnrepliedBinding(rootView, ivAvatar, tvContent,
          tvName, tvUnreadCount);
    }
    // Reports the first missing view by its full resource name, for example the avatar if ivAvatar
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
