/*
 * Binds a layout whose root is a MoveView to typed fields for a FixedTextureVideoView2, three
 * ImageViews and a FrameLayout. Either inflate overload produces the tree and passes it to bind.
 * Bind takes the root by cast and the five children by id, stopping at the first id it cannot
 * find. The resulting instance never changes its references, and callers reach the root either
 * through getRoot or through chatPageCoverVideoContainer.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.view.FixedTextureVideoView2;
import com.callenia.baselibrary.view.MoveView;

import zyxd.fish.imnewlib.R;

public final class ThreexdjyChatPageOperationRightVideoCoverShowBinding implements ViewBinding {
  @NonNull
  private final MoveView rootView;

  @NonNull
  public final MoveView chatPageCoverVideoContainer;

  @NonNull
  public final FixedTextureVideoView2 chatPageUserVideoView;

  @NonNull
  public final ImageView chatPageUserVideoViewIcon;

  @NonNull
  public final FrameLayout chatPageUserVideoViewParent;

  @NonNull
  public final ImageView closeVideoIv;

  @NonNull
  public final ImageView operationVideoShowBottomIcon;

  /**
   * Private, so construction passes through bind and no field can be null.
   */
  private ThreexdjyChatPageOperationRightVideoCoverShowBinding(@NonNull MoveView rootView,
      @NonNull MoveView chatPageCoverVideoContainer,
      @NonNull FixedTextureVideoView2 chatPageUserVideoView,
      @NonNull ImageView chatPageUserVideoViewIcon,
      @NonNull FrameLayout chatPageUserVideoViewParent, @NonNull ImageView closeVideoIv,
      @NonNull ImageView operationVideoShowBottomIcon) {
    this.rootView = rootView;
    this.chatPageCoverVideoContainer = chatPageCoverVideoContainer;
    this.chatPageUserVideoView = chatPageUserVideoView;
    this.chatPageUserVideoViewIcon = chatPageUserVideoViewIcon;
    this.chatPageUserVideoViewParent = chatPageUserVideoViewParent;
    this.closeVideoIv = closeVideoIv;
    this.operationVideoShowBottomIcon = operationVideoShowBottomIcon;
  }

  @Override
  @NonNull
  public MoveView getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatPageOperationRightVideoCoverShowBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to build LayoutParams from,
    // so they are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatPageOperationRightVideoCoverShowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // addView happens only after this returns, so the parent is used for LayoutParams alone.
    // Passing attachToParent as true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.threexdjy_chat_page_operation_right_video_cover_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatPageOperationRightVideoCoverShowBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block with break skips the return, so the code below runs only when a lookup
    // has failed.
    missingId: {
      MoveView chatPageCoverVideoContainer = (MoveView) rootView;

      id = R.id.chatPageUserVideoView;
      // Searches the root's descendants, and the root's own id is not matched here.
      FixedTextureVideoView2 chatPageUserVideoView = ViewBindings.findChildViewById(rootView, id);
      if (chatPageUserVideoView == null) {
        break missingId;
      }

      id = R.id.chatPageUserVideoViewIcon;
      ImageView chatPageUserVideoViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatPageUserVideoViewIcon == null) {
        break missingId;
      }

      id = R.id.chatPageUserVideoViewParent;
      FrameLayout chatPageUserVideoViewParent = ViewBindings.findChildViewById(rootView, id);
      if (chatPageUserVideoViewParent == null) {
        break missingId;
      }

      id = R.id.closeVideoIv;
      ImageView closeVideoIv = ViewBindings.findChildViewById(rootView, id);
      if (closeVideoIv == null) {
        break missingId;
      }

      id = R.id.operationVideoShowBottomIcon;
      ImageView operationVideoShowBottomIcon = ViewBindings.findChildViewById(rootView, id);
      if (operationVideoShowBottomIcon == null) {
        break missingId;
      }

      return new ThreexdjyChatPageOperationRightVideoCoverShowBinding((MoveView) rootView,
          chatPageCoverVideoContainer, chatPageUserVideoView, chatPageUserVideoViewIcon,
          chatPageUserVideoViewParent, closeVideoIv, operationVideoShowBottomIcon);
    }
    // Reports the first id not found in the order above. If both the video view and the close icon
    // are absent, the message names only chatPageUserVideoView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
