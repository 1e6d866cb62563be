/*
 * Binds a chat message's user-info row. `bind` takes a view tree the caller has already inflated
 * and looks up twelve required child views by id in a fixed order. It passes them, with the root,
 * to the private constructor, so every public field is non-null once an instance exists. No
 * `inflate` method is offered here, so callers must inflate the layout themselves and pass its
 * root in. The root also serves as `llUserInfoParent` and is returned by `getRoot`.
 */
package com.daltavia.module_chatroom.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.view.UserTagView;
import com.daltavia.module_chatroom.R;
import com.daltavia.pins_common.widget.PrivilegeView;

public final class ThreexdjyChatroomItemChatMsgUserInfoViewBinding implements ViewBinding {
  /**
   * Same object as `llUserInfoParent`, because `bind` casts the passed view to `LinearLayout` for
   * both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout chatRoomMsgCharmLevelParent;

  @NonNull
  public final TextView chatRoomMsgName;

  @NonNull
  public final FrameLayout chatRoomMsgWealthLevelParent;

  @NonNull
  public final LinearLayout chatRoomTextMsgTopParent;

  @NonNull
  public final HorizontalScrollView hsUserTagView;

  @NonNull
  public final ImageView ivChatRoomMsgAvatar;

  @NonNull
  public final PrivilegeView ivPrivilege;

  @NonNull
  public final ImageView ivUserIdentity;

  @NonNull
  public final ImageView ivUserNewbie;

  @NonNull
  public final UserTagView ivUserTagFirst;

  @NonNull
  public final UserTagView ivUserTagSecond;

  @NonNull
  public final LinearLayout llChatRoomMsgTop;

  /**
   * Not searched for, since it is the root itself, and a lookup among the root's descendants would
   * not return the root.
   */
  @NonNull
  public final LinearLayout llUserInfoParent;

  /**
   * Private, so instances come only from `bind`, which has already checked each argument for null.
   */
  private ThreexdjyChatroomItemChatMsgUserInfoViewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout chatRoomMsgCharmLevelParent, @NonNull TextView chatRoomMsgName,
      @NonNull FrameLayout chatRoomMsgWealthLevelParent,
      @NonNull LinearLayout chatRoomTextMsgTopParent,
      @NonNull HorizontalScrollView hsUserTagView, @NonNull ImageView ivChatRoomMsgAvatar,
      @NonNull PrivilegeView ivPrivilege, @NonNull ImageView ivUserIdentity,
      @NonNull ImageView ivUserNewbie, @NonNull UserTagView ivUserTagFirst,
      @NonNull UserTagView ivUserTagSecond, @NonNull LinearLayout llChatRoomMsgTop,
      @NonNull LinearLayout llUserInfoParent) {
    this.rootView = rootView;
    this.chatRoomMsgCharmLevelParent = chatRoomMsgCharmLevelParent;
    this.chatRoomMsgName = chatRoomMsgName;
    this.chatRoomMsgWealthLevelParent = chatRoomMsgWealthLevelParent;
    this.chatRoomTextMsgTopParent = chatRoomTextMsgTopParent;
    this.hsUserTagView = hsUserTagView;
    this.ivChatRoomMsgAvatar = ivChatRoomMsgAvatar;
    this.ivPrivilege = ivPrivilege;
    this.ivUserIdentity = ivUserIdentity;
    this.ivUserNewbie = ivUserNewbie;
    this.ivUserTagFirst = ivUserTagFirst;
    this.ivUserTagSecond = ivUserTagSecond;
    this.llChatRoomMsgTop = llChatRoomMsgTop;
    this.llUserInfoParent = llUserInfoParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: `rootView` must be a `LinearLayout` that contains every listed id. Otherwise the
   * call ends with a `NullPointerException` naming the first missing id, or with a
   * `ClassCastException` at the cast, and nothing is returned.
   */
  @NonNull
  public static ThreexdjyChatroomItemChatMsgUserInfoViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // `id` is reassigned before each lookup, so on a break it still holds the id that failed. The
    // first gap in this order wins: if `ivUserIdentity` and `ivUserNewbie` are both absent, only
    // `ivUserIdentity` is reported.
    missingId: {
      id = R.id.chatRoomMsgCharmLevelParent;
      FrameLayout chatRoomMsgCharmLevelParent = ViewBindings.findChildViewById(rootView, id);
      if (chatRoomMsgCharmLevelParent == null) {
        break missingId;
      }

      id = R.id.chatRoomMsgName;
      TextView chatRoomMsgName = ViewBindings.findChildViewById(rootView, id);
      if (chatRoomMsgName == null) {
        break missingId;
      }

      id = R.id.chatRoomMsgWealthLevelParent;
      FrameLayout chatRoomMsgWealthLevelParent = ViewBindings.findChildViewById(rootView, id);
      if (chatRoomMsgWealthLevelParent == null) {
        break missingId;
      }

      id = R.id.chatRoomTextMsgTopParent;
      LinearLayout chatRoomTextMsgTopParent = ViewBindings.findChildViewById(rootView, id);
      if (chatRoomTextMsgTopParent == null) {
        break missingId;
      }

      id = R.id.hsUserTagView;
      HorizontalScrollView hsUserTagView = ViewBindings.findChildViewById(rootView, id);
      if (hsUserTagView == null) {
        break missingId;
      }

      id = R.id.ivChatRoomMsgAvatar;
      ImageView ivChatRoomMsgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivChatRoomMsgAvatar == null) {
        break missingId;
      }

      id = R.id.ivPrivilege;
      PrivilegeView ivPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivilege == null) {
        break missingId;
      }

      id = R.id.ivUserIdentity;
      ImageView ivUserIdentity = ViewBindings.findChildViewById(rootView, id);
      if (ivUserIdentity == null) {
        break missingId;
      }

      id = R.id.ivUserNewbie;
      ImageView ivUserNewbie = ViewBindings.findChildViewById(rootView, id);
      if (ivUserNewbie == null) {
        break missingId;
      }

      id = R.id.ivUserTagFirst;
      UserTagView ivUserTagFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivUserTagFirst == null) {
        break missingId;
      }

      id = R.id.ivUserTagSecond;
      UserTagView ivUserTagSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivUserTagSecond == null) {
        break missingId;
      }

      id = R.id.llChatRoomMsgTop;
      LinearLayout llChatRoomMsgTop = ViewBindings.findChildViewById(rootView, id);
      if (llChatRoomMsgTop == null) {
        break missingId;
      }

      // The cast runs only after all twelve lookups succeed, so a root of the wrong type surfaces
      // as a `ClassCastException` rather than the missing-view message.
      LinearLayout llUserInfoParent = (LinearLayout) rootView;

      return new ThreexdjyChatroomItemChatMsgUserInfoViewBinding((LinearLayout) rootView,
          chatRoomMsgCharmLevelParent, chatRoomMsgName, chatRoomMsgWealthLevelParent,
          chatRoomTextMsgTopParent, hsUserTagView, ivChatRoomMsgAvatar, ivPrivilege,
          ivUserIdentity, ivUserNewbie, ivUserTagFirst, ivUserTagSecond, llChatRoomMsgTop,
          llUserInfoParent);
    }
    // Reached only through a break. `getResourceName` turns the int id into its package:id/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
