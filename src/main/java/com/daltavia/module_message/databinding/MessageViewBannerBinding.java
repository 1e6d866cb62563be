/*
 * Binds the message_view_banner layout, whose views are inflated straight into a caller's
 * ViewGroup instead of getting their own root. The binding's root is that parent, and bind finds
 * the Banner and the ImageView beneath it by id.
 */
package com.daltavia.module_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.module_message.R$id;
import com.daltavia.module_message.R$layout;
import com.youth.banner.Banner;

public final class MessageViewBannerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView icClose;

  private MessageViewBannerBinding(@NonNull View rootView, @NonNull Banner banner,
      @NonNull ImageView icClose) {
    this.rootView = rootView;
    this.banner = banner;
    this.icClose = icClose;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageViewBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent cannot be optional here, because the layout is inflated into it and the parent
    // then becomes the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent.
    inflater.inflate(R$layout.message_view_banner, parent);
    // Binds against parent rather than the inflated view, so getRoot() returns the caller's
    // ViewGroup and the lookups search the content just added to it.
    return bind(parent);
  }

  @NonNull
  public static MessageViewBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R$id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R$id.icClose;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      // No cast is applied to the root, so any View type is accepted here.
      return new MessageViewBannerBinding(rootView, banner, icClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
