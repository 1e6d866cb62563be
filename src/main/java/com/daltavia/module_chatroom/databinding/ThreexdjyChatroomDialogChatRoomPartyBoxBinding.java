/*
 * Wraps the party-box dialog layout: a ConstraintLayout root whose only required child is a
 * ViewPager2. inflate builds the tree and bind checks for the pager, throwing NullPointerException
 * with its resource name if it is absent.
 */
package com.daltavia.module_chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.daltavia.module_chatroom.R;

public final class ThreexdjyChatroomDialogChatRoomPartyBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the pager reference is kept; no adapter is set here, so the caller must supply one before
   * the pager shows any pages.
   */
  @NonNull
  public final ViewPager2 viewPager2;

  private ThreexdjyChatroomDialogChatRoomPartyBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatroomDialogChatRoomPartyBoxBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatroomDialogChatRoomPartyBoxBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; attachment depends only on the flag below.
    View root = inflater.inflate(R.layout.threexdjy_chatroom_dialog_chat_room_party_box, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatroomDialogChatRoomPartyBoxBinding bind(@NonNull View rootView) {
    // With a single child there is no chain of lookups, so the missing case throws directly
    // instead of breaking out of a labelled block.
    int id = R.id.viewPager2;
    ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
    if (viewPager2 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // Casts the root to ConstraintLayout, throwing ClassCastException for any other root type.
    return new ThreexdjyChatroomDialogChatRoomPartyBoxBinding((ConstraintLayout) rootView,
        viewPager2);
  }
}
