/*
 * Binds a chat-row voice layout to typed fields. inflate loads the layout and passes its root to
 * bind. bind looks up seven children in a fixed order and builds the holder only when every one is
 * present; otherwise it throws a NullPointerException naming the first missing id. The root must
 * be a LinearLayout and is exposed both by getRoot() and as chatPageItemParent.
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

import com.callenia.baselibrary.widget.round.RoundTextView;

import zyxd.fish.imnewlib.R;

public final class ThreexdjyChatPageVoiceLeftBinding implements ViewBinding {
  /**
   * Root of the inflated row; it is the same object as chatPageItemParent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout chatPageBg;

  @NonNull
  public final TextView chatPageContent;

  @NonNull
  public final ImageView chatPageContentIcon;

  @NonNull
  public final LinearLayout chatPageItemParent;

  @NonNull
  public final View chatPageReadStateView;

  @NonNull
  public final RoundTextView chatPageVoiceTranslateBt;

  @NonNull
  public final RoundTextView chatPageVoiceTranslateContent;

  @NonNull
  public final ImageView chatPageVoiceTranslateRemind;

  /**
   * Private: only bind calls it, after every argument has been checked for null.
   */
  private ThreexdjyChatPageVoiceLeftBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout chatPageBg, @NonNull TextView chatPageContent,
      @NonNull ImageView chatPageContentIcon, @NonNull LinearLayout chatPageItemParent,
      @NonNull View chatPageReadStateView, @NonNull RoundTextView chatPageVoiceTranslateBt,
      @NonNull RoundTextView chatPageVoiceTranslateContent,
      @NonNull ImageView chatPageVoiceTranslateRemind) {
    this.rootView = rootView;
    this.chatPageBg = chatPageBg;
    this.chatPageContent = chatPageContent;
    this.chatPageContentIcon = chatPageContentIcon;
    this.chatPageItemParent = chatPageItemParent;
    this.chatPageReadStateView = chatPageReadStateView;
    this.chatPageVoiceTranslateBt = chatPageVoiceTranslateBt;
    this.chatPageVoiceTranslateContent = chatPageVoiceTranslateContent;
    this.chatPageVoiceTranslateRemind = chatPageVoiceTranslateRemind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatPageVoiceLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatPageVoiceLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but attachToRoot stays false, so inflate returns the row
    // itself. When attachToParent is true the row is added below, and a null parent then fails at
    // addView.
    View root = inflater.inflate(R.layout.threexdjy_chat_page_voice_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatPageVoiceLeftBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first absent child. For example, if the layout
    // had no chatPageVoiceTranslateBt, the first three lookups succeed and id is left at
    // R.id.chatPageVoiceTranslateBt. The later two lookups are never tried.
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

      id = R.id.chatPageContentIcon;
      ImageView chatPageContentIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatPageContentIcon == null) {
        break missingId;
      }

      // This is the root itself, taken by cast, so it needs no lookup or null check; a root of any
      // other type throws ClassCastException here.
      LinearLayout chatPageItemParent = (LinearLayout) rootView;

      id = R.id.chatPageReadStateView;
      // Typed as a plain View, so any widget with this id is accepted.
      View chatPageReadStateView = ViewBindings.findChildViewById(rootView, id);
      if (chatPageReadStateView == null) {
        break missingId;
      }

      id = R.id.chatPageVoiceTranslateBt;
      RoundTextView chatPageVoiceTranslateBt = ViewBindings.findChildViewById(rootView, id);
      if (chatPageVoiceTranslateBt == null) {
        break missingId;
      }

      id = R.id.chatPageVoiceTranslateContent;
      RoundTextView chatPageVoiceTranslateContent = ViewBindings.findChildViewById(rootView, id);
      if (chatPageVoiceTranslateContent == null) {
        break missingId;
      }

      id = R.id.chatPageVoiceTranslateRemind;
      ImageView chatPageVoiceTranslateRemind = ViewBindings.findChildViewById(rootView, id);
      if (chatPageVoiceTranslateRemind == null) {
        break missingId;
      }

      return new ThreexdjyChatPageVoiceLeftBinding((LinearLayout) rootView, chatPageBg,
          chatPageContent, chatPageContentIcon, chatPageItemParent, chatPageReadStateView,
          chatPageVoiceTranslateBt, chatPageVoiceTranslateContent, chatPageVoiceTranslateRemind);
    }
    // Reached only through a break. The message ends with the full resource name for id, for
    // example the one for chatPageVoiceTranslateBt in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
