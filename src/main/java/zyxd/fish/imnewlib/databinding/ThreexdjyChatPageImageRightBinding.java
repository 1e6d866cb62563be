/*
 * Wraps the threexdjy_chat_page_image_right layout: a LinearLayout root with two ImageViews, a
 * FrameLayout, a ProgressBar and a TextView. Both inflate overloads end in bind, which resolves
 * five children by ID in a fixed order and reuses the root itself as chatPageItemParent. It
 * returns a complete binding, or throws on the first absent view.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyxd.fish.imnewlib.R;

public final class ThreexdjyChatPageImageRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chatPageContentIcon;

  /**
   * Refers to the root LinearLayout itself, not to a separate child view.
   */
  @NonNull
  public final LinearLayout chatPageItemParent;

  @NonNull
  public final ImageView chatPageMsgSendStateFail;

  @NonNull
  public final FrameLayout chatPageMsgSendStateParent;

  @NonNull
  public final ProgressBar chatPageMsgSendStateProgress;

  @NonNull
  public final TextView chatpageUnreadText;

  private ThreexdjyChatPageImageRightBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView chatPageContentIcon, @NonNull LinearLayout chatPageItemParent,
      @NonNull ImageView chatPageMsgSendStateFail,
      @NonNull FrameLayout chatPageMsgSendStateParent,
      @NonNull ProgressBar chatPageMsgSendStateProgress, @NonNull TextView chatpageUnreadText) {
    this.rootView = rootView;
    this.chatPageContentIcon = chatPageContentIcon;
    this.chatPageItemParent = chatPageItemParent;
    this.chatPageMsgSendStateFail = chatPageMsgSendStateFail;
    this.chatPageMsgSendStateParent = chatPageMsgSendStateParent;
    this.chatPageMsgSendStateProgress = chatPageMsgSendStateProgress;
    this.chatpageUnreadText = chatpageUnreadText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatPageImageRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false at the inflater; attaching, when requested, happens by hand and
   * needs a non-null parent.
   */
  @NonNull
  public static ThreexdjyChatPageImageRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.threexdjy_chat_page_image_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatPageImageRightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so a break reports the first absent view. For example,
    // with chatPageMsgSendStateProgress missing, the content icon, fail image and state parent are
    // found first, and the message names :id/chatPageMsgSendStateProgress.
    missingId: {
      id = R.id.chatPageContentIcon;
      ImageView chatPageContentIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatPageContentIcon == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it never triggers the break, and id still holds
      // the content icon ID at this point.
      LinearLayout chatPageItemParent = (LinearLayout) rootView;

      id = R.id.chatPageMsgSendStateFail;
      ImageView chatPageMsgSendStateFail = ViewBindings.findChildViewById(rootView, id);
      if (chatPageMsgSendStateFail == null) {
        break missingId;
      }

      id = R.id.chatPageMsgSendStateParent;
      FrameLayout chatPageMsgSendStateParent = ViewBindings.findChildViewById(rootView, id);
      if (chatPageMsgSendStateParent == null) {
        break missingId;
      }

      id = R.id.chatPageMsgSendStateProgress;
      ProgressBar chatPageMsgSendStateProgress = ViewBindings.findChildViewById(rootView, id);
      if (chatPageMsgSendStateProgress == null) {
        break missingId;
      }

      // Last lookup; if it fails, the four views already found are discarded along with the thrown
      // exception.
      id = R.id.chatpage_unread_text;
      TextView chatpageUnreadText = ViewBindings.findChildViewById(rootView, id);
      if (chatpageUnreadText == null) {
        break missingId;
      }

      return new ThreexdjyChatPageImageRightBinding((LinearLayout) rootView, chatPageContentIcon,
          chatPageItemParent, chatPageMsgSendStateFail, chatPageMsgSendStateParent,
          chatPageMsgSendStateProgress, chatpageUnreadText);
    }
    // getResourceName renders the failing ID as package:type/name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
