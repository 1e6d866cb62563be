/*
 * Binds the message_dialog_menu layout: a ConstraintLayout root with a background View, two
 * RecyclerViews, a Space and two TextViews. inflate builds the tree from the layout resource and
 * delegates to bind. bind checks six ids in order and constructs the binding only when every one
 * resolves; otherwise it throws with the first missing id's resource name.
 */
package com.daltavia.module_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.module_message.R$id;
import com.daltavia.module_message.R$layout;

public final class MessageDialogMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bg1;

  @NonNull
  public final RecyclerView moreRv;

  @NonNull
  public final RecyclerView sortRv;

  @NonNull
  public final Space sortRvHalf;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvSort;

  /**
   * Only bind calls this, after all six lookups have succeeded.
   */
  private MessageDialogMenuBinding(@NonNull ConstraintLayout rootView, @NonNull View bg1,
      @NonNull RecyclerView moreRv, @NonNull RecyclerView sortRv, @NonNull Space sortRvHalf,
      @NonNull TextView tvMore, @NonNull TextView tvSort) {
    this.rootView = rootView;
    this.bg1 = bg1;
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
  public static MessageDialogMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageDialogMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root parent-derived layout params while leaving
    // attachment to the explicit addView below.
    View root = inflater.inflate(R$layout.message_dialog_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageDialogMenuBinding bind(@NonNull View rootView) {
    // After a break out of the block, this variable is the id that could not be resolved.
    int id;
    missingId: {
      id = R$id.bg1;
      View bg1 = ViewBindings.findChildViewById(rootView, id);
      if (bg1 == null) {
        break missingId;
      }

      id = R$id.moreRv;
      RecyclerView moreRv = ViewBindings.findChildViewById(rootView, id);
      if (moreRv == null) {
        break missingId;
      }

      id = R$id.sortRv;
      RecyclerView sortRv = ViewBindings.findChildViewById(rootView, id);
      if (sortRv == null) {
        break missingId;
      }

      // The id in the layout is sortRv_half, while the field is sortRvHalf; renaming either side
      // breaks the lookup or the field reference.
      id = R$id.sortRv_half;
      Space sortRvHalf = ViewBindings.findChildViewById(rootView, id);
      if (sortRvHalf == null) {
        break missingId;
      }

      id = R$id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R$id.tvSort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root is not a ConstraintLayout.
      return new MessageDialogMenuBinding((ConstraintLayout) rootView, bg1, moreRv, sortRv,
          sortRvHalf, tvMore, tvSort);
    }
    // For example, a layout lacking tvMore stops the lookups at that id, so tvSort is never
    // searched for and the message names tvMore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
