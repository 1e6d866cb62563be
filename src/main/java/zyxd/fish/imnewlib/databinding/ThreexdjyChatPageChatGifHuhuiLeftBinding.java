/*
 * Builds or wraps a LinearLayout-rooted chat item layout and exposes typed references to its nine
 * views. One of those views, chatPageItemParent, is the root itself. Callers either use inflate,
 * which creates the tree from the layout resource and then hands it to bind, or call bind directly
 * on a tree they already have. bind resolves each required child once, so later access is a plain
 * field read with no further searching. If any required child is absent, construction stops with
 * an exception that names that view's resource, so a returned binding never holds a null field.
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

public final class ThreexdjyChatPageChatGifHuhuiLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chatGiftReturn;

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

  /**
   * Private, so instances come only from bind, which has already checked that every view exists.
   */
  private ThreexdjyChatPageChatGifHuhuiLeftBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView chatGiftReturn, @NonNull FrameLayout chatPageGiftClickView,
      @NonNull ImageView chatPageGiftIcon, @NonNull TextView chatPageGiftName,
      @NonNull TextView chatPageGiftPrice, @NonNull TextView chatPageGiftReciprocalContent,
      @NonNull RoundFrameLayout chatPageGiftReciprocalParent,
      @NonNull ImageView chatPageGiftReciprocalTag, @NonNull LinearLayout chatPageItemParent) {
    this.rootView = rootView;
    this.chatGiftReturn = chatGiftReturn;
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
  public static ThreexdjyChatPageChatGifHuhuiLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes get no container to build layout
    // params from; use the three-argument form when the target ViewGroup is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatPageChatGifHuhuiLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params; attaching is
    // always done by the addView below. When attachToParent is true, parent must not be null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.threexdjy_chat_page_chat_gif_huhui_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatPageChatGifHuhuiLeftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id holding the first view not
    // found. For example, if chatPageGiftIcon is absent, the error names that view rather than
    // chat_gift_return.
    missingId: {
      id = R.id.chat_gift_return;
      ImageView chatGiftReturn = ViewBindings.findChildViewById(rootView, id);
      if (chatGiftReturn == null) {
        break missingId;
      }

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

      // No lookup is done for this field: the root doubles as it, so the cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout chatPageItemParent = (LinearLayout) rootView;

      return new ThreexdjyChatPageChatGifHuhuiLeftBinding((LinearLayout) rootView, chatGiftReturn,
          chatPageGiftClickView, chatPageGiftIcon, chatPageGiftName, chatPageGiftPrice,
          chatPageGiftReciprocalContent, chatPageGiftReciprocalParent, chatPageGiftReciprocalTag,
          chatPageItemParent);
    }
    // Reached only through a break. It turns the numeric id into its resource name so the message
    // shows which layout entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
