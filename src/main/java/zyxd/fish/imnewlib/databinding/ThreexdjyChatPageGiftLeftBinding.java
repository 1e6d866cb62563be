/*
 * Wraps the threexdjy_chat_page_gift_left tree and exposes its children as typed fields. bind
 * looks up four children by id in order: chat_gift_return, then the icon, name and price views.
 * The first one missing ends the search with an exception. Only after all four are found does it
 * take the root itself as chatPageItemParent and build the object, so every field is non-null on
 * any instance.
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

public final class ThreexdjyChatPageGiftLeftBinding implements ViewBinding {
  /**
   * Same object as chatPageItemParent.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The one view this binding has that the right-side binding lacks.
   */
  @NonNull
  public final ImageView chatGiftReturn;

  @NonNull
  public final ImageView chatPageGiftIcon;

  @NonNull
  public final TextView chatPageGiftName;

  @NonNull
  public final TextView chatPageGiftPrice;

  @NonNull
  public final LinearLayout chatPageItemParent;

  /**
   * Private; only bind creates instances, once its lookups have passed.
   */
  private ThreexdjyChatPageGiftLeftBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView chatGiftReturn, @NonNull ImageView chatPageGiftIcon,
      @NonNull TextView chatPageGiftName, @NonNull TextView chatPageGiftPrice,
      @NonNull LinearLayout chatPageItemParent) {
    this.rootView = rootView;
    this.chatGiftReturn = chatGiftReturn;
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
  public static ThreexdjyChatPageGiftLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatPageGiftLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root rather than parent; parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.threexdjy_chat_page_gift_left, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatPageGiftLeftBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.chat_gift_return;
      ImageView chatGiftReturn = ViewBindings.findChildViewById(rootView, id);
      if (chatGiftReturn == null) {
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

      // No lookup here: the root is this view, so it cannot be missing. A root that is not a
      // LinearLayout throws ClassCastException.
      LinearLayout chatPageItemParent = (LinearLayout) rootView;

      return new ThreexdjyChatPageGiftLeftBinding((LinearLayout) rootView, chatGiftReturn,
          chatPageGiftIcon, chatPageGiftName, chatPageGiftPrice, chatPageItemParent);
    }
    // For example, if chatPageGiftName is absent, the return and icon views have already been
    // found. The block then breaks with id equal to R.id.chatPageGiftName, and price is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
