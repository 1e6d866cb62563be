/*
 * Binds the hot family item layout, rooted at a RoundConstraintLayout, to typed fields for its
 * image, name, sign, level, prestige, activity, ratio and join views. inflate builds the item and
 * passes it to bind. bind resolves each child by id in a fixed order and either returns a full
 * binding or throws on the first miss. The root is exposed both through getRoot and as
 * familyPlazaItem, which are the same object. Unlike the fragment bindings, only the
 * three-argument inflate is offered, so every caller states the parent and attach choice
 * explicitly.
 */
package com.daltavia.module_fate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.widget.round.RoundConstraintLayout;
import com.callenia.baselibrary.widget.round.RoundTextView;
import com.daltavia.module_fate.R;

public final class ThreexdjyFateItemFamilyHotBinding implements ViewBinding {
  /**
   * Same object as familyPlazaItem, typed as RoundConstraintLayout for getRoot.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundTextView familyHotJoin;

  @NonNull
  public final RoundTextView familyPlazaActiveTv;

  @NonNull
  public final RoundTextView familyPlazaAgeRatio;

  @NonNull
  public final ImageView familyPlazaImg;

  /**
   * Filled by casting the root rather than by an id lookup, so it always equals getRoot.
   */
  @NonNull
  public final RoundConstraintLayout familyPlazaItem;

  @NonNull
  public final ImageView familyPlazaIvHot;

  @NonNull
  public final FrameLayout familyPlazaLevelFl;

  @NonNull
  public final ImageView familyPlazaLevelImg;

  @NonNull
  public final TextView familyPlazaLevelTv;

  @NonNull
  public final RoundTextView familyPlazaManProportion;

  @NonNull
  public final TextView familyPlazaNameTv;

  @NonNull
  public final RoundTextView familyPlazaPrestigeTv;

  @NonNull
  public final TextView familyPlazaSignTv;

  @NonNull
  public final LinearLayout llBaseInfo;

