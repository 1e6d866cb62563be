/*
 * Binds an included group row under a LinearLayout root, made of an icon, a content text and a
 * rounded detail text. Only bind is offered, so the caller must pass a view that already exists,
 * such as the root of an include inside a larger layout. bind finds the three children by id,
 * throws if one is missing, and otherwise builds the binding.
 */
package com.daltavia.module_riches.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.widget.round.RoundTextView;
import com.daltavia.module_riches.R;

public final class ThreexdjyRichesIncludeGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final RoundTextView groupDetailTv;

  @NonNull
  public final ImageView iconIv;

  private ThreexdjyRichesIncludeGroupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentTv, @NonNull RoundTextView groupDetailTv, @NonNull ImageView iconIv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.groupDetailTv = groupDetailTv;
    this.iconIv = iconIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Checks run as contentTv, groupDetailTv, iconIv, and the first that fails is the one named; the
   * root must be a LinearLayout or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static ThreexdjyRichesIncludeGroupBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.groupDetailTv;
      RoundTextView groupDetailTv = ViewBindings.findChildViewById(rootView, id);
      if (groupDetailTv == null) {
        break missingId;
      }

      id = R.id.iconIv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      return new ThreexdjyRichesIncludeGroupBinding((LinearLayout) rootView, contentTv,
          groupDetailTv, iconIv);
    }
    // Reached only by a break, so id is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
