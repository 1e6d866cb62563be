/*
 * Holds typed references to the eleven children of the threexdjy_mine_item_relation_user layout,
 * whose root is a ConstraintLayout. The children include a guideline, an AvatarDressView, two
 * operation images inside a RoundLinearLayout, a RoundTextView, four TextViews and a spacer View.
 * Only a three-argument inflate exists, so every caller must choose a parent and whether to
 * attach. bind resolves all eleven children by id in a fixed order and throws a
 * NullPointerException naming the first one it cannot find.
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
import com.daltavia.pins_mine.R;

public final class ThreexdjyMineItemRelationUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The guideline is required like every other child, so binding fails if it is removed from the
   * layout, even though it only positions other views.
   */
  @NonNull
  public final Guideline horGuideline;

  @NonNull
  public final AvatarDressView ivAvatar;

  @NonNull
  public final ImageView ivOperationBg;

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

  /**
   * Exposed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewOperationSpace;

  private ThreexdjyMineItemRelationUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline horGuideline, @NonNull AvatarDressView ivAvatar,
      @NonNull ImageView ivOperationBg, @NonNull ImageView ivOperationIcon,
      @NonNull RoundLinearLayout llOperationParent, @NonNull RoundTextView tvHideTag,
      @NonNull TextView tvName, @NonNull TextView tvOperationTitle, @NonNull TextView tvSign,
      @NonNull TextView tvUnReadMsg, @NonNull View viewOperationSpace) {
    this.rootView = rootView;
    this.horGuideline = horGuideline;
    this.ivAvatar = ivAvatar;
    this.ivOperationBg = ivOperationBg;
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

  /**
   * There is no one-argument overload here; a null parent is allowed only when attachToParent is
   * false.
   */
  @NonNull
  public static ThreexdjyMineItemRelationUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then adds the root to parent on request, so bind always receives the
    // row's root ConstraintLayout. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.threexdjy_mine_item_relation_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyMineItemRelationUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is assigned before each lookup, so a break leaves it naming the missing child. The order
    // runs from horGuideline through viewOperationSpace. For example, if both tvName and tvSign
    // are missing, tvName is reported because it is checked first.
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

      id = R.id.ivOperationBg;
      ImageView ivOperationBg = ViewBindings.findChildViewById(rootView, id);
      if (ivOperationBg == null) {
        break missingId;
      }

      id = R.id.ivOperationIcon;
      ImageView ivOperationIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivOperationIcon == null) {
        break missingId;
      }

      id = R.id.llOperationParent;
      // The RoundLinearLayout is looked up directly under rootView, like the operation icon and
      // background. findChildViewById searches the tree below the root, so nesting inside this
      // layout does not stop those views from being found.
      RoundLinearLayout llOperationParent = ViewBindings.findChildViewById(rootView, id);
      if (llOperationParent == null) {
        break missingId;
      }

      id = R.id.tvHideTag;
      RoundTextView tvHideTag = ViewBindings.findChildViewById(rootView, id);
      if (tvHideTag == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOperationTitle;
      TextView tvOperationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationTitle == null) {
        break missingId;
      }

      id = R.id.tvSign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tvUnReadMsg;
      TextView tvUnReadMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvUnReadMsg == null) {
        break missingId;
      }

      // viewOperationSpace is checked last, so all ten earlier lookups must succeed before it is
      // searched.
      id = R.id.viewOperationSpace;
      View viewOperationSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewOperationSpace == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      // The constructor argument order must match the order of the fields it assigns.
      return new ThreexdjyMineItemRelationUserBinding((ConstraintLayout) rootView, horGuideline,
          ivAvatar, ivOperationBg, ivOperationIcon, llOperationParent, tvHideTag, tvName,
          tvOperationTitle, tvSign, tvUnReadMsg, viewOperationSpace);
    }
    // The resource name of the missing id becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
