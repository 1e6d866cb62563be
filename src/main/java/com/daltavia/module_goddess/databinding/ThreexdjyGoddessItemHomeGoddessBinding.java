/*
 * Inflates R.layout.threexdjy_goddess_item_home_goddess, whose root is a CardView, and binds
 * eleven descendants found by id along with the root itself. bind casts the root first and then
 * runs the lookups in field order. It returns an instance only when every lookup succeeds;
 * otherwise it throws a NullPointerException naming the first id it did not find. The only inflate
 * overload takes a parent and an attach flag and then hands the inflated root to bind.
 */
package com.daltavia.module_goddess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.view.FixedTextureVideoView2;
import com.callenia.baselibrary.widget.round.RoundLinearLayout;
import com.daltavia.module_goddess.R;
import com.daltavia.module_goddess.view.GoddessVideoCardView;

public final class ThreexdjyGoddessItemHomeGoddessBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the same object as rootView and getRoot(). It is taken by a cast on the root, not by
   * an id lookup.
   */
  @NonNull
  public final CardView clItemHomeGoddess;

  /**
   * Declared with the module's own view class, so the layout must use that exact class or a
   * subclass at this id.
   */
  @NonNull
  public final FixedTextureVideoView2 goddessVideoCover;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final GoddessVideoCardView ivVideoCard;

  @NonNull
  public final RoundLinearLayout llOnlineStatus;

  @NonNull
  public final LinearLayout llTagContainer;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOnlineStatus;

  @NonNull
  public final TextView tvPrice;

  /**
   * Typed only as View, with no widget-specific methods unless cast.
   */
  @NonNull
  public final View vBottomMask;

  /**
   * Called only from bind, after all eleven lookups have succeeded, so none of the twelve public
   * fields is null.
   */
  private ThreexdjyGoddessItemHomeGoddessBinding(@NonNull CardView rootView,
      @NonNull CardView clItemHomeGoddess, @NonNull FixedTextureVideoView2 goddessVideoCover,
      @NonNull ImageView ivCover, @NonNull ImageView ivVideo, @NonNull GoddessVideoCardView ivVideoCard,
      @NonNull RoundLinearLayout llOnlineStatus, @NonNull LinearLayout llTagContainer,
      @NonNull TextView tvCity, @NonNull TextView tvName, @NonNull TextView tvOnlineStatus,
      @NonNull TextView tvPrice, @NonNull View vBottomMask) {
    this.rootView = rootView;
    this.clItemHomeGoddess = clItemHomeGoddess;
    this.goddessVideoCover = goddessVideoCover;
    this.ivCover = ivCover;
    this.ivVideo = ivVideo;
    this.ivVideoCard = ivVideoCard;
    this.llOnlineStatus = llOnlineStatus;
    this.llTagContainer = llTagContainer;
    this.tvCity = tvCity;
    this.tvName = tvName;
    this.tvOnlineStatus = tvOnlineStatus;
    this.tvPrice = tvPrice;
    this.vBottomMask = vBottomMask;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyGoddessItemHomeGoddessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying a parent gives the root LayoutParams from that parent even though the inflater
    // does not attach it. addView below attaches only when asked.
    View root = inflater.inflate(R.layout.threexdjy_goddess_item_home_goddess, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyGoddessItemHomeGoddessBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root that is not a CardView throws
    // ClassCastException even when every child exists.
    CardView clItemHomeGoddess = (CardView) rootView;

    // Leaves the block with the id of the first missing view.
    int id;
    // Eleven checks run in field order, and the first null breaks out. For example, if ivVideo,
    // tvCity and vBottomMask were all missing, id would hold R.id.ivVideo and only that id would
    // be reported.
    missingId: {
      id = R.id.goddessVideoCover;
      FixedTextureVideoView2 goddessVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (goddessVideoCover == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.ivVideoCard;
      // The generic lookup casts to GoddessVideoCardView at this assignment. A view with this id
      // but another class throws ClassCastException, not the missing-id exception.
      GoddessVideoCardView ivVideoCard = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCard == null) {
        break missingId;
      }

      id = R.id.llOnlineStatus;
      RoundLinearLayout llOnlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (llOnlineStatus == null) {
        break missingId;
      }

      id = R.id.llTagContainer;
      LinearLayout llTagContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTagContainer == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOnlineStatus;
      TextView tvOnlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineStatus == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.vBottomMask;
      View vBottomMask = ViewBindings.findChildViewById(rootView, id);
      if (vBottomMask == null) {
        break missingId;
      }

      // The cast repeats the one made above for clItemHomeGoddess, so both references point to the
      // same CardView.
      return new ThreexdjyGoddessItemHomeGoddessBinding((CardView) rootView, clItemHomeGoddess,
          goddessVideoCover, ivCover, ivVideo, ivVideoCard, llOnlineStatus, llTagContainer, tvCity,
          tvName, tvOnlineStatus, tvPrice, vBottomMask);
    }
    // Reached only by a break. id is still the first lookup that returned null, and
    // getResourceName gives its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
