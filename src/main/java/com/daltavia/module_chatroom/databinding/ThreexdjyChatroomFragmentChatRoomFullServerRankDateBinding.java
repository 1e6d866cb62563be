/*
 * Holds direct references to the three required child views of the
 * threexdjy_chatroom_fragment_chat_room_full_server_rank_date layout. inflate creates the views
 * and hands the root to bind, which looks up each child by id and either builds the holder or
 * throws, naming the first id it could not find.
 */
package com.daltavia.module_chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.daltavia.module_chatroom.R;
import com.google.android.material.tabs.TabLayout;

public final class ThreexdjyChatroomFragmentChatRoomFullServerRankDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRule;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager2;

  private ThreexdjyChatroomFragmentChatRoomFullServerRankDateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRule,
      @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.ivRule = ivRule;
    this.tabLayout = tabLayout;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatroomFragmentChatRoomFullServerRankDateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params from, so its
    // layout_ attributes from XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatroomFragmentChatRoomFullServerRankDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root itself; addView below does, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.threexdjy_chatroom_fragment_chat_room_full_server_rank_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatroomFragmentChatRoomFullServerRankDateBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before its check, so after a break id holds the missing view's id and
    // the throw below names it; views found earlier are discarded.
    missingId: {
      id = R.id.ivRule;
      ImageView ivRule = ViewBindings.findChildViewById(rootView, id);
      if (ivRule == null) {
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

      // The cast requires the root given to bind to be a LinearLayout; any other view type throws
      // ClassCastException.
      return new ThreexdjyChatroomFragmentChatRoomFullServerRankDateBinding((LinearLayout) rootView, ivRule, tabLayout, viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
