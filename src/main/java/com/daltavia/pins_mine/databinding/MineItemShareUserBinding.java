/*
 * Wraps the mine_item_share_user layout in one holder for five child views under a
 * ConstraintLayout root: a guideline, an AvatarDressView, an invite RoundTextView and two
 * TextViews for the id and name. Only the three-argument inflate is offered, so callers always
 * pass a parent decision. inflate creates the tree and passes the root to bind, which resolves the
 * five ids in order and throws on the first absent one. A returned holder has all fields set, and
 * they never change afterwards.
 */
package com.daltavia.pins_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.widget.round.RoundTextView;
import com.daltavia.pins_common.widget.AvatarDressView;
import com.daltavia.pins_mine.R$id;
import com.daltavia.pins_mine.R$layout;

public final class MineItemShareUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline horGuideline;

  @NonNull
  public final AvatarDressView ivAvatar;

  @NonNull
  public final RoundTextView shareInviteBt;

  @NonNull
  public final TextView shareUserId;

  @NonNull
  public final TextView tvName;

  private MineItemShareUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline horGuideline, @NonNull AvatarDressView ivAvatar,
      @NonNull RoundTextView shareInviteBt, @NonNull TextView shareUserId,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.horGuideline = horGuideline;
    this.ivAvatar = ivAvatar;
    this.shareInviteBt = shareInviteBt;
    this.shareUserId = shareUserId;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemShareUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false but a non-null parent gives the root proper layout params. The
    // attach itself happens below, where parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R$layout.mine_item_share_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemShareUserBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // Checked in the order horGuideline, ivAvatar, shareInviteBt, shareUserId, tvName. If
      // shareInviteBt were missing, the first two lookups succeed, id becomes R$id.shareInviteBt,
      // and the rest are skipped.
      id = R$id.horGuideline;
      Guideline horGuideline = ViewBindings.findChildViewById(rootView, id);
      if (horGuideline == null) {
        break missingId;
      }

      id = R$id.ivAvatar;
      AvatarDressView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R$id.shareInviteBt;
      RoundTextView shareInviteBt = ViewBindings.findChildViewById(rootView, id);
      if (shareInviteBt == null) {
        break missingId;
      }

      id = R$id.shareUserId;
      TextView shareUserId = ViewBindings.findChildViewById(rootView, id);
      if (shareUserId == null) {
        break missingId;
      }

      id = R$id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new MineItemShareUserBinding((ConstraintLayout) rootView, horGuideline, ivAvatar,
          shareInviteBt, shareUserId, tvName);
    }
    // id names the lookup that returned null, and getResourceName turns it into the resource name
    // put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
