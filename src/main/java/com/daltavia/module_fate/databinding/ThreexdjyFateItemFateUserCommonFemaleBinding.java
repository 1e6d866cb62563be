/*
 * Gives typed access to the twelve child views of the layout
 * R.layout.threexdjy_fate_item_fate_user_common_female, with a ConstraintLayout root. inflate
 * creates the tree unattached, optionally adds it to the parent, and passes it to bind. bind
 * resolves each ID in declaration order, starting with fateVideoCover, and stops at the first one
 * missing. Because the constructor is private and fed only by bind, every public field of an
 * instance refers to a found view of the same tree.
 */
package com.daltavia.module_fate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.view.FixedTextureVideoView2;
import com.callenia.baselibrary.widget.round.RoundLinearLayout;
import com.opensource.svgaplayer.SVGAImageView;
import com.daltavia.module_fate.R;
import com.daltavia.pins_common.widget.SocialActionView;
import com.daltavia.widget.DrawableTextView;

public final class ThreexdjyFateItemFateUserCommonFemaleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed FixedTextureVideoView2. The lookup result is cast to that type on assignment, so a
   * layout that places another view under R.id.fateVideoCover fails in bind with
   * ClassCastException.
   */
  @NonNull
  public final FixedTextureVideoView2 fateVideoCover;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivTag;

  /**
   * Declared as the AndroidX LinearLayoutCompat, not the framework LinearLayout. The widget under
   * R.id.labelLayout must be that class or a subclass of it.
   */
  @NonNull
  public final LinearLayoutCompat labelLayout;

  @NonNull
  public final RoundLinearLayout llLiveContainer;

  @NonNull
  public final SocialActionView socialActionView;

  @NonNull
  public final SVGAImageView svgaLive;

  @NonNull
  public final TextView tvAddress;

  /**
   * tvOnline and tvVoiceLength are DrawableTextView, while tvAddress, tvUserAge and tvUserName are
   * plain TextView. Changing a widget's class in the layout requires changing the matching field
   * type.
   */
  @NonNull
  public final DrawableTextView tvOnline;

  @NonNull
  public final TextView tvUserAge;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final DrawableTextView tvVoiceLength;

  private ThreexdjyFateItemFateUserCommonFemaleBinding(@NonNull ConstraintLayout rootView,
      @NonNull FixedTextureVideoView2 fateVideoCover, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivTag, @NonNull LinearLayoutCompat labelLayout,
      @NonNull RoundLinearLayout llLiveContainer, @NonNull SocialActionView socialActionView,
      @NonNull SVGAImageView svgaLive, @NonNull TextView tvAddress,
      @NonNull DrawableTextView tvOnline, @NonNull TextView tvUserAge, @NonNull TextView tvUserName,
      @NonNull DrawableTextView tvVoiceLength) {
    this.rootView = rootView;
    this.fateVideoCover = fateVideoCover;
    this.ivAvatar = ivAvatar;
    this.ivTag = ivTag;
    this.labelLayout = labelLayout;
    this.llLiveContainer = llLiveContainer;
    this.socialActionView = socialActionView;
    this.svgaLive = svgaLive;
    this.tvAddress = tvAddress;
    this.tvOnline = tvOnline;
    this.tvUserAge = tvUserAge;
    this.tvUserName = tvUserName;
    this.tvVoiceLength = tvVoiceLength;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyFateItemFateUserCommonFemaleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. With attachToParent true, parent must be non-null for the
    // addView that follows.
    View root = inflater.inflate(R.layout.threexdjy_fate_item_fate_user_common_female, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyFateItemFateUserCommonFemaleBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it holds the ID of the view that was missing.
    int id;
    missingId: {
      // fateVideoCover is looked up first. A layout missing both it and ivAvatar therefore reports
      // fateVideoCover.
      id = R.id.fateVideoCover;
      FixedTextureVideoView2 fateVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (fateVideoCover == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivTag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.labelLayout;
      LinearLayoutCompat labelLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelLayout == null) {
        break missingId;
      }

      id = R.id.llLiveContainer;
      RoundLinearLayout llLiveContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLiveContainer == null) {
        break missingId;
      }

      id = R.id.socialActionView;
      SocialActionView socialActionView = ViewBindings.findChildViewById(rootView, id);
      if (socialActionView == null) {
        break missingId;
      }

      id = R.id.svgaLive;
      SVGAImageView svgaLive = ViewBindings.findChildViewById(rootView, id);
      if (svgaLive == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvOnline;
      DrawableTextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      id = R.id.tvUserAge;
      TextView tvUserAge = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAge == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvVoiceLength;
      DrawableTextView tvVoiceLength = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceLength == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null. The argument order must follow the
      // constructor, because several neighbours share a type.
      return new ThreexdjyFateItemFateUserCommonFemaleBinding((ConstraintLayout) rootView,
          fateVideoCover, ivAvatar, ivTag, labelLayout, llLiveContainer, socialActionView, svgaLive,
          tvAddress, tvOnline, tvUserAge, tvUserName, tvVoiceLength);
    }
    // Only the first missing ID is reported. After fixing it, a second missing view shows up on
    // the next bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
