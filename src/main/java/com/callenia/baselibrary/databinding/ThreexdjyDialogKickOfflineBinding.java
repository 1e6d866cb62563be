/*
 * Holds typed references to the views of the threexdjy_dialog_kick_offline layout. Either inflate
 * method loads the layout and hands its root to bind. bind looks up each of the five required
 * children by ID and builds the binding only when all are present; otherwise it throws naming the
 * first missing ID. getRoot then gives back the root that bind received.
 */
package com.callenia.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.R;
import com.callenia.baselibrary.widget.round.RoundFrameLayout;
import com.callenia.baselibrary.widget.round.RoundTextView;

public final class ThreexdjyDialogKickOfflineBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root it is given to FrameLayout, so the layout's top
   * element has to be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundFrameLayout gradientBackground;

  @NonNull
  public final RoundTextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCustomerService;

  @NonNull
  public final TextView tvTitle;

  private ThreexdjyDialogKickOfflineBinding(@NonNull FrameLayout rootView,
      @NonNull RoundFrameLayout gradientBackground, @NonNull RoundTextView tvConfirm,
      @NonNull TextView tvContent, @NonNull TextView tvCustomerService,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.gradientBackground = gradientBackground;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvCustomerService = tvCustomerService;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyDialogKickOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyDialogKickOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater itself; a non-null parent only supplies the
    // layout params. Attachment is done by hand below, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.threexdjy_dialog_kick_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyDialogKickOfflineBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so breaking out of this labeled block leaves
    // id at the first view not found, which the exception below reports.
    missingId: {
      id = R.id.gradientBackground;
      RoundFrameLayout gradientBackground = ViewBindings.findChildViewById(rootView, id);
      if (gradientBackground == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      RoundTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvCustomerService;
      TextView tvCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerService == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups returned a view.
      return new ThreexdjyDialogKickOfflineBinding((FrameLayout) rootView, gradientBackground,
          tvConfirm, tvContent, tvCustomerService, tvTitle);
    }
    // getResourceName turns the numeric ID back into its resource name, so a missing tvTitle gives
    // a message ending in id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
