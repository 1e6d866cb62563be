/*
 * Inflates or wraps a LinearLayout-rooted chat item layout with an image and an unread text child.
 * The root is also exposed as chatPageItemParent. bind resolves the image, casts the root, then
 * resolves the unread text. The first child missing in that order is reported by resource name in
 * a NullPointerException, so a returned binding has every field set.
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

public final class ThreexdjyChatPageChatGifRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chatPageContentIcon;

  @NonNull
  public final LinearLayout chatPageItemParent;

  @NonNull
  public final TextView chatpageUnreadText;

  private ThreexdjyChatPageChatGifRightBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView chatPageContentIcon, @NonNull LinearLayout chatPageItemParent,
      @NonNull TextView chatpageUnreadText) {
    this.rootView = rootView;
    this.chatPageContentIcon = chatPageContentIcon;
    this.chatPageItemParent = chatPageItemParent;
    this.chatpageUnreadText = chatpageUnreadText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatPageChatGifRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so no container-derived layout params are applied to
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatPageChatGifRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout params here; addView does the attaching and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.threexdjy_chat_page_chat_gif_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatPageChatGifRightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.chatPageContentIcon;
      ImageView chatPageContentIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatPageContentIcon == null) {
        break missingId;
      }

      // This cast sits between the two lookups but leaves id untouched, so if the unread text is
      // missing the error still names that text view.
      LinearLayout chatPageItemParent = (LinearLayout) rootView;

      // Assigned before the search so that a break reports this view's resource name.
      id = R.id.chatpage_unread_text;
      TextView chatpageUnreadText = ViewBindings.findChildViewById(rootView, id);
      if (chatpageUnreadText == null) {
        break missingId;
      }

      return new ThreexdjyChatPageChatGifRightBinding((LinearLayout) rootView, chatPageContentIcon,
          chatPageItemParent, chatpageUnreadText);
    }
    // Turns whichever id broke the block into a readable resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
