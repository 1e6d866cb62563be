/*
 * Binds the views of the threexdjy_riches_dialog_newcomer_gift_pack layout to typed fields, so
 * callers can reach fifteen child views without repeated lookups. Both inflate overloads inflate
 * the layout and pass its root to bind. bind looks up every child by id in a fixed order. It
 * either builds an instance holding all of them or throws on the first one that is absent. The
 * root, cast to FrameLayout, is kept privately and returned by getRoot, and every field is final
 * once built.
 */
package com.daltavia.module_riches.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.widget.round.RoundLinearLayout;
import com.callenia.baselibrary.widget.round.RoundTextView;
import com.daltavia.module_riches.R;

public final class ThreexdjyRichesDialogNewcomerGiftPackBinding implements ViewBinding {
  /**
   * This is the same view that was passed to bind, cast to FrameLayout, and it is exposed only
   * through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public view field is non-null because the constructor is reached only after each lookup
   * in bind has returned a view.
   */
  @NonNull
  public final TextView btnRecharge;

  @NonNull
  public final ImageView ivAlipay;

  @NonNull
  public final ImageView ivAlipayCheck;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMainTitle;

  @NonNull
  public final ImageView ivWeChat;

  @NonNull
  public final ImageView ivWeChatCheck;

  @NonNull
  public final RoundLinearLayout llAlipay;

  @NonNull
  public final RoundLinearLayout llWeChat;

  @NonNull
  public final RecyclerView rvGoodsList;

  @NonNull
  public final RoundTextView tvCountDownCent;

  @NonNull
  public final RoundTextView tvCountDownSeconds;

  @NonNull
  public final RoundTextView tvCountDownTime;

  @NonNull
  public final TextView tvSubTitle;

  /**
   * The constructor is private, so bind is the only way to get an instance, and bind always
   * supplies a non-null view for every parameter.
   */
  private ThreexdjyRichesDialogNewcomerGiftPackBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnRecharge, @NonNull ImageView ivAlipay, @NonNull ImageView ivAlipayCheck,
      @NonNull ImageView ivBackground, @NonNull ImageView ivClose, @NonNull ImageView ivMainTitle,
      @NonNull ImageView ivWeChat, @NonNull ImageView ivWeChatCheck,
      @NonNull RoundLinearLayout llAlipay, @NonNull RoundLinearLayout llWeChat,
      @NonNull RecyclerView rvGoodsList, @NonNull RoundTextView tvCountDownCent,
      @NonNull RoundTextView tvCountDownSeconds, @NonNull RoundTextView tvCountDownTime,
      @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.btnRecharge = btnRecharge;
    this.ivAlipay = ivAlipay;
    this.ivAlipayCheck = ivAlipayCheck;
    this.ivBackground = ivBackground;
    this.ivClose = ivClose;
    this.ivMainTitle = ivMainTitle;
    this.ivWeChat = ivWeChat;
    this.ivWeChatCheck = ivWeChatCheck;
    this.llAlipay = llAlipay;
    this.llWeChat = llWeChat;
    this.rvGoodsList = rvGoodsList;
    this.tvCountDownCent = tvCountDownCent;
    this.tvCountDownSeconds = tvCountDownSeconds;
    this.tvCountDownTime = tvCountDownTime;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyRichesDialogNewcomerGiftPackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout parameters and the
    // root stays detached, so the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyRichesDialogNewcomerGiftPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // attachToRoot is always false here and attaching is done by hand below, so bind receives the
    // layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.threexdjy_riches_dialog_newcomer_gift_pack, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if btnRecharge and ivAlipay are found but ivAlipayCheck is not, the block is left
   * with id still set to R.id.ivAlipayCheck, the exception names that id, and later views are
   * never looked up. If a view with the id exists but has another type, the assignment from the
   * generic lookup throws ClassCastException instead.
   */
  @NonNull
  public static ThreexdjyRichesDialogNewcomerGiftPackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labelled block past the return, so the code after the
    // block runs only when id holds the first id, in lookup order, that had no view.
    missingId: {
      id = R.id.btnRecharge;
      TextView btnRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btnRecharge == null) {
        break missingId;
      }

      id = R.id.ivAlipay;
      ImageView ivAlipay = ViewBindings.findChildViewById(rootView, id);
      if (ivAlipay == null) {
        break missingId;
      }

      id = R.id.ivAlipayCheck;
      ImageView ivAlipayCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivAlipayCheck == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivMainTitle;
      ImageView ivMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivMainTitle == null) {
        break missingId;
      }

      id = R.id.ivWeChat;
      ImageView ivWeChat = ViewBindings.findChildViewById(rootView, id);
      if (ivWeChat == null) {
        break missingId;
      }

      id = R.id.ivWeChatCheck;
      ImageView ivWeChatCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivWeChatCheck == null) {
        break missingId;
      }

      id = R.id.llAlipay;
      RoundLinearLayout llAlipay = ViewBindings.findChildViewById(rootView, id);
      if (llAlipay == null) {
        break missingId;
      }

      id = R.id.llWeChat;
      RoundLinearLayout llWeChat = ViewBindings.findChildViewById(rootView, id);
      if (llWeChat == null) {
        break missingId;
      }

      id = R.id.rvGoodsList;
      RecyclerView rvGoodsList = ViewBindings.findChildViewById(rootView, id);
      if (rvGoodsList == null) {
        break missingId;
      }

      id = R.id.tvCountDownCent;
      RoundTextView tvCountDownCent = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownCent == null) {
        break missingId;
      }

      id = R.id.tvCountDownSeconds;
      RoundTextView tvCountDownSeconds = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownSeconds == null) {
        break missingId;
      }

      id = R.id.tvCountDownTime;
      RoundTextView tvCountDownTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownTime == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; a root of any other type raises
      // ClassCastException here.
      return new ThreexdjyRichesDialogNewcomerGiftPackBinding((FrameLayout) rootView, btnRecharge,
          ivAlipay, ivAlipayCheck, ivBackground, ivClose, ivMainTitle, ivWeChat, ivWeChatCheck,
          llAlipay, llWeChat, rvGoodsList, tvCountDownCent, tvCountDownSeconds, tvCountDownTime,
          tvSubTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
