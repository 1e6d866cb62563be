/*
 * Binds two ImageViews, icClose and ivIcon, that a layout inflates into a caller-supplied parent.
 * inflate attaches the content to that parent and then binds the parent itself, which becomes
 * getRoot. bind looks up icClose first, then ivIcon, and throws for the first one that is absent.
 */
package com.daltavia.module_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.module_message.R;

public final class ThreexdjyMessageViewCoinsRedPacketBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final ImageView ivIcon;

  private ThreexdjyMessageViewCoinsRedPacketBinding(@NonNull View rootView,
      @NonNull ImageView icClose, @NonNull ImageView ivIcon) {
    this.rootView = rootView;
    this.icClose = icClose;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyMessageViewCoinsRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflation, since the content is added into it and it then
    // serves as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating into a non-null parent attaches the content, so both ids can be found under parent
    // by bind.
    inflater.inflate(R.layout.threexdjy_message_view_coins_red_packet, parent);
    return bind(parent);
  }

  @NonNull
  public static ThreexdjyMessageViewCoinsRedPacketBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup stores its id and leaves the block. The method ends in one of two ways: a
    // full binding, or a single exception after the block.
    missingId: {
      ImageView icClose = ViewBindings.findChildViewById(rootView, R.id.icClose);
      if (icClose == null) {
        id = R.id.icClose;
        break missingId;
      }
      // Reached only when icClose exists. If ivIcon alone is missing, the message names ivIcon.
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, R.id.ivIcon);
      if (ivIcon == null) {
        id = R.id.ivIcon;
        break missingId;
      }
      return new ThreexdjyMessageViewCoinsRedPacketBinding(rootView, icClose, ivIcon);
    }
    // Converts the stored id into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
