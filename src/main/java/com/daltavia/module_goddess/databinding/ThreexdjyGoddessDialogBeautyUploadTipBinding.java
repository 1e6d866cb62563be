/*
 * Binds the beauty upload tip dialog layout, whose root is a RoundConstraintLayout, to eight
 * required child views exposed as public final fields. Both inflate overloads end in bind, which
 * looks up the children in a fixed order and throws a NullPointerException naming the first absent
 * id. The private constructor runs only after all eight lookups succeed, so no field is ever null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.widget.round.RoundConstraintLayout;
import com.callenia.baselibrary.widget.round.RoundLinearLayout;
import com.callenia.baselibrary.widget.round.RoundTextView;
import com.daltavia.module_goddess.R;

/**
 * A view binding for com.daltavia.module_goddess.R.layout.threexdjy_goddess_dialog_beauty_upload_tip
 */
public final class ThreexdjyGoddessDialogBeautyUploadTipBinding implements ViewBinding {
  /**
   * The root of the dialog layout, returned by getRoot with the type RoundConstraintLayout rather
   * than a plain ConstraintLayout.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundTextView goddessBeautyUploadTipConfirm;

  /**
   * goddessBeautyUploadTipErrorGroup and goddessBeautyUploadTipLl are both LinearLayout, so
   * swapping their ids in the layout would still bind without error; only the ids keep them apart.
   */
  @NonNull
  public final LinearLayout goddessBeautyUploadTipErrorGroup;

  @NonNull
  public final LinearLayout goddessBeautyUploadTipLl;

  @NonNull
  public final ImageView goddessBeautyUploadTipSample;

  @NonNull
  public final TextView goddessBeautyUploadTipSubTitle;

  @NonNull
  public final TextView goddessBeautyUploadTipTitle;

  @NonNull
  public final TextView goddessBeautyUploadTipWarning;

  /**
   * This is a RoundLinearLayout, unlike the two plain LinearLayout fields, so a view with this id
   * that is only a plain LinearLayout fails the cast in bind.
   */
  @NonNull
  public final RoundLinearLayout goddessBeautyUploadTipWarningLl;

  /**
   * The parameters follow bind's lookup order, which is alphabetical by id; bind is the only
   * caller.
   */
  private ThreexdjyGoddessDialogBeautyUploadTipBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundTextView goddessBeautyUploadTipConfirm,
      @NonNull LinearLayout goddessBeautyUploadTipErrorGroup,
      @NonNull LinearLayout goddessBeautyUploadTipLl,
      @NonNull ImageView goddessBeautyUploadTipSample,
      @NonNull TextView goddessBeautyUploadTipSubTitle,
      @NonNull TextView goddessBeautyUploadTipTitle,
      @NonNull TextView goddessBeautyUploadTipWarning,
      @NonNull RoundLinearLayout goddessBeautyUploadTipWarningLl) {
    this.rootView = rootView;
    this.goddessBeautyUploadTipConfirm = goddessBeautyUploadTipConfirm;
    this.goddessBeautyUploadTipErrorGroup = goddessBeautyUploadTipErrorGroup;
    this.goddessBeautyUploadTipLl = goddessBeautyUploadTipLl;
    this.goddessBeautyUploadTipSample = goddessBeautyUploadTipSample;
    this.goddessBeautyUploadTipSubTitle = goddessBeautyUploadTipSubTitle;
    this.goddessBeautyUploadTipTitle = goddessBeautyUploadTipTitle;
    this.goddessBeautyUploadTipWarning = goddessBeautyUploadTipWarning;
    this.goddessBeautyUploadTipWarningLl = goddessBeautyUploadTipWarningLl;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyGoddessDialogBeautyUploadTipBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so no parent layout params are generated for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyGoddessDialogBeautyUploadTipBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the return value; attaching is a separate step below,
    // so bind always gets that root.
    View root = inflater.inflate(R.layout.threexdjy_goddess_dialog_beauty_upload_tip, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyGoddessDialogBeautyUploadTipBinding bind(@NonNull View rootView) {
    // Set before each lookup so that on failure it holds the id that was not found.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing. With both Confirm
      // and Sample absent, only goddessBeautyUploadTipConfirm is named.
      id = R.id.goddessBeautyUploadTipConfirm;
      RoundTextView goddessBeautyUploadTipConfirm = ViewBindings.findChildViewById(rootView, id);
      if (goddessBeautyUploadTipConfirm == null) {
        break missingId;
      }

      id = R.id.goddessBeautyUploadTipErrorGroup;
      LinearLayout goddessBeautyUploadTipErrorGroup = ViewBindings.findChildViewById(rootView, id);
      if (goddessBeautyUploadTipErrorGroup == null) {
        break missingId;
      }

      id = R.id.goddessBeautyUploadTipLl;
      LinearLayout goddessBeautyUploadTipLl = ViewBindings.findChildViewById(rootView, id);
      if (goddessBeautyUploadTipLl == null) {
        break missingId;
      }

      id = R.id.goddessBeautyUploadTipSample;
      ImageView goddessBeautyUploadTipSample = ViewBindings.findChildViewById(rootView, id);
      if (goddessBeautyUploadTipSample == null) {
        break missingId;
      }

      id = R.id.goddessBeautyUploadTipSubTitle;
      TextView goddessBeautyUploadTipSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (goddessBeautyUploadTipSubTitle == null) {
        break missingId;
      }

      id = R.id.goddessBeautyUploadTipTitle;
      TextView goddessBeautyUploadTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (goddessBeautyUploadTipTitle == null) {
        break missingId;
      }

      id = R.id.goddessBeautyUploadTipWarning;
      TextView goddessBeautyUploadTipWarning = ViewBindings.findChildViewById(rootView, id);
      if (goddessBeautyUploadTipWarning == null) {
        break missingId;
      }

      id = R.id.goddessBeautyUploadTipWarningLl;
      RoundLinearLayout goddessBeautyUploadTipWarningLl = ViewBindings.findChildViewById(rootView, id);
      if (goddessBeautyUploadTipWarningLl == null) {
        break missingId;
      }

      // The root is cast only after all eight children are found; a root that is not a
      // RoundConstraintLayout throws ClassCastException here.
      return new ThreexdjyGoddessDialogBeautyUploadTipBinding((RoundConstraintLayout) rootView,
          goddessBeautyUploadTipConfirm, goddessBeautyUploadTipErrorGroup,
          goddessBeautyUploadTipLl, goddessBeautyUploadTipSample, goddessBeautyUploadTipSubTitle,
          goddessBeautyUploadTipTitle, goddessBeautyUploadTipWarning, goddessBeautyUploadTipWarningLl);
    }
    // getResourceName gives the full package:id/entry name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