  /**
   * Private: only bind constructs this, after confirming each child exists. Several arguments
   * share a type, for example RoundTextView and ImageView, so the order here and in bind's return
   * must stay aligned.
   */
  private ThreexdjyFateItemFamilyHotBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundTextView familyHotJoin, @NonNull RoundTextView familyPlazaActiveTv,
      @NonNull RoundTextView familyPlazaAgeRatio, @NonNull ImageView familyPlazaImg,
      @NonNull RoundConstraintLayout familyPlazaItem, @NonNull ImageView familyPlazaIvHot,
      @NonNull FrameLayout familyPlazaLevelFl, @NonNull ImageView familyPlazaLevelImg,
      @NonNull TextView familyPlazaLevelTv, @NonNull RoundTextView familyPlazaManProportion,
      @NonNull TextView familyPlazaNameTv, @NonNull RoundTextView familyPlazaPrestigeTv,
      @NonNull TextView familyPlazaSignTv, @NonNull LinearLayout llBaseInfo) {
    this.rootView = rootView;
    this.familyHotJoin = familyHotJoin;
    this.familyPlazaActiveTv = familyPlazaActiveTv;
    this.familyPlazaAgeRatio = familyPlazaAgeRatio;
    this.familyPlazaImg = familyPlazaImg;
    this.familyPlazaItem = familyPlazaItem;
    this.familyPlazaIvHot = familyPlazaIvHot;
    this.familyPlazaLevelFl = familyPlazaLevelFl;
    this.familyPlazaLevelImg = familyPlazaLevelImg;
    this.familyPlazaLevelTv = familyPlazaLevelTv;
    this.familyPlazaManProportion = familyPlazaManProportion;
    this.familyPlazaNameTv = familyPlazaNameTv;
    this.familyPlazaPrestigeTv = familyPlazaPrestigeTv;
    this.familyPlazaSignTv = familyPlazaSignTv;
    this.llBaseInfo = llBaseInfo;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The only inflate overload. Passing a parent with attachToParent false yields a detached item
   * that still carries the parent's layout params.
   */
  @NonNull
  public static ThreexdjyFateItemFamilyHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. The addView below performs attaching, so a true flag requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.threexdjy_fate_item_family_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyFateItemFamilyHotBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any null lookup jumps past the return with id set to the view that failed. Example: if
    // familyHotJoin and familyPlazaActiveTv are found but familyPlazaAgeRatio is not, id is
    // R.id.familyPlazaAgeRatio and the message names it.
    missingId: {
      id = R.id.familyHotJoin;
      RoundTextView familyHotJoin = ViewBindings.findChildViewById(rootView, id);
      if (familyHotJoin == null) {
        break missingId;
      }

      id = R.id.familyPlazaActiveTv;
      RoundTextView familyPlazaActiveTv = ViewBindings.findChildViewById(rootView, id);
      if (familyPlazaActiveTv == null) {
        break missingId;
      }

      id = R.id.familyPlazaAgeRatio;
      RoundTextView familyPlazaAgeRatio = ViewBindings.findChildViewById(rootView, id);
      if (familyPlazaAgeRatio == null) {
        break missingId;
      }

      id = R.id.familyPlazaImg;
      ImageView familyPlazaImg = ViewBindings.findChildViewById(rootView, id);
      if (familyPlazaImg == null) {
        break missingId;
      }

      // findChildViewById does not match the root itself, so the item view is the root taken by
      // cast. id is not updated. A root of another type throws ClassCastException here, after the
      // first four lookups.
      RoundConstraintLayout familyPlazaItem = (RoundConstraintLayout) rootView;

      id = R.id.familyPlazaIvHot;
      ImageView familyPlazaIvHot = ViewBindings.findChildViewById(rootView, id);
      if (familyPlazaIvHot == null) {
        break missingId;
      }

      id = R.id.familyPlazaLevelFl;
      FrameLayout familyPlazaLevelFl = ViewBindings.findChildViewById(rootView, id);
      if (familyPlazaLevelFl == null) {
        break missingId;
      }

      id = R.id.familyPlazaLevelImg;
      ImageView familyPlazaLevelImg = ViewBindings.findChildViewById(rootView, id);
      if (familyPlazaLevelImg == null) {
        break missingId;
      }

      id = R.id.familyPlazaLevelTv;
      TextView familyPlazaLevelTv = ViewBindings.findChildViewById(rootView, id);
      if (familyPlazaLevelTv == null) {
        break missingId;
      }

      id = R.id.familyPlazaManProportion;
      RoundTextView familyPlazaManProportion = ViewBindings.findChildViewById(rootView, id);
      if (familyPlazaManProportion == null) {
        break missingId;
      }

      id = R.id.familyPlazaNameTv;
      TextView familyPlazaNameTv = ViewBindings.findChildViewById(rootView, id);
      if (familyPlazaNameTv == null) {
        break missingId;
      }

      id = R.id.familyPlazaPrestigeTv;
      RoundTextView familyPlazaPrestigeTv = ViewBindings.findChildViewById(rootView, id);
      if (familyPlazaPrestigeTv == null) {
        break missingId;
      }

      id = R.id.familyPlazaSignTv;
      TextView familyPlazaSignTv = ViewBindings.findChildViewById(rootView, id);
      if (familyPlazaSignTv == null) {
        break missingId;
      }

      id = R.id.llBaseInfo;
      LinearLayout llBaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (llBaseInfo == null) {
        break missingId;
      }

      // Reached only when every lookup passed; the root is passed both as rootView and as
      // familyPlazaItem.
      return new ThreexdjyFateItemFamilyHotBinding((RoundConstraintLayout) rootView, familyHotJoin,
          familyPlazaActiveTv, familyPlazaAgeRatio, familyPlazaImg, familyPlazaItem,
          familyPlazaIvHot, familyPlazaLevelFl, familyPlazaLevelImg, familyPlazaLevelTv,
          familyPlazaManProportion, familyPlazaNameTv, familyPlazaPrestigeTv, familyPlazaSignTv,
          llBaseInfo);
    }
    // Turns the failing id into its package:type/entry name for the message. An id with no
    // resource entry makes getResourceName throw NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
