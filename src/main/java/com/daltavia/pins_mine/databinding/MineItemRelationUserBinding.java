/*
 * Wraps the mine_item_relation_user layout in one holder for ten child views under a
 * ConstraintLayout root: a guideline, an AvatarDressView, operation icon and title inside a
 * RoundLinearLayout, a hide tag, name, sign and unread texts, and a spacer view. Only the
 * three-argument inflate exists, so every caller must state a parent and whether to attach.
 * inflate creates the tree and bind resolves the ten ids one after another; the first missing one
 * aborts with an exception. A returned holder therefore has every field set, all pointing into the
 * same inflated tree.
 */
package com.daltavia.pins_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.widget.round.RoundLinearLayout;
import com.callenia.baselibrary.widget.round.RoundTextView;
import com.daltavia.pins_common.widget.AvatarDressView;
import com.daltavia.pins_mine.R$id;
import com.daltavia.pins_mine.R$layout;

public final class MineItemRelationUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline horGuideline;

  @NonNull
  public final AvatarDressView ivAvatar;

  @NonNull
  public final ImageView ivOperationIcon;

  @NonNull
  public final RoundLinearLayout llOperationParent;

  @NonNull
  public final RoundTextView tvHideTag;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOperationTitle;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvUnReadMsg;

  @NonNull
  public final View viewOperationSpace;

  private MineItemRelationUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline horGuideline, @NonNull AvatarDressView ivAvatar,
      @NonNull ImageView ivOperationIcon, @NonNull RoundLinearLayout llOperationParent,
      @NonNull RoundTextView tvHideTag, @NonNull TextView tvName,
      @NonNull TextView tvOperationTitle, @NonNull TextView tvSign, @NonNull TextView tvUnReadMsg,
      @NonNull View viewOperationSpace) {
    this.rootView = rootView;
    this.horGuideline = horGuideline;
    this.ivAvatar = ivAvatar;
    this.ivOperationIcon = ivOperationIcon;
    this.llOperationParent = llOperationParent;
    this.tvHideTag = tvHideTag;
    this.tvName = tvName;
    this.tvOperationTitle = tvOperationTitle;
    this.tvSign = tvSign;
    this.tvUnReadMsg = tvUnReadMsg;
    this.viewOperationSpace = viewOperationSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemRelationUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false. A null parent works only with
    // attachToParent false, because addView is called on parent otherwise.
    View root = inflater.inflate(R$layout.mine_item_relation_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemRelationUserBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups run in declaration order. For example, if a layout lacked tvSign, the first seven
      // lookups would succeed, id would end as R$id.tvSign, and tvUnReadMsg and viewOperationSpace
      // would never be checked.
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

      id = R$id.ivOperationIcon;
      ImageView ivOperationIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivOperationIcon == null) {
        break missingId;
      }

      id = R$id.llOperationParent;
      RoundLinearLayout llOperationParent = ViewBindings.findChildViewById(rootView, id);
      if (llOperationParent == null) {
        break missingId;
      }

      id = R$id.tvHideTag;
      RoundTextView tvHideTag = ViewBindings.findChildViewById(rootView, id);
      if (tvHideTag == null) {
        break missingId;
      }

      id = R$id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R$id.tvOperationTitle;
      TextView tvOperationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationTitle == null) {
        break missingId;
      }

      id = R$id.tvSign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R$id.tvUnReadMsg;
      TextView tvUnReadMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvUnReadMsg == null) {
        break missingId;
      }

      id = R$id.viewOperationSpace;
      View viewOperationSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewOperationSpace == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other type
      // throws ClassCastException rather than the missing-view error.
      return new MineItemRelationUserBinding((ConstraintLayout) rootView, horGuideline, ivAvatar,
          ivOperationIcon, llOperationParent, tvHideTag, tvName, tvOperationTitle, tvSign,
          tvUnReadMsg, viewOperationSpace);
    }
    // Only a break reaches here, and id is whichever lookup came back null; getResourceName
    // expands it into the readable resource name put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
