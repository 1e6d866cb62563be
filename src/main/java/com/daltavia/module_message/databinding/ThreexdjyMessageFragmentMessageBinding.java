/*
 * Binds the threexdjy_message_fragment_message layout: a ConstraintLayout root holding a
 * LinearLayout llTopContainer and the module's own OperationsLayoutView. inflate creates the tree
 * detached, adds it to a parent on request, and passes the root to bind. bind checks
 * llTopContainer before operationsLayoutView and throws naming the first id it cannot find.
 */
package com.daltavia.module_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.module_message.R;
import com.daltavia.module_message.widget.operations.OperationsLayoutView;

public final class ThreexdjyMessageFragmentMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llTopContainer;

  /**
   * The view behind this id must be an OperationsLayoutView or a subclass of it; otherwise the
   * typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final OperationsLayoutView operationsLayoutView;

  private ThreexdjyMessageFragmentMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llTopContainer, @NonNull OperationsLayoutView operationsLayoutView) {
    this.rootView = rootView;
    this.llTopContainer = llTopContainer;
    this.operationsLayoutView = operationsLayoutView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyMessageFragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyMessageFragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; addView below attaches the root and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.threexdjy_message_fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyMessageFragmentMessageBinding bind(@NonNull View rootView) {
    // Leaves the missingId block with the id of the first child that is absent.
    int id;
    missingId: {
      id = R.id.llTopContainer;
      LinearLayout llTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTopContainer == null) {
        break missingId;
      }

      id = R.id.operationsLayoutView;
      OperationsLayoutView operationsLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (operationsLayoutView == null) {
        break missingId;
      }

      return new ThreexdjyMessageFragmentMessageBinding((ConstraintLayout) rootView, llTopContainer,
          operationsLayoutView);
    }
    // For example, if llTopContainer is absent, the block is left before operationsLayoutView is
    // looked up, and the message names llTopContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
