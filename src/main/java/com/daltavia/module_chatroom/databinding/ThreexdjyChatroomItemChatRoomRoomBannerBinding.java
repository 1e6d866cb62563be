/*
 * Holds the banner item layout, whose root view is itself the Banner. bind therefore needs no
 * child lookups and cannot report a missing ID, and homeBanner and the root refer to the same
 * object.
 */
package com.daltavia.module_chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltavia.module_chatroom.R;
import com.youth.banner.Banner;

public final class ThreexdjyChatroomItemChatRoomRoomBannerBinding implements ViewBinding {
  @NonNull
  private final Banner rootView;

  @NonNull
  public final Banner homeBanner;

  private ThreexdjyChatroomItemChatRoomRoomBannerBinding(@NonNull Banner rootView,
      @NonNull Banner homeBanner) {
    this.rootView = rootView;
    this.homeBanner = homeBanner;
  }

  @Override
  @NonNull
  public Banner getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatroomItemChatRoomRoomBannerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.threexdjy_chatroom_item_chat_room_room_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatroomItemChatRoomRoomBannerBinding bind(@NonNull View rootView) {
    // Without this check, casting null to Banner would pass without error and leave both fields
    // null. The explicit check throws a NullPointerException with the message rootView instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    Banner homeBanner = (Banner) rootView;

    return new ThreexdjyChatroomItemChatRoomRoomBannerBinding((Banner) rootView, homeBanner);
  }
}
