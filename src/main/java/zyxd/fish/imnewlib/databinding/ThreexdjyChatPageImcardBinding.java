/*
 * Wraps the threexdjy_chat_page_imcard layout, holding its RelativeLayout root and nine children:
 * two RelativeLayouts and seven TextViews. Both inflate overloads delegate to bind, which looks
 * each child up by ID in declaration order. It builds the immutable binding only when all nine are
 * present; the first missing one aborts with a NullPointerException naming its resource.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyxd.fish.imnewlib.R;

public final class ThreexdjyChatPageImcardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cardChatIntimacy;

  @NonNull
  public final TextView cardChatIntimacyDesc;

  @NonNull
  public final TextView cardChatIntimacyTitle;

  @NonNull
  public final TextView cardChatIntimacyVideo;

  @NonNull
  public final RelativeLayout chatImcardRe1;

  @NonNull
  public final TextView chatPageMsgCall;

  @NonNull
  public final TextView chatPageMsgContent;

  @NonNull
  public final TextView chatPageMsgContent2;

  @NonNull
  public final TextView chatPageMsgTitle;

  private ThreexdjyChatPageImcardBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cardChatIntimacy, @NonNull TextView cardChatIntimacyDesc,
      @NonNull TextView cardChatIntimacyTitle, @NonNull TextView cardChatIntimacyVideo,
      @NonNull RelativeLayout chatImcardRe1, @NonNull TextView chatPageMsgCall,
      @NonNull TextView chatPageMsgContent, @NonNull TextView chatPageMsgContent2,
      @NonNull TextView chatPageMsgTitle) {
    this.rootView = rootView;
    this.cardChatIntimacy = cardChatIntimacy;
    this.cardChatIntimacyDesc = cardChatIntimacyDesc;
    this.cardChatIntimacyTitle = cardChatIntimacyTitle;
    this.cardChatIntimacyVideo = cardChatIntimacyVideo;
    this.chatImcardRe1 = chatImcardRe1;
    this.chatPageMsgCall = chatPageMsgCall;
    this.chatPageMsgContent = chatPageMsgContent;
    this.chatPageMsgContent2 = chatPageMsgContent2;
    this.chatPageMsgTitle = chatPageMsgTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with a null parent and no attaching; the result's root has no parent until
   * the caller adds it.
   */
  @NonNull
  public static ThreexdjyChatPageImcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only for layout parameters; with attachToParent true it
   * must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static ThreexdjyChatPageImcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.threexdjy_chat_page_imcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatPageImcardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Nine lookups run in order and each overwrites id first. If, say, chat_page_msg_call is
    // absent, the five lookups before it succeed, id equals R.id.chat_page_msg_call when the break
    // fires, and the message ends in :id/chat_page_msg_call.
    missingId: {
      id = R.id.card_chatIntimacy;
      RelativeLayout cardChatIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (cardChatIntimacy == null) {
        break missingId;
      }

      id = R.id.card_chatIntimacyDesc;
      TextView cardChatIntimacyDesc = ViewBindings.findChildViewById(rootView, id);
      if (cardChatIntimacyDesc == null) {
        break missingId;
      }

      id = R.id.card_chatIntimacyTitle;
      TextView cardChatIntimacyTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardChatIntimacyTitle == null) {
        break missingId;
      }

      id = R.id.card_chatIntimacyVideo;
      TextView cardChatIntimacyVideo = ViewBindings.findChildViewById(rootView, id);
      if (cardChatIntimacyVideo == null) {
        break missingId;
      }

      id = R.id.chat_imcard_re1;
      RelativeLayout chatImcardRe1 = ViewBindings.findChildViewById(rootView, id);
      if (chatImcardRe1 == null) {
        break missingId;
      }

      id = R.id.chat_page_msg_call;
      TextView chatPageMsgCall = ViewBindings.findChildViewById(rootView, id);
      if (chatPageMsgCall == null) {
        break missingId;
      }

      id = R.id.chat_page_msg_content;
      TextView chatPageMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (chatPageMsgContent == null) {
        break missingId;
      }

      id = R.id.chat_page_msg_content2;
      TextView chatPageMsgContent2 = ViewBindings.findChildViewById(rootView, id);
      if (chatPageMsgContent2 == null) {
        break missingId;
      }

      id = R.id.chat_page_msg_title;
      TextView chatPageMsgTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatPageMsgTitle == null) {
        break missingId;
      }

      // Only reached when all nine lookups returned non-null views; the root cast fails with
      // ClassCastException if the layout's root is not a RelativeLayout.
      return new ThreexdjyChatPageImcardBinding((RelativeLayout) rootView, cardChatIntimacy,
          cardChatIntimacyDesc, cardChatIntimacyTitle, cardChatIntimacyVideo, chatImcardRe1,
          chatPageMsgCall, chatPageMsgContent, chatPageMsgContent2, chatPageMsgTitle);
    }
    // Reusing the name missingId is legal because labels and local variables live in separate
    // namespaces; this one holds the package:type/name text of the failing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
