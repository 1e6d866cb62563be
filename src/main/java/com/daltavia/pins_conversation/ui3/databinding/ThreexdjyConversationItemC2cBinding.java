/*
 * Gives typed access to every child view of one conversation list row layout. inflate builds the
 * row, optionally adds it to a parent, and passes it to bind. bind looks up each required child by
 * resource ID and builds the instance only when all of them are found. If any is absent, it throws
 * a NullPointerException naming that ID. The public final fields let adapter code fill the row
 * without repeated lookups.
 */
package com.daltavia.pins_conversation.ui3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.widget.round.RoundTextView;
import com.daltavia.pins_common.widget.AvatarDressView;
import com.daltavia.pins_conversation.ui3.R;
import com.daltavia.pins_conversation.widget.ConversationNameTextView;
import com.daltavia.pins_conversation.widget.ConversationTipsTextView;
import com.daltavia.widget.DrawableTextView;

public final class ThreexdjyConversationItemC2cBinding implements ViewBinding {
  /**
   * The inflated top-level layout; callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierEnd;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final AvatarDressView ivAvatar;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivContentSuffixIcon;

  @NonNull
  public final ImageView ivNearby;

  @NonNull
  public final ImageView ivNewUser;

  @NonNull
  public final ImageView ivSendFail;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final ImageView ivTagFriend;

  /**
   * Declared as a plain View, so only View methods are available here without a cast.
   */
  @NonNull
  public final View ivVideoShow;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final DrawableTextView tvAge;

  @NonNull
  public final DrawableTextView tvCity;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final ConversationNameTextView tvName;

  @NonNull
  public final TextView tvStealth;

  @NonNull
  public final DrawableTextView tvTagIntimacy;

  @NonNull
  public final RoundTextView tvTagUnReplay;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ConversationTipsTextView tvTipsContent;

  @NonNull
  public final TextView tvUnreadCount;

  /**
   * Plain View as well, for display work that needs no widget-specific methods.
   */
  @NonNull
  public final View viAgeDivider;

  @NonNull
  public final View viSameCityBg;

