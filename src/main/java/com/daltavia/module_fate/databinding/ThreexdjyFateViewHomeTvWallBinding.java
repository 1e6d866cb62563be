/*
 * Wraps one inflated layout so callers reach its nineteen child views through typed final fields
 * instead of repeated lookups. inflate inflates the layout detached, adds it to the parent only
 * when asked, and hands the new view to bind. bind can also be called directly on a view that
 * already holds these ids. It resolves every child by id in a fixed order, and the private
 * constructor runs only after all of them were found, so a constructed binding never holds a null
 * field. A missing child ends in a NullPointerException that names that id.
 */
package com.daltavia.module_fate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.module_fate.R;
import com.daltavia.widget.DrawableTextView;

public final class ThreexdjyFateViewHomeTvWallBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed only through getRoot; it is typed as
   * ConstraintLayout because bind casts the view it receives to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatarIntimacy;

  @NonNull
  public final ImageView ivAvatarLeft;

  /**
   * Despite its iv prefix this field holds a RelativeLayout, and tvGiftIcon below is an ImageView;
   * the declared types, not the prefixes, tell what each view is.
   */
  @NonNull
  public final RelativeLayout ivAvatarParent;

  @NonNull
  public final ImageView ivAvatarRight;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final TextView tvAnd;

  @NonNull
  public final DrawableTextView tvCountdown;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final ImageView tvGiftIcon;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvReceiveName;

  @NonNull
  public final TextView tvSendContent;

  @NonNull
  public final TextView tvSendName;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final ConstraintLayout tvStyleCommon;

  @NonNull
  public final LinearLayout tvStyleIntimacy;

  @NonNull
  public final TextView tvSubtitle;

  /**
   * Private so that only bind creates instances, which means every argument has already passed its
   * null check.
   */
  private ThreexdjyFateViewHomeTvWallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAvatarIntimacy, @NonNull ImageView ivAvatarLeft,
      @NonNull RelativeLayout ivAvatarParent, @NonNull ImageView ivAvatarRight,
      @NonNull ConstraintLayout llContent, @NonNull TextView tvAnd,
      @NonNull DrawableTextView tvCountdown, @NonNull TextView tvEnd, @NonNull ImageView tvGiftIcon,
      @NonNull TextView tvGiftName, @NonNull TextView tvName1, @NonNull TextView tvName2,
      @NonNull TextView tvReceiveName, @NonNull TextView tvSendContent, @NonNull TextView tvSendName,
      @NonNull TextView tvStart, @NonNull ConstraintLayout tvStyleCommon,
      @NonNull LinearLayout tvStyleIntimacy, @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.ivAvatarIntimacy = ivAvatarIntimacy;
    this.ivAvatarLeft = ivAvatarLeft;
    this.ivAvatarParent = ivAvatarParent;
    this.ivAvatarRight = ivAvatarRight;
    this.llContent = llContent;
    this.tvAnd = tvAnd;
    this.tvCountdown = tvCountdown;
    this.tvEnd = tvEnd;
    this.tvGiftIcon = tvGiftIcon;
    this.tvGiftName = tvGiftName;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvReceiveName = tvReceiveName;
    this.tvSendContent = tvSendContent;
    this.tvSendName = tvSendName;
    this.tvStart = tvStart;
    this.tvStyleCommon = tvStyleCommon;
    this.tvStyleIntimacy = tvStyleIntimacy;
    this.tvSubtitle = tvSubtitle;
  }

  /**
   * Implements ViewBinding, so code holding only the interface can still reach the layout's top
   * view; each call returns the same instance.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false so the inflater returns the layout's own root rather than the
   * parent. When attachToParent is true that root is added afterwards, so bind always receives the
   * inflated view itself. For example, inflate(inflater, container, true) appends the new
   * ConstraintLayout to container and returns a binding whose getRoot is that ConstraintLayout,
   * not container.
   */
  @NonNull
  public static ThreexdjyFateViewHomeTvWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent even when not attaching lets the inflater build layout params from it, so the
    // root's width and height attributes take effect.
    View root = inflater.inflate(R.layout.threexdjy_fate_view_home_tv_wall, parent, false);
    if (attachToParent) {
      // With attachToParent true a null parent fails here with a NullPointerException, so callers
      // that pass null must also pass false.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs rootView to be a ConstraintLayout: otherwise the cast at the end throws
   * ClassCastException, and it does so only after every lookup has succeeded.
   */
  @NonNull
  public static ThreexdjyFateViewHomeTvWallBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    // The block ends in a return, so the code after it runs only through a break, with id still
    // holding the id that failed.
    missingId: {
      id = R.id.ivAvatarIntimacy;
      // The generic lookup takes its target type from the local variable, so a view with this id
      // but of another class fails with ClassCastException here rather than being treated as
      // missing.
      ImageView ivAvatarIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarIntimacy == null) {
        break missingId;
      }

      id = R.id.ivAvatarLeft;
      ImageView ivAvatarLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarLeft == null) {
        break missingId;
      }

      id = R.id.ivAvatarParent;
      RelativeLayout ivAvatarParent = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarParent == null) {
        break missingId;
      }

      id = R.id.ivAvatarRight;
      ImageView ivAvatarRight = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarRight == null) {
        break missingId;
      }

      id = R.id.llContent;
      ConstraintLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tvAnd;
      TextView tvAnd = ViewBindings.findChildViewById(rootView, id);
      if (tvAnd == null) {
        break missingId;
      }

      id = R.id.tvCountdown;
      DrawableTextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tvEnd;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tvGiftIcon;
      ImageView tvGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftIcon == null) {
        break missingId;
      }

      id = R.id.tvGiftName;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tvName1;
      TextView tvName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tvName2;
      TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tvReceiveName;
      TextView tvReceiveName = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveName == null) {
        break missingId;
      }

      id = R.id.tvSendContent;
      TextView tvSendContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSendContent == null) {
        break missingId;
      }

      id = R.id.tvSendName;
      TextView tvSendName = ViewBindings.findChildViewById(rootView, id);
      if (tvSendName == null) {
        break missingId;
      }

      id = R.id.tvStart;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tvStyleCommon;
      ConstraintLayout tvStyleCommon = ViewBindings.findChildViewById(rootView, id);
      if (tvStyleCommon == null) {
        break missingId;
      }

      id = R.id.tvStyleIntimacy;
      LinearLayout tvStyleIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (tvStyleIntimacy == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null, in the same order as the
      // constructor's parameters.
      return new ThreexdjyFateViewHomeTvWallBinding((ConstraintLayout) rootView, ivAvatarIntimacy,
          ivAvatarLeft, ivAvatarParent, ivAvatarRight, llContent, tvAnd, tvCountdown, tvEnd,
          tvGiftIcon, tvGiftName, tvName1, tvName2, tvReceiveName, tvSendContent, tvSendName,
          tvStart, tvStyleCommon, tvStyleIntimacy, tvSubtitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing
    // tvSubtitle is reported with a name ending in id/tvSubtitle rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
