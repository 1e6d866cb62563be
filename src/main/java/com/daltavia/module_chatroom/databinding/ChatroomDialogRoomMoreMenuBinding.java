/*
 * Wraps the views of the chatroom_dialog_room_more_menu layout in typed fields, so callers reach
 * each one without repeated lookups. Both inflate overloads inflate the layout and pass its root
 * to bind. bind looks up each required child by ID and calls the private constructor only after
 * all of them are found, so every field of a returned instance is non-null. If a child is absent,
 * binding stops with a NullPointerException that names that child's resource.
 */
package com.daltavia.module_chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.module_chatroom.R;

public final class ChatroomDialogRoomMoreMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvFunctionMenu;

  @NonNull
  public final RecyclerView rvGameplayMenu;

  @NonNull
  public final RecyclerView rvOtherMenu;

  @NonNull
  public final TextView tvFunctionTitle;

  @NonNull
  public final TextView tvGameplayTitle;

  @NonNull
  public final TextView tvOtherTitle;

  @NonNull
  public final View viewSafeArea;

  /**
   * Private, so instances come only from bind, which has already checked each view for null.
   */
  private ChatroomDialogRoomMoreMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvFunctionMenu, @NonNull RecyclerView rvGameplayMenu,
      @NonNull RecyclerView rvOtherMenu, @NonNull TextView tvFunctionTitle,
      @NonNull TextView tvGameplayTitle, @NonNull TextView tvOtherTitle,
      @NonNull View viewSafeArea) {
    this.rootView = rootView;
    this.rvFunctionMenu = rvFunctionMenu;
    this.rvGameplayMenu = rvGameplayMenu;
    this.rvOtherMenu = rvOtherMenu;
    this.tvFunctionTitle = tvFunctionTitle;
    this.tvGameplayTitle = tvGameplayTitle;
    this.tvOtherTitle = tvOtherTitle;
    this.viewSafeArea = viewSafeArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatroomDialogRoomMoreMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatroomDialogRoomMoreMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToParent false and added by hand afterwards. The parent
    // therefore only supplies layout params, and a non-null parent is required whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.chatroom_dialog_room_more_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatroomDialogRoomMoreMenuBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this labeled block while id still holds the ID just searched.
    // Reaching the return means every view was found.
    missingId: {
      id = R.id.rvFunctionMenu;
      RecyclerView rvFunctionMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvFunctionMenu == null) {
        break missingId;
      }

      id = R.id.rvGameplayMenu;
      RecyclerView rvGameplayMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvGameplayMenu == null) {
        break missingId;
      }

      id = R.id.rvOtherMenu;
      RecyclerView rvOtherMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvOtherMenu == null) {
        break missingId;
      }

      id = R.id.tvFunctionTitle;
      TextView tvFunctionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFunctionTitle == null) {
        break missingId;
      }

      id = R.id.tvGameplayTitle;
      TextView tvGameplayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGameplayTitle == null) {
        break missingId;
      }

      id = R.id.tvOtherTitle;
      TextView tvOtherTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherTitle == null) {
        break missingId;
      }

      id = R.id.viewSafeArea;
      View viewSafeArea = ViewBindings.findChildViewById(rootView, id);
      if (viewSafeArea == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException.
      return new ChatroomDialogRoomMoreMenuBinding((ConstraintLayout) rootView, rvFunctionMenu,
          rvGameplayMenu, rvOtherMenu, tvFunctionTitle, tvGameplayTitle, tvOtherTitle,
          viewSafeArea);
    }
    // getResourceName yields the package:type/entry form of the last ID tried, so a missing
    // rvOtherMenu produces a message ending in id/rvOtherMenu. The local name may match the label
    // because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