  /**
   * Private, so instances come only from bind, and only after every lookup succeeded; thus every
   * field is non-null once constructed.
   */
  private ThreexdjyConversationItemC2cBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierEnd, @NonNull ConstraintLayout clContent,
      @NonNull AvatarDressView ivAvatar, @NonNull ImageView ivCheck,
      @NonNull ImageView ivContentSuffixIcon, @NonNull ImageView ivNearby,
      @NonNull ImageView ivNewUser, @NonNull ImageView ivSendFail, @NonNull ImageView ivTag,
      @NonNull ImageView ivTagFriend, @NonNull View ivVideoShow, @NonNull ImageView ivVip,
      @NonNull LinearLayout llUserInfo, @NonNull DrawableTextView tvAge,
      @NonNull DrawableTextView tvCity, @NonNull TextView tvContent,
      @NonNull ConversationNameTextView tvName, @NonNull TextView tvStealth,
      @NonNull DrawableTextView tvTagIntimacy, @NonNull RoundTextView tvTagUnReplay,
      @NonNull TextView tvTime, @NonNull ConversationTipsTextView tvTipsContent,
      @NonNull TextView tvUnreadCount, @NonNull View viAgeDivider, @NonNull View viSameCityBg) {
    this.rootView = rootView;
    this.barrierEnd = barrierEnd;
    this.clContent = clContent;
    this.ivAvatar = ivAvatar;
    this.ivCheck = ivCheck;
    this.ivContentSuffixIcon = ivContentSuffixIcon;
    this.ivNearby = ivNearby;
    this.ivNewUser = ivNewUser;
    this.ivSendFail = ivSendFail;
    this.ivTag = ivTag;
    this.ivTagFriend = ivTagFriend;
    this.ivVideoShow = ivVideoShow;
    this.ivVip = ivVip;
    this.llUserInfo = llUserInfo;
    this.tvAge = tvAge;
    this.tvCity = tvCity;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvStealth = tvStealth;
    this.tvTagIntimacy = tvTagIntimacy;
    this.tvTagUnReplay = tvTagUnReplay;
    this.tvTime = tvTime;
    this.tvTipsContent = tvTipsContent;
    this.tvUnreadCount = tvUnreadCount;
    this.viAgeDivider = viAgeDivider;
    this.viSameCityBg = viSameCityBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it.
   * With false, the caller adds the view itself, as list adapters do.
   */
  @NonNull
  public static ThreexdjyConversationItemC2cBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still lets LayoutInflater build the root's layout params
    // from the parent's type without adding the view, which is why the add is done separately.
    View root = inflater.inflate(R.layout.threexdjy_conversation_item_c2c, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Adds nothing beyond bind, so inflate and bind fail the same way on a missing view.
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first missing view. Because id is updated just
   * before each lookup, it still holds the failing ID after the break.
   */
  @NonNull
  public static ThreexdjyConversationItemC2cBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any break skips the return and falls through to the error path below.
    missingId: {
      id = R.id.barrierEnd;
      // ViewBindings.findChildViewById searches the root's descendants, not the root view itself.
      Barrier barrierEnd = ViewBindings.findChildViewById(rootView, id);
      if (barrierEnd == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      AvatarDressView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivContentSuffixIcon;
      ImageView ivContentSuffixIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivContentSuffixIcon == null) {
        break missingId;
      }

      id = R.id.ivNearby;
      ImageView ivNearby = ViewBindings.findChildViewById(rootView, id);
      if (ivNearby == null) {
        break missingId;
      }

      id = R.id.ivNewUser;
      ImageView ivNewUser = ViewBindings.findChildViewById(rootView, id);
      if (ivNewUser == null) {
        break missingId;
      }

      id = R.id.ivSendFail;
      ImageView ivSendFail = ViewBindings.findChildViewById(rootView, id);
      if (ivSendFail == null) {
        break missingId;
      }

      id = R.id.ivTag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.ivTagFriend;
      ImageView ivTagFriend = ViewBindings.findChildViewById(rootView, id);
      if (ivTagFriend == null) {
        break missingId;
      }

      id = R.id.ivVideoShow;
      View ivVideoShow = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoShow == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.llUserInfo;
      LinearLayout llUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.tvAge;
      DrawableTextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvCity;
      DrawableTextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvName;
      ConversationNameTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvStealth;
      TextView tvStealth = ViewBindings.findChildViewById(rootView, id);
      if (tvStealth == null) {
        break missingId;
      }

      id = R.id.tvTagIntimacy;
      DrawableTextView tvTagIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (tvTagIntimacy == null) {
        break missingId;
      }

      id = R.id.tvTagUnReplay;
      RoundTextView tvTagUnReplay = ViewBindings.findChildViewById(rootView, id);
      if (tvTagUnReplay == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTipsContent;
      ConversationTipsTextView tvTipsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsContent == null) {
        break missingId;
      }

      id = R.id.tvUnreadCount;
      TextView tvUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadCount == null) {
        break missingId;
      }

      id = R.id.viAgeDivider;
      View viAgeDivider = ViewBindings.findChildViewById(rootView, id);
      if (viAgeDivider == null) {
        break missingId;
      }

      id = R.id.viSameCityBg;
      View viSameCityBg = ViewBindings.findChildViewById(rootView, id);
      if (viSameCityBg == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of another type would throw
      // ClassCastException here even though every child was found.
      return new ThreexdjyConversationItemC2cBinding((ConstraintLayout) rootView, barrierEnd,
          clContent, ivAvatar, ivCheck, ivContentSuffixIcon, ivNearby, ivNewUser, ivSendFail, ivTag,
          ivTagFriend, ivVideoShow, ivVip, llUserInfo, tvAge, tvCity, tvContent, tvName, tvStealth,
          tvTagIntimacy, tvTagUnReplay, tvTime, tvTipsContent, tvUnreadCount, viAgeDivider,
          viSameCityBg);
    }
    // getResourceName yields the full "package:id/name" form. For example, a missing tvName
    // reports its complete resource name, not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
