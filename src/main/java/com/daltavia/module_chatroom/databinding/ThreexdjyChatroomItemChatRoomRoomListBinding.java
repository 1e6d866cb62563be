/*
 * Binds one chat-room list item layout to typed fields so callers can use its views without
 * repeated id lookups. A caller gets an instance from inflate, which builds the layout from the
 * resource, or from bind, which wraps a view that already exists. bind looks up all eleven child
 * views in a fixed order and passes them to the private constructor. If any child is absent, it
 * throws instead of returning a partial binding, so every public field holds a non-null view once
 * an instance exists. getRoot returns the ConstraintLayout that bind received.
 */
package com.daltavia.module_chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.widget.round.RoundFrameLayout;
import com.daltavia.module_chatroom.R;

public final class ThreexdjyChatroomItemChatRoomRoomListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cosItemContainer;

  @NonNull
  public final ConstraintLayout cosRoomGrade;

  @NonNull
  public final RoundFrameLayout flBottomMask;

  @NonNull
  public final ImageView ivRoomCover;

  @NonNull
  public final ImageView ivRoomGrade;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final LinearLayout llHeatValue;

  @NonNull
  public final TextView tvHeatValue;

  @NonNull
  public final TextView tvRoomGrade;

  @NonNull
  public final TextView tvRoomTitle;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private so the only ways to build an instance are inflate and bind, both of which check every
   * child first.
   */
  private ThreexdjyChatroomItemChatRoomRoomListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cosItemContainer, @NonNull ConstraintLayout cosRoomGrade,
      @NonNull RoundFrameLayout flBottomMask, @NonNull ImageView ivRoomCover,
      @NonNull ImageView ivRoomGrade, @NonNull ImageView ivUserAvatar,
      @NonNull LinearLayout llHeatValue, @NonNull TextView tvHeatValue,
      @NonNull TextView tvRoomGrade, @NonNull TextView tvRoomTitle, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.cosItemContainer = cosItemContainer;
    this.cosRoomGrade = cosRoomGrade;
    this.flBottomMask = flBottomMask;
    this.ivRoomCover = ivRoomCover;
    this.ivRoomGrade = ivRoomGrade;
    this.ivUserAvatar = ivUserAvatar;
    this.llHeatValue = llHeatValue;
    this.tvHeatValue = tvHeatValue;
    this.tvRoomGrade = tvRoomGrade;
    this.tvRoomTitle = tvRoomTitle;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a binding for a newly inflated item. The parent may be null only when attachToParent
   * is false, because the attach step calls parent.addView directly.
   */
  @NonNull
  public static ThreexdjyChatroomItemChatRoomRoomListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches the view itself. The parent is still used to
    // resolve the root's layout parameters, which list-style containers usually need because they
    // attach item views on their own.
    View root = inflater.inflate(R.layout.threexdjy_chatroom_item_chat_room_room_list, parent, false);
    // When true, the view is added to the parent before binding, giving the same result as
    // inflating with attach enabled. The difference is that the returned root is the item view,
    // not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Wraps an already inflated item view, for example one being recycled in a list. The view must
   * be the item's ConstraintLayout root, or the cast below throws ClassCastException.
   */
  @NonNull
  public static ThreexdjyChatroomItemChatRoomRoomListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup jumps out of this labelled block. The id variable still holds the
    // resource id that was not found, so the code after the block can report it.
    missingId: {
      // id is assigned before each lookup so that, on failure, it names exactly the view that was
      // missing.
      id = R.id.cosItemContainer;
      ConstraintLayout cosItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (cosItemContainer == null) {
        break missingId;
      }

      id = R.id.cosRoomGrade;
      ConstraintLayout cosRoomGrade = ViewBindings.findChildViewById(rootView, id);
      if (cosRoomGrade == null) {
        break missingId;
      }

      id = R.id.flBottomMask;
      RoundFrameLayout flBottomMask = ViewBindings.findChildViewById(rootView, id);
      if (flBottomMask == null) {
        break missingId;
      }

      id = R.id.ivRoomCover;
      ImageView ivRoomCover = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomCover == null) {
        break missingId;
      }

      id = R.id.ivRoomGrade;
      ImageView ivRoomGrade = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomGrade == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.llHeatValue;
      LinearLayout llHeatValue = ViewBindings.findChildViewById(rootView, id);
      if (llHeatValue == null) {
        break missingId;
      }

      id = R.id.tvHeatValue;
      TextView tvHeatValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHeatValue == null) {
        break missingId;
      }

      id = R.id.tvRoomGrade;
      TextView tvRoomGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomGrade == null) {
        break missingId;
      }

      id = R.id.tvRoomTitle;
      TextView tvRoomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomTitle == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // This is reached only after all eleven lookups succeed, which is what makes the @NonNull
      // contracts on the fields hold.
      return new ThreexdjyChatroomItemChatRoomRoomListBinding((ConstraintLayout) rootView,
          cosItemContainer, cosRoomGrade, flBottomMask, ivRoomCover, ivRoomGrade, ivUserAvatar,
          llHeatValue, tvHeatValue, tvRoomGrade, tvRoomTitle, tvUserName);
    }
    // Turns the numeric id into its full resource name so the exception message identifies the
    // layout element that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
