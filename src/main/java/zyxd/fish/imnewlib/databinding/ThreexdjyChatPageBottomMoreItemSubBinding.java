/*
 * Builds a holder over the threexdjy_chat_page_bottom_more_item_sub layout, giving typed access to
 * its badge image, badge container, icon, title and unread TextView. The inflate overloads inflate
 * the layout and optionally add it to a parent, then hand it to bind. bind looks up each child by
 * id in a fixed order and stops at the first one that is missing. The root LinearLayout is exposed
 * both as getRoot() and as bottomMoreItemSub.
 */
package zyxd.fish.imnewlib.databinding;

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

import zyxd.fish.imnewlib.R;

public final class ThreexdjyChatPageBottomMoreItemSubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bottomMoreBadge;

  @NonNull
  public final FrameLayout bottomMoreBadgeContainer;

  @NonNull
  public final ImageView bottomMoreIcon;

  @NonNull
  public final LinearLayout bottomMoreItemSub;

  @NonNull
  public final TextView bottomMoreTitle;

  @NonNull
  public final TextView bottomMoreUnread;

  private ThreexdjyChatPageBottomMoreItemSubBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bottomMoreBadge, @NonNull FrameLayout bottomMoreBadgeContainer,
      @NonNull ImageView bottomMoreIcon, @NonNull LinearLayout bottomMoreItemSub,
      @NonNull TextView bottomMoreTitle, @NonNull TextView bottomMoreUnread) {
    this.rootView = rootView;
    this.bottomMoreBadge = bottomMoreBadge;
    this.bottomMoreBadgeContainer = bottomMoreBadgeContainer;
    this.bottomMoreIcon = bottomMoreIcon;
    this.bottomMoreItemSub = bottomMoreItemSub;
    this.bottomMoreTitle = bottomMoreTitle;
    this.bottomMoreUnread = bottomMoreUnread;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatPageBottomMoreItemSubBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatPageBottomMoreItemSubBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the new view rather than parent; parent
    // only shapes the layout params.
    View root = inflater.inflate(R.layout.threexdjy_chat_page_bottom_more_item_sub, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatPageBottomMoreItemSubBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out to the error below.
    int id;
    // Only the first missing id in this order is reported. For example, if the badge and its
    // container are found but bottomMoreIcon is not, the block exits with id still set to
    // R.id.bottomMoreIcon, and the title and unread views are never checked.
    missingId: {
      // id is set before each lookup so that, after a break, it names the view that failed.
      id = R.id.bottomMoreBadge;
      ImageView bottomMoreBadge = ViewBindings.findChildViewById(rootView, id);
      if (bottomMoreBadge == null) {
        break missingId;
      }

      id = R.id.bottomMoreBadgeContainer;
      FrameLayout bottomMoreBadgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomMoreBadgeContainer == null) {
        break missingId;
      }

      id = R.id.bottomMoreIcon;
      ImageView bottomMoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomMoreIcon == null) {
        break missingId;
      }

      // This is not a lookup but the root cast to LinearLayout, so bottomMoreItemSub and rootView
      // are the same object; a root of any other type throws ClassCastException here.
      LinearLayout bottomMoreItemSub = (LinearLayout) rootView;

      id = R.id.bottomMoreTitle;
      TextView bottomMoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomMoreTitle == null) {
        break missingId;
      }

      id = R.id.bottomMoreUnread;
      TextView bottomMoreUnread = ViewBindings.findChildViewById(rootView, id);
      if (bottomMoreUnread == null) {
        break missingId;
      }

      // This is reached only when all five child lookups returned non-null, so every @NonNull
      // field of the holder is filled.
      return new ThreexdjyChatPageBottomMoreItemSubBinding((LinearLayout) rootView, bottomMoreBadge,
          bottomMoreBadgeContainer, bottomMoreIcon, bottomMoreItemSub, bottomMoreTitle,
          bottomMoreUnread);
    }
    // getResourceName turns the failing id into a readable name such as
    // package:id/bottomMoreTitle, which goes into the message below.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing children are reported as NullPointerException rather than a null holder, so callers
    // never receive a partially bound holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
