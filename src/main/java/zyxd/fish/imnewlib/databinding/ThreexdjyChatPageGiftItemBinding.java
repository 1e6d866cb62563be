/*
 * Wraps an inflated threexdjy_chat_page_gift_item view tree and exposes its child views as typed
 * final fields. Callers either call inflate, which builds the tree and passes it to bind, or call
 * bind on a tree they already hold. bind looks up twelve children by id in a fixed order. It
 * reaches the private constructor only when every lookup succeeds, so every field is non-null on
 * any instance. The root LinearLayout is also exposed as giftBg, so both names point at one view.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyxd.fish.imnewlib.R;
import zyxd.fish.imnewlib.util.TextViewTime;

public final class ThreexdjyChatPageGiftItemBinding implements ViewBinding {
  /**
   * Root of the tree; the same object as giftBg, and what getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout giftBg;

  /**
   * Typed as plain View, so a caller needing a specific subclass must cast it.
   */
  @NonNull
  public final View giftBg2;

  @NonNull
  public final View giftBg3;

  @NonNull
  public final TextViewTime giftExpireTime;

  @NonNull
  public final TextView giftHighPrice;

  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final TextView giftName;

  @NonNull
  public final TextView giftNumText;

  @NonNull
  public final TextView giftPrice;

  @NonNull
  public final LinearLayout giftPriceLin;

  @NonNull
  public final ImageView giftTag;

  @NonNull
  public final ImageView giftTag2;

  @NonNull
  public final ImageView giftTagLeft;

  /**
   * Private, so instances come only from bind after all lookups have passed; it stores the
   * references without checking them again.
   */
  private ThreexdjyChatPageGiftItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout giftBg, @NonNull View giftBg2, @NonNull View giftBg3,
      @NonNull TextViewTime giftExpireTime, @NonNull TextView giftHighPrice,
      @NonNull ImageView giftIcon, @NonNull TextView giftName, @NonNull TextView giftNumText,
      @NonNull TextView giftPrice, @NonNull LinearLayout giftPriceLin, @NonNull ImageView giftTag,
      @NonNull ImageView giftTag2, @NonNull ImageView giftTagLeft) {
    this.rootView = rootView;
    this.giftBg = giftBg;
    this.giftBg2 = giftBg2;
    this.giftBg3 = giftBg3;
    this.giftExpireTime = giftExpireTime;
    this.giftHighPrice = giftHighPrice;
    this.giftIcon = giftIcon;
    this.giftName = giftName;
    this.giftNumText = giftNumText;
    this.giftPrice = giftPrice;
    this.giftPriceLin = giftPriceLin;
    this.giftTag = giftTag;
    this.giftTag2 = giftTag2;
    this.giftTagLeft = giftTagLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the root gets no layout params from a container and nothing is
   * attached.
   */
  @NonNull
  public static ThreexdjyChatPageGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatPageGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The inflater then returns the layout's
    // own root instead of parent, and parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.threexdjy_chat_page_gift_item, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree built from this layout, not only one from inflate. The root must be a
   * LinearLayout, or the casts throw ClassCastException.
   */
  @NonNull
  public static ThreexdjyChatPageGiftItemBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with its id for the error message.
    int id;
    missingId: {
      // No lookup is needed for giftBg: the root itself is that view, so it cannot be missing.
      LinearLayout giftBg = (LinearLayout) rootView;

      // Assigning id before, not after, each lookup is what lets the error path name the view that
      // failed.
      id = R.id.giftBg2;
      // findChildViewById searches the views under rootView and yields null when none has the id.
      View giftBg2 = ViewBindings.findChildViewById(rootView, id);
      if (giftBg2 == null) {
        break missingId;
      }

      id = R.id.giftBg3;
      View giftBg3 = ViewBindings.findChildViewById(rootView, id);
      if (giftBg3 == null) {
        break missingId;
      }

      id = R.id.gift_expire_time;
      TextViewTime giftExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (giftExpireTime == null) {
        break missingId;
      }

      id = R.id.giftHighPrice;
      TextView giftHighPrice = ViewBindings.findChildViewById(rootView, id);
      if (giftHighPrice == null) {
        break missingId;
      }

      id = R.id.giftIcon;
      ImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.giftName;
      TextView giftName = ViewBindings.findChildViewById(rootView, id);
      if (giftName == null) {
        break missingId;
      }

      id = R.id.gift_num_text;
      TextView giftNumText = ViewBindings.findChildViewById(rootView, id);
      if (giftNumText == null) {
        break missingId;
      }

      id = R.id.giftPrice;
      TextView giftPrice = ViewBindings.findChildViewById(rootView, id);
      if (giftPrice == null) {
        break missingId;
      }

      id = R.id.giftPriceLin;
      LinearLayout giftPriceLin = ViewBindings.findChildViewById(rootView, id);
      if (giftPriceLin == null) {
        break missingId;
      }

      id = R.id.giftTag;
      ImageView giftTag = ViewBindings.findChildViewById(rootView, id);
      if (giftTag == null) {
        break missingId;
      }

      id = R.id.giftTag2;
      ImageView giftTag2 = ViewBindings.findChildViewById(rootView, id);
      if (giftTag2 == null) {
        break missingId;
      }

      id = R.id.giftTagLeft;
      ImageView giftTagLeft = ViewBindings.findChildViewById(rootView, id);
      if (giftTagLeft == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null. The first missing id stops the
      // chain, so later ids are never looked up.
      return new ThreexdjyChatPageGiftItemBinding((LinearLayout) rootView, giftBg, giftBg2,
          giftBg3, giftExpireTime, giftHighPrice, giftIcon, giftName, giftNumText, giftPrice,
          giftPriceLin, giftTag, giftTag2, giftTagLeft);
    }
    // getResourceName turns the int id into its resource name. For example, if giftIcon is absent,
    // the block breaks with id equal to R.id.giftIcon, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException instead of a null return, so callers
    // need not null-check the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
