/*
 * Binds the red envelope detail screen: a RelativeLayout holding header images, amount and unit
 * labels, state texts, an expiry block, an empty-state block and a list of records. bind checks
 * seventeen descendant ids in a fixed order and stops at the first absent one with a
 * NullPointerException naming it. Otherwise it builds an immutable holder whose public final
 * fields give direct access to each view. The root serves twice: getRoot returns it, and it is
 * also stored as layoutItem.
 */
package com.daltavia.module_chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.module_chatroom.R;

public final class ThreexdjyChatroomActivityRedEnvelopesDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the private root, so reading either gives the top-level RelativeLayout.
   */
  @NonNull
  public final RelativeLayout layoutItem;

  @NonNull
  public final LinearLayout llExpireParent;

  @NonNull
  public final ImageView redpackBack;

  @NonNull
  public final TextView redpackContent;

  @NonNull
  public final ImageView redpackImg;

  @NonNull
  public final RecyclerView redpackList;

  @NonNull
  public final LinearLayout redpackNullLin;

  @NonNull
  public final TextView redpackNullText1;

  @NonNull
  public final TextView redpackNullText2;

  @NonNull
  public final TextView redpackNum;

  @NonNull
  public final LinearLayout redpackStateLin;

  @NonNull
  public final TextView redpackText1;

  @NonNull
  public final TextView redpackText2;

  @NonNull
  public final TextView redpackText3;

  @NonNull
  public final ImageView redpackTop;

  @NonNull
  public final TextView redpackUnit;

  @NonNull
  public final TextView tvExpireTime;

  @NonNull
  public final TextView tvExpireTimeDec;

  /**
   * Takes nineteen parameters in a fixed order, two of them the root. Many share the TextView
   * type, so the order in bind's call is the only thing tying each field to its view.
   */
  private ThreexdjyChatroomActivityRedEnvelopesDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutItem, @NonNull LinearLayout llExpireParent,
      @NonNull ImageView redpackBack, @NonNull TextView redpackContent, @NonNull ImageView redpackImg,
      @NonNull RecyclerView redpackList, @NonNull LinearLayout redpackNullLin,
      @NonNull TextView redpackNullText1, @NonNull TextView redpackNullText2,
      @NonNull TextView redpackNum, @NonNull LinearLayout redpackStateLin,
      @NonNull TextView redpackText1, @NonNull TextView redpackText2, @NonNull TextView redpackText3,
      @NonNull ImageView redpackTop, @NonNull TextView redpackUnit, @NonNull TextView tvExpireTime,
      @NonNull TextView tvExpireTimeDec) {
    this.rootView = rootView;
    this.layoutItem = layoutItem;
    this.llExpireParent = llExpireParent;
    this.redpackBack = redpackBack;
    this.redpackContent = redpackContent;
    this.redpackImg = redpackImg;
    this.redpackList = redpackList;
    this.redpackNullLin = redpackNullLin;
    this.redpackNullText1 = redpackNullText1;
    this.redpackNullText2 = redpackNullText2;
    this.redpackNum = redpackNum;
    this.redpackStateLin = redpackStateLin;
    this.redpackText1 = redpackText1;
    this.redpackText2 = redpackText2;
    this.redpackText3 = redpackText3;
    this.redpackTop = redpackTop;
    this.redpackUnit = redpackUnit;
    this.tvExpireTime = tvExpireTime;
    this.tvExpireTimeDec = tvExpireTimeDec;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatroomActivityRedEnvelopesDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatroomActivityRedEnvelopesDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params. Attachment is a separate addView call that needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.threexdjy_chatroom_activity_red_envelopes_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatroomActivityRedEnvelopesDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken by cast rather than lookup, because findChildViewById only searches below the root.
      // The cast never breaks to the exit, so it can run before the first id assignment; a root of
      // another type throws ClassCastException instead.
      RelativeLayout layoutItem = (RelativeLayout) rootView;

      id = R.id.llExpireParent;
      LinearLayout llExpireParent = ViewBindings.findChildViewById(rootView, id);
      if (llExpireParent == null) {
        break missingId;
      }

      // Resource entries here use snake_case such as redpack_back while the fields are camelCase,
      // so a failure message shows the underscore form, for example ending in id/redpack_back.
      id = R.id.redpack_back;
      ImageView redpackBack = ViewBindings.findChildViewById(rootView, id);
      if (redpackBack == null) {
        break missingId;
      }

      id = R.id.redpack_content;
      TextView redpackContent = ViewBindings.findChildViewById(rootView, id);
      if (redpackContent == null) {
        break missingId;
      }

      id = R.id.redpack_img;
      ImageView redpackImg = ViewBindings.findChildViewById(rootView, id);
      if (redpackImg == null) {
        break missingId;
      }

      id = R.id.redpack_list;
      // Only located here; the adapter, layout manager and rows are left to the caller.
      RecyclerView redpackList = ViewBindings.findChildViewById(rootView, id);
      if (redpackList == null) {
        break missingId;
      }

      // The empty-state container and its two texts are looked up unconditionally, so they must be
      // present in the layout even when records exist.
      id = R.id.redpack_null_lin;
      LinearLayout redpackNullLin = ViewBindings.findChildViewById(rootView, id);
      if (redpackNullLin == null) {
        break missingId;
      }

      id = R.id.redpack_null_text1;
      TextView redpackNullText1 = ViewBindings.findChildViewById(rootView, id);
      if (redpackNullText1 == null) {
        break missingId;
      }

      id = R.id.redpack_null_text2;
      TextView redpackNullText2 = ViewBindings.findChildViewById(rootView, id);
      if (redpackNullText2 == null) {
        break missingId;
      }

      id = R.id.redpack_num;
      TextView redpackNum = ViewBindings.findChildViewById(rootView, id);
      if (redpackNum == null) {
        break missingId;
      }

      id = R.id.redpack_state_lin;
      LinearLayout redpackStateLin = ViewBindings.findChildViewById(rootView, id);
      if (redpackStateLin == null) {
        break missingId;
      }

      id = R.id.redpack_text1;
      TextView redpackText1 = ViewBindings.findChildViewById(rootView, id);
      if (redpackText1 == null) {
        break missingId;
      }

      id = R.id.redpack_text2;
      TextView redpackText2 = ViewBindings.findChildViewById(rootView, id);
      if (redpackText2 == null) {
        break missingId;
      }

      id = R.id.redpack_text3;
      TextView redpackText3 = ViewBindings.findChildViewById(rootView, id);
      if (redpackText3 == null) {
        break missingId;
      }

      id = R.id.redpack_top;
      ImageView redpackTop = ViewBindings.findChildViewById(rootView, id);
      if (redpackTop == null) {
        break missingId;
      }

      id = R.id.redpack_unit;
      TextView redpackUnit = ViewBindings.findChildViewById(rootView, id);
      if (redpackUnit == null) {
        break missingId;
      }

      // llExpireParent is checked first and its two texts last, so a layout lacking the whole
      // expiry block reports llExpireParent, not these.
      id = R.id.tvExpireTime;
      TextView tvExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireTime == null) {
        break missingId;
      }

      id = R.id.tvExpireTimeDec;
      TextView tvExpireTimeDec = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireTimeDec == null) {
        break missingId;
      }

      // rootView is cast again and passed twice, once as the root and once as layoutItem, which
      // the constructor stores in separate fields.
      return new ThreexdjyChatroomActivityRedEnvelopesDetailBinding((RelativeLayout) rootView,
          layoutItem, llExpireParent, redpackBack, redpackContent, redpackImg, redpackList,
          redpackNullLin, redpackNullText1, redpackNullText2, redpackNum, redpackStateLin,
          redpackText1, redpackText2, redpackText3, redpackTop, redpackUnit, tvExpireTime,
          tvExpireTimeDec);
    }
    // Reached only through a break, with id holding the last assigned value. For example, with
    // redpack_unit missing, the first fourteen lookups passed and the message names redpack_unit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
