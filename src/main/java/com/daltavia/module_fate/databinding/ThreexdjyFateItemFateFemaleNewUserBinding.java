/*
 * Gives typed, ready-found access to the views of the layout
 * R.layout.threexdjy_fate_item_fate_female_new_user. inflate builds that layout without attaching
 * it, adds it to the parent when asked, then hands the root to bind. bind looks up twelve child
 * views by ID in a fixed order and passes them to the private constructor. Every field is final
 * and set once, so an instance stays tied to the view tree it was built from. A layout lacking any
 * one of the IDs makes bind throw rather than return a binding with gaps.
 */
package com.daltavia.module_fate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.widget.round.RoundLinearLayout;
import com.opensource.svgaplayer.SVGAImageView;
import com.daltavia.frame.widget.PassTouchRecyclerView;
import com.daltavia.module_fate.R;
import com.daltavia.pins_common.widget.SocialActionView;
import com.daltavia.widget.DrawableTextView;

public final class ThreexdjyFateItemFateFemaleNewUserBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. bind casts the supplied root to ConstraintLayout, so
   * a layout with another root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final RoundLinearLayout llLiveContainer;

  @NonNull
  public final PassTouchRecyclerView rvImage;

  @NonNull
  public final SocialActionView socialActionView;

  @NonNull
  public final SVGAImageView svgaLive;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final TextView tvLabs;

  @NonNull
  public final TextView tvSignature;

  @NonNull
  public final TextView tvUserAge;

  @NonNull
  public final DrawableTextView tvUserName;

  @NonNull
  public final DrawableTextView tvVoiceLength;

  @NonNull
  public final View vOnline;

  /**
   * Private, so instances come only from bind, which passes a value only after its lookup returned
   * non-null.
   */
  private ThreexdjyFateItemFateFemaleNewUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull RoundLinearLayout llLiveContainer,
      @NonNull PassTouchRecyclerView rvImage, @NonNull SocialActionView socialActionView,
      @NonNull SVGAImageView svgaLive, @NonNull LinearLayout tagLayout, @NonNull TextView tvLabs,
      @NonNull TextView tvSignature, @NonNull TextView tvUserAge,
      @NonNull DrawableTextView tvUserName, @NonNull DrawableTextView tvVoiceLength,
      @NonNull View vOnline) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.llLiveContainer = llLiveContainer;
    this.rvImage = rvImage;
    this.socialActionView = socialActionView;
    this.svgaLive = svgaLive;
    this.tagLayout = tagLayout;
    this.tvLabs = tvLabs;
    this.tvSignature = tvSignature;
    this.tvUserAge = tvUserAge;
    this.tvUserName = tvUserName;
    this.tvVoiceLength = tvVoiceLength;
    this.vOnline = vOnline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyFateItemFateFemaleNewUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params built for it, but attaching is left to
    // the explicit addView below.
    View root = inflater.inflate(R.layout.threexdjy_fate_item_fate_female_new_user, parent, false);
    // When this is true, parent must be non-null because addView is called on it; a null parent is
    // usable only with false.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both entry points end in bind, so inflated and externally created roots go through the same
    // ID checks.
    return bind(root);
  }

  @NonNull
  public static ThreexdjyFateItemFateFemaleNewUserBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Each null result breaks out of this labeled block; reaching its end means all twelve views
    // were found.
    missingId: {
      id = R.id.ivAvatar;
      // Searches the descendants of rootView for the ID; the generic result is cast to the
      // declared type at assignment, so a widget of another type under this ID throws
      // ClassCastException.
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.llLiveContainer;
      RoundLinearLayout llLiveContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLiveContainer == null) {
        break missingId;
      }

      id = R.id.rvImage;
      PassTouchRecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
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

      id = R.id.tagLayout;
      LinearLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.tvLabs;
      TextView tvLabs = ViewBindings.findChildViewById(rootView, id);
      if (tvLabs == null) {
        break missingId;
      }

      id = R.id.tvSignature;
      TextView tvSignature = ViewBindings.findChildViewById(rootView, id);
      if (tvSignature == null) {
        break missingId;
      }

      id = R.id.tvUserAge;
      TextView tvUserAge = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAge == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      DrawableTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvVoiceLength;
      DrawableTextView tvVoiceLength = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceLength == null) {
        break missingId;
      }

      id = R.id.vOnline;
      View vOnline = ViewBindings.findChildViewById(rootView, id);
      if (vOnline == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order, since several parameters
      // share a type (TextView, DrawableTextView) and a swap would still compile.
      return new ThreexdjyFateItemFateFemaleNewUserBinding((ConstraintLayout) rootView, ivAvatar,
          llLiveContainer, rvImage, socialActionView, svgaLive, tagLayout, tvLabs, tvSignature,
          tvUserAge, tvUserName, tvVoiceLength, vOnline);
    }
    // Reached only through a break. For example, if ivAvatar and llLiveContainer are found but
    // rvImage is not, id is still R.id.rvImage, the later IDs are never looked up, and
    // getResourceName turns that number into the resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the first missing view, and no partial binding
    // is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
