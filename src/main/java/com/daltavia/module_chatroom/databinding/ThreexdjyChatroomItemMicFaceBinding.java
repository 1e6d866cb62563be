/*
 * Gives typed access to an ImageView and an SVGAImageView inside a ConstraintLayout root. inflate
 * creates the tree and defers to bind, which finds the icon first and the animation view second,
 * failing on the first one that is absent.
 */
package com.daltavia.module_chatroom.databinding;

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
import com.daltavia.module_chatroom.R;

public final class ThreexdjyChatroomItemMicFaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFaceIcon;

  @NonNull
  public final SVGAImageView svgaView;

  private ThreexdjyChatroomItemMicFaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFaceIcon, @NonNull SVGAImageView svgaView) {
    this.rootView = rootView;
    this.ivFaceIcon = ivFaceIcon;
    this.svgaView = svgaView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatroomItemMicFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.threexdjy_chatroom_item_mic_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatroomItemMicFaceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivFaceIcon;
      ImageView ivFaceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFaceIcon == null) {
        break missingId;
      }

      id = R.id.svgaView;
      // The lookup is generic, so a view with this ID that is not an SVGAImageView fails the
      // assignment with ClassCastException rather than returning null.
      SVGAImageView svgaView = ViewBindings.findChildViewById(rootView, id);
      if (svgaView == null) {
        break missingId;
      }

      return new ThreexdjyChatroomItemMicFaceBinding((ConstraintLayout) rootView, ivFaceIcon,
          svgaView);
    }
    // Only a break reaches here; getResourceName turns the numeric id into its full
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
