/*
 * Binds the threexdjy_view_targeted_recommend layout to typed fields, so callers can reach its
 * fourteen child views without repeated id lookups. Either inflate is called, which inflates the
 * layout and hands the new root to bind, or bind is called directly on a view that already holds
 * that layout. bind looks up every view by id in a fixed order and builds the binding only when
 * all of them are found. Otherwise it throws with the name of the first missing id. Once built,
 * the fields never change, and getRoot returns the ConstraintLayout that was passed in.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.widget.round.RoundConstraintLayout;
import com.callenia.baselibrary.widget.round.RoundTextView;
import com.opensource.svgaplayer.SVGAImageView;
import com.zenvivik.jml.R;
import com.daltavia.widget.DrawableTextView;

public final class ThreexdjyViewTargetedRecommendBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot; its type is why bind casts its
   * argument to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final SVGAImageView ivCall;

  @NonNull
  public final ImageView ivMark;

  @NonNull
  public final RoundConstraintLayout llCall;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final DrawableTextView tvCamera;

  @NonNull
  public final RoundTextView tvCharacter;

  @NonNull
  public final RoundTextView tvCity;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final RoundTextView tvHeight;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStartVideoCall;

  @NonNull
  public final RoundTextView tvTiming;

  private ThreexdjyViewTargetedRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull SVGAImageView ivCall, @NonNull ImageView ivMark,
      @NonNull RoundConstraintLayout llCall, @NonNull LinearLayout tagLayout,
      @NonNull DrawableTextView tvCamera, @NonNull RoundTextView tvCharacter,
      @NonNull RoundTextView tvCity, @NonNull TextView tvContent, @NonNull TextView tvGold,
      @NonNull RoundTextView tvHeight, @NonNull TextView tvName, @NonNull TextView tvStartVideoCall,
      @NonNull RoundTextView tvTiming) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivCall = ivCall;
    this.ivMark = ivMark;
    this.llCall = llCall;
    this.tagLayout = tagLayout;
    this.tvCamera = tvCamera;
    this.tvCharacter = tvCharacter;
    this.tvCity = tvCity;
    this.tvContent = tvContent;
    this.tvGold = tvGold;
    this.tvHeight = tvHeight;
    this.tvName = tvName;
    this.tvStartVideoCall = tvStartVideoCall;
    this.tvTiming = tvTiming;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attach set to false, so parent, when given, only supplies the layout params and
   * the new root comes back on its own; with a null parent the root gets no layout params from a
   * container.
   */
  @NonNull
  public static ThreexdjyViewTargetedRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.threexdjy_view_targeted_recommend, parent, false);
    // The root is added by hand only after inflating, so parent must not be null when
    // attachToParent is true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs rootView to be a ConstraintLayout that holds all fourteen ids;
   * ViewBindings.findChildViewById searches the views below rootView, not rootView itself.
   */
  @NonNull
  public static ThreexdjyViewTargetedRecommendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step stores its id in id before the lookup, so a break always carries the id of the
      // view that was not found; lookups run in field order, so with ivAvatar present and ivCall
      // absent the error names ivCall.
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCall;
      SVGAImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.ivMark;
      ImageView ivMark = ViewBindings.findChildViewById(rootView, id);
      if (ivMark == null) {
        break missingId;
      }

      id = R.id.llCall;
      RoundConstraintLayout llCall = ViewBindings.findChildViewById(rootView, id);
      if (llCall == null) {
        break missingId;
      }

      id = R.id.tagLayout;
      LinearLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.tvCamera;
      DrawableTextView tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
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

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvGold;
      TextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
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

      id = R.id.tvStartVideoCall;
      TextView tvStartVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (tvStartVideoCall == null) {
        break missingId;
      }

      id = R.id.tvTiming;
      RoundTextView tvTiming = ViewBindings.findChildViewById(rootView, id);
      if (tvTiming == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null; the cast throws
      // ClassCastException if the root is any other view type.
      return new ThreexdjyViewTargetedRecommendBinding((ConstraintLayout) rootView, ivAvatar, ivCall,
          ivMark, llCall, tagLayout, tvCamera, tvCharacter, tvCity, tvContent, tvGold, tvHeight,
          tvName, tvStartVideoCall, tvTiming);
    }
    // getResourceName turns the numeric id into its full package:id/entry name for the message,
    // for example one ending in id/tvName when tvName is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
