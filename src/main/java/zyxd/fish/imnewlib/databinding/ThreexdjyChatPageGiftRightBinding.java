/*
 * Wraps the threexdjy_chat_page_gift_right tree, which has the same shape as the left-side binding
 * minus the chat_gift_return view. bind finds the icon, name and price views by id in that order,
 * then treats the root itself as chatPageItemParent. It throws on the first missing id, so any
 * instance has all fields set.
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

public final class ThreexdjyChatPageGiftRightBinding implements ViewBinding {
  /**
   * Same object as chatPageItemParent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chatPageGiftIcon;

  @NonNull
  public final TextView chatPageGiftName;

  @NonNull
  public final TextView chatPageGiftPrice;

  @NonNull
  public final LinearLayout chatPageItemParent;

  /**
   * Private; reached only from bind, after every lookup has succeeded.
   */
  private ThreexdjyChatPageGiftRightBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView chatPageGiftIcon, @NonNull TextView chatPageGiftName,
      @NonNull TextView chatPageGiftPrice, @NonNull LinearLayout chatPageItemParent) {
    this.rootView = rootView;
    this.chatPageGiftIcon = chatPageGiftIcon;
    this.chatPageGiftName = chatPageGiftName;
    this.chatPageGiftPrice = chatPageGiftPrice;
    this.chatPageItemParent = chatPageItemParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatPageGiftRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatPageGiftRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching is left to addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.threexdjy_chat_page_gift_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatPageGiftRightBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with its id for the error message.
    int id;
    missingId: {
      // The icon is checked first, so when several views are missing, only the earliest in this
      // order is reported.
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

      // The root is reused as this field; a root that is not a LinearLayout throws
      // ClassCastException.
      LinearLayout chatPageItemParent = (LinearLayout) rootView;

      return new ThreexdjyChatPageGiftRightBinding((LinearLayout) rootView, chatPageGiftIcon,
          chatPageGiftName, chatPageGiftPrice, chatPageItemParent);
    }
    // Converts the int id to a resource name, so the message names the missing view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
