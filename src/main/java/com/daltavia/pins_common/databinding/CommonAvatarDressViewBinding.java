/*
 * Wraps the inflated avatar layout as typed fields so callers reach each child without repeated
 * lookups. The root is a ConstraintLayout holding an avatar image, a static frame image, an
 * animated SVGA frame and an online marker. inflate builds the view and hands it to bind, which
 * resolves every child id and either returns a complete binding or throws. Callers with an already
 * inflated view call bind directly.
 */
package com.daltavia.pins_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.daltavia.pins_common.R;

public final class CommonAvatarDressViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarFrame;

  @NonNull
  public final ImageView ivOnline;

  @NonNull
  public final SVGAImageView svgaAvatarFrame;

  private CommonAvatarDressViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivAvatarFrame, @NonNull ImageView ivOnline,
      @NonNull SVGAImageView svgaAvatarFrame) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivAvatarFrame = ivAvatarFrame;
    this.ivOnline = ivOnline;
    this.svgaAvatarFrame = svgaAvatarFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonAvatarDressViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the root take layout params from parent, and attaching
    // is done separately below so one path serves both cases.
    View root = inflater.inflate(R.layout.common_avatar_dress_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonAvatarDressViewBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the first child that was not
    // found.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatarFrame;
      ImageView ivAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarFrame == null) {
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

      // Reached only when all four lookups succeeded; the cast throws ClassCastException if the
      // root given to bind is not a ConstraintLayout.
      return new CommonAvatarDressViewBinding((ConstraintLayout) rootView, ivAvatar, ivAvatarFrame,
          ivOnline, svgaAvatarFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
