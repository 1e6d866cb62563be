/*
 * Wraps the layout R.layout.threexdjy_chatroom_fragment_chat_room_over and exposes its
 * ConstraintLayout root through getRoot plus ten child views as public final fields. The inflate
 * overloads create the view tree and hand it to bind. bind looks up each child id in field order
 * and either builds the binding or throws for the first id that is absent. Every field is set once
 * in the private constructor, so a binding instance stays tied to the single view tree it was
 * built from.
 */
package com.daltavia.module_chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.widget.round.RoundTextView;
import com.daltavia.module_chatroom.R;

public final class ThreexdjyChatroomFragmentChatRoomOverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnFollowRoom;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivRoomCover;

  /**
   * Only the container reference is kept here; any fragment placed in it is managed outside this
   * binding.
   */
  @NonNull
  public final FragmentContainerView overFragmentContainer;

  @NonNull
  public final RoundTextView tvExitRoom;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvRoomId;

  @NonNull
  public final TextView tvRoomName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewEmptyBar;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ThreexdjyChatroomFragmentChatRoomOverBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnFollowRoom, @NonNull ImageView ivClose, @NonNull ImageView ivRoomCover,
      @NonNull FragmentContainerView overFragmentContainer, @NonNull RoundTextView tvExitRoom,
      @NonNull TextView tvRecommend, @NonNull TextView tvRoomId, @NonNull TextView tvRoomName,
      @NonNull TextView tvTitle, @NonNull View viewEmptyBar) {
    this.rootView = rootView;
    this.btnFollowRoom = btnFollowRoom;
    this.ivClose = ivClose;
    this.ivRoomCover = ivRoomCover;
    this.overFragmentContainer = overFragmentContainer;
    this.tvExitRoom = tvExitRoom;
    this.tvRecommend = tvRecommend;
    this.tvRoomId = tvRoomId;
    this.tvRoomName = tvRoomName;
    this.tvTitle = tvTitle;
    this.viewEmptyBar = viewEmptyBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatroomFragmentChatRoomOverBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root is in no hierarchy
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatroomFragmentChatRoomOverBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params. The
    // explicit addView then attaches the view, which throws if attachToParent is true while parent
    // is null.
    View root = inflater.inflate(R.layout.threexdjy_chatroom_fragment_chat_room_over, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatroomFragmentChatRoomOverBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each of the ten lookups writes its id before searching and breaks on null. Lookups after the
    // first missing view are never tried, so the exception names only that first one.
    // findChildViewById casts to the declared type, so a view with a matching id but a different
    // class fails with ClassCastException instead.
    missingId: {
      id = R.id.btnFollowRoom;
      Button btnFollowRoom = ViewBindings.findChildViewById(rootView, id);
      if (btnFollowRoom == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivRoomCover;
      ImageView ivRoomCover = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomCover == null) {
        break missingId;
      }

      id = R.id.overFragmentContainer;
      FragmentContainerView overFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (overFragmentContainer == null) {
        break missingId;
      }

      id = R.id.tvExitRoom;
      RoundTextView tvExitRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvExitRoom == null) {
        break missingId;
      }

      id = R.id.tvRecommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.tvRoomId;
      TextView tvRoomId = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomId == null) {
        break missingId;
      }

      id = R.id.tvRoomName;
      TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewEmptyBar;
      View viewEmptyBar = ViewBindings.findChildViewById(rootView, id);
      if (viewEmptyBar == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here, after all ten lookups have succeeded.
      return new ThreexdjyChatroomFragmentChatRoomOverBinding((ConstraintLayout) rootView,
          btnFollowRoom, ivClose, ivRoomCover, overFragmentContainer, tvExitRoom, tvRecommend,
          tvRoomId, tvRoomName, tvTitle, viewEmptyBar);
    }
    // This point is reached only through a break, so id always holds the failing lookup;
    // getResourceName turns that number into the readable resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
