/*
 * Gives typed access to a bottom bar whose LinearLayout root contains a ConstraintLayout named
 * cosBottomMenu, a RecyclerView named rvBottomMenu and a TextView named tvInputView. Only bind is
 * offered, so the caller must already hold the inflated root. bind checks the three ids in that
 * order and throws, naming the first one missing.
 */
package com.daltavia.module_chatroom.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.module_chatroom.R;

public final class ThreexdjyChatroomIncludeRoomBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout cosBottomMenu;

  @NonNull
  public final RecyclerView rvBottomMenu;

  @NonNull
  public final TextView tvInputView;

  private ThreexdjyChatroomIncludeRoomBottomLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout cosBottomMenu, @NonNull RecyclerView rvBottomMenu,
      @NonNull TextView tvInputView) {
    this.rootView = rootView;
    this.cosBottomMenu = cosBottomMenu;
    this.rvBottomMenu = rvBottomMenu;
    this.tvInputView = tvInputView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * bind does not inflate anything. rootView must be the LinearLayout root itself, since it is
   * cast to that type after all three lookups succeed.
   */
  @NonNull
  public static ThreexdjyChatroomIncludeRoomBottomLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A break leaves id on the failed lookup. With both rvBottomMenu and tvInputView missing,
    // rvBottomMenu is named because it is checked first.
    missingId: {
      id = R.id.cosBottomMenu;
      ConstraintLayout cosBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (cosBottomMenu == null) {
        break missingId;
      }

      id = R.id.rvBottomMenu;
      RecyclerView rvBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvBottomMenu == null) {
        break missingId;
      }

      id = R.id.tvInputView;
      TextView tvInputView = ViewBindings.findChildViewById(rootView, id);
      if (tvInputView == null) {
        break missingId;
      }

      // The three found views are passed in field order, and the root becomes the value returned
      // by getRoot.
      return new ThreexdjyChatroomIncludeRoomBottomLayoutBinding((LinearLayout) rootView,
          cosBottomMenu, rvBottomMenu, tvInputView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
