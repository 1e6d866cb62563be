/*
 * Binds the views of a voice-recording layout to typed fields. inflate loads the layout and hands
 * its root to bind, which finds each required child by id and builds the holder. The root must be
 * a LinearLayout and also serves as chatPageRecordVoiceParent. A missing child ends in a
 * NullPointerException that names its id, so a caller gets either a complete binding or none.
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

public final class ThreexdjyChatPageViewVoiceBgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chatPageRecordVoiceIcon;

  @NonNull
  public final LinearLayout chatPageRecordVoiceParent;

  @NonNull
  public final TextView chatPageRecordVoiceTips;

  /**
   * Private, so instances come only from bind, after each child has been found.
   */
  private ThreexdjyChatPageViewVoiceBgBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView chatPageRecordVoiceIcon,
      @NonNull LinearLayout chatPageRecordVoiceParent,
      @NonNull TextView chatPageRecordVoiceTips) {
    this.rootView = rootView;
    this.chatPageRecordVoiceIcon = chatPageRecordVoiceIcon;
    this.chatPageRecordVoiceParent = chatPageRecordVoiceParent;
    this.chatPageRecordVoiceTips = chatPageRecordVoiceTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatPageViewVoiceBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatPageViewVoiceBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params for that parent, while false keeps it detached.
    // When attachToParent is true the root is added by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.threexdjy_chat_page_view_voice_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatPageViewVoiceBgBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the view that was
    // missing.
    missingId: {
      id = R.id.chatPageRecordVoiceIcon;
      ImageView chatPageRecordVoiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatPageRecordVoiceIcon == null) {
        break missingId;
      }

      // This is the root itself, taken by cast rather than lookup, so it needs no null check.
      LinearLayout chatPageRecordVoiceParent = (LinearLayout) rootView;

      id = R.id.chatPageRecordVoiceTips;
      TextView chatPageRecordVoiceTips = ViewBindings.findChildViewById(rootView, id);
      if (chatPageRecordVoiceTips == null) {
        break missingId;
      }

      return new ThreexdjyChatPageViewVoiceBgBinding((LinearLayout) rootView,
          chatPageRecordVoiceIcon, chatPageRecordVoiceParent, chatPageRecordVoiceTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
