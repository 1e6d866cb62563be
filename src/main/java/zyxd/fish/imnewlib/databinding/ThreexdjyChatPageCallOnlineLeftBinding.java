/*
 * Holds typed references to the views of the threexdjy_chat_page_call_online_left layout, whose
 * root is a LinearLayout. An instance comes either from inflate, which inflates the layout and
 * passes the result to bind, or from bind called directly on a view that is already inflated. bind
 * looks up seven child views in a fixed order and throws a NullPointerException naming the first
 * id it cannot find, so every public field is non-null once an instance exists. All fields are
 * final and point into that one view tree.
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

public final class ThreexdjyChatPageCallOnlineLeftBinding implements ViewBinding {
  /**
   * Returned by getRoot; chatPageItemParent refers to this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chatPageCallOnlineBg;

  @NonNull
  public final FrameLayout chatPageCallOnlineClickView;

  @NonNull
  public final TextView chatPageCallOnlineContent;

  @NonNull
  public final TextView chatPageCallOnlineReplyBtn;

  @NonNull
  public final ImageView chatPageCallOnlineStatusIcon;

  @NonNull
  public final TextView chatPageCallOnlineTitle;

  @NonNull
  public final ImageView chatPageCallOnlineTitleIcon;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it and rootView are one
   * view.
   */
  @NonNull
  public final LinearLayout chatPageItemParent;

  /**
   * Private, so instances come only from bind, which has already checked each argument before
   * calling this.
   */
  private ThreexdjyChatPageCallOnlineLeftBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView chatPageCallOnlineBg, @NonNull FrameLayout chatPageCallOnlineClickView,
      @NonNull TextView chatPageCallOnlineContent, @NonNull TextView chatPageCallOnlineReplyBtn,
      @NonNull ImageView chatPageCallOnlineStatusIcon, @NonNull TextView chatPageCallOnlineTitle,
      @NonNull ImageView chatPageCallOnlineTitleIcon, @NonNull LinearLayout chatPageItemParent) {
    this.rootView = rootView;
    this.chatPageCallOnlineBg = chatPageCallOnlineBg;
    this.chatPageCallOnlineClickView = chatPageCallOnlineClickView;
    this.chatPageCallOnlineContent = chatPageCallOnlineContent;
    this.chatPageCallOnlineReplyBtn = chatPageCallOnlineReplyBtn;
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
  public static ThreexdjyChatPageCallOnlineLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false lets the inflater build layout params from parent
   * without adding the view, which is then added by hand. When attachToParent is true, parent must
   * be non-null, because addView is called on it.
   */
  @NonNull
  public static ThreexdjyChatPageCallOnlineLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.threexdjy_chat_page_call_online_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatPageCallOnlineLeftBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup being tried, so after a break it names the view that was
    // missing.
    int id;
    // Any failed lookup breaks out of this block to the throw below; only a complete set of views
    // reaches the return. Example: if chatPageCallOnlineBg is found but
    // chatPageCallOnlineClickView is not, id equals R.id.chatPageCallOnlineClickView at the break,
    // and the exception names that id.
    missingId: {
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

      id = R.id.chatPageCallOnlineReplyBtn;
      TextView chatPageCallOnlineReplyBtn = ViewBindings.findChildViewById(rootView, id);
      if (chatPageCallOnlineReplyBtn == null) {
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

      // The root must be a LinearLayout, or this cast throws ClassCastException before any
      // instance is built.
      LinearLayout chatPageItemParent = (LinearLayout) rootView;

      return new ThreexdjyChatPageCallOnlineLeftBinding((LinearLayout) rootView,
          chatPageCallOnlineBg, chatPageCallOnlineClickView, chatPageCallOnlineContent,
          chatPageCallOnlineReplyBtn, chatPageCallOnlineStatusIcon, chatPageCallOnlineTitle,
          chatPageCallOnlineTitleIcon, chatPageItemParent);
    }
    // getResourceName turns the int id into its package:type/entry form so the message names the
    // view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
