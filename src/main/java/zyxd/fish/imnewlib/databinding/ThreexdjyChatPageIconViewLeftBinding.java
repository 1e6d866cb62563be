/*
 * Wraps the threexdjy_chat_page_icon_view_left tree: a FrameLayout root holding one required
 * AvatarDressView. inflate builds the tree and passes it to bind, which finds chatPageIcon by id.
 * If that view is absent, bind throws a NullPointerException naming the id, so any instance has
 * both fields set.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.pins_common.widget.AvatarDressView;

import zyxd.fish.imnewlib.R;

public final class ThreexdjyChatPageIconViewLeftBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by id among the views under the root.
   */
  @NonNull
  public final AvatarDressView chatPageIcon;

  private ThreexdjyChatPageIconViewLeftBinding(@NonNull FrameLayout rootView,
      @NonNull AvatarDressView chatPageIcon) {
    this.rootView = rootView;
    this.chatPageIcon = chatPageIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatPageIconViewLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatPageIconViewLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A detached inflate returns the layout root. parent only supplies layout params and must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.threexdjy_chat_page_icon_view_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatPageIconViewLeftBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.chatPageIcon;
      AvatarDressView chatPageIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatPageIcon == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the root is not a FrameLayout.
      return new ThreexdjyChatPageIconViewLeftBinding((FrameLayout) rootView, chatPageIcon);
    }
    // Runs only after the break; id still holds R.id.chatPageIcon here, so that is the name
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
