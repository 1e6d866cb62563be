/*
 * Binds the quick-payment recharge dialog layout to typed view references, so callers reach the
 * pay button, close icon, payment radio buttons and amount texts without repeated lookups. A
 * caller either gets an instance from an inflate overload, which inflates the layout and passes
 * its root to bind, or calls bind on a root view that already exists. bind resolves all nineteen
 * child views by id and throws if any one is absent. Otherwise the private constructor stores them
 * in final fields that do not change afterwards.
 */
package com.daltavia.module_riches.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.widget.round.RoundFrameLayout;
import com.daltavia.module_riches.R;

public final class ThreexdjyRichesDialogRechargeQuickPaymentBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; it is typed ConstraintLayout because bind casts
   * the root it receives to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGotoPay;

  @NonNull
  public final RoundFrameLayout flGoldBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGold;

  @NonNull
  public final LinearLayoutCompat llCouponInfo;

  /**
   * rbAlipay and rbWeChat are kept as fields of their own beside rgPayType, so a caller can check
   * or set one option directly as well as listen on the group.
   */
  @NonNull
  public final RadioButton rbAlipay;

  @NonNull
  public final RadioButton rbWeChat;

  @NonNull
  public final LinearLayout rechargeAgreementParent;

  @NonNull
  public final ConstraintLayout rechargeBottomPlate;

  @NonNull
  public final TextView rechargeCustomer;

  @NonNull
  public final RadioGroup rgPayType;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountTitle;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView userRechargeAgreement;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewSafeArea;

  /**
   * Only bind calls this, and only after every lookup has succeeded, which is why each field can
   * be declared non-null.
   */
  private ThreexdjyRichesDialogRechargeQuickPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnGotoPay, @NonNull RoundFrameLayout flGoldBg, @NonNull ImageView ivClose,
      @NonNull ImageView ivGold, @NonNull LinearLayoutCompat llCouponInfo,
      @NonNull RadioButton rbAlipay, @NonNull RadioButton rbWeChat,
      @NonNull LinearLayout rechargeAgreementParent,
      @NonNull ConstraintLayout rechargeBottomPlate, @NonNull TextView rechargeCustomer,
      @NonNull RadioGroup rgPayType, @NonNull TextView tvAmount, @NonNull TextView tvAmountTitle,
      @NonNull TextView tvCoins, @NonNull TextView tvGift, @NonNull TextView tvPayType,
      @NonNull TextView userRechargeAgreement, @NonNull View viewLine,
      @NonNull View viewSafeArea) {
    this.rootView = rootView;
    this.btnGotoPay = btnGotoPay;
    this.flGoldBg = flGoldBg;
    this.ivClose = ivClose;
    this.ivGold = ivGold;
    this.llCouponInfo = llCouponInfo;
    this.rbAlipay = rbAlipay;
    this.rbWeChat = rbWeChat;
    this.rechargeAgreementParent = rechargeAgreementParent;
    this.rechargeBottomPlate = rechargeBottomPlate;
    this.rechargeCustomer = rechargeCustomer;
    this.rgPayType = rgPayType;
    this.tvAmount = tvAmount;
    this.tvAmountTitle = tvAmountTitle;
    this.tvCoins = tvCoins;
    this.tvGift = tvGift;
    this.tvPayType = tvPayType;
    this.userRechargeAgreement = userRechargeAgreement;
    this.viewLine = viewLine;
    this.viewSafeArea = viewSafeArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params from, so the root's
   * layout_ attributes take effect only when the caller adds the view somewhere.
   */
  @NonNull
  public static ThreexdjyRichesDialogRechargeQuickPaymentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyRichesDialogRechargeQuickPaymentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so that the call returns the layout's own root rather than the
    // parent; a non-null parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.threexdjy_riches_dialog_recharge_quick_payment, parent, false);
    // Attaching is done by hand after inflation; attachToParent true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // A child id absent from the inflated XML surfaces here, as the exception thrown by bind.
    return bind(root);
  }

  @NonNull
  public static ThreexdjyRichesDialogRechargeQuickPaymentBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that failed. The
      // checks run in this order, so if both btnGotoPay and tvAmount are absent, the message names
      // btnGotoPay.
      id = R.id.btnGotoPay;
      Button btnGotoPay = ViewBindings.findChildViewById(rootView, id);
      if (btnGotoPay == null) {
        break missingId;
      }

      id = R.id.flGoldBg;
      RoundFrameLayout flGoldBg = ViewBindings.findChildViewById(rootView, id);
      if (flGoldBg == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivGold;
      ImageView ivGold = ViewBindings.findChildViewById(rootView, id);
      if (ivGold == null) {
        break missingId;
      }

      id = R.id.llCouponInfo;
      LinearLayoutCompat llCouponInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCouponInfo == null) {
        break missingId;
      }

      id = R.id.rbAlipay;
      RadioButton rbAlipay = ViewBindings.findChildViewById(rootView, id);
      if (rbAlipay == null) {
        break missingId;
      }

      id = R.id.rbWeChat;
      RadioButton rbWeChat = ViewBindings.findChildViewById(rootView, id);
      if (rbWeChat == null) {
        break missingId;
      }

      id = R.id.rechargeAgreementParent;
      LinearLayout rechargeAgreementParent = ViewBindings.findChildViewById(rootView, id);
      if (rechargeAgreementParent == null) {
        break missingId;
      }

      id = R.id.rechargeBottomPlate;
      ConstraintLayout rechargeBottomPlate = ViewBindings.findChildViewById(rootView, id);
      if (rechargeBottomPlate == null) {
        break missingId;
      }

      id = R.id.rechargeCustomer;
      TextView rechargeCustomer = ViewBindings.findChildViewById(rootView, id);
      if (rechargeCustomer == null) {
        break missingId;
      }

      id = R.id.rgPayType;
      RadioGroup rgPayType = ViewBindings.findChildViewById(rootView, id);
      if (rgPayType == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvAmountTitle;
      TextView tvAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountTitle == null) {
        break missingId;
      }

      id = R.id.tvCoins;
      TextView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tvGift;
      TextView tvGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tvPayType;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.userRechargeAgreement;
      TextView userRechargeAgreement = ViewBindings.findChildViewById(rootView, id);
      if (userRechargeAgreement == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewSafeArea;
      View viewSafeArea = ViewBindings.findChildViewById(rootView, id);
      if (viewSafeArea == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a ConstraintLayout, even if
      // every child was found.
      return new ThreexdjyRichesDialogRechargeQuickPaymentBinding((ConstraintLayout) rootView, btnGotoPay, flGoldBg, ivClose, ivGold, llCouponInfo, rbAlipay, rbWeChat, rechargeAgreementParent, rechargeBottomPlate, rechargeCustomer, rgPayType, tvAmount, tvAmountTitle, tvCoins, tvGift, tvPayType, userRechargeAgreement, viewLine, viewSafeArea);
    }
    // Only a break reaches this line; getResourceName turns the numeric id into its
    // package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the non-null return promised by the
    // annotation.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
