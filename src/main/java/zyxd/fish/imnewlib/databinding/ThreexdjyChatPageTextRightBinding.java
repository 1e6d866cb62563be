/*
 * Holds typed references to the views of the right-side text chat item layout, so callers can
 * reach them without repeated lookups. Callers either inflate the layout through one of the two
 * inflate methods, both of which end in bind, or pass an already inflated view straight to bind.
 * bind finds each child by ID and builds the instance only when all six lookups succeed. Otherwise
 * it throws, naming the first ID it could not find. getRoot returns the top-level LinearLayout,
 * which is also exposed as chatPageItemParent.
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

public final class ThreexdjyChatPageTextRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout chatPageBg;

  @NonNull
  public final TextView chatPageContent;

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

  private ThreexdjyChatPageTextRightBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout chatPageBg, @NonNull TextView chatPageContent,
      @NonNull LinearLayout chatPageItemParent, @NonNull ImageView chatPageMsgSendStateFail,
      @NonNull FrameLayout chatPageMsgSendStateParent,
      @NonNull ProgressBar chatPageMsgSendStateProgress, @NonNull TextView chatpageUnreadText) {
    this.rootView = rootView;
    this.chatPageBg = chatPageBg;
    this.chatPageContent = chatPageContent;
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
  public static ThreexdjyChatPageTextRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatPageTextRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here, so the parent only supplies layout params. Attaching
    // is done separately below so that bind always receives the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.threexdjy_chat_page_text_right, parent, false);
    // A true flag with a null parent throws at addView, so attaching requires a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatPageTextRightBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup breaks out while id still holds the ID being searched, and
    // the code after the block turns that ID into the error message.
    missingId: {
      id = R.id.chatPageBg;
      FrameLayout chatPageBg = ViewBindings.findChildViewById(rootView, id);
      if (chatPageBg == null) {
        break missingId;
      }

      id = R.id.chatPageContent;
      TextView chatPageContent = ViewBindings.findChildViewById(rootView, id);
      if (chatPageContent == null) {
        break missingId;
      }

      // No lookup for the item parent, because the root itself is used. The root must be a
      // LinearLayout or this cast throws ClassCastException.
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

      id = R.id.chatpage_unread_text;
      TextView chatpageUnreadText = ViewBindings.findChildViewById(rootView, id);
      if (chatpageUnreadText == null) {
        break missingId;
      }

      return new ThreexdjyChatPageTextRightBinding((LinearLayout) rootView, chatPageBg,
          chatPageContent, chatPageItemParent, chatPageMsgSendStateFail, chatPageMsgSendStateParent,
          chatPageMsgSendStateProgress, chatpageUnreadText);
    }
    // Example: if chatPageContent is absent, id is R.id.chatPageContent when the block exits, and
    // the message ends with that resource name in package:id/chatPageContent form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
