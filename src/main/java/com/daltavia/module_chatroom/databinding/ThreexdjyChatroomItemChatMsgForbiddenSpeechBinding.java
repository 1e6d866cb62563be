/*
 * Gives a typed handle on a chat notice row built from a RoundLinearLayout with one content text
 * view. Rows come from inflate, which reads the layout resource, or from any view passed straight
 * to bind; bind finds the text child and constructs the holder, otherwise it throws.
 */
package com.daltavia.module_chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.widget.round.RoundLinearLayout;
import com.daltavia.module_chatroom.R;

public final class ThreexdjyChatroomItemChatMsgForbiddenSpeechBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  private ThreexdjyChatroomItemChatMsgForbiddenSpeechBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatroomItemChatMsgForbiddenSpeechBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching yields the row itself as root; attachToParent then decides
    // whether addView runs, and a null parent in that case throws NullPointerException.
    View root = inflater.inflate(R.layout.threexdjy_chatroom_item_chat_msg_forbidden_speech, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatroomItemChatMsgForbiddenSpeechBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ThreexdjyChatroomItemChatMsgForbiddenSpeechBinding((RoundLinearLayout) rootView,
          tvContent);
    }
    // A missing tvContent leaves id at R.id.tvContent, so the message ends in a name of the form
    // package:id/tvContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
