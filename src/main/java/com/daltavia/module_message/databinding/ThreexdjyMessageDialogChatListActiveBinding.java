/*
 * Binds the threexdjy_message_dialog_chat_list_active layout to typed fields. Both inflate methods
 * inflate the tree detached, optionally add it to a parent, and hand the root to bind. bind looks
 * up four required children by id in a fixed order: ivClose, ivImg, ivNoMoreToday, then
 * llNoMoreToday. It either returns a binding that holds all four or throws naming the first id it
 * could not find. The root must be a LinearLayout, because bind casts it.
 */
package com.daltavia.module_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.module_message.R;

/**
 * Every field is final and is set once by the private constructor, so instances come only from
 * bind, which both inflate methods also call.
 */
public final class ThreexdjyMessageDialogChatListActiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivNoMoreToday;

  @NonNull
  public final LinearLayout llNoMoreToday;

  private ThreexdjyMessageDialogChatListActiveBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivImg, @NonNull ImageView ivNoMoreToday,
      @NonNull LinearLayout llNoMoreToday) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivImg = ivImg;
    this.ivNoMoreToday = ivNoMoreToday;
    this.llNoMoreToday = llNoMoreToday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyMessageDialogChatListActiveBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the layout's own root layout parameters have nothing to be built against,
    // and the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyMessageDialogChatListActiveBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is left to the explicit addView below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.threexdjy_message_dialog_chat_list_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyMessageDialogChatListActiveBinding bind(@NonNull View rootView) {
    // Leaves the missingId block with the id of the first child that is absent.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivImg;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ivNoMoreToday;
      ImageView ivNoMoreToday = ViewBindings.findChildViewById(rootView, id);
      if (ivNoMoreToday == null) {
        break missingId;
      }

      id = R.id.llNoMoreToday;
      LinearLayout llNoMoreToday = ViewBindings.findChildViewById(rootView, id);
      if (llNoMoreToday == null) {
        break missingId;
      }

      return new ThreexdjyMessageDialogChatListActiveBinding((LinearLayout) rootView, ivClose, ivImg,
          ivNoMoreToday, llNoMoreToday);
    }
    // For example, if both ivImg and llNoMoreToday are absent, ivImg is checked first, so the
    // message names ivImg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
