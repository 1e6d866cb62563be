/*
 * Inflates or wraps a LinearLayout-rooted chat item layout and binds eight typed views from it,
 * with chatPageItemParent being the root itself. It has the same gift, price and reciprocal views
 * as its left-hand counterpart, but no return image. inflate always delegates to bind, and bind
 * checks each required child in a fixed order. The first child that is missing ends construction
 * with a NullPointerException naming that child's resource, so every field of a returned binding
 * is set.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.widget.round.RoundFrameLayout;

import zyxd.fish.imnewlib.R;

public final class ThreexdjyChatPageChatGifHuhuiRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout chatPageGiftClickView;

  @NonNull
  public final ImageView chatPageGiftIcon;

  @NonNull
  public final TextView chatPageGiftName;

  @NonNull
  public final TextView chatPageGiftPrice;

  @NonNull
  public final TextView chatPageGiftReciprocalContent;

  @NonNull
  public final RoundFrameLayout chatPageGiftReciprocalParent;

  @NonNull
  public final ImageView chatPageGiftReciprocalTag;

  @NonNull
  public final LinearLayout chatPageItemParent;

  private ThreexdjyChatPageChatGifHuhuiRightBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout chatPageGiftClickView, @NonNull ImageView chatPageGiftIcon,
      @NonNull TextView chatPageGiftName, @NonNull TextView chatPageGiftPrice,
      @NonNull TextView chatPageGiftReciprocalContent,
      @NonNull RoundFrameLayout chatPageGiftReciprocalParent,
      @NonNull ImageView chatPageGiftReciprocalTag, @NonNull LinearLayout chatPageItemParent) {
    this.rootView = rootView;
    this.chatPageGiftClickView = chatPageGiftClickView;
    this.chatPageGiftIcon = chatPageGiftIcon;
    this.chatPageGiftName = chatPageGiftName;
    this.chatPageGiftPrice = chatPageGiftPrice;
    this.chatPageGiftReciprocalContent = chatPageGiftReciprocalContent;
    this.chatPageGiftReciprocalParent = chatPageGiftReciprocalParent;
    this.chatPageGiftReciprocalTag = chatPageGiftReciprocalTag;
    this.chatPageItemParent = chatPageItemParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatPageChatGifHuhuiRightBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root is inflated without layout params derived
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatPageChatGifHuhuiRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the explicit addView does. That call needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.threexdjy_chat_page_chat_gif_huhui_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatPageChatGifHuhuiRightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label lets any failed lookup jump past the return to the error code. id is always
    // assigned just before its lookup, so it identifies the missing view at that point.
    missingId: {
      id = R.id.chatPageGiftClickView;
      FrameLayout chatPageGiftClickView = ViewBindings.findChildViewById(rootView, id);
      if (chatPageGiftClickView == null) {
        break missingId;
      }

      id = R.id.chatPageGiftIcon;
      ImageView chatPageGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatPageGiftIcon == null) {
        break missingId;
      }

      id = R.id.chatPageGiftName;
      TextView chatPageGiftName = ViewBindings.findChildViewById(rootView, id);
      if (chatPageGiftName == null) {
        break missingId;
      }

      id = R.id.chatPageGiftPrice;
      TextView chatPageGiftPrice = ViewBindings.findChildViewById(rootView, id);
      if (chatPageGiftPrice == null) {
        break missingId;
      }

      id = R.id.chatPageGiftReciprocalContent;
      TextView chatPageGiftReciprocalContent = ViewBindings.findChildViewById(rootView, id);
      if (chatPageGiftReciprocalContent == null) {
        break missingId;
      }

      id = R.id.chatPageGiftReciprocalParent;
      RoundFrameLayout chatPageGiftReciprocalParent = ViewBindings.findChildViewById(rootView, id);
      if (chatPageGiftReciprocalParent == null) {
        break missingId;
      }

      id = R.id.chatPageGiftReciprocalTag;
      ImageView chatPageGiftReciprocalTag = ViewBindings.findChildViewById(rootView, id);
      if (chatPageGiftReciprocalTag == null) {
        break missingId;
      }

      // Cast rather than looked up: the root is this view, and a non-LinearLayout root fails here
      // with ClassCastException.
      LinearLayout chatPageItemParent = (LinearLayout) rootView;

      return new ThreexdjyChatPageChatGifHuhuiRightBinding((LinearLayout) rootView,
          chatPageGiftClickView, chatPageGiftIcon, chatPageGiftName, chatPageGiftPrice,
          chatPageGiftReciprocalContent, chatPageGiftReciprocalParent, chatPageGiftReciprocalTag,
          chatPageItemParent);
    }
    // Converts the id left by the failed step into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
