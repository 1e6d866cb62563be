/*
 * Binds the call-intimacy chat tip layout. inflate builds the tree, optionally adds it to a
 * parent, and passes it to bind, which looks up a RelativeLayout and three text children by id and
 * returns them with the LinearLayout root in one immutable holder. Each lookup must succeed before
 * the next runs, so a layout edit that drops or renames any of these ids makes bind throw instead
 * of returning a partial binding.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyxd.fish.imnewlib.R;

public final class ThreexdjyChatPageTipsCallIntimacyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout chatIntimacy;

  @NonNull
  public final TextView chatIntimacyDesc;

  @NonNull
  public final TextView chatIntimacyTitle;

  @NonNull
  public final TextView chatIntimacyVideo;

  private ThreexdjyChatPageTipsCallIntimacyViewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout chatIntimacy, @NonNull TextView chatIntimacyDesc,
      @NonNull TextView chatIntimacyTitle, @NonNull TextView chatIntimacyVideo) {
    this.rootView = rootView;
    this.chatIntimacy = chatIntimacy;
    this.chatIntimacyDesc = chatIntimacyDesc;
    this.chatIntimacyTitle = chatIntimacyTitle;
    this.chatIntimacyVideo = chatIntimacyVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatPageTipsCallIntimacyViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatPageTipsCallIntimacyViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.threexdjy_chat_page_tips_call_intimacy_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatPageTipsCallIntimacyViewBinding bind(@NonNull View rootView) {
    // On the first missing child, leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.chatIntimacy;
      RelativeLayout chatIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (chatIntimacy == null) {
        break missingId;
      }

      id = R.id.chatIntimacyDesc;
      TextView chatIntimacyDesc = ViewBindings.findChildViewById(rootView, id);
      if (chatIntimacyDesc == null) {
        break missingId;
      }

      // Lookups run in declaration order and stop at the first miss: if both title and video were
      // absent, only the title's id would reach the message, read back as something like
      // <package>:id/chatIntimacyTitle.
      id = R.id.chatIntimacyTitle;
      TextView chatIntimacyTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatIntimacyTitle == null) {
        break missingId;
      }

      id = R.id.chatIntimacyVideo;
      TextView chatIntimacyVideo = ViewBindings.findChildViewById(rootView, id);
      if (chatIntimacyVideo == null) {
        break missingId;
      }

      // Fields are final and set only here, so the holder always reflects the views found at bind
      // time.
      return new ThreexdjyChatPageTipsCallIntimacyViewBinding((LinearLayout) rootView, chatIntimacy,
          chatIntimacyDesc, chatIntimacyTitle, chatIntimacyVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
