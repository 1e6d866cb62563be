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
import com.daltavia.pins_mine.R;

/**
 * Holds typed references to the threexdjy_mine_item_share_user layout: a ConstraintLayout root
 * holding a guideline, an AvatarDressView, a RoundTextView named shareInviteBt and two TextViews.
 * Only the three-argument inflate is provided, so the caller always decides the parent and whether
 * to attach. bind looks up the five children in order and throws a NullPointerException naming the
 * first missing one.
 */
public final class ThreexdjyMineItemShareUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The guideline takes part in the required-view check, so the layout must keep it for binding to
   * succeed.
   */
  @NonNull
  public final Guideline horGuideline;

  @NonNull
  public final AvatarDressView ivAvatar;

  @NonNull
  public final RoundTextView shareInviteBt;

  /**
   * A TextView, despite a name that reads like data; callers set its text rather than storing a
   * value in it.
   */
  @NonNull
  public final TextView shareUserId;

  @NonNull
  public final TextView tvName;

  private ThreexdjyMineItemShareUserBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * attachToParent true requires a non-null parent, since parent.addView is called on it.
   */
  @NonNull
  public static ThreexdjyMineItemShareUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching and added afterwards, so bind always receives the
    // inflated ConstraintLayout and not parent.
    View root = inflater.inflate(R.layout.threexdjy_mine_item_share_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyMineItemShareUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each id is stored before its search, so a break carries the missing view's id to the error
    // path. The order is horGuideline, ivAvatar, shareInviteBt, shareUserId, tvName, so with
    // several missing only the earliest is reported.
    missingId: {
      id = R.id.horGuideline;
      Guideline horGuideline = ViewBindings.findChildViewById(rootView, id);
      if (horGuideline == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      AvatarDressView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.shareInviteBt;
      RoundTextView shareInviteBt = ViewBindings.findChildViewById(rootView, id);
      if (shareInviteBt == null) {
        break missingId;
      }

      id = R.id.shareUserId;
      TextView shareUserId = ViewBindings.findChildViewById(rootView, id);
      if (shareUserId == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root and throws ClassCastException otherwise.
      return new ThreexdjyMineItemShareUserBinding((ConstraintLayout) rootView, horGuideline,
          ivAvatar, shareInviteBt, shareUserId, tvName);
    }
    // Turns the missing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
