/*
 * Binds threexdjy_fate_dialog_fate_sift. It inflates the layout, looks up six required child views
 * (an ImageView, a RecyclerView and four TextViews) and holds them next to the
 * RoundConstraintLayout root. The one-argument inflate delegates to the three-argument form, which
 * delegates to bind. bind checks the IDs in a fixed order and throws a NullPointerException naming
 * the first absent one, so every field of a returned binding is set.
 */
package com.daltavia.module_fate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.widget.round.RoundConstraintLayout;
import com.daltavia.module_fate.R;

public final class ThreexdjyFateDialogFateSiftBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private, so callers reach it only through getRoot.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * The binding only finds this list; adapter and layout manager must be set by whoever uses the
   * binding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvSiftCheckState;

  @NonNull
  public final TextView tvTitle;

  private ThreexdjyFateDialogFateSiftBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull RecyclerView recyclerView, @NonNull TextView tvAge,
      @NonNull TextView tvConfirm, @NonNull TextView tvSiftCheckState, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
    this.tvAge = tvAge;
    this.tvConfirm = tvConfirm;
    this.tvSiftCheckState = tvSiftCheckState;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyFateDialogFateSiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyFateDialogFateSiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's own root comes back for bind. The parent, when
    // given, only supplies layout params unless attachToParent asks for addView, which then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.threexdjy_fate_dialog_fate_sift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyFateDialogFateSiftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block lets each failed lookup jump straight to the shared throw below, skipping
    // the constructor.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvSiftCheckState;
      TextView tvSiftCheckState = ViewBindings.findChildViewById(rootView, id);
      if (tvSiftCheckState == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RoundConstraintLayout, and the arguments follow
      // the constructor's parameter order.
      return new ThreexdjyFateDialogFateSiftBinding((RoundConstraintLayout) rootView, ivClose,
          recyclerView, tvAge, tvConfirm, tvSiftCheckState, tvTitle);
    }
    // Reached only via break missingId; e.g. if tvConfirm is absent, id still equals
    // R.id.tvConfirm and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
