/*
 * Binds the threexdjy_message_dialog_menu layout, whose root is a ConstraintLayout, to seven typed
 * child fields. inflate builds the tree without attaching it, adds it to the parent on request,
 * and always finishes through bind. bind checks the ids in a fixed order: bg1, ivClose, moreRv,
 * sortRv, sortRv_half, tvMore, tvSort. It throws on the first one that is missing, so a returned
 * binding always has every field set.
 */
package com.daltavia.module_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.module_message.R;

public final class ThreexdjyMessageDialogMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so a view of any class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View bg1;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView moreRv;

  @NonNull
  public final RecyclerView sortRv;

  /**
   * Filled from the id sortRv_half; the field name drops the underscore, so code must use
   * sortRvHalf while the layout uses sortRv_half.
   */
  @NonNull
  public final Space sortRvHalf;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvSort;

  private ThreexdjyMessageDialogMenuBinding(@NonNull ConstraintLayout rootView, @NonNull View bg1,
      @NonNull ImageView ivClose, @NonNull RecyclerView moreRv, @NonNull RecyclerView sortRv,
      @NonNull Space sortRvHalf, @NonNull TextView tvMore, @NonNull TextView tvSort) {
    this.rootView = rootView;
    this.bg1 = bg1;
    this.ivClose = ivClose;
    this.moreRv = moreRv;
    this.sortRv = sortRv;
    this.sortRvHalf = sortRvHalf;
    this.tvMore = tvMore;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyMessageDialogMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyMessageDialogMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater apply the root's layout
    // parameters. The separate addView below does the attaching and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.threexdjy_message_dialog_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyMessageDialogMenuBinding bind(@NonNull View rootView) {
    // Leaves the missingId block with the id of the first child that is absent.
    int id;
    missingId: {
      id = R.id.bg1;
      View bg1 = ViewBindings.findChildViewById(rootView, id);
      if (bg1 == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.moreRv;
      RecyclerView moreRv = ViewBindings.findChildViewById(rootView, id);
      if (moreRv == null) {
        break missingId;
      }

      id = R.id.sortRv;
      RecyclerView sortRv = ViewBindings.findChildViewById(rootView, id);
      if (sortRv == null) {
        break missingId;
      }

      id = R.id.sortRv_half;
      Space sortRvHalf = ViewBindings.findChildViewById(rootView, id);
      if (sortRvHalf == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvSort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even after all seven children were found.
      return new ThreexdjyMessageDialogMenuBinding((ConstraintLayout) rootView, bg1, ivClose,
          moreRv, sortRv, sortRvHalf, tvMore, tvSort);
    }
    // For example, if only tvMore and tvSort are missing, the first five checks pass and tvMore is
    // tested before tvSort, so the message names tvMore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
