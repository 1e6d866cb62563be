/*
 * Binds the threexdjy_chatroom_fragment_face_category layout, a LinearLayout root holding
 * indicatorsContainer and rvFaceCategory, to typed fields. Both inflate forms end in bind, which
 * checks each id in turn and throws a NullPointerException naming the first absent one. When both
 * views are present, bind builds the binding through the private constructor.
 */
package com.daltavia.module_chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.module_chatroom.R;

public final class ThreexdjyChatroomFragmentFaceCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * indicatorsContainer is a separate LinearLayout found among the root's descendants; it is not
   * the root itself, even though both have the same type.
   */
  @NonNull
  public final LinearLayout indicatorsContainer;

  @NonNull
  public final RecyclerView rvFaceCategory;

  private ThreexdjyChatroomFragmentFaceCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout indicatorsContainer, @NonNull RecyclerView rvFaceCategory) {
    this.rootView = rootView;
    this.indicatorsContainer = indicatorsContainer;
    this.rvFaceCategory = rvFaceCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatroomFragmentFaceCategoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatroomFragmentFaceCategoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.threexdjy_chatroom_fragment_face_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatroomFragmentFaceCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so the message below reports the view that failed. If
      // indicatorsContainer is absent, the message names it even when rvFaceCategory is absent
      // too.
      id = R.id.indicatorsContainer;
      LinearLayout indicatorsContainer = ViewBindings.findChildViewById(rootView, id);
      if (indicatorsContainer == null) {
        break missingId;
      }

      id = R.id.rvFaceCategory;
      RecyclerView rvFaceCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvFaceCategory == null) {
        break missingId;
      }

      return new ThreexdjyChatroomFragmentFaceCategoryBinding((LinearLayout) rootView,
          indicatorsContainer, rvFaceCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
