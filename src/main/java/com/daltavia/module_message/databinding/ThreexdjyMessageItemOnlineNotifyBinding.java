/*
 * Binds the threexdjy_message_item_online_notify layout: a ConstraintLayout root holding an avatar
 * image, a notify icon, a RoundConstraintLayout messageCard, a RoundTextView tvAction, and
 * TextViews for content and time. Only the three-argument inflate exists, so callers always supply
 * a parent and an attach flag. bind checks six ids in a fixed order, from ivAvatar through tvTime.
 * It either returns a binding holding all six or throws naming the first one absent.
 */
package com.daltavia.module_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.widget.round.RoundConstraintLayout;
import com.callenia.baselibrary.widget.round.RoundTextView;
import com.daltavia.module_message.R;

public final class ThreexdjyMessageItemOnlineNotifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivNotifyIcon;

  /**
   * The lookup goes through each child of the root and its descendants, so views nested inside
   * messageCard are still found by their own ids.
   */
  @NonNull
  public final RoundConstraintLayout messageCard;

  @NonNull
  public final RoundTextView tvAction;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  private ThreexdjyMessageItemOnlineNotifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivNotifyIcon,
      @NonNull RoundConstraintLayout messageCard, @NonNull RoundTextView tvAction,
      @NonNull TextView tvContent, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivNotifyIcon = ivNotifyIcon;
    this.messageCard = messageCard;
    this.tvAction = tvAction;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyMessageItemOnlineNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the root's layout parameters; attaching happens through addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.threexdjy_message_item_online_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyMessageItemOnlineNotifyBinding bind(@NonNull View rootView) {
    // Leaves the missingId block with the id of the first child that is absent.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivNotifyIcon;
      ImageView ivNotifyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNotifyIcon == null) {
        break missingId;
      }

      id = R.id.messageCard;
      RoundConstraintLayout messageCard = ViewBindings.findChildViewById(rootView, id);
      if (messageCard == null) {
        break missingId;
      }

      id = R.id.tvAction;
      RoundTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root class throws ClassCastException
      // even after all six children were found.
      return new ThreexdjyMessageItemOnlineNotifyBinding((ConstraintLayout) rootView, ivAvatar,
          ivNotifyIcon, messageCard, tvAction, tvContent, tvTime);
    }
    // For example, if tvAction and tvTime are both missing, the first three checks pass and
    // tvAction, the fourth id, is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
