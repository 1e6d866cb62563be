/*
 * Binds a LinearLayout row holding a plain TextView and an LrcTextView, both looked up by ID under
 * the root. inflate and bind share one path: the tree is created detached, optionally added to
 * parent, then resolved by bind, which throws on the first missing ID.
 */
package com.daltavia.module_chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.module_chatroom.R;
import com.daltavia.module_chatroom.widget.LrcTextView;

public final class ThreexdjyChatroomLrcItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chatRoomLrcItemContent;

  /**
   * Declared as LrcTextView, so the view with this ID must be that class or a subclass; a plain
   * TextView would make the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final LrcTextView chatRoomLrcItemContentLightStroke;

  private ThreexdjyChatroomLrcItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chatRoomLrcItemContent,
      @NonNull LrcTextView chatRoomLrcItemContentLightStroke) {
    this.rootView = rootView;
    this.chatRoomLrcItemContent = chatRoomLrcItemContent;
    this.chatRoomLrcItemContentLightStroke = chatRoomLrcItemContentLightStroke;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatroomLrcItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.threexdjy_chatroom_lrc_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatroomLrcItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets either failed lookup jump to the shared error path with id still set
    // to the view that was absent.
    missingId: {
      id = R.id.chatRoomLrcItemContent;
      TextView chatRoomLrcItemContent = ViewBindings.findChildViewById(rootView, id);
      if (chatRoomLrcItemContent == null) {
        break missingId;
      }

      id = R.id.chatRoomLrcItemContentLightStroke;
      LrcTextView chatRoomLrcItemContentLightStroke = ViewBindings.findChildViewById(rootView, id);
      if (chatRoomLrcItemContentLightStroke == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ThreexdjyChatroomLrcItemBinding((LinearLayout) rootView, chatRoomLrcItemContent,
          chatRoomLrcItemContentLightStroke);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
