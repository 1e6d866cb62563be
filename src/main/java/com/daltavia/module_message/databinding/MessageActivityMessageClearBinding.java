/*
 * Holds typed references to the views of the message_activity_message_clear layout: a
 * ConstraintLayout root holding an ImageView, a ClearMessagePopMenuView, a RecyclerView, a
 * SmartRefreshLayout, a CommonTitleBarView, two TextViews and a plain View. The inflate overloads
 * build the view tree and pass its root to bind. bind looks up each required child by id and
 * either returns a fully populated binding or throws, naming the first id it could not find. All
 * fields are final, so a binding cannot be re-pointed at other views once it exists.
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
import com.daltavia.module_message.R$id;
import com.daltavia.module_message.R$layout;
import com.daltavia.module_message.widget.ClearMessagePopMenuView;
import com.daltavia.pins_common.widget.titlebar.CommonTitleBarView;

public final class MessageActivityMessageClearBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, typed as ConstraintLayout so callers need no
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAllCheck;

  @NonNull
  public final ClearMessagePopMenuView popMenu;

  @NonNull
  public final RecyclerView recyclerView;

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

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after every
   * lookup has returned a view; no field can hold null.
   */
  private MessageActivityMessageClearBinding(@NonNull ConstraintLayout rootView,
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
  public static MessageActivityMessageClearBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the inflated root gets no layout params from a
    // parent; the caller places getRoot() itself, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageActivityMessageClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater with attach set to false, so it only supplies layout
    // params for the root, and attaching is left to the step below; a null parent works here.
    View root = inflater.inflate(R$layout.message_activity_message_clear, parent, false);
    // With attachToParent true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageActivityMessageClearBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the id whose
    // lookup failed, which the error message below reports.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss. If ivAllCheck and popMenu are found
      // but recyclerView is not, id is left at R$id.recyclerView and no later view is looked up.
      id = R$id.ivAllCheck;
      ImageView ivAllCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivAllCheck == null) {
        break missingId;
      }

      id = R$id.popMenu;
      ClearMessagePopMenuView popMenu = ViewBindings.findChildViewById(rootView, id);
      if (popMenu == null) {
        break missingId;
      }

      id = R$id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R$id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R$id.titleBar;
      CommonTitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R$id.tvAllConversation;
      TextView tvAllConversation = ViewBindings.findChildViewById(rootView, id);
      if (tvAllConversation == null) {
        break missingId;
      }

      id = R$id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R$id.viewBottomBg;
      View viewBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomBg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view passed in is not a ConstraintLayout.
      return new MessageActivityMessageClearBinding((ConstraintLayout) rootView, ivAllCheck,
          popMenu, recyclerView, refreshLayout, titleBar, tvAllConversation, tvDelete,
          viewBottomBg);
    }
    // getResourceName turns the int id into its full resource name, so the message shows a
    // readable name such as the package, "id/" and recyclerView rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
