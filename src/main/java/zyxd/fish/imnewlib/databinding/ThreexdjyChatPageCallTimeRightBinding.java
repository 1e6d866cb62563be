/*
 * Binds the threexdjy_chat_page_call_time_right layout, a LinearLayout root with a FrameLayout,
 * two TextViews and an ImageView below it, to final fields. Callers use inflate to create and
 * optionally attach the view tree, or bind on an existing one; inflate always ends in bind. bind
 * looks the four children up in order and throws a NullPointerException with the first missing
 * id's name, so a returned instance always has every view.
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

public final class ThreexdjyChatPageCallTimeRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout chatPageBg;

  @NonNull
  public final TextView chatPageCallTitle;

  @NonNull
  public final TextView chatPageContent;

  @NonNull
  public final ImageView chatPageContentIcon;

  /**
   * Assigned the root by cast, so it and rootView are the same view.
   */
  @NonNull
  public final LinearLayout chatPageItemParent;

  private ThreexdjyChatPageCallTimeRightBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout chatPageBg, @NonNull TextView chatPageCallTitle,
      @NonNull TextView chatPageContent, @NonNull ImageView chatPageContentIcon,
      @NonNull LinearLayout chatPageItemParent) {
    this.rootView = rootView;
    this.chatPageBg = chatPageBg;
    this.chatPageCallTitle = chatPageCallTitle;
    this.chatPageContent = chatPageContent;
    this.chatPageContentIcon = chatPageContentIcon;
    this.chatPageItemParent = chatPageItemParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatPageCallTimeRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Supplying parent with attachToRoot false gives the root parent-compatible layout params
   * without attaching it; the manual addView then requires a non-null parent when attachToParent
   * is true.
   */
  @NonNull
  public static ThreexdjyChatPageCallTimeRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.threexdjy_chat_page_call_time_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatPageCallTimeRightBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up, which is the one reported if the block is left
    // early.
    int id;
    // Lookups stop at the first null. Example: if only chatPageContentIcon is missing, three
    // checks pass, id is R.id.chatPageContentIcon at the break, and that id's name appears in the
    // exception.
    missingId: {
      id = R.id.chatPageBg;
      FrameLayout chatPageBg = ViewBindings.findChildViewById(rootView, id);
      if (chatPageBg == null) {
        break missingId;
      }

      id = R.id.chatPageCallTitle;
      TextView chatPageCallTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatPageCallTitle == null) {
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

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      LinearLayout chatPageItemParent = (LinearLayout) rootView;

      return new ThreexdjyChatPageCallTimeRightBinding((LinearLayout) rootView, chatPageBg,
          chatPageCallTitle, chatPageContent, chatPageContentIcon, chatPageItemParent);
    }
    // Only reached by a break; getResourceName makes the id readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
