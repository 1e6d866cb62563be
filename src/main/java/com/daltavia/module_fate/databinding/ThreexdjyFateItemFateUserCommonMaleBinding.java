/*
 * Gives typed access to the ten child views of the layout
 * R.layout.threexdjy_fate_item_fate_user_common_male, whose root is a ConstraintLayout. inflate
 * creates the layout unattached, adds it to the parent when asked, and delegates to bind. bind
 * checks each ID in turn and builds the binding only when all ten are present. Otherwise it throws
 * with the resource name of the first one missing.
 */
package com.daltavia.module_fate.databinding;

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

import com.daltavia.module_fate.R;
import com.daltavia.pins_common.widget.SocialActionMaleView;

public final class ThreexdjyFateItemFateUserCommonMaleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivTrueUser;

  @NonNull
  public final ImageView ivVip;

  /**
   * Uses the same ID name as the female item bindings but is typed SocialActionMaleView. The
   * unchecked lookup result is cast on assignment, so any other widget under R.id.socialActionView
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final SocialActionMaleView socialActionView;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNewcomer;

  @NonNull
  public final TextView tvSign;

  /**
   * Typed as plain View, so any widget under R.id.vOnline satisfies the lookup, and callers get
   * only View methods on it.
   */
  @NonNull
  public final View vOnline;

  /**
   * Private; bind is the only caller, and it passes each argument only after its null check.
   */
  private ThreexdjyFateItemFateUserCommonMaleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivTrueUser, @NonNull ImageView ivVip,
      @NonNull SocialActionMaleView socialActionView, @NonNull TextView tvAge,
      @NonNull TextView tvLocation, @NonNull TextView tvName, @NonNull TextView tvNewcomer,
      @NonNull TextView tvSign, @NonNull View vOnline) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivTrueUser = ivTrueUser;
    this.ivVip = ivVip;
    this.socialActionView = socialActionView;
    this.tvAge = tvAge;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvNewcomer = tvNewcomer;
    this.tvSign = tvSign;
    this.vOnline = vOnline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyFateItemFateUserCommonMaleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is decided by attachToParent below,
    // which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.threexdjy_fate_item_fate_user_common_male, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyFateItemFateUserCommonMaleBinding bind(@NonNull View rootView) {
    int id;
    // Any null result jumps past the return to the exception code after the block.
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivTrueUser;
      ImageView ivTrueUser = ViewBindings.findChildViewById(rootView, id);
      if (ivTrueUser == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.socialActionView;
      // The assignment type here must stay in step with the field type and the widget class used
      // in the layout.
      SocialActionMaleView socialActionView = ViewBindings.findChildViewById(rootView, id);
      if (socialActionView == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNewcomer;
      TextView tvNewcomer = ViewBindings.findChildViewById(rootView, id);
      if (tvNewcomer == null) {
        break missingId;
      }

      id = R.id.tvSign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.vOnline;
      View vOnline = ViewBindings.findChildViewById(rootView, id);
      if (vOnline == null) {
        break missingId;
      }

      // The cast relies on the layout root being a ConstraintLayout. The argument order must match
      // the constructor, where six TextView parameters sit next to each other.
      return new ThreexdjyFateItemFateUserCommonMaleBinding((ConstraintLayout) rootView, ivAvatar,
          ivTrueUser, ivVip, socialActionView, tvAge, tvLocation, tvName, tvNewcomer, tvSign,
          vOnline);
    }
    // For example, if the first eight lookups succeed and tvSign returns null, id is R.id.tvSign,
    // vOnline is never looked up, and the message names tvSign.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
