/*
 * Binds the layout for a social action button that has an icon, a title, an SVGA animation and a
 * LinearLayout parent. The layout is inflated directly into the caller's ViewGroup, and that
 * parent itself is what gets bound. getRoot therefore returns the caller's container, and the
 * binding's fields are looked up beneath it. bind requires all four children to be present or
 * throws an exception naming the first one missing.
 */
package com.daltavia.pins_common.ui3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.daltavia.pins_common.ui3.R;

public final class CommonSocialActionMaleViewBinding implements ViewBinding {
  /**
   * Holds whatever view bind received; after inflate this is the caller's parent, not a view
   * created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivOperationIcon;

  @NonNull
  public final LinearLayout llOperationParent;

  @NonNull
  public final SVGAImageView svgaView;

  @NonNull
  public final TextView tvOperationTitle;

  private CommonSocialActionMaleViewBinding(@NonNull View rootView,
      @NonNull ImageView ivOperationIcon, @NonNull LinearLayout llOperationParent,
      @NonNull SVGAImageView svgaView, @NonNull TextView tvOperationTitle) {
    this.rootView = rootView;
    this.ivOperationIcon = ivOperationIcon;
    this.llOperationParent = llOperationParent;
    this.svgaView = svgaView;
    this.tvOperationTitle = tvOperationTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSocialActionMaleViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" before any inflation, because this layout
    // is always inflated into a container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so no separate addView step is
    // needed.
    inflater.inflate(R.layout.common_social_action_male_view, parent);
    // Binding the parent means the lookups search beneath parent, which now includes the views
    // just added.
    return bind(parent);
  }

  @NonNull
  public static CommonSocialActionMaleViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivOperationIcon;
      ImageView ivOperationIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivOperationIcon == null) {
        break missingId;
      }

      id = R.id.llOperationParent;
      LinearLayout llOperationParent = ViewBindings.findChildViewById(rootView, id);
      if (llOperationParent == null) {
        break missingId;
      }

      id = R.id.svgaView;
      SVGAImageView svgaView = ViewBindings.findChildViewById(rootView, id);
      if (svgaView == null) {
        break missingId;
      }

      id = R.id.tvOperationTitle;
      TextView tvOperationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationTitle == null) {
        break missingId;
      }

      return new CommonSocialActionMaleViewBinding(rootView, ivOperationIcon, llOperationParent,
          svgaView, tvOperationTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
