/*
 * Holds the views of the message_layout_top_entrance layout after it has been inflated directly
 * into a caller's parent: two image views and a plain view. inflate adds the layout's views to the
 * parent and calls bind on that parent, so the parent is what getRoot returns. bind resolves the
 * three views by id in order and returns a new instance only if every one is found. The first id
 * that is absent is turned into its resource name and reported in a NullPointerException.
 */
package com.daltavia.module_message.ui3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.module_message.ui3.R;

public final class MessageLayoutTopEntranceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivOnlineService;

  @NonNull
  public final ImageView ivSeenMe;

  /**
   * This field is typed as a plain View, so whatever view class carries this id in the layout is
   * accepted without a cast.
   */
  @NonNull
  public final View vSeenMeUnreadCount;

  private MessageLayoutTopEntranceBinding(@NonNull View rootView,
      @NonNull ImageView ivOnlineService, @NonNull ImageView ivSeenMe,
      @NonNull View vSeenMeUnreadCount) {
    this.rootView = rootView;
    this.ivOnlineService = ivOnlineService;
    this.ivSeenMe = ivSeenMe;
    this.vSeenMeUnreadCount = vSeenMeUnreadCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageLayoutTopEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation gives no run-time guarantee, so a null parent is rejected here before
    // inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflater's result is ignored. Because the views are added into parent, parent is the
    // view that bind searches and keeps as the root.
    inflater.inflate(R.layout.message_layout_top_entrance, parent);
    return bind(parent);
  }

  @NonNull
  public static MessageLayoutTopEntranceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before every search, so when a lookup breaks out, the code after the block
    // reports that exact id. For example, if only vSeenMeUnreadCount is missing, the message ends
    // with its resource name.
    missingId: {
      id = R.id.ivOnlineService;
      ImageView ivOnlineService = ViewBindings.findChildViewById(rootView, id);
      if (ivOnlineService == null) {
        break missingId;
      }

      id = R.id.ivSeenMe;
      ImageView ivSeenMe = ViewBindings.findChildViewById(rootView, id);
      if (ivSeenMe == null) {
        break missingId;
      }

      id = R.id.vSeenMeUnreadCount;
      View vSeenMeUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (vSeenMeUnreadCount == null) {
        break missingId;
      }

      return new MessageLayoutTopEntranceBinding(rootView, ivOnlineService, ivSeenMe,
          vSeenMeUnreadCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
