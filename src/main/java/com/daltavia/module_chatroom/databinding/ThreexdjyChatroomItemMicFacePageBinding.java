/*
 * Wraps a layout whose root view is itself the RecyclerView, so the binding needs no child lookup.
 */
package com.daltavia.module_chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.daltavia.module_chatroom.R;

public final class ThreexdjyChatroomItemMicFacePageBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvGiftPage;

  private ThreexdjyChatroomItemMicFacePageBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvGiftPage) {
    this.rootView = rootView;
    this.rvGiftPage = rvGiftPage;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatroomItemMicFacePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; the returned view is the RecyclerView root
    // itself.
    View root = inflater.inflate(R.layout.threexdjy_chatroom_item_mic_face_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatroomItemMicFacePageBinding bind(@NonNull View rootView) {
    // Checks at runtime even though the parameter is marked @NonNull, since the annotation does
    // not stop a caller from passing null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rvGiftPage and rootView are the same object; the cast throws ClassCastException if the
    // layout root is not a RecyclerView.
    RecyclerView rvGiftPage = (RecyclerView) rootView;

    return new ThreexdjyChatroomItemMicFacePageBinding((RecyclerView) rootView, rvGiftPage);
  }
}
