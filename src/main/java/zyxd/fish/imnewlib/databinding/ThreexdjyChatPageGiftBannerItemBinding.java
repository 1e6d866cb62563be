/*
 * Binds the gift banner item layout, whose root is a FrameLayout, to three required descendant
 * views. inflate builds the tree and delegates to bind. bind checks each id in turn and stops at
 * the first missing one, throwing with that view's resource name. Otherwise it returns a binding
 * whose final fields point into that tree.
 */
package zyxd.fish.imnewlib.databinding;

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

import zyxd.fish.imnewlib.R;

public final class ThreexdjyChatPageGiftBannerItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout giftPageEmptyBgParent;

  @NonNull
  public final TextView giftPageEmptyDesc;

  @NonNull
  public final LinearLayout giftPageParent;

  private ThreexdjyChatPageGiftBannerItemBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout giftPageEmptyBgParent, @NonNull TextView giftPageEmptyDesc,
      @NonNull LinearLayout giftPageParent) {
    this.rootView = rootView;
    this.giftPageEmptyBgParent = giftPageEmptyBgParent;
    this.giftPageEmptyDesc = giftPageEmptyDesc;
    this.giftPageParent = giftPageParent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatPageGiftBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatPageGiftBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams. Passing false makes inflate return the new root,
    // so bind always receives the inflated view itself and not the parent. Attachment happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.threexdjy_chat_page_gift_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatPageGiftBannerItemBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any break jumps past the return to the error code, with id holding the lookup
    // that failed.
    missingId: {
      id = R.id.giftPageEmptyBgParent;
      LinearLayout giftPageEmptyBgParent = ViewBindings.findChildViewById(rootView, id);
      if (giftPageEmptyBgParent == null) {
        break missingId;
      }

      id = R.id.giftPageEmptyDesc;
      TextView giftPageEmptyDesc = ViewBindings.findChildViewById(rootView, id);
      if (giftPageEmptyDesc == null) {
        break missingId;
      }

      id = R.id.giftPageParent;
      LinearLayout giftPageParent = ViewBindings.findChildViewById(rootView, id);
      if (giftPageParent == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout. Any other root type throws ClassCastException
      // here, after all three lookups have succeeded.
      return new ThreexdjyChatPageGiftBannerItemBinding((FrameLayout) rootView,
          giftPageEmptyBgParent, giftPageEmptyDesc, giftPageParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
