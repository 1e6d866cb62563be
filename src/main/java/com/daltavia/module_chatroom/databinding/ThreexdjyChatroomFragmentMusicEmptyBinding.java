/*
 * Binds a view tree whose RelativeLayout root is also exposed as musicEmptyContainer. Only bind is
 * offered, so the caller must supply a view that is already inflated. bind reads four children by
 * id and throws a NullPointerException naming the first absent one. Otherwise it exposes the root
 * through both getRoot and musicEmptyContainer.
 */
package com.daltavia.module_chatroom.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.module_chatroom.R;

public final class ThreexdjyChatroomFragmentMusicEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, so changes made through either reference affect one
   * view.
   */
  @NonNull
  public final RelativeLayout musicEmptyContainer;

  @NonNull
  public final TextView tvErrorContent;

  @NonNull
  public final LinearLayout tvErrorCopyRight;

  @NonNull
  public final ImageView tvErrorIcon;

  @NonNull
  public final TextView tvErrorRetry;

  private ThreexdjyChatroomFragmentMusicEmptyBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout musicEmptyContainer, @NonNull TextView tvErrorContent,
      @NonNull LinearLayout tvErrorCopyRight, @NonNull ImageView tvErrorIcon,
      @NonNull TextView tvErrorRetry) {
    this.rootView = rootView;
    this.musicEmptyContainer = musicEmptyContainer;
    this.tvErrorContent = tvErrorContent;
    this.tvErrorCopyRight = tvErrorCopyRight;
    this.tvErrorIcon = tvErrorIcon;
    this.tvErrorRetry = tvErrorRetry;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatroomFragmentMusicEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout itself serves as the container view.
      RelativeLayout musicEmptyContainer = (RelativeLayout) rootView;

      // The cast above has already run, so a root that is not a RelativeLayout throws
      // ClassCastException before any lookup. findChildViewById searches only below the root,
      // which is why the container is taken from the root directly.
      id = R.id.tvErrorContent;
      TextView tvErrorContent = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorContent == null) {
        break missingId;
      }

      // tvErrorCopyRight must be a LinearLayout in the layout; a view of another class under this
      // id fails at the assignment with ClassCastException.
      id = R.id.tvErrorCopyRight;
      LinearLayout tvErrorCopyRight = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorCopyRight == null) {
        break missingId;
      }

      id = R.id.tvErrorIcon;
      ImageView tvErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorIcon == null) {
        break missingId;
      }

      id = R.id.tvErrorRetry;
      TextView tvErrorRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorRetry == null) {
        break missingId;
      }

      return new ThreexdjyChatroomFragmentMusicEmptyBinding((RelativeLayout) rootView,
          musicEmptyContainer, tvErrorContent, tvErrorCopyRight, tvErrorIcon, tvErrorRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
