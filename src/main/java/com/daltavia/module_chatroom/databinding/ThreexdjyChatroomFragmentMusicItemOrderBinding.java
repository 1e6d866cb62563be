/*
 * Binds the threexdjy_chatroom_fragment_music_item_order layout, a LinearLayout root holding a
 * TabLayout and a ViewPager2, to typed fields. inflate creates the view tree and hands it to bind.
 * bind checks tabLayout, then vp2, and throws naming the first one that is absent. On success the
 * instance's three references stay fixed.
 */
package com.daltavia.module_chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.daltavia.module_chatroom.R;

public final class ThreexdjyChatroomFragmentMusicItemOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 vp2;

  private ThreexdjyChatroomFragmentMusicItemOrderBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatroomFragmentMusicItemOrderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatroomFragmentMusicItemOrderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here, because attaching happens below with
    // addView. Inflating with false also keeps the returned view the layout root rather than
    // parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.threexdjy_chatroom_fragment_music_item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatroomFragmentMusicItemOrderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Any break leaves id on the lookup that failed. If both views are missing, tabLayout is
    // reported because it is checked first.
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vp2;
      ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after both lookups pass, so a root of the wrong type
      // fails with a ClassCastException, not the missing-view message.
      return new ThreexdjyChatroomFragmentMusicItemOrderBinding((LinearLayout) rootView, tabLayout,
          vp2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
