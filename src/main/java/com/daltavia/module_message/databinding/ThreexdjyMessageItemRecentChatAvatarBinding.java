/*
 * Binds the threexdjy_message_item_recent_chat_avatar layout: a ConstraintLayout root with an
 * ImageView ivAvatar, a RoundTextView tvBadge and a plain View vOnline. The only inflate takes a
 * parent and attach flag, builds the tree detached, adds it on request, and passes the root to
 * bind. bind checks ivAvatar, tvBadge, then vOnline, and throws naming the first id that is
 * missing.
 */
package com.daltavia.module_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.widget.round.RoundTextView;
import com.daltavia.module_message.R;

public final class ThreexdjyMessageItemRecentChatAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final RoundTextView tvBadge;

  /**
   * Typed as a plain View, so a view of any class carrying this id passes the lookup.
   */
  @NonNull
  public final View vOnline;

  private ThreexdjyMessageItemRecentChatAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull RoundTextView tvBadge, @NonNull View vOnline) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvBadge = tvBadge;
    this.vOnline = vOnline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyMessageItemRecentChatAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; addView below attaches the root and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.threexdjy_message_item_recent_chat_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyMessageItemRecentChatAvatarBinding bind(@NonNull View rootView) {
    // Leaves the missingId block with the id of the first child that is absent.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvBadge;
      RoundTextView tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      id = R.id.vOnline;
      View vOnline = ViewBindings.findChildViewById(rootView, id);
      if (vOnline == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, or ClassCastException is thrown after the three
      // lookups succeed.
      return new ThreexdjyMessageItemRecentChatAvatarBinding((ConstraintLayout) rootView, ivAvatar,
          tvBadge, vOnline);
    }
    // For example, if only vOnline is absent, the first two lookups pass and the message names
    // vOnline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
