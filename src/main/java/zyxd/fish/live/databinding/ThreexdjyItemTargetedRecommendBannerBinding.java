/*
 * Binds the targeted-recommend banner item layout to thirteen typed child references: a cover
 * card, image views, a plain view, online and tag layouts, plain and rounded text views, and a
 * video cover view. inflate builds the tree and gives its root to bind. bind looks up each id in a
 * fixed order and either returns one holder with every reference set or throws naming the first id
 * not found. Callers reach the ConstraintLayout root through getRoot.
 */
package zyxd.fish.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.view.FixedTextureVideoView2;
import com.callenia.baselibrary.widget.round.RoundLinearLayout;
import com.callenia.baselibrary.widget.round.RoundTextView;
import com.zenvivik.jml.R;

public final class ThreexdjyItemTargetedRecommendBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView coverCardView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivMark;

  /**
   * Held as a plain View, so bind accepts any widget type carrying this id; code needing
   * image-specific methods has to cast it.
   */
  @NonNull
  public final View ivStroke;

  @NonNull
  public final RoundLinearLayout onlineLayout;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final RoundTextView tvCharacter;

  @NonNull
  public final RoundTextView tvCity;

  @NonNull
  public final RoundTextView tvHeight;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOnline;

  @NonNull
  public final FixedTextureVideoView2 videoCover;

  /**
   * Private, so only bind creates instances, passing all thirteen views in the order it found
   * them; every public field is therefore non-null once constructed.
   */
  private ThreexdjyItemTargetedRecommendBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView coverCardView, @NonNull ImageView ivAvatar, @NonNull ImageView ivMark,
      @NonNull View ivStroke, @NonNull RoundLinearLayout onlineLayout,
      @NonNull LinearLayout tagLayout, @NonNull TextView tvAbout,
      @NonNull RoundTextView tvCharacter, @NonNull RoundTextView tvCity,
      @NonNull RoundTextView tvHeight, @NonNull TextView tvName, @NonNull TextView tvOnline,
      @NonNull FixedTextureVideoView2 videoCover) {
    this.rootView = rootView;
    this.coverCardView = coverCardView;
    this.ivAvatar = ivAvatar;
    this.ivMark = ivMark;
    this.ivStroke = ivStroke;
    this.onlineLayout = onlineLayout;
    this.tagLayout = tagLayout;
    this.tvAbout = tvAbout;
    this.tvCharacter = tvCharacter;
    this.tvCity = tvCity;
    this.tvHeight = tvHeight;
    this.tvName = tvName;
    this.tvOnline = tvOnline;
    this.videoCover = videoCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyItemTargetedRecommendBannerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets parent supply layout params while leaving the view detached. It is
    // added below only if attachToParent is true, and then parent must be non-null since addView
    // is called on it.
    View root = inflater.inflate(R.layout.threexdjy_item_targeted_recommend_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyItemTargetedRecommendBannerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run in field order from coverCardView to videoCover. Only the first absent id is
    // reported, so a layout missing several views shows them one per failed run.
    missingId: {
      id = R.id.coverCardView;
      CardView coverCardView = ViewBindings.findChildViewById(rootView, id);
      if (coverCardView == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivMark;
      ImageView ivMark = ViewBindings.findChildViewById(rootView, id);
      if (ivMark == null) {
        break missingId;
      }

      id = R.id.ivStroke;
      View ivStroke = ViewBindings.findChildViewById(rootView, id);
      if (ivStroke == null) {
        break missingId;
      }

      id = R.id.onlineLayout;
      RoundLinearLayout onlineLayout = ViewBindings.findChildViewById(rootView, id);
      if (onlineLayout == null) {
        break missingId;
      }

      id = R.id.tagLayout;
      LinearLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.tvAbout;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tvCharacter;
      RoundTextView tvCharacter = ViewBindings.findChildViewById(rootView, id);
      if (tvCharacter == null) {
        break missingId;
      }

      id = R.id.tvCity;
      RoundTextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvHeight;
      RoundTextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOnline;
      TextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      id = R.id.videoCover;
      // Last lookup; getting past this check means all thirteen children were found.
      FixedTextureVideoView2 videoCover = ViewBindings.findChildViewById(rootView, id);
      if (videoCover == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's top view
      // has another type, even after every child was found.
      return new ThreexdjyItemTargetedRecommendBannerBinding((ConstraintLayout) rootView,
          coverCardView, ivAvatar, ivMark, ivStroke, onlineLayout, tagLayout, tvAbout, tvCharacter,
          tvCity, tvHeight, tvName, tvOnline, videoCover);
    }
    // Example: with tvCity missing but the seven before it found, id holds R.id.tvCity here. The
    // thrown message is "Missing required view with ID: " followed by that id's package:id/tvCity
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
