/*
 * Caches eight views of the party box card layout beneath a ConstraintLayout root: a nested
 * ConstraintLayout, three ImageViews, a LinearLayout, a RoundTextView and two TextViews. A card
 * can be built through inflate or an existing tree can be passed to bind; both paths end in bind.
 * bind resolves the IDs in declaration order and stops at the first one missing. A returned
 * binding therefore never holds a null field, and each field keeps pointing at the views of the
 * tree it was bound to.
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

import com.callenia.baselibrary.widget.round.RoundTextView;
import com.daltavia.module_chatroom.R;

public final class ThreexdjyChatroomItemPartyBoxCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * cosPartyBoxDialog is a separate child found by ID, not the root, even though both are
   * ConstraintLayouts; getRoot returns the outer one.
   */
  @NonNull
  public final ConstraintLayout cosPartyBoxDialog;

  @NonNull
  public final ImageView ivBoxHelp;

  @NonNull
  public final ImageView ivBoxImage;

  @NonNull
  public final ImageView ivReceive;

  @NonNull
  public final LinearLayout llBoxDesc;

  @NonNull
  public final RoundTextView rtvBoxExplain;

  @NonNull
  public final TextView tvExpireTime;

  @NonNull
  public final TextView tvReceiveExplain;

  private ThreexdjyChatroomItemPartyBoxCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cosPartyBoxDialog, @NonNull ImageView ivBoxHelp,
      @NonNull ImageView ivBoxImage, @NonNull ImageView ivReceive, @NonNull LinearLayout llBoxDesc,
      @NonNull RoundTextView rtvBoxExplain, @NonNull TextView tvExpireTime,
      @NonNull TextView tvReceiveExplain) {
    this.rootView = rootView;
    this.cosPartyBoxDialog = cosPartyBoxDialog;
    this.ivBoxHelp = ivBoxHelp;
    this.ivBoxImage = ivBoxImage;
    this.ivReceive = ivReceive;
    this.llBoxDesc = llBoxDesc;
    this.rtvBoxExplain = rtvBoxExplain;
    this.tvExpireTime = tvExpireTime;
    this.tvReceiveExplain = tvReceiveExplain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatroomItemPartyBoxCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets its LayoutParams type apply to the root, while inflate
    // still returns the card root for bind.
    View root = inflater.inflate(R.layout.threexdjy_chatroom_item_party_box_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatroomItemPartyBoxCardBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so on failure the code after the block reports exactly
    // that ID; e.g. a layout lacking llBoxDesc reaches the throw with id equal to R.id.llBoxDesc
    // after four successful lookups.
    missingId: {
      id = R.id.cosPartyBoxDialog;
      ConstraintLayout cosPartyBoxDialog = ViewBindings.findChildViewById(rootView, id);
      if (cosPartyBoxDialog == null) {
        break missingId;
      }

      id = R.id.ivBoxHelp;
      ImageView ivBoxHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivBoxHelp == null) {
        break missingId;
      }

      id = R.id.ivBoxImage;
      ImageView ivBoxImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBoxImage == null) {
        break missingId;
      }

      id = R.id.ivReceive;
      ImageView ivReceive = ViewBindings.findChildViewById(rootView, id);
      if (ivReceive == null) {
        break missingId;
      }

      id = R.id.llBoxDesc;
      LinearLayout llBoxDesc = ViewBindings.findChildViewById(rootView, id);
      if (llBoxDesc == null) {
        break missingId;
      }

      id = R.id.rtvBoxExplain;
      RoundTextView rtvBoxExplain = ViewBindings.findChildViewById(rootView, id);
      if (rtvBoxExplain == null) {
        break missingId;
      }

      id = R.id.tvExpireTime;
      TextView tvExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireTime == null) {
        break missingId;
      }

      id = R.id.tvReceiveExplain;
      TextView tvReceiveExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveExplain == null) {
        break missingId;
      }

      return new ThreexdjyChatroomItemPartyBoxCardBinding((ConstraintLayout) rootView,
          cosPartyBoxDialog, ivBoxHelp, ivBoxImage, ivReceive, llBoxDesc, rtvBoxExplain,
          tvExpireTime, tvReceiveExplain);
    }
    // Reached only via break; the NullPointerException carries the resolved resource name, and
    // getResourceName itself throws if the ID is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
