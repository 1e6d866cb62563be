/*
 * Keeps typed references to the views of one chat-page layout so callers reach them without
 * repeated id searches. Either inflate overload builds the view tree from the layout resource and
 * passes its root to bind. Bind can also wrap a tree that was inflated elsewhere. Bind looks up
 * each required child by id and calls the private constructor only when all of them are found, so
 * every final field is non-null for the life of the binding.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.view.BannerCustomChatRight;

import zyxd.fish.imnewlib.R;

public final class ThreexdjyChatPageOperationRightBottomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout OperationRightStableView;

  @NonNull
  public final FrameLayout bannerLayout;

  @NonNull
  public final FrameLayout chatPageRightBottomOperationParent;

  @NonNull
  public final LinearLayout chatPageRightBottomOperationParent2;

  @NonNull
  public final ImageView closeBannerIv;

  @NonNull
  public final BannerCustomChatRight operationRightBanner;

  @NonNull
  public final FrameLayout operationRightMoveContainer;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ThreexdjyChatPageOperationRightBottomBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout OperationRightStableView, @NonNull FrameLayout bannerLayout,
      @NonNull FrameLayout chatPageRightBottomOperationParent,
      @NonNull LinearLayout chatPageRightBottomOperationParent2,
      @NonNull ImageView closeBannerIv, @NonNull BannerCustomChatRight operationRightBanner,
      @NonNull FrameLayout operationRightMoveContainer) {
    this.rootView = rootView;
    this.OperationRightStableView = OperationRightStableView;
    this.bannerLayout = bannerLayout;
    this.chatPageRightBottomOperationParent = chatPageRightBottomOperationParent;
    this.chatPageRightBottomOperationParent2 = chatPageRightBottomOperationParent2;
    this.closeBannerIv = closeBannerIv;
    this.operationRightBanner = operationRightBanner;
    this.operationRightMoveContainer = operationRightMoveContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatPageOperationRightBottomBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatPageOperationRightBottomBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build LayoutParams for the root. Attaching is done
    // separately below, and passing true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.threexdjy_chat_page_operation_right_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatPageOperationRightBottomBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so after a break, id still holds the id of the
    // first child not found, in field order.
    missingId: {
      id = R.id.OperationRightStableView;
      LinearLayout OperationRightStableView = ViewBindings.findChildViewById(rootView, id);
      if (OperationRightStableView == null) {
        break missingId;
      }

      id = R.id.bannerLayout;
      FrameLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here instead of the
      // missing-view error.
      FrameLayout chatPageRightBottomOperationParent = (FrameLayout) rootView;

      id = R.id.chatPageRightBottomOperationParent2;
      LinearLayout chatPageRightBottomOperationParent2 = ViewBindings.findChildViewById(rootView, id);
      if (chatPageRightBottomOperationParent2 == null) {
        break missingId;
      }

      id = R.id.closeBannerIv;
      ImageView closeBannerIv = ViewBindings.findChildViewById(rootView, id);
      if (closeBannerIv == null) {
        break missingId;
      }

      id = R.id.operationRightBanner;
      BannerCustomChatRight operationRightBanner = ViewBindings.findChildViewById(rootView, id);
      if (operationRightBanner == null) {
        break missingId;
      }

      id = R.id.operationRightMoveContainer;
      FrameLayout operationRightMoveContainer = ViewBindings.findChildViewById(rootView, id);
      if (operationRightMoveContainer == null) {
        break missingId;
      }

      return new ThreexdjyChatPageOperationRightBottomBinding((FrameLayout) rootView,
          OperationRightStableView, bannerLayout, chatPageRightBottomOperationParent,
          chatPageRightBottomOperationParent2, closeBannerIv, operationRightBanner,
          operationRightMoveContainer);
    }
    // Reached only through a break. getResourceName turns the id into a package:type/entry name,
    // so a missing close icon yields a message ending in id/closeBannerIv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
