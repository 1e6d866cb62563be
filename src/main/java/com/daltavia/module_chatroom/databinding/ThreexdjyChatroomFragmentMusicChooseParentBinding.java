/*
 * Binds the threexdjy_chatroom_fragment_music_choose_parent layout to four typed fields under a
 * ConstraintLayout root: an EditText, a FrameLayout, a TabLayout and a ViewPager2. inflate creates
 * the view tree without attaching it, adds it to parent only when asked, then calls bind. bind
 * resolves the four ids in field order and either builds the binding or throws a
 * NullPointerException naming the first missing id.
 */
package com.daltavia.module_chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.daltavia.module_chatroom.R;

public final class ThreexdjyChatroomFragmentMusicChooseParentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText musicInput;

  @NonNull
  public final FrameLayout musicSearchParent;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager2;

  private ThreexdjyChatroomFragmentMusicChooseParentBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText musicInput, @NonNull FrameLayout musicSearchParent,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.musicInput = musicInput;
    this.musicSearchParent = musicSearchParent;
    this.tabLayout = tabLayout;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatroomFragmentMusicChooseParentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatroomFragmentMusicChooseParentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Here a parent only supplies layout params; the explicit addView below does the attaching, so
    // the returned root is the layout's own view.
    View root = inflater.inflate(R.layout.threexdjy_chatroom_fragment_music_choose_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatroomFragmentMusicChooseParentBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order musicInput, musicSearchParent, tabLayout, viewPager2. Example:
    // if only tabLayout is absent, the first two succeed, id holds R.id.tabLayout at the break,
    // and the message names tabLayout.
    missingId: {
      id = R.id.musicInput;
      EditText musicInput = ViewBindings.findChildViewById(rootView, id);
      if (musicInput == null) {
        break missingId;
      }

      id = R.id.musicSearchParent;
      FrameLayout musicSearchParent = ViewBindings.findChildViewById(rootView, id);
      if (musicSearchParent == null) {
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

      return new ThreexdjyChatroomFragmentMusicChooseParentBinding((ConstraintLayout) rootView,
          musicInput, musicSearchParent, tabLayout, viewPager2);
    }
    // getResourceName converts the failing int id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
