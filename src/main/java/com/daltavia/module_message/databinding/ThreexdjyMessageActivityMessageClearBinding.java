/*
 * Binds the message-clearing screen: a ConstraintLayout root with a title bar, a pop-up menu view,
 * a refreshable list, a select-all image, two text views and a bottom background view. Callers use
 * either inflate overload or pass an existing view to bind, and both paths end in bind. bind
 * resolves the eight children by id in declaration order and stops at the first one that is
 * absent, throwing with its resource name, so it never returns a partly filled binding. Here the
 * refresh layout is a child found by id, not the root.
 */
package com.daltavia.module_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.daltavia.module_message.R;
import com.daltavia.module_message.widget.ClearMessagePopMenuView;
import com.daltavia.pins_common.widget.titlebar.CommonTitleBarView;

public final class ThreexdjyMessageActivityMessageClearBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAllCheck;

  /**
   * A view of another class under this id fails the cast at assignment with ClassCastException,
   * not with the missing-view error.
   */
  @NonNull
  public final ClearMessagePopMenuView popMenu;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Found by id, so it is a descendant of the root rather than the root itself; recyclerView is
   * looked up separately, and the code does not check that it sits inside this layout.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CommonTitleBarView titleBar;

  @NonNull
  public final TextView tvAllConversation;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final View viewBottomBg;

  private ThreexdjyMessageActivityMessageClearBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAllCheck, @NonNull ClearMessagePopMenuView popMenu,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull CommonTitleBarView titleBar, @NonNull TextView tvAllConversation,
      @NonNull TextView tvDelete, @NonNull View viewBottomBg) {
    this.rootView = rootView;
    this.ivAllCheck = ivAllCheck;
    this.popMenu = popMenu;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.tvAllConversation = tvAllConversation;
    this.tvDelete = tvDelete;
    this.viewBottomBg = viewBottomBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyMessageActivityMessageClearBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params at
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyMessageActivityMessageClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null because addView is called on it below.
    View root = inflater.inflate(R.layout.threexdjy_message_activity_message_clear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyMessageActivityMessageClearBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that failed. For
    // example, with titleBar absent, the four earlier lookups succeed and the message names
    // titleBar.
    missingId: {
      id = R.id.ivAllCheck;
      ImageView ivAllCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivAllCheck == null) {
        break missingId;
      }

      id = R.id.popMenu;
      ClearMessagePopMenuView popMenu = ViewBindings.findChildViewById(rootView, id);
      if (popMenu == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CommonTitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvAllConversation;
      TextView tvAllConversation = ViewBindings.findChildViewById(rootView, id);
      if (tvAllConversation == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.viewBottomBg;
      View viewBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomBg == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups pass, so a missing child is reported before
      // a wrong root type would be.
      return new ThreexdjyMessageActivityMessageClearBinding((ConstraintLayout) rootView, ivAllCheck,
          popMenu, recyclerView, refreshLayout, titleBar, tvAllConversation, tvDelete, viewBottomBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
