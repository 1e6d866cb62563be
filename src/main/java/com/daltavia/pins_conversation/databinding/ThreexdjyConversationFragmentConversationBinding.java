/*
 * Binds the conversation list fragment layout, a ConstraintLayout root holding a
 * ConversationRecyclerView and a SmartRefreshLayout. Both inflate overloads funnel into bind,
 * which finds the two children by ID in order and throws, naming the first one that is absent.
 */
package com.daltavia.pins_conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.daltavia.pins_conversation.R;
import com.daltavia.pins_conversation.widget.ConversationRecyclerView;

public final class ThreexdjyConversationFragmentConversationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConversationRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ThreexdjyConversationFragmentConversationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConversationRecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyConversationFragmentConversationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached, for callers that add the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyConversationFragmentConversationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind needs. When
    // requested, attaching happens through addView below.
    View root = inflater.inflate(R.layout.threexdjy_conversation_fragment_conversation, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyConversationFragmentConversationBinding bind(@NonNull View rootView) {
    int id;
    // Either null lookup breaks to the throw below, with id still set to that lookup's ID.
    missingId: {
      id = R.id.recyclerView;
      ConversationRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout.
      return new ThreexdjyConversationFragmentConversationBinding((ConstraintLayout) rootView,
          recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
