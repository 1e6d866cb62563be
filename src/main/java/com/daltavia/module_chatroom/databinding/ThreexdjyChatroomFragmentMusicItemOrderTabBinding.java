/*
 * Binds the threexdjy_chatroom_fragment_music_item_order_tab layout, whose ConstraintLayout root
 * holds a nested empty-state layout, a RecyclerView and a SmartRefreshLayout. inflate builds the
 * tree and passes it to bind. bind resolves the three ids in order and wraps the empty-state view
 * in its own binding. It then either returns a new instance or throws, naming the first id not
 * found. The three child fields have the same names and types as the matching fields of the music
 * item binding.
 */
package com.daltavia.module_chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.daltavia.module_chatroom.R;

public final class ThreexdjyChatroomFragmentMusicItemOrderTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Exposes the empty-state layout through its binding rather than as a bare view, so callers
   * reach its children through that binding's fields.
   */
  @NonNull
  public final ThreexdjyChatroomFragmentMusicEmptyBinding musicEmptyParent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ThreexdjyChatroomFragmentMusicItemOrderTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ThreexdjyChatroomFragmentMusicEmptyBinding musicEmptyParent,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.musicEmptyParent = musicEmptyParent;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatroomFragmentMusicItemOrderTabBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatroomFragmentMusicItemOrderTabBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.threexdjy_chatroom_fragment_music_item_order_tab, parent, false);
    // parent is dereferenced only here, so it may be null unless attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatroomFragmentMusicItemOrderTabBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The empty-state view is checked and bound first, so a failure there is raised before
      // recyclerView or refreshLayout is looked up.
      id = R.id.musicEmptyParent;
      View musicEmptyParent = ViewBindings.findChildViewById(rootView, id);
      if (musicEmptyParent == null) {
        break missingId;
      }
      ThreexdjyChatroomFragmentMusicEmptyBinding binding_musicEmptyParent = ThreexdjyChatroomFragmentMusicEmptyBinding.bind(musicEmptyParent);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only once all three children are found. A root of
      // another type then fails with a ClassCastException.
      return new ThreexdjyChatroomFragmentMusicItemOrderTabBinding((ConstraintLayout) rootView,
          binding_musicEmptyParent, recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
