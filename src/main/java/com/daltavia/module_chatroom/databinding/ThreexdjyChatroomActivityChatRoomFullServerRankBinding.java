/*
 * Binds the full-server rank activity layout. inflate creates the view tree, and bind resolves six
 * required descendants by id and packages them with the ConstraintLayout root into an immutable
 * holder. Lookups run in a fixed order, and the first absent view aborts binding with a
 * NullPointerException naming it, so a partly filled binding is never returned. Callers then reach
 * the tab strip, pager, back and help icons, container and background through public final fields.
 */
package com.daltavia.module_chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.daltavia.module_chatroom.R;

public final class ThreexdjyChatroomActivityChatRoomFullServerRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cosRankContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView ivRankBg;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager2;

  private ThreexdjyChatroomActivityChatRoomFullServerRankBinding(
      @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cosRankContainer,
      @NonNull ImageView ivBack, @NonNull ImageView ivHelp, @NonNull ImageView ivRankBg,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.cosRankContainer = cosRankContainer;
    this.ivBack = ivBack;
    this.ivHelp = ivHelp;
    this.ivRankBg = ivRankBg;
    this.tabLayout = tabLayout;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatroomActivityChatRoomFullServerRankBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This overload passes a null parent and never attaches, so the root gets no layout params
    // from a parent until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatroomActivityChatRoomFullServerRankBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.threexdjy_chatroom_activity_chat_room_full_server_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatroomActivityChatRoomFullServerRankBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so the shared exit knows which view failed. For
    // example, if ivHelp is absent the break happens after id = R.id.ivHelp, and the message ends
    // in that entry name.
    missingId: {
      id = R.id.cosRankContainer;
      ConstraintLayout cosRankContainer = ViewBindings.findChildViewById(rootView, id);
      if (cosRankContainer == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivHelp;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.ivRankBg;
      ImageView ivRankBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRankBg == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Reached only when all six views were found. The root cast throws ClassCastException if the
      // passed view is not a ConstraintLayout.
      return new ThreexdjyChatroomActivityChatRoomFullServerRankBinding((ConstraintLayout) rootView,
          cosRankContainer, ivBack, ivHelp, ivRankBg, tabLayout, viewPager2);
    }
    // getResourceName gives the package:type/entry form, for example ending in id/viewPager2,
    // which is appended to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
