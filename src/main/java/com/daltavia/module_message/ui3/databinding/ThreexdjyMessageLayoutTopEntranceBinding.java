/*
 * Binds the top entrance layout, which is inflated straight into a caller-supplied parent, and
 * exposes two image views and the unread count view. In most bindings the root is the inflated
 * view, but here it is whatever view is passed to bind. Because inflate passes the parent itself,
 * getRoot returns that container.
 */
package com.daltavia.module_message.ui3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.module_message.ui3.R;

public final class ThreexdjyMessageLayoutTopEntranceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivOnlineService;

  @NonNull
  public final ImageView ivSeenMe;

  @NonNull
  public final View vSeenMeUnreadCount;

  private ThreexdjyMessageLayoutTopEntranceBinding(@NonNull View rootView,
      @NonNull ImageView ivOnlineService, @NonNull ImageView ivSeenMe,
      @NonNull View vSeenMeUnreadCount) {
    this.rootView = rootView;
    this.ivOnlineService = ivOnlineService;
    this.ivSeenMe = ivSeenMe;
    this.vSeenMeUnreadCount = vSeenMeUnreadCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyMessageLayoutTopEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check fails fast with the argument's name, since parent is both the inflation
    // target and the root handed to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent at once. Its returned view is
    // ignored because bind searches under parent for the children.
    inflater.inflate(R.layout.threexdjy_message_layout_top_entrance, parent);
    return bind(parent);
  }

  @NonNull
  public static ThreexdjyMessageLayoutTopEntranceBinding bind(@NonNull View rootView) {
    // Any missing child jumps out of the block with its id kept for the error message.
    int id;
    // The lookup order is ivOnlineService, ivSeenMe, vSeenMeUnreadCount. The first one not found
    // ends the block, and its id names it in the exception.
    missingId: {
      id = R.id.ivOnlineService;
      ImageView ivOnlineService = ViewBindings.findChildViewById(rootView, id);
      if (ivOnlineService == null) {
        break missingId;
      }

      id = R.id.ivSeenMe;
      ImageView ivSeenMe = ViewBindings.findChildViewById(rootView, id);
      if (ivSeenMe == null) {
        break missingId;
      }

      id = R.id.vSeenMeUnreadCount;
      View vSeenMeUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (vSeenMeUnreadCount == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View type works as the root here.
      return new ThreexdjyMessageLayoutTopEntranceBinding(rootView, ivOnlineService, ivSeenMe,
          vSeenMeUnreadCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
