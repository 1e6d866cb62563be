/*
 * Holds typed references to the views the recharge center screen needs, taken from the
 * threexdjy_riches_activity_recharge_center layout. The inflate methods build the view tree and
 * hand it to bind. bind looks up each required id in a fixed order, binds the included group
 * through its own binding class and only then calls the private constructor. A missing view stops
 * binding with a NullPointerException naming that view's resource, so every looked-up view in a
 * returned object is non-null. The root must be a MultipleStatusView, since it is cast to that
 * type.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.widget.round.RoundFrameLayout;
import com.daltavia.module_riches.R;
import com.daltavia.pins_common.widget.titlebar.CommonTitleBarView;
import com.daltavia.widget.statusview.MultipleStatusView;
import com.youth.banner.Banner;

public final class ThreexdjyRichesActivityRechargeCenterBinding implements ViewBinding {
  @NonNull
  private final MultipleStatusView rootView;

  @NonNull
  public final View bottomGuideline;

  @NonNull
  public final Button btnGotoPay;

  @NonNull
  public final RoundFrameLayout flTopBg;

  /**
   * A nested binding for the included group layout rather than a plain View, so the included
   * layout's views are reached through that binding and are not looked up here.
   */
  @NonNull
  public final ThreexdjyRichesIncludeGroupBinding groupInclude;

  @NonNull
  public final ImageView ivNonPaymentOrder;

  /**
   * Not looked up by id: bind casts the root itself, so this is the same view as getRoot().
   */
  @NonNull
  public final MultipleStatusView pageStatusView;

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
  public final LinearLayout rechargeQuestions;

  @NonNull
  public final ConstraintLayout rechargeTopParent;

  @NonNull
  public final RadioGroup rgPayType;

  @NonNull
  public final RecyclerView rvRechargeCategory;

  @NonNull
  public final CommonTitleBarView titleBar;

  @NonNull
  public final Banner topBanner;

  @NonNull
  public final TextView tvMyCoins;

  @NonNull
  public final TextView tvMyCoinsTitle;

  @NonNull
  public final TextView tvPresentCoins;

  @NonNull
  public final TextView tvPresentCoinsTitle;

  @NonNull
  public final TextView tvVideoExperience;

  @NonNull
  public final TextView tvVideoExperienceTitle;

  @NonNull
  public final TextView userRechargeAgreement;

  @NonNull
  public final View viewSafeArea;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; it only
   * stores the references.
   */
  private ThreexdjyRichesActivityRechargeCenterBinding(@NonNull MultipleStatusView rootView,
      @NonNull View bottomGuideline, @NonNull Button btnGotoPay,
      @NonNull RoundFrameLayout flTopBg, @NonNull ThreexdjyRichesIncludeGroupBinding groupInclude,
      @NonNull ImageView ivNonPaymentOrder, @NonNull MultipleStatusView pageStatusView,
      @NonNull RadioButton rbAlipay, @NonNull RadioButton rbWeChat,
      @NonNull LinearLayout rechargeAgreementParent,
      @NonNull ConstraintLayout rechargeBottomPlate, @NonNull TextView rechargeCustomer,
      @NonNull LinearLayout rechargeQuestions, @NonNull ConstraintLayout rechargeTopParent,
      @NonNull RadioGroup rgPayType, @NonNull RecyclerView rvRechargeCategory,
      @NonNull CommonTitleBarView titleBar, @NonNull Banner topBanner, @NonNull TextView tvMyCoins,
      @NonNull TextView tvMyCoinsTitle, @NonNull TextView tvPresentCoins,
      @NonNull TextView tvPresentCoinsTitle, @NonNull TextView tvVideoExperience,
      @NonNull TextView tvVideoExperienceTitle, @NonNull TextView userRechargeAgreement,
      @NonNull View viewSafeArea) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.btnGotoPay = btnGotoPay;
    this.flTopBg = flTopBg;
    this.groupInclude = groupInclude;
    this.ivNonPaymentOrder = ivNonPaymentOrder;
    this.pageStatusView = pageStatusView;
    this.rbAlipay = rbAlipay;
    this.rbWeChat = rbWeChat;
    this.rechargeAgreementParent = rechargeAgreementParent;
    this.rechargeBottomPlate = rechargeBottomPlate;
    this.rechargeCustomer = rechargeCustomer;
    this.rechargeQuestions = rechargeQuestions;
    this.rechargeTopParent = rechargeTopParent;
    this.rgPayType = rgPayType;
    this.rvRechargeCategory = rvRechargeCategory;
    this.titleBar = titleBar;
    this.topBanner = topBanner;
    this.tvMyCoins = tvMyCoins;
    this.tvMyCoinsTitle = tvMyCoinsTitle;
    this.tvPresentCoins = tvPresentCoins;
    this.tvPresentCoinsTitle = tvPresentCoinsTitle;
    this.tvVideoExperience = tvVideoExperience;
    this.tvVideoExperienceTitle = tvVideoExperienceTitle;
    this.userRechargeAgreement = userRechargeAgreement;
    this.viewSafeArea = viewSafeArea;
  }

  /**
   * Returns the root typed as MultipleStatusView, so callers need no cast.
   */
  @Override
  @NonNull
  public MultipleStatusView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the result unattached, so the caller places getRoot() in a
   * container itself.
   */
  @NonNull
  public static ThreexdjyRichesActivityRechargeCenterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyRichesActivityRechargeCenterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching, so the inflater can build layout params for
    // the root from it; attaching is done by hand below.
    View root = inflater.inflate(R.layout.threexdjy_riches_activity_recharge_center, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view throws with the root already added to the
    // parent.
    return bind(root);
  }

  /**
   * Checks ids in the listed order and fails on the first one absent: if both btnGotoPay and
   * titleBar are missing, the message names only btnGotoPay, because the block is left before
   * titleBar is tried.
   */
  @NonNull
  public static ThreexdjyRichesActivityRechargeCenterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Each lookup stores the id before searching, so a break leaves id pointing at the view that
      // was missing.
      id = R.id.bottomGuideline;
      View bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.btnGotoPay;
      Button btnGotoPay = ViewBindings.findChildViewById(rootView, id);
      if (btnGotoPay == null) {
        break missingId;
      }

      id = R.id.flTopBg;
      RoundFrameLayout flTopBg = ViewBindings.findChildViewById(rootView, id);
      if (flTopBg == null) {
        break missingId;
      }

      id = R.id.groupInclude;
      View groupInclude = ViewBindings.findChildViewById(rootView, id);
      if (groupInclude == null) {
        break missingId;
      }
      // The group is found as a plain View and then passed to its own binding's bind, which checks
      // the group's children; a failure there comes from that class, not from the labelled block
      // here.
      ThreexdjyRichesIncludeGroupBinding binding_groupInclude = ThreexdjyRichesIncludeGroupBinding.bind(groupInclude);

      id = R.id.ivNonPaymentOrder;
      ImageView ivNonPaymentOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivNonPaymentOrder == null) {
        break missingId;
      }

      // The root becomes pageStatusView by cast rather than lookup; a root of any other type
      // throws ClassCastException here, before the remaining ids are checked.
      MultipleStatusView pageStatusView = (MultipleStatusView) rootView;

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

      id = R.id.rechargeQuestions;
      LinearLayout rechargeQuestions = ViewBindings.findChildViewById(rootView, id);
      if (rechargeQuestions == null) {
        break missingId;
      }

      id = R.id.rechargeTopParent;
      ConstraintLayout rechargeTopParent = ViewBindings.findChildViewById(rootView, id);
      if (rechargeTopParent == null) {
        break missingId;
      }

      id = R.id.rgPayType;
      RadioGroup rgPayType = ViewBindings.findChildViewById(rootView, id);
      if (rgPayType == null) {
        break missingId;
      }

      id = R.id.rvRechargeCategory;
      RecyclerView rvRechargeCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvRechargeCategory == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CommonTitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.topBanner;
      Banner topBanner = ViewBindings.findChildViewById(rootView, id);
      if (topBanner == null) {
        break missingId;
      }

      id = R.id.tvMyCoins;
      TextView tvMyCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCoins == null) {
        break missingId;
      }

      id = R.id.tvMyCoinsTitle;
      TextView tvMyCoinsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCoinsTitle == null) {
        break missingId;
      }

      id = R.id.tvPresentCoins;
      TextView tvPresentCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvPresentCoins == null) {
        break missingId;
      }

      id = R.id.tvPresentCoinsTitle;
      TextView tvPresentCoinsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPresentCoinsTitle == null) {
        break missingId;
      }

      id = R.id.tvVideoExperience;
      TextView tvVideoExperience = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoExperience == null) {
        break missingId;
      }

      id = R.id.tvVideoExperienceTitle;
      TextView tvVideoExperienceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoExperienceTitle == null) {
        break missingId;
      }

      id = R.id.userRechargeAgreement;
      TextView userRechargeAgreement = ViewBindings.findChildViewById(rootView, id);
      if (userRechargeAgreement == null) {
        break missingId;
      }

      // viewSafeArea is the last id checked, so when the constructor is reached every earlier
      // lookup has returned a view.
      id = R.id.viewSafeArea;
      View viewSafeArea = ViewBindings.findChildViewById(rootView, id);
      if (viewSafeArea == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field, so rootView and pageStatusView hold
      // the same object.
      return new ThreexdjyRichesActivityRechargeCenterBinding((MultipleStatusView) rootView,
          bottomGuideline, btnGotoPay, flTopBg, binding_groupInclude, ivNonPaymentOrder,
          pageStatusView, rbAlipay, rbWeChat, rechargeAgreementParent, rechargeBottomPlate,
          rechargeCustomer, rechargeQuestions, rechargeTopParent, rgPayType, rvRechargeCategory,
          titleBar, topBanner, tvMyCoins, tvMyCoinsTitle, tvPresentCoins, tvPresentCoinsTitle,
          tvVideoExperience, tvVideoExperienceTitle, userRechargeAgreement, viewSafeArea);
    }
    // Reached only through a break, so id holds the first missing view's resource id; its full
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException even though nothing was dereferenced, so callers that
    // handle binding failures catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
