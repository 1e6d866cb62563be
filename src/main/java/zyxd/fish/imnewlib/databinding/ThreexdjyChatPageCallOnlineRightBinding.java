/*
 * Binds the threexdjy_chat_page_call_online_right layout, a LinearLayout root with seven required
 * child views, to final typed fields. inflate inflates the layout, optionally adds it to a parent,
 * and then delegates to bind; bind may also be called on a view inflated elsewhere. bind checks
 * each child id in turn, starting with chatPageCallOnlineActionBtn, and stops at the first one
 * absent by throwing a NullPointerException that carries the resource name. An instance therefore
 * exists only when all views were found.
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

import zyxd.fish.imnewlib.R;

public final class ThreexdjyChatPageCallOnlineRightBinding implements ViewBinding {
  /**
   * The view handed back by getRoot; chatPageItemParent holds the same reference.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chatPageCallOnlineActionBtn;

  @NonNull
  public final ImageView chatPageCallOnlineBg;

  @NonNull
  public final FrameLayout chatPageCallOnlineClickView;

  @NonNull
  public final TextView chatPageCallOnlineContent;

  @NonNull
  public final ImageView chatPageCallOnlineStatusIcon;

  @NonNull
  public final TextView chatPageCallOnlineTitle;

  @NonNull
  public final ImageView chatPageCallOnlineTitleIcon;

  /**
   * Filled from the root by a cast, not by an id lookup, so this duplicates rootView.
   */
  @NonNull
  public final LinearLayout chatPageItemParent;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private ThreexdjyChatPageCallOnlineRightBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chatPageCallOnlineActionBtn, @NonNull ImageView chatPageCallOnlineBg,
      @NonNull FrameLayout chatPageCallOnlineClickView, @NonNull TextView chatPageCallOnlineContent,
      @NonNull ImageView chatPageCallOnlineStatusIcon, @NonNull TextView chatPageCallOnlineTitle,
      @NonNull ImageView chatPageCallOnlineTitleIcon, @NonNull LinearLayout chatPageItemParent) {
    this.rootView = rootView;
    this.chatPageCallOnlineActionBtn = chatPageCallOnlineActionBtn;
    this.chatPageCallOnlineBg = chatPageCallOnlineBg;
    this.chatPageCallOnlineClickView = chatPageCallOnlineClickView;
    this.chatPageCallOnlineContent = chatPageCallOnlineContent;
    this.chatPageCallOnlineStatusIcon = chatPageCallOnlineStatusIcon;
    this.chatPageCallOnlineTitle = chatPageCallOnlineTitle;
    this.chatPageCallOnlineTitleIcon = chatPageCallOnlineTitleIcon;
    this.chatPageItemParent = chatPageItemParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatPageCallOnlineRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives parent only so it can create matching layout params; attachToRoot stays
   * false, and attaching is done below. A null parent is allowed only while attachToParent is
   * false, since otherwise addView is called on null.
   */
  @NonNull
  public static ThreexdjyChatPageCallOnlineRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.threexdjy_chat_page_call_online_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatPageCallOnlineRightBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so its value at a break identifies the child that was missing.
    int id;
    // Lookups run top to bottom; the first null jumps past the return to the throw. Example: if
    // all views except chatPageCallOnlineTitle exist, the five earlier checks pass, id is
    // R.id.chatPageCallOnlineTitle at the break, and that name appears in the message.
    missingId: {
      id = R.id.chatPageCallOnlineActionBtn;
      TextView chatPageCallOnlineActionBtn = ViewBindings.findChildViewById(rootView, id);
      if (chatPageCallOnlineActionBtn == null) {
        break missingId;
      }

      id = R.id.chatPageCallOnlineBg;
      ImageView chatPageCallOnlineBg = ViewBindings.findChildViewById(rootView, id);
      if (chatPageCallOnlineBg == null) {
        break missingId;
      }

      id = R.id.chatPageCallOnlineClickView;
      FrameLayout chatPageCallOnlineClickView = ViewBindings.findChildViewById(rootView, id);
      if (chatPageCallOnlineClickView == null) {
        break missingId;
      }

      id = R.id.chatPageCallOnlineContent;
      TextView chatPageCallOnlineContent = ViewBindings.findChildViewById(rootView, id);
      if (chatPageCallOnlineContent == null) {
        break missingId;
      }

      id = R.id.chatPageCallOnlineStatusIcon;
      ImageView chatPageCallOnlineStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatPageCallOnlineStatusIcon == null) {
        break missingId;
      }

      id = R.id.chatPageCallOnlineTitle;
      TextView chatPageCallOnlineTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatPageCallOnlineTitle == null) {
        break missingId;
      }

      id = R.id.chatPageCallOnlineTitleIcon;
      ImageView chatPageCallOnlineTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatPageCallOnlineTitleIcon == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after the child
      // checks have passed.
      LinearLayout chatPageItemParent = (LinearLayout) rootView;

      return new ThreexdjyChatPageCallOnlineRightBinding((LinearLayout) rootView,
          chatPageCallOnlineActionBtn, chatPageCallOnlineBg, chatPageCallOnlineClickView,
          chatPageCallOnlineContent, chatPageCallOnlineStatusIcon, chatPageCallOnlineTitle,
          chatPageCallOnlineTitleIcon, chatPageItemParent);
    }
    // Reached only through a break; the int id is converted to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
