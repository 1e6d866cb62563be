/*
 * Turns one dialog layout into an object with a typed field per view. Both inflate overloads build
 * the view tree from the layout resource and pass its root to bind. bind looks up eight child
 * views by id, hands them and the root to the private constructor, and throws a
 * NullPointerException naming the first id it cannot find. Every returned instance therefore holds
 * only non-null, final view references and no other state.
 */
package com.daltavia.module_chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.module_chatroom.R;

public final class ThreexdjyChatroomDialogChatRoomPartyBoxGiftBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot. bind casts it to ConstraintLayout, so a
   * layout whose root is any other type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is set once in the constructor from a lookup of the id with the same
   * name under the root.
   */
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ConstraintLayout cosDialogContainer;

  @NonNull
  public final Guideline horGuideline;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ImageView ivYellowIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvPutAccount;

  private ThreexdjyChatroomDialogChatRoomPartyBoxGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull ConstraintLayout cosDialogContainer,
      @NonNull Guideline horGuideline, @NonNull ImageView ivClose, @NonNull ImageView ivTitle,
      @NonNull ImageView ivYellowIcon, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvPutAccount) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cosDialogContainer = cosDialogContainer;
    this.horGuideline = horGuideline;
    this.ivClose = ivClose;
    this.ivTitle = ivTitle;
    this.ivYellowIcon = ivYellowIcon;
    this.recyclerView = recyclerView;
    this.tvPutAccount = tvPutAccount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatroomDialogChatRoomPartyBoxGiftBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatroomDialogChatRoomPartyBoxGiftBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets parent supply layout parameters without adding the view. The
    // addView below then attaches it only on request, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.threexdjy_chatroom_dialog_chat_room_party_box_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatroomDialogChatRoomPartyBoxGiftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id currently being looked up, so any break carries it to the error
    // below. For example, if btnConfirm is found but cosDialogContainer is not, the message names
    // cosDialogContainer and the remaining lookups are skipped.
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cosDialogContainer;
      ConstraintLayout cosDialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (cosDialogContainer == null) {
        break missingId;
      }

      id = R.id.horGuideline;
      Guideline horGuideline = ViewBindings.findChildViewById(rootView, id);
      if (horGuideline == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.ivYellowIcon;
      ImageView ivYellowIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivYellowIcon == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvPutAccount;
      TextView tvPutAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvPutAccount == null) {
        break missingId;
      }

      // Reached only after all eight lookups return a view, so no constructor argument is null.
      return new ThreexdjyChatroomDialogChatRoomPartyBoxGiftBinding((ConstraintLayout) rootView,
          btnConfirm, cosDialogContainer, horGuideline, ivClose, ivTitle, ivYellowIcon,
          recyclerView, tvPutAccount);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
