/*
 * Binds threexdjy_fate_dialog_position_permissions. It inflates the layout, finds an ImageView,
 * two RoundTextViews and two TextViews by ID, and keeps them next to the RoundConstraintLayout
 * root. Each inflate overload ends in bind. bind throws a NullPointerException naming the first
 * missing ID, so a returned binding has all five fields set.
 */
package com.daltavia.module_fate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.widget.round.RoundConstraintLayout;
import com.callenia.baselibrary.widget.round.RoundTextView;
import com.daltavia.module_fate.R;

/**
 * 地理位置权限申请时候弹出的弹窗
 */
public final class ThreexdjyFateDialogPositionPermissionsBinding implements ViewBinding {
  /**
   * Private root reached only through getRoot; bind casts the inflated root view to this type.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  /**
   * tvCancel and tvConfirm are RoundTextViews, unlike the plain TextView title and subtitle; their
   * lookups in bind are typed to match.
   */
  @NonNull
  public final RoundTextView tvCancel;

  @NonNull
  public final RoundTextView tvConfirm;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private ThreexdjyFateDialogPositionPermissionsBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ImageView ivImage, @NonNull RoundTextView tvCancel,
      @NonNull RoundTextView tvConfirm, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyFateDialogPositionPermissionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root's XML layout_ attributes give no layout params until the view is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyFateDialogPositionPermissionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root returns for bind. A non-null parent is
    // required when attachToParent is true, since addView is called on it directly.
    View root = inflater.inflate(R.layout.threexdjy_fate_dialog_position_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyFateDialogPositionPermissionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id first, so a break out of this block leaves id naming the view that was
    // not found.
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      RoundTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      RoundTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RoundConstraintLayout, and the views follow the
      // constructor's parameter order.
      return new ThreexdjyFateDialogPositionPermissionsBinding((RoundConstraintLayout) rootView,
          ivImage, tvCancel, tvConfirm, tvSubtitle, tvTitle);
    }
    // Reached only through a break; e.g. a missing tvSubtitle leaves id at R.id.tvSubtitle, and
    // its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
