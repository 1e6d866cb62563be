/*
 * Inflates the avatar dress layout, or wraps an already inflated one, and exposes its root and six
 * required child views as final typed fields. inflate builds the view tree and hands it to bind.
 * bind looks up each child by id and passes them all to the private constructor, so an instance
 * exists only once every view has been found. Fields are set once and never reassigned.
 */
package com.daltavia.pins_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.daltavia.pins_common.R;

public final class ThreexdjyCommonAvatarDressViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed root to ConstraintLayout, so a root of another
   * class fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarAudit;

  @NonNull
  public final ImageView ivAvatarFrame;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivOnline;

  /**
   * The lookup result is assigned to an SVGAImageView, so a view of a different class under this
   * id throws ClassCastException in bind.
   */
  @NonNull
  public final SVGAImageView svgaAvatarFrame;

  private ThreexdjyCommonAvatarDressViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivAvatarAudit,
      @NonNull ImageView ivAvatarFrame, @NonNull ImageView ivEdit, @NonNull ImageView ivOnline,
      @NonNull SVGAImageView svgaAvatarFrame) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivAvatarAudit = ivAvatarAudit;
    this.ivAvatarFrame = ivAvatarFrame;
    this.ivEdit = ivEdit;
    this.ivOnline = ivOnline;
    this.svgaAvatarFrame = svgaAvatarFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyCommonAvatarDressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params without
    // attaching; attaching through inflate would return the parent itself, and bind would then
    // receive the wrong root.
    View root = inflater.inflate(R.layout.threexdjy_common_avatar_dress_view, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyCommonAvatarDressViewBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with that view's id still set.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss: if ivAvatar is found but
      // ivAvatarAudit is not, id stays R.id.ivAvatarAudit and the last four ids are never
      // searched.
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatarAudit;
      ImageView ivAvatarAudit = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarAudit == null) {
        break missingId;
      }

      id = R.id.ivAvatarFrame;
      ImageView ivAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarFrame == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ivOnline;
      ImageView ivOnline = ViewBindings.findChildViewById(rootView, id);
      if (ivOnline == null) {
        break missingId;
      }

      id = R.id.svgaAvatarFrame;
      SVGAImageView svgaAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (svgaAvatarFrame == null) {
        break missingId;
      }

      return new ThreexdjyCommonAvatarDressViewBinding((ConstraintLayout) rootView, ivAvatar,
          ivAvatarAudit, ivAvatarFrame, ivEdit, ivOnline, svgaAvatarFrame);
    }
    // getResourceName returns the full "package:id/entry" form, so the message ends with something
    // like ":id/ivEdit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
