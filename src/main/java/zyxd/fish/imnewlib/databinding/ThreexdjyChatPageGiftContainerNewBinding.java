/*
 * Binds the gift panel layout: a FrameLayout root holding an IMGiftBanner, a BannerCustomGift
 * inside a CardView, several TextViews and LinearLayouts, a Button and a FixedTextureVideoView2.
 * Both inflate overloads create the tree and pass it to bind. bind runs nineteen id lookups in a
 * fixed order and stops at the first view not found, reporting its resource name. Otherwise it
 * returns a binding whose twenty public final fields all point into that one tree.
 * chatPageGiftParent is not looked up; it is the root itself, so it and getRoot return the same
 * FrameLayout.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.view.BannerCustomGift;
import com.callenia.baselibrary.view.FixedTextureVideoView2;

import zyxd.fish.imnewlib.R;
import zyxd.fish.imnewlib.gift.IMGiftBanner;

public final class ThreexdjyChatPageGiftContainerNewBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; chatPageGiftParent refers to this same object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IMGiftBanner chatPageGiftBanner;

  @NonNull
  public final LinearLayout chatPageGiftBg;

  @NonNull
  public final FrameLayout chatPageGiftContent;

  @NonNull
  public final TextView chatPageGiftIntimacy;

  @NonNull
  public final FrameLayout chatPageGiftParent;

  @NonNull
  public final TextView chatPageGiftRaiseTips;

  @NonNull
  public final TextView chatPageGiftTitleBackPage;

  @NonNull
  public final RelativeLayout chatPageGiftTitleBackPageRe;

  @NonNull
  public final TextView chatPageGiftTitleBackRed;

  @NonNull
  public final TextView chatPageGiftTitleClose;

  @NonNull
  public final TextView chatPageGiftTitleGuard;

  @NonNull
  public final TextView chatPageGiftTitleHot;

  @NonNull
  public final LinearLayout chatPageGiftTitleParent;

  @NonNull
  public final BannerCustomGift chatPageGiftTopBanner;

  @NonNull
  public final ImageView chatPageGiftTopDesc;

  @NonNull
  public final CardView chatPageGiftTopParent;

  @NonNull
  public final TextView giftCoinsNum;

  @NonNull
  public final Button giftSend;

  @NonNull
  public final LinearLayout rechargeGift;

  @NonNull
  public final FixedTextureVideoView2 rechargeGuideVideoView;

  /**
   * Private: instances come only from bind, which ensures every argument is non-null and taken
   * from the same root.
   */
  private ThreexdjyChatPageGiftContainerNewBinding(@NonNull FrameLayout rootView,
      @NonNull IMGiftBanner chatPageGiftBanner, @NonNull LinearLayout chatPageGiftBg,
      @NonNull FrameLayout chatPageGiftContent, @NonNull TextView chatPageGiftIntimacy,
      @NonNull FrameLayout chatPageGiftParent, @NonNull TextView chatPageGiftRaiseTips,
      @NonNull TextView chatPageGiftTitleBackPage,
      @NonNull RelativeLayout chatPageGiftTitleBackPageRe,
      @NonNull TextView chatPageGiftTitleBackRed, @NonNull TextView chatPageGiftTitleClose,
      @NonNull TextView chatPageGiftTitleGuard, @NonNull TextView chatPageGiftTitleHot,
      @NonNull LinearLayout chatPageGiftTitleParent,
      @NonNull BannerCustomGift chatPageGiftTopBanner, @NonNull ImageView chatPageGiftTopDesc,
      @NonNull CardView chatPageGiftTopParent, @NonNull TextView giftCoinsNum,
      @NonNull Button giftSend, @NonNull LinearLayout rechargeGift,
      @NonNull FixedTextureVideoView2 rechargeGuideVideoView) {
    this.rootView = rootView;
    this.chatPageGiftBanner = chatPageGiftBanner;
    this.chatPageGiftBg = chatPageGiftBg;
    this.chatPageGiftContent = chatPageGiftContent;
    this.chatPageGiftIntimacy = chatPageGiftIntimacy;
    this.chatPageGiftParent = chatPageGiftParent;
    this.chatPageGiftRaiseTips = chatPageGiftRaiseTips;
    this.chatPageGiftTitleBackPage = chatPageGiftTitleBackPage;
    this.chatPageGiftTitleBackPageRe = chatPageGiftTitleBackPageRe;
    this.chatPageGiftTitleBackRed = chatPageGiftTitleBackRed;
    this.chatPageGiftTitleClose = chatPageGiftTitleClose;
    this.chatPageGiftTitleGuard = chatPageGiftTitleGuard;
    this.chatPageGiftTitleHot = chatPageGiftTitleHot;
    this.chatPageGiftTitleParent = chatPageGiftTitleParent;
    this.chatPageGiftTopBanner = chatPageGiftTopBanner;
    this.chatPageGiftTopDesc = chatPageGiftTopDesc;
    this.chatPageGiftTopParent = chatPageGiftTopParent;
    this.giftCoinsNum = giftCoinsNum;
    this.giftSend = giftSend;
    this.rechargeGift = rechargeGift;
    this.rechargeGuideVideoView = rechargeGuideVideoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatPageGiftContainerNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment. The root gets no LayoutParams from a
    // container until some container is given it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatPageGiftContainerNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the new root rather than the parent, while the
    // parent still supplies LayoutParams. With attachToParent true and a null parent, addView
    // below throws NullPointerException.
    View root = inflater.inflate(R.layout.threexdjy_chat_page_gift_container_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatPageGiftContainerNewBinding bind(@NonNull View rootView) {
    // id always holds the id of the most recent lookup. When a break leaves the block, the error
    // code can name exactly the view that was missing.
    int id;
    missingId: {
      id = R.id.chatPageGiftBanner;
      // findChildViewById is generic in its return type, so the result is cast to IMGiftBanner on
      // assignment. A view of another class at this id throws ClassCastException instead of the
      // missing-view error. The same holds for each typed lookup below.
      IMGiftBanner chatPageGiftBanner = ViewBindings.findChildViewById(rootView, id);
      if (chatPageGiftBanner == null) {
        break missingId;
      }

      id = R.id.chatPageGiftBg;
      LinearLayout chatPageGiftBg = ViewBindings.findChildViewById(rootView, id);
      if (chatPageGiftBg == null) {
        break missingId;
      }

      id = R.id.chatPageGiftContent;
      FrameLayout chatPageGiftContent = ViewBindings.findChildViewById(rootView, id);
      if (chatPageGiftContent == null) {
        break missingId;
      }

      id = R.id.chatPageGiftIntimacy;
      TextView chatPageGiftIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (chatPageGiftIntimacy == null) {
        break missingId;
      }

      // This is a cast, not a lookup, and id is not changed here. If a later lookup fails, id
      // names that later view, never this one.
      FrameLayout chatPageGiftParent = (FrameLayout) rootView;

      id = R.id.chatPageGiftRaiseTips;
      TextView chatPageGiftRaiseTips = ViewBindings.findChildViewById(rootView, id);
      if (chatPageGiftRaiseTips == null) {
        break missingId;
      }

      id = R.id.chatPageGiftTitleBackPage;
      TextView chatPageGiftTitleBackPage = ViewBindings.findChildViewById(rootView, id);
      if (chatPageGiftTitleBackPage == null) {
        break missingId;
      }

      id = R.id.chatPageGiftTitleBackPageRe;
      RelativeLayout chatPageGiftTitleBackPageRe = ViewBindings.findChildViewById(rootView, id);
      if (chatPageGiftTitleBackPageRe == null) {
        break missingId;
      }

      id = R.id.chatPageGiftTitleBackRed;
      TextView chatPageGiftTitleBackRed = ViewBindings.findChildViewById(rootView, id);
      if (chatPageGiftTitleBackRed == null) {
        break missingId;
      }

      id = R.id.chatPageGiftTitleClose;
      TextView chatPageGiftTitleClose = ViewBindings.findChildViewById(rootView, id);
      if (chatPageGiftTitleClose == null) {
        break missingId;
      }

      id = R.id.chatPageGiftTitleGuard;
      TextView chatPageGiftTitleGuard = ViewBindings.findChildViewById(rootView, id);
      if (chatPageGiftTitleGuard == null) {
        break missingId;
      }

      id = R.id.chatPageGiftTitleHot;
      TextView chatPageGiftTitleHot = ViewBindings.findChildViewById(rootView, id);
      if (chatPageGiftTitleHot == null) {
        break missingId;
      }

      id = R.id.chatPageGiftTitleParent;
      LinearLayout chatPageGiftTitleParent = ViewBindings.findChildViewById(rootView, id);
      if (chatPageGiftTitleParent == null) {
        break missingId;
      }

      id = R.id.chatPageGiftTopBanner;
      // BannerCustomGift is a library view type. A different class at this id fails on the cast,
      // not on the null check.
      BannerCustomGift chatPageGiftTopBanner = ViewBindings.findChildViewById(rootView, id);
      if (chatPageGiftTopBanner == null) {
        break missingId;
      }

      id = R.id.chatPageGiftTopDesc;
      ImageView chatPageGiftTopDesc = ViewBindings.findChildViewById(rootView, id);
      if (chatPageGiftTopDesc == null) {
        break missingId;
      }

      id = R.id.chatPageGiftTopParent;
      CardView chatPageGiftTopParent = ViewBindings.findChildViewById(rootView, id);
      if (chatPageGiftTopParent == null) {
        break missingId;
      }

      id = R.id.giftCoinsNum;
      TextView giftCoinsNum = ViewBindings.findChildViewById(rootView, id);
      if (giftCoinsNum == null) {
        break missingId;
      }

      id = R.id.giftSend;
      Button giftSend = ViewBindings.findChildViewById(rootView, id);
      if (giftSend == null) {
        break missingId;
      }

      id = R.id.rechargeGift;
      LinearLayout rechargeGift = ViewBindings.findChildViewById(rootView, id);
      if (rechargeGift == null) {
        break missingId;
      }

      // Last lookup. A missing video view is reported only after all eighteen earlier views were
      // found, because the checks run in this order and stop at the first failure.
      id = R.id.rechargeGuideVideoView;
      FixedTextureVideoView2 rechargeGuideVideoView = ViewBindings.findChildViewById(rootView, id);
      if (rechargeGuideVideoView == null) {
        break missingId;
      }

      // The argument order must match the private constructor's parameter list. Several neighbours
      // share a type (TextView, LinearLayout, FrameLayout), so a swap would still compile yet bind
      // the wrong views.
      return new ThreexdjyChatPageGiftContainerNewBinding((FrameLayout) rootView,
          chatPageGiftBanner, chatPageGiftBg, chatPageGiftContent, chatPageGiftIntimacy,
          chatPageGiftParent, chatPageGiftRaiseTips, chatPageGiftTitleBackPage,
          chatPageGiftTitleBackPageRe, chatPageGiftTitleBackRed, chatPageGiftTitleClose,
          chatPageGiftTitleGuard, chatPageGiftTitleHot, chatPageGiftTitleParent,
          chatPageGiftTopBanner, chatPageGiftTopDesc, chatPageGiftTopParent, giftCoinsNum, giftSend,
          rechargeGift, rechargeGuideVideoView);
    }
    // Example: if every view up to chatPageGiftTitleHot exists but chatPageGiftTitleParent does
    // not, the break at that check leaves id equal to its id. The message becomes "Missing
    // required view with ID: " plus that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
