/*
 * Binds views that a layout adds directly into a parent supplied by the caller. inflate attaches
 * the layout's content to parent and then binds parent itself, so getRoot returns that parent, not
 * a new view. bind requires a Banner with id banner and an ImageView with id icClose, and it
 * throws for the first one it cannot find.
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
import com.youth.banner.Banner;

public final class ThreexdjyMessageViewBannerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView icClose;

  private ThreexdjyMessageViewBannerBinding(@NonNull View rootView, @NonNull Banner banner,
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
  public static ThreexdjyMessageViewBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent cannot be null because the content is added straight into it and it becomes the
    // binding root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument call attaches the inflated content to parent.
    inflater.inflate(R.layout.threexdjy_message_view_banner, parent);
    return bind(parent);
  }

  @NonNull
  public static ThreexdjyMessageViewBannerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup records its id and breaks out to the shared error path below. For
    // example, with banner found but icClose missing, id becomes R.id.icClose and the message
    // names icClose.
    missingId: {
      Banner banner = ViewBindings.findChildViewById(rootView, R.id.banner);
      if (banner == null) {
        id = R.id.banner;
        break missingId;
      }
      ImageView icClose = ViewBindings.findChildViewById(rootView, R.id.icClose);
      if (icClose == null) {
        id = R.id.icClose;
        break missingId;
      }
      return new ThreexdjyMessageViewBannerBinding(rootView, banner, icClose);
    }
    // Only reached through a break, so id always holds the id of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
