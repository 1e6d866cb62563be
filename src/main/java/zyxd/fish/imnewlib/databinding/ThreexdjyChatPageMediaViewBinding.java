/*
 * Binds the threexdjy_chat_page_media_view layout, holding sixteen typed views plus the
 * LinearLayout root. Both inflate overloads end in bind, which runs fifteen id lookups in a fixed
 * order and casts the root itself into chatPageMediaParent partway through. If any lookup returns
 * null, bind throws a NullPointerException naming that id, and no binding is made. Several fields
 * use types from outside this package: SVGAImageView, RoundTextView and
 * BannerCustomChatBottomMore. Their lookups only succeed if the layout declares views of those
 * classes at the matching ids.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.view.BannerCustomChatBottomMore;
import com.callenia.baselibrary.widget.round.RoundTextView;
import com.opensource.svgaplayer.SVGAImageView;

import zyxd.fish.imnewlib.R;

public final class ThreexdjyChatPageMediaViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chatGiftLl;

  @NonNull
  public final LinearLayout chatGiftSvgaLl;

  @NonNull
  public final LinearLayout chatGiftTagLl;

  @NonNull
  public final ImageView chatMediaEmojis;

  /**
   * Typed as SVGAImageView, so the view at this id must be of that class or a subclass. A plain
   * ImageView there would fail with ClassCastException in bind.
   */
  @NonNull
  public final SVGAImageView chatMediaGift;

  @NonNull
  public final ImageView chatMediaGiftBg;

  @NonNull
  public final ImageView chatMediaGiftTag;

  @NonNull
  public final ImageView chatMediaMore;

  @NonNull
  public final ImageView chatMediaMoreTag;

  @NonNull
  public final ImageView chatMediaPicture;

  @NonNull
  public final ImageView chatMediaVideo;

  @NonNull
  public final LinearLayout chatMediaVideoParent;

  @NonNull
  public final RoundTextView chatMediaVideoTag;

  /**
   * The same object as rootView, kept under a second name.
   */
  @NonNull
  public final LinearLayout chatPageMediaParent;

  @NonNull
  public final BannerCustomChatBottomMore chatPageMoreBanner;

  /**
   * Typed as plain View, so any view class at this id is accepted.
   */
  @NonNull
  public final View chatPageMoreBannerSplitLine;

  /**
   * Takes seventeen views in field order. rootView and chatPageMediaParent receive the same
   * LinearLayout from bind.
   */
  private ThreexdjyChatPageMediaViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatGiftLl, @NonNull LinearLayout chatGiftSvgaLl,
      @NonNull LinearLayout chatGiftTagLl, @NonNull ImageView chatMediaEmojis,
      @NonNull SVGAImageView chatMediaGift, @NonNull ImageView chatMediaGiftBg,
      @NonNull ImageView chatMediaGiftTag, @NonNull ImageView chatMediaMore,
      @NonNull ImageView chatMediaMoreTag, @NonNull ImageView chatMediaPicture,
      @NonNull ImageView chatMediaVideo, @NonNull LinearLayout chatMediaVideoParent,
      @NonNull RoundTextView chatMediaVideoTag, @NonNull LinearLayout chatPageMediaParent,
      @NonNull BannerCustomChatBottomMore chatPageMoreBanner,
      @NonNull View chatPageMoreBannerSplitLine) {
    this.rootView = rootView;
    this.chatGiftLl = chatGiftLl;
    this.chatGiftSvgaLl = chatGiftSvgaLl;
    this.chatGiftTagLl = chatGiftTagLl;
    this.chatMediaEmojis = chatMediaEmojis;
    this.chatMediaGift = chatMediaGift;
    this.chatMediaGiftBg = chatMediaGiftBg;
    this.chatMediaGiftTag = chatMediaGiftTag;
    this.chatMediaMore = chatMediaMore;
    this.chatMediaMoreTag = chatMediaMoreTag;
    this.chatMediaPicture = chatMediaPicture;
    this.chatMediaVideo = chatMediaVideo;
    this.chatMediaVideoParent = chatMediaVideoParent;
    this.chatMediaVideoTag = chatMediaVideoTag;
    this.chatPageMediaParent = chatPageMediaParent;
    this.chatPageMoreBanner = chatPageMoreBanner;
    this.chatPageMoreBannerSplitLine = chatPageMoreBannerSplitLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatPageMediaViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no layout params from its
    // XML layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatPageMediaViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the returned view is the inflated root, not the
    // parent. The parent only decides which layout params the root gets.
    View root = inflater.inflate(R.layout.threexdjy_chat_page_media_view, parent, false);
    // A true flag requires a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatPageMediaViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups go from chatGiftLl to chatPageMoreBannerSplitLine. The first absent id ends the
      // block, so at most one missing view is reported per call.
      id = R.id.chatGiftLl;
      LinearLayout chatGiftLl = ViewBindings.findChildViewById(rootView, id);
      if (chatGiftLl == null) {
        break missingId;
      }

      id = R.id.chatGiftSvgaLl;
      LinearLayout chatGiftSvgaLl = ViewBindings.findChildViewById(rootView, id);
      if (chatGiftSvgaLl == null) {
        break missingId;
      }

      id = R.id.chatGiftTagLl;
      LinearLayout chatGiftTagLl = ViewBindings.findChildViewById(rootView, id);
      if (chatGiftTagLl == null) {
        break missingId;
      }

      id = R.id.chatMediaEmojis;
      ImageView chatMediaEmojis = ViewBindings.findChildViewById(rootView, id);
      if (chatMediaEmojis == null) {
        break missingId;
      }

      id = R.id.chatMediaGift;
      // The inferred generic type makes this an unchecked cast. A view of another class at this id
      // throws ClassCastException, not the missing-view error.
      SVGAImageView chatMediaGift = ViewBindings.findChildViewById(rootView, id);
      if (chatMediaGift == null) {
        break missingId;
      }

      id = R.id.chatMediaGiftBg;
      ImageView chatMediaGiftBg = ViewBindings.findChildViewById(rootView, id);
      if (chatMediaGiftBg == null) {
        break missingId;
      }

      id = R.id.chatMediaGiftTag;
      ImageView chatMediaGiftTag = ViewBindings.findChildViewById(rootView, id);
      if (chatMediaGiftTag == null) {
        break missingId;
      }

      id = R.id.chatMediaMore;
      ImageView chatMediaMore = ViewBindings.findChildViewById(rootView, id);
      if (chatMediaMore == null) {
        break missingId;
      }

      id = R.id.chatMediaMoreTag;
      ImageView chatMediaMoreTag = ViewBindings.findChildViewById(rootView, id);
      if (chatMediaMoreTag == null) {
        break missingId;
      }

      id = R.id.chatMediaPicture;
      ImageView chatMediaPicture = ViewBindings.findChildViewById(rootView, id);
      if (chatMediaPicture == null) {
        break missingId;
      }

      id = R.id.chatMediaVideo;
      ImageView chatMediaVideo = ViewBindings.findChildViewById(rootView, id);
      if (chatMediaVideo == null) {
        break missingId;
      }

      id = R.id.chatMediaVideoParent;
      LinearLayout chatMediaVideoParent = ViewBindings.findChildViewById(rootView, id);
      if (chatMediaVideoParent == null) {
        break missingId;
      }

      id = R.id.chatMediaVideoTag;
      // RoundTextView is required here, so an ordinary TextView with this id would fail with a
      // cast error, not a null.
      RoundTextView chatMediaVideoTag = ViewBindings.findChildViewById(rootView, id);
      if (chatMediaVideoTag == null) {
        break missingId;
      }

      // The root is cast, not looked up, because findChildViewById searches only below the root.
      // Its place in the sequence only affects which error comes first: a missing chatGiftLl is
      // reported even if the root is not a LinearLayout.
      LinearLayout chatPageMediaParent = (LinearLayout) rootView;

      id = R.id.chatPageMoreBanner;
      BannerCustomChatBottomMore chatPageMoreBanner = ViewBindings.findChildViewById(rootView, id);
      if (chatPageMoreBanner == null) {
        break missingId;
      }

      id = R.id.chatPageMoreBannerSplitLine;
      // Any View subclass passes this lookup, so only a missing id can fail it.
      View chatPageMoreBannerSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (chatPageMoreBannerSplitLine == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups are non-null and the root cast succeeded.
      return new ThreexdjyChatPageMediaViewBinding((LinearLayout) rootView, chatGiftLl,
          chatGiftSvgaLl, chatGiftTagLl, chatMediaEmojis, chatMediaGift, chatMediaGiftBg,
          chatMediaGiftTag, chatMediaMore, chatMediaMoreTag, chatMediaPicture, chatMediaVideo,
          chatMediaVideoParent, chatMediaVideoTag, chatPageMediaParent, chatPageMoreBanner,
          chatPageMoreBannerSplitLine);
    }
    // id holds the last value assigned. For example, if only chatPageMoreBanner is absent,
    // thirteen lookups and the root cast pass, and the message ends in id/chatPageMoreBanner, in
    // the package:id/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
