/*
 * Binds a dialog layout holding a container, a help icon, a tab strip, a title text and a
 * ViewPager2 to typed fields. inflate creates the views and passes the root to bind. bind looks up
 * the five children by id in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException with its resource name. Once it succeeds, the binding keeps only final
 * references; any pairing of the tabs with the pager is left to callers.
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

import com.google.android.material.tabs.TabLayout;
import com.daltavia.module_chatroom.R;

public final class ThreexdjyChatroomDialogChatRoomRankBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; bind casts the given view to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cosRankContainer;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final ViewPager2 viewPager2;

  private ThreexdjyChatroomDialogChatRoomRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cosRankContainer, @NonNull ImageView ivHelp,
      @NonNull TabLayout tabLayout, @NonNull TextView tvDialogTitle,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.cosRankContainer = cosRankContainer;
    this.ivHelp = ivHelp;
    this.tabLayout = tabLayout;
    this.tvDialogTitle = tvDialogTitle;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatroomDialogChatRoomRankBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatroomDialogChatRoomRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here. Attaching happens through addView below, so
    // a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.threexdjy_chatroom_dialog_chat_room_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatroomDialogChatRoomRankBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id, so a break leaves the missing id set for the message. For
    // example, a layout without tabLayout stops at the third lookup, and viewPager2 is never
    // searched.
    missingId: {
      id = R.id.cosRankContainer;
      ConstraintLayout cosRankContainer = ViewBindings.findChildViewById(rootView, id);
      if (cosRankContainer == null) {
        break missingId;
      }

      id = R.id.ivHelp;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because the child search covers only views beneath
      // it.
      return new ThreexdjyChatroomDialogChatRoomRankBinding((ConstraintLayout) rootView,
          cosRankContainer, ivHelp, tabLayout, tvDialogTitle, viewPager2);
    }
    // Resource name of the id that failed, such as a name ending in ivHelp when that view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
