/*
 * Holds direct references to the speed-dating screen's thirteen named child views, all under a
 * FrameLayout root, so callers don't repeat id lookups. An instance is made through inflate, which
 * builds the view tree and passes it to bind, or through bind called on a tree that already
 * exists. bind resolves the children in a fixed order. It either returns a binding with every
 * field filled or throws, so no field of an existing instance is null. Instances keep no other
 * state, and all fields are final.
 */
package zyxd.fish.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.view.ImageViewBottomCrop;
import com.callenia.baselibrary.widget.round.RoundTextView;
import com.opensource.svgaplayer.SVGAImageView;
import com.zenvivik.jml.R;
import com.daltavia.pins_common.widget.titlebar.CommonTitleBarView;

public final class ThreexdjyActivitySpeedDatingBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, as the ViewBinding interface requires; it is the
   * view bind was given, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field below is assigned once, in the constructor, from a lookup that bind has
   * already checked for null, which is what keeps the NonNull annotations true.
   */
  @NonNull
  public final ImageViewBottomCrop ivSpeedDatingBg;

  @NonNull
  public final LinearLayout llSpeedDatingBoyVideo;

  @NonNull
  public final TextView llSpeedDatingBoyVideoPrice;

  @NonNull
  public final LinearLayout llSpeedDatingGirlParent;

  @NonNull
  public final TextView llSpeedDatingGirlPrice;

  @NonNull
  public final CommonTitleBarView titleBar;

  @NonNull
  public final TextView tvSpeedDatingHeart;

  /**
   * Declared as an SVGAImageView, and bind's local of that type means a view of another class
   * under this id fails with ClassCastException during lookup.
   */
  @NonNull
  public final SVGAImageView tvSpeedDatingHeartAnimation;

  @NonNull
  public final FrameLayout tvSpeedDatingHeartParent;

  @NonNull
  public final RoundTextView tvSpeedDatingRule;

  @NonNull
  public final TextView tvSpeedDatingVideo;

  @NonNull
  public final SVGAImageView tvSpeedDatingVideoAnimation;

  @NonNull
  public final FrameLayout tvSpeedDatingVideoParent;

  /**
   * Private, so bind is the only caller; it passes views already checked for null, in declaration
   * order, and they are stored unchanged.
   */
  private ThreexdjyActivitySpeedDatingBinding(@NonNull FrameLayout rootView,
      @NonNull ImageViewBottomCrop ivSpeedDatingBg, @NonNull LinearLayout llSpeedDatingBoyVideo,
      @NonNull TextView llSpeedDatingBoyVideoPrice, @NonNull LinearLayout llSpeedDatingGirlParent,
      @NonNull TextView llSpeedDatingGirlPrice, @NonNull CommonTitleBarView titleBar,
      @NonNull TextView tvSpeedDatingHeart, @NonNull SVGAImageView tvSpeedDatingHeartAnimation,
      @NonNull FrameLayout tvSpeedDatingHeartParent, @NonNull RoundTextView tvSpeedDatingRule,
      @NonNull TextView tvSpeedDatingVideo, @NonNull SVGAImageView tvSpeedDatingVideoAnimation,
      @NonNull FrameLayout tvSpeedDatingVideoParent) {
    this.rootView = rootView;
    this.ivSpeedDatingBg = ivSpeedDatingBg;
    this.llSpeedDatingBoyVideo = llSpeedDatingBoyVideo;
    this.llSpeedDatingBoyVideoPrice = llSpeedDatingBoyVideoPrice;
    this.llSpeedDatingGirlParent = llSpeedDatingGirlParent;
    this.llSpeedDatingGirlPrice = llSpeedDatingGirlPrice;
    this.titleBar = titleBar;
    this.tvSpeedDatingHeart = tvSpeedDatingHeart;
    this.tvSpeedDatingHeartAnimation = tvSpeedDatingHeartAnimation;
    this.tvSpeedDatingHeartParent = tvSpeedDatingHeartParent;
    this.tvSpeedDatingRule = tvSpeedDatingRule;
    this.tvSpeedDatingVideo = tvSpeedDatingVideo;
    this.tvSpeedDatingVideoAnimation = tvSpeedDatingVideoAnimation;
    this.tvSpeedDatingVideoParent = tvSpeedDatingVideoParent;
  }

  /**
   * Returns the same FrameLayout on every call; this is the view to hand to setContentView or to
   * add to a container.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root receives no layout params from a container, which fits a root
   * that becomes the whole screen.
   */
  @NonNull
  public static ThreexdjyActivitySpeedDatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to derive layout params, because the inflater is always told not to
   * attach; attachment, if asked for, happens in the separate addView step, and bind then runs on
   * the new root either way.
   */
  @NonNull
  public static ThreexdjyActivitySpeedDatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.threexdjy_activity_speed_dating, parent, false);
    // A true attachToParent requires a non-null parent for addView; the one-argument overload
    // passes false and never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow field order, and the first null ends the search with id still holding that
   * view's id, so the exception names exactly one view even when several are absent.
   */
  @NonNull
  public static ThreexdjyActivitySpeedDatingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw; the code
    // after the block runs only when a lookup failed.
    missingId: {
      id = R.id.ivSpeedDatingBg;
      // findChildViewById returns null when no view beneath rootView carries the id, and that null
      // is what triggers the break.
      ImageViewBottomCrop ivSpeedDatingBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeedDatingBg == null) {
        break missingId;
      }

      id = R.id.llSpeedDatingBoyVideo;
      LinearLayout llSpeedDatingBoyVideo = ViewBindings.findChildViewById(rootView, id);
      if (llSpeedDatingBoyVideo == null) {
        break missingId;
      }

      id = R.id.llSpeedDatingBoyVideoPrice;
      TextView llSpeedDatingBoyVideoPrice = ViewBindings.findChildViewById(rootView, id);
      if (llSpeedDatingBoyVideoPrice == null) {
        break missingId;
      }

      id = R.id.llSpeedDatingGirlParent;
      LinearLayout llSpeedDatingGirlParent = ViewBindings.findChildViewById(rootView, id);
      if (llSpeedDatingGirlParent == null) {
        break missingId;
      }

      id = R.id.llSpeedDatingGirlPrice;
      TextView llSpeedDatingGirlPrice = ViewBindings.findChildViewById(rootView, id);
      if (llSpeedDatingGirlPrice == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CommonTitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvSpeedDatingHeart;
      TextView tvSpeedDatingHeart = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedDatingHeart == null) {
        break missingId;
      }

      id = R.id.tvSpeedDatingHeartAnimation;
      SVGAImageView tvSpeedDatingHeartAnimation = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedDatingHeartAnimation == null) {
        break missingId;
      }

      id = R.id.tvSpeedDatingHeartParent;
      FrameLayout tvSpeedDatingHeartParent = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedDatingHeartParent == null) {
        break missingId;
      }

      id = R.id.tvSpeedDatingRule;
      RoundTextView tvSpeedDatingRule = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedDatingRule == null) {
        break missingId;
      }

      id = R.id.tvSpeedDatingVideo;
      TextView tvSpeedDatingVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedDatingVideo == null) {
        break missingId;
      }

      id = R.id.tvSpeedDatingVideoAnimation;
      SVGAImageView tvSpeedDatingVideoAnimation = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedDatingVideoAnimation == null) {
        break missingId;
      }

      id = R.id.tvSpeedDatingVideoParent;
      FrameLayout tvSpeedDatingVideoParent = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedDatingVideoParent == null) {
        break missingId;
      }

      // rootView itself must be a FrameLayout; otherwise this cast throws ClassCastException, and
      // it does so only after every child lookup has succeeded.
      return new ThreexdjyActivitySpeedDatingBinding((FrameLayout) rootView, ivSpeedDatingBg,
          llSpeedDatingBoyVideo, llSpeedDatingBoyVideoPrice, llSpeedDatingGirlParent,
          llSpeedDatingGirlPrice, titleBar, tvSpeedDatingHeart, tvSpeedDatingHeartAnimation,
          tvSpeedDatingHeartParent, tvSpeedDatingRule, tvSpeedDatingVideo,
          tvSpeedDatingVideoAnimation, tvSpeedDatingVideoParent);
    }
    // getResourceName turns the numeric id into its full name; for example, an absent titleBar
    // gives a message ending in ":id/titleBar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
