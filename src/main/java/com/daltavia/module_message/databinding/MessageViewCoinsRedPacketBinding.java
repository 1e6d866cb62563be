/*
 * Holds the views of the message_view_coins_red_packet layout after that layout has been inflated
 * straight into a caller's parent, and exposes its two image views as fields. inflate adds the
 * layout's views to the parent and then passes the parent to bind. bind looks up both views by id
 * below the parent and builds the instance, so the root is the parent itself and not a view from
 * the layout. If either view is not found, bind throws a NullPointerException that names the
 * missing id.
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

public final class MessageViewCoinsRedPacketBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final ImageView ivIcon;

  private MessageViewCoinsRedPacketBinding(@NonNull View rootView, @NonNull ImageView icClose,
      @NonNull ImageView ivIcon) {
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
  public static MessageViewCoinsRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null at run time, so a null parent fails here with a message
    // that names the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.message_view_coins_red_packet, parent);
    return bind(parent);
  }

  @NonNull
  public static MessageViewCoinsRedPacketBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before it searches, so a break leaves id set to the first view
    // that was not found. For example, if icClose is present and ivIcon is absent, the message
    // ends with the resource name of ivIcon.
    missingId: {
      id = R.id.icClose;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      return new MessageViewCoinsRedPacketBinding(rootView, icClose, ivIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
