/*
 * Holds the views of the message_view_open_system_notify layout after it has been inflated
 * straight into a caller's parent: one close image and three text views. inflate attaches the
 * layout's views to the given parent and then calls bind on that same parent, so getRoot returns
 * the caller's container and not a view from the layout. bind finds the four views by id, one
 * after another, and builds the instance only when all of them exist. Otherwise it throws a
 * NullPointerException that names the first id it could not find.
 */
package com.daltavia.module_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.module_message.R;

public final class MessageViewOpenSystemNotifyBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivNotifyClose;

  @NonNull
  public final TextView tvNotifyDesc;

  @NonNull
  public final TextView tvNotifyOpen;

  @NonNull
  public final TextView tvNotifyTitle;

  private MessageViewOpenSystemNotifyBinding(@NonNull View rootView,
      @NonNull ImageView ivNotifyClose, @NonNull TextView tvNotifyDesc,
      @NonNull TextView tvNotifyOpen, @NonNull TextView tvNotifyTitle) {
    this.rootView = rootView;
    this.ivNotifyClose = ivNotifyClose;
    this.tvNotifyDesc = tvNotifyDesc;
    this.tvNotifyOpen = tvNotifyOpen;
    this.tvNotifyTitle = tvNotifyTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageViewOpenSystemNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is refused here because the annotation is not enforced at run time, and
    // inflate needs a container to put the views into.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing parent as the root attaches the layout's views to it. The inflater's return value is
    // dropped because parent itself becomes the root that bind searches.
    inflater.inflate(R.layout.message_view_open_system_notify, parent);
    return bind(parent);
  }

  @NonNull
  public static MessageViewOpenSystemNotifyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run in a fixed order: ivNotifyClose, tvNotifyDesc, tvNotifyOpen, tvNotifyTitle.
    // If both tvNotifyDesc and tvNotifyTitle are missing, the message names only tvNotifyDesc,
    // because the block is left at that lookup.
    missingId: {
      id = R.id.ivNotifyClose;
      ImageView ivNotifyClose = ViewBindings.findChildViewById(rootView, id);
      if (ivNotifyClose == null) {
        break missingId;
      }

      id = R.id.tvNotifyDesc;
      TextView tvNotifyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyDesc == null) {
        break missingId;
      }

      id = R.id.tvNotifyOpen;
      TextView tvNotifyOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyOpen == null) {
        break missingId;
      }

      id = R.id.tvNotifyTitle;
      TextView tvNotifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyTitle == null) {
        break missingId;
      }

      return new MessageViewOpenSystemNotifyBinding(rootView, ivNotifyClose, tvNotifyDesc,
          tvNotifyOpen, tvNotifyTitle);
    }
    // This is reached only through a break. getResourceName turns the numeric id left in id into
    // its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
