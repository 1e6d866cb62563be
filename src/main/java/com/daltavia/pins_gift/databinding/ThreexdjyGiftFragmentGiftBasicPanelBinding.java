/*
 * Binds the gift panel layout, rooted in a ConstraintLayout, to nine typed fields: a send button,
 * balance and send containers, a TabLayout, three TextViews, a ViewPager2 and a plain View.
 * Callers use either inflate overload, which both end in bind, or call bind directly on an
 * existing tree. bind looks each child up in a fixed order and stops at the first one it cannot
 * find, so a binding it returns has every field non-null.
 */
package com.daltavia.pins_gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.daltavia.pins_gift.R;

public final class ThreexdjyGiftFragmentGiftBasicPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSendGift;

  @NonNull
  public final LinearLayout llBalanceContainer;

  @NonNull
  public final LinearLayout llSendContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvSendNum;

  @NonNull
  public final TextView tvTotalCoins;

  @NonNull
  public final ViewPager2 viewPager2;

  @NonNull
  public final View viewSendBtnGuideLine;

  private ThreexdjyGiftFragmentGiftBasicPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSendGift, @NonNull LinearLayout llBalanceContainer,
      @NonNull LinearLayout llSendContainer, @NonNull TabLayout tabLayout, @NonNull TextView tv,
      @NonNull TextView tvSendNum, @NonNull TextView tvTotalCoins, @NonNull ViewPager2 viewPager2,
      @NonNull View viewSendBtnGuideLine) {
    this.rootView = rootView;
    this.btnSendGift = btnSendGift;
    this.llBalanceContainer = llBalanceContainer;
    this.llSendContainer = llSendContainer;
    this.tabLayout = tabLayout;
    this.tv = tv;
    this.tvSendNum = tvSendNum;
    this.tvTotalCoins = tvTotalCoins;
    this.viewPager2 = viewPager2;
    this.viewSendBtnGuideLine = viewSendBtnGuideLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyGiftFragmentGiftBasicPanelBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and no attachment, so the root gets default
    // layout params and the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyGiftFragmentGiftBasicPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards makes the inflater return the layout
    // root itself; passing true to the inflater would return parent instead, and bind would then
    // search the wrong tree.
    View root = inflater.inflate(R.layout.threexdjy_gift_fragment_gift_basic_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyGiftFragmentGiftBasicPanelBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id holding
    // the first missing view. For example, if tvSendNum is absent, the five views before it were
    // found, the three after it are never searched, and the exception names tvSendNum.
    missingId: {
      id = R.id.btnSendGift;
      Button btnSendGift = ViewBindings.findChildViewById(rootView, id);
      if (btnSendGift == null) {
        break missingId;
      }

      id = R.id.llBalanceContainer;
      LinearLayout llBalanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBalanceContainer == null) {
        break missingId;
      }

      id = R.id.llSendContainer;
      LinearLayout llSendContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSendContainer == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tvSendNum;
      TextView tvSendNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSendNum == null) {
        break missingId;
      }

      id = R.id.tvTotalCoins;
      TextView tvTotalCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCoins == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      id = R.id.viewSendBtnGuideLine;
      View viewSendBtnGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (viewSendBtnGuideLine == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; a different root type fails here with
      // a ClassCastException even when every child was found.
      return new ThreexdjyGiftFragmentGiftBasicPanelBinding((ConstraintLayout) rootView, btnSendGift,
          llBalanceContainer, llSendContainer, tabLayout, tv, tvSendNum, tvTotalCoins, viewPager2,
          viewSendBtnGuideLine);
    }
    // getResourceName turns the numeric id into a qualified name of the form package:type/entry,
    // so the message identifies the view; it throws instead if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
