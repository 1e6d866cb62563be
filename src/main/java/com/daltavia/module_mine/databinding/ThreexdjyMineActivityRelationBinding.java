/*
 * Binds the relation activity layout, whose LinearLayoutCompat root holds a fragment container for
 * the relation page and a CommonTitleBarView. Inflation and binding follow one path: the
 * parentless inflate delegates with a null parent, the three-argument inflate builds the tree and
 * may add it to a parent, and bind resolves both children before any instance exists.
 */
package com.daltavia.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.module_mine.R;
import com.daltavia.pins_common.widget.titlebar.CommonTitleBarView;

public final class ThreexdjyMineActivityRelationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FragmentContainerView relationFragmentContainer;

  @NonNull
  public final CommonTitleBarView titleBar;

  private ThreexdjyMineActivityRelationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FragmentContainerView relationFragmentContainer,
      @NonNull CommonTitleBarView titleBar) {
    this.rootView = rootView;
    this.relationFragmentContainer = relationFragmentContainer;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyMineActivityRelationBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no layout params come from a parent and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyMineActivityRelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.threexdjy_mine_activity_relation, parent, false);
    // With attachToParent true, the root is added as the last child of parent, and a null parent
    // throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyMineActivityRelationBinding bind(@NonNull View rootView) {
    // Any missing child jumps out of the block with its id kept for the error message.
    int id;
    // The shared id variable records the lookup in progress. A missing relationFragmentContainer
    // therefore reports that id, and titleBar is never looked up.
    missingId: {
      id = R.id.relationFragmentContainer;
      FragmentContainerView relationFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (relationFragmentContainer == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CommonTitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast ties this binding to a LinearLayoutCompat root, and any other root type throws a
      // ClassCastException.
      return new ThreexdjyMineActivityRelationBinding((LinearLayoutCompat) rootView,
          relationFragmentContainer, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
