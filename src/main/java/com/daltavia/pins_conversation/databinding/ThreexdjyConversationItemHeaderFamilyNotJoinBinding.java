/*
 * Binds the family not-join header layout: a ConstraintLayout root with an avatar, a
 * TextBannerViewCustom banner, a DrawableTextView under tvJoin and two text views. The single
 * inflate overload inflates detached and adds the root to the parent on request. bind then
 * resolves all five children by ID and throws with the first one that is absent.
 */
package com.daltavia.pins_conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.pins_common.widget.AvatarDressView;
import com.daltavia.pins_common.widget.TextBannerViewCustom;
import com.daltavia.pins_conversation.R;
import com.daltavia.widget.DrawableTextView;

public final class ThreexdjyConversationItemHeaderFamilyNotJoinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarDressView ivAvatar;

  /**
   * Typed as TextBannerViewCustom, so the view under this ID must be that class for the assignment
   * in bind to pass.
   */
  @NonNull
  public final TextBannerViewCustom tvBanner;

  @NonNull
  public final TextView tvFamilyLabel;

  @NonNull
  public final DrawableTextView tvJoin;

  @NonNull
  public final TextView tvName;

  private ThreexdjyConversationItemHeaderFamilyNotJoinBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarDressView ivAvatar, @NonNull TextBannerViewCustom tvBanner,
      @NonNull TextView tvFamilyLabel, @NonNull DrawableTextView tvJoin, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvBanner = tvBanner;
    this.tvFamilyLabel = tvFamilyLabel;
    this.tvJoin = tvJoin;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This is the only overload here. For a detached root, pass a null parent and false.
   */
  @NonNull
  public static ThreexdjyConversationItemHeaderFamilyNotJoinBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, which bind casts. Passing
    // attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.threexdjy_conversation_item_header_family_not_join, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyConversationItemHeaderFamilyNotJoinBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run ivAvatar, tvBanner, tvFamilyLabel, tvJoin, then tvName. For example, a missing
    // tvJoin leaves id at R.id.tvJoin, and tvName is never looked up.
    missingId: {
      id = R.id.ivAvatar;
      AvatarDressView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvBanner;
      TextBannerViewCustom tvBanner = ViewBindings.findChildViewById(rootView, id);
      if (tvBanner == null) {
        break missingId;
      }

      id = R.id.tvFamilyLabel;
      TextView tvFamilyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyLabel == null) {
        break missingId;
      }

      id = R.id.tvJoin;
      DrawableTextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Every child was found at this point. The cast requires rootView to be a ConstraintLayout.
      return new ThreexdjyConversationItemHeaderFamilyNotJoinBinding((ConstraintLayout) rootView,
          ivAvatar, tvBanner, tvFamilyLabel, tvJoin, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
