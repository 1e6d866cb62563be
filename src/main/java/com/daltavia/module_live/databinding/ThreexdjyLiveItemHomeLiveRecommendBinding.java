/*
 * Binds the views of one recommendation item: a ConstraintLayout holding three images, four text
 * views and a plain background view. The only inflate overload takes a parent and passes the
 * inflated root to bind. bind uses the root itself as clItemHomeLiveRecommend, then resolves the
 * eight children by id in a fixed order and throws on the first one that is absent. A built
 * instance therefore has all ten references set.
 */
package com.daltavia.module_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.module_live.R;

public final class ThreexdjyLiveItemHomeLiveRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; it is taken from the root cast, not looked up by id.
   */
  @NonNull
  public final ConstraintLayout clItemHomeLiveRecommend;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivLevelImg;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvHotNum;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as a plain View, so any widget class with this id in the layout satisfies the lookup.
   */
  @NonNull
  public final View vBottomBg;

  private ThreexdjyLiveItemHomeLiveRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemHomeLiveRecommend, @NonNull ImageView ivImage,
      @NonNull ImageView ivLevelImg, @NonNull ImageView ivTag, @NonNull TextView tvCity,
      @NonNull TextView tvHotNum, @NonNull TextView tvLevel, @NonNull TextView tvName,
      @NonNull View vBottomBg) {
    this.rootView = rootView;
    this.clItemHomeLiveRecommend = clItemHomeLiveRecommend;
    this.ivImage = ivImage;
    this.ivLevelImg = ivLevelImg;
    this.ivTag = ivTag;
    this.tvCity = tvCity;
    this.tvHotNum = tvHotNum;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
    this.vBottomBg = vBottomBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyLiveItemHomeLiveRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching with a null parent would fail in
    // addView.
    View root = inflater.inflate(R.layout.threexdjy_live_item_home_live_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyLiveItemHomeLiveRecommendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // even when every child exists.
      ConstraintLayout clItemHomeLiveRecommend = (ConstraintLayout) rootView;

      // Lookup order decides which id is reported. If both ivTag and tvName are absent, id still
      // equals R.id.ivTag when the block breaks, so only ivTag is named.
      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivLevelImg;
      ImageView ivLevelImg = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelImg == null) {
        break missingId;
      }

      id = R.id.ivTag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvHotNum;
      TextView tvHotNum = ViewBindings.findChildViewById(rootView, id);
      if (tvHotNum == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vBottomBg;
      View vBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (vBottomBg == null) {
        break missingId;
      }

      return new ThreexdjyLiveItemHomeLiveRecommendBinding((ConstraintLayout) rootView,
          clItemHomeLiveRecommend, ivImage, ivLevelImg, ivTag, tvCity, tvHotNum, tvLevel, tvName,
          vBottomBg);
    }
    // getResourceName turns the int id into a readable package:type/name string for the message.
    // It throws Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
