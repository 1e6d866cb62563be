/*
 * Wraps the layout R.layout.threexdjy_chatroom_fragment_chat_room_list_date, whose root is a
 * ConstraintLayout, and gives typed access to its TabLayout and ViewPager2. Both inflate overloads
 * build the view tree and pass it to bind. bind can also be called directly on an already inflated
 * root, and it fails with a NullPointerException naming the first child id it cannot find.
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

import com.google.android.material.tabs.TabLayout;
import com.daltavia.module_chatroom.R;

public final class ThreexdjyChatroomFragmentChatRoomListDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager2;

  private ThreexdjyChatroomFragmentChatRoomListDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatroomFragmentChatRoomListDateBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container; use the three-argument
    // overload when the eventual parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatroomFragmentChatRoomListDateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent only supplies layout params and addView does the
    // attaching; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.threexdjy_chatroom_fragment_chat_room_list_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatroomFragmentChatRoomListDateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it holding the missing view; for example, a
    // found tabLayout with no viewPager2 exits with id equal to R.id.viewPager2.
    missingId: {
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

      return new ThreexdjyChatroomFragmentChatRoomListDateBinding((ConstraintLayout) rootView,
          tabLayout, viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
