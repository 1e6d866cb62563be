/*
 * Inflates or wraps a small LinearLayout-rooted chat item layout holding one image child. The root
 * is exposed both through getRoot and as chatPageItemParent. bind requires the chatPageContentIcon
 * child, and a missing child raises an exception that names its resource.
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

import zyxd.fish.imnewlib.R;

public final class ThreexdjyChatPageChatGifLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chatPageContentIcon;

  @NonNull
  public final LinearLayout chatPageItemParent;

  private ThreexdjyChatPageChatGifLeftBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView chatPageContentIcon, @NonNull LinearLayout chatPageItemParent) {
    this.rootView = rootView;
    this.chatPageContentIcon = chatPageContentIcon;
    this.chatPageItemParent = chatPageItemParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatPageChatGifLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes have nothing to generate layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatPageChatGifLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView rather than the inflater; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.threexdjy_chat_page_chat_gif_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatPageChatGifLeftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.chatPageContentIcon;
      ImageView chatPageContentIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatPageContentIcon == null) {
        break missingId;
      }

      // The root itself fills this field; the cast fails if the layout's root is not a
      // LinearLayout.
      LinearLayout chatPageItemParent = (LinearLayout) rootView;

      return new ThreexdjyChatPageChatGifLeftBinding((LinearLayout) rootView, chatPageContentIcon,
          chatPageItemParent);
    }
    // Only reachable when the icon lookup broke out; id still holds that icon's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
