/*
 * Binds the threexdjy_chat_page_video_left layout, a LinearLayout root holding an ImageView that
 * bind looks up by id. The inflate overloads inflate the layout and defer to bind; if the image is
 * missing, bind throws with its resource name.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyxd.fish.imnewlib.R;

public final class ThreexdjyChatPageVideoLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chatPageContentIcon;

  /**
   * Same object as rootView; the constructor receives the root twice.
   */
  @NonNull
  public final LinearLayout chatPageItemParent;

  private ThreexdjyChatPageVideoLeftBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView chatPageContentIcon, @NonNull LinearLayout chatPageItemParent) {
    this.rootView = rootView;
    this.chatPageContentIcon = chatPageContentIcon;
    this.chatPageItemParent = chatPageItemParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatPageVideoLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, leaving the root unattached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatPageVideoLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.threexdjy_chat_page_video_left, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatPageVideoLeftBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, it is reported by name.
    int id;
    // The root is cast only after the icon is found, so a missing icon is reported before a wrong
    // root type could raise a ClassCastException.
    missingId: {
      id = R.id.chatPageContentIcon;
      ImageView chatPageContentIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatPageContentIcon == null) {
        break missingId;
      }

      LinearLayout chatPageItemParent = (LinearLayout) rootView;

      return new ThreexdjyChatPageVideoLeftBinding(chatPageItemParent, chatPageContentIcon,
          chatPageItemParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
