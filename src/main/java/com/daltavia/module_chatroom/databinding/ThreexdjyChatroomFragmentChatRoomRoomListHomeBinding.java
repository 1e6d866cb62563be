/*
 * Wraps the layout R.layout.threexdjy_chatroom_fragment_chat_room_room_list_home and exposes its
 * ConstraintLayout root plus ten children, among them a TabLayout, a ViewPager2 and the module's
 * own ChatRoomGetRedEntranceView. The two inflate overloads create the view tree and pass it to
 * bind. bind resolves every child id in field order and either constructs the binding or throws
 * naming the first id not found. Fields are final and set only in the private constructor, so one
 * binding always refers to one inflated tree.
 */
package com.daltavia.module_chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.callenia.baselibrary.view.NestedScrollableHost;
import com.google.android.material.tabs.TabLayout;
import com.daltavia.module_chatroom.R;
import com.daltavia.module_chatroom.widget.ChatRoomGetRedEntranceView;

public final class ThreexdjyChatroomFragmentChatRoomRoomListHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as an ImageView, so whatever the layout puts at this id must be an ImageView or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final ImageView btnServerRank;

  @NonNull
  public final ConstraintLayout clTabContainer;

  @NonNull
  public final ImageView ivChatRoomListSearch;

  /**
   * leftGradientMask and rightGradientMask are typed only as View, so bind accepts any view class
   * at those ids.
   */
  @NonNull
  public final View leftGradientMask;

  @NonNull
  public final NestedScrollableHost nestedScrollableHost;

  @NonNull
  public final View rightGradientMask;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvChatRoomSearchGuide;

  /**
   * findChildViewById returns the declared type through an unchecked cast, so a view of another
   * class at this id throws ClassCastException during bind.
   */
  @NonNull
  public final ChatRoomGetRedEntranceView viewGetRedEntrance;

  @NonNull
  public final ViewPager2 viewPager2;

  private ThreexdjyChatroomFragmentChatRoomRoomListHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnServerRank, @NonNull ConstraintLayout clTabContainer,
      @NonNull ImageView ivChatRoomListSearch, @NonNull View leftGradientMask,
      @NonNull NestedScrollableHost nestedScrollableHost, @NonNull View rightGradientMask,
      @NonNull TabLayout tabLayout, @NonNull TextView tvChatRoomSearchGuide,
      @NonNull ChatRoomGetRedEntranceView viewGetRedEntrance, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.btnServerRank = btnServerRank;
    this.clTabContainer = clTabContainer;
    this.ivChatRoomListSearch = ivChatRoomListSearch;
    this.leftGradientMask = leftGradientMask;
    this.nestedScrollableHost = nestedScrollableHost;
    this.rightGradientMask = rightGradientMask;
    this.tabLayout = tabLayout;
    this.tvChatRoomSearchGuide = tvChatRoomSearchGuide;
    this.viewGetRedEntrance = viewGetRedEntrance;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatroomFragmentChatRoomRoomListHomeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving it to the caller to place getRoot into a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatroomFragmentChatRoomRoomListHomeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies layout params and addView does the
    // attaching; that requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.threexdjy_chatroom_fragment_chat_room_room_list_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatroomFragmentChatRoomRoomListHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ten lookups run in field order, and each stores its id before searching. When
    // btnServerRank is missing, the first break fires and the other nine are never searched. When
    // only viewPager2 is missing, all nine earlier lookups succeed and id ends as R.id.viewPager2.
    missingId: {
      id = R.id.btnServerRank;
      ImageView btnServerRank = ViewBindings.findChildViewById(rootView, id);
      if (btnServerRank == null) {
        break missingId;
      }

      id = R.id.clTabContainer;
      ConstraintLayout clTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (clTabContainer == null) {
        break missingId;
      }

      id = R.id.ivChatRoomListSearch;
      ImageView ivChatRoomListSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivChatRoomListSearch == null) {
        break missingId;
      }

      id = R.id.leftGradientMask;
      View leftGradientMask = ViewBindings.findChildViewById(rootView, id);
      if (leftGradientMask == null) {
        break missingId;
      }

      id = R.id.nestedScrollableHost;
      NestedScrollableHost nestedScrollableHost = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollableHost == null) {
        break missingId;
      }

      id = R.id.rightGradientMask;
      View rightGradientMask = ViewBindings.findChildViewById(rootView, id);
      if (rightGradientMask == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvChatRoomSearchGuide;
      TextView tvChatRoomSearchGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvChatRoomSearchGuide == null) {
        break missingId;
      }

      id = R.id.viewGetRedEntrance;
      ChatRoomGetRedEntranceView viewGetRedEntrance = ViewBindings.findChildViewById(rootView, id);
      if (viewGetRedEntrance == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; a root of another
      // type throws ClassCastException here, after every child was found.
      return new ThreexdjyChatroomFragmentChatRoomRoomListHomeBinding((ConstraintLayout) rootView,
          btnServerRank, clTabContainer, ivChatRoomListSearch, leftGradientMask,
          nestedScrollableHost, rightGradientMask, tabLayout, tvChatRoomSearchGuide,
          viewGetRedEntrance, viewPager2);
    }
    // Only a break reaches this point, so id always identifies the missing view; getResourceName
    // turns it into the readable name placed in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
