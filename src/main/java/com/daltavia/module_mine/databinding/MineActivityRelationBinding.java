/*
 * Binds the mine_activity_relation layout, whose root must be a LinearLayoutCompat, and exposes
 * the relation fragment container and the title bar. Both inflate overloads end in bind on the
 * freshly inflated root. The shorter one supplies a null parent and no attaching. The longer one
 * inflates detached, uses the parent only for layout params, and adds the root itself when
 * attachToParent is true. bind finds both children by id, casts the root to LinearLayoutCompat,
 * and reports the first missing id through a NullPointerException.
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

public final class MineActivityRelationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FragmentContainerView relationFragmentContainer;

  @NonNull
  public final CommonTitleBarView titleBar;

  private MineActivityRelationBinding(@NonNull LinearLayoutCompat rootView,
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
  public static MineActivityRelationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params are generated for the root, and the caller must
    // attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityRelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the inflated layout root as the return value, so
    // bind receives the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.mine_activity_relation, parent, false);
    // The parent is dereferenced only when attaching is requested, so a null parent is accepted as
    // long as attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityRelationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // relationFragmentContainer is looked up before titleBar. If both are missing, only
    // relationFragmentContainer is named, because the first break ends the block.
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

      // The root is cast only after both children are found. A layout whose root is not a
      // LinearLayoutCompat fails here with a ClassCastException instead of reaching the
      // constructor.
      return new MineActivityRelationBinding((LinearLayoutCompat) rootView,
          relationFragmentContainer, titleBar);
    }
    // id still holds the lookup that broke out, and getResourceName turns it into a readable
    // package:type/entry name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
