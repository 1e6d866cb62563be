/*
 * Holds typed references to the views of the create-room dialog layout so callers do not have to
 * look them up by id. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up each required child by id in a fixed order. It either returns a binding holding all
 * seven references or throws with the id of the first view it could not find. The private
 * constructor sets the references once, so a binding always points into the tree it was bound
 * from, and getRoot returns that tree's root.
 */
package com.daltavia.pins_chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.widget.round.RoundTextView;
import com.daltavia.pins_chatroom.R;

public final class ChatroomDialogCreateRoomBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, whose return type is narrowed to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCreate;

  @NonNull
  public final EditText edRoomTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRoomCover;

  @NonNull
  public final TextView tvAgreement;

  /**
   * Typed as RoundTextView, so bind throws ClassCastException if the layout declares a class under
   * this id that is neither RoundTextView nor a subclass.
   */
  @NonNull
  public final RoundTextView tvBottomMask;

  @NonNull
  public final TextView tvTitle;

  private ChatroomDialogCreateRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCreate, @NonNull EditText edRoomTitle, @NonNull ImageView ivBack,
      @NonNull ImageView ivRoomCover, @NonNull TextView tvAgreement,
      @NonNull RoundTextView tvBottomMask, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.edRoomTitle = edRoomTitle;
    this.ivBack = ivBack;
    this.ivRoomCover = ivRoomCover;
    this.tvAgreement = tvAgreement;
    this.tvBottomMask = tvBottomMask;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatroomDialogCreateRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for the root, so the
    // root's layout_ attributes take no effect until the caller attaches it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatroomDialogCreateRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that fit it. Attaching is done
    // separately because inflating with attach set to true returns the parent, and bind needs the
    // inflated root.
    View root = inflater.inflate(R.layout.chatroom_dialog_create_room, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatroomDialogCreateRoomBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out so the id of the first missing view is reported.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the error names whichever of
      // them comes first here.
      id = R.id.btnCreate;
      Button btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.edRoomTitle;
      EditText edRoomTitle = ViewBindings.findChildViewById(rootView, id);
      if (edRoomTitle == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivRoomCover;
      ImageView ivRoomCover = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomCover == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvBottomMask;
      RoundTextView tvBottomMask = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomMask == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, even after every lookup has succeeded.
      return new ChatroomDialogCreateRoomBinding((ConstraintLayout) rootView, btnCreate, edRoomTitle,
          ivBack, ivRoomCover, tvAgreement, tvBottomMask, tvTitle);
    }
    // Reached only through a break, with id still holding the failed lookup's id. getResourceName
    // turns it into a readable name of the form package:id/entry, for example
    // com.daltavia.pins_chatroom:id/tvTitle, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
