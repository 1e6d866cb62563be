/*
 * Inflates or wraps a LinearLayout-rooted chat item layout holding a background frame, a rounded
 * button, a content text and an inner LinearLayout. bind searches for the four children in a fixed
 * order and then uses the root itself as chatPageItemParent. A missing child stops construction
 * with an exception naming its resource, so callers never receive a partly filled binding.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.widget.round.RoundTextView;

import zyxd.fish.imnewlib.R;

public final class ThreexdjyChatPageConnectViewLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout chatPageBg;

  @NonNull
  public final RoundTextView chatPageConnectButton;

  @NonNull
  public final TextView chatPageConnectContent;

  @NonNull
  public final LinearLayout chatPageConnectParent;

  @NonNull
  public final LinearLayout chatPageItemParent;

  private ThreexdjyChatPageConnectViewLeftBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout chatPageBg, @NonNull RoundTextView chatPageConnectButton,
      @NonNull TextView chatPageConnectContent, @NonNull LinearLayout chatPageConnectParent,
      @NonNull LinearLayout chatPageItemParent) {
    this.rootView = rootView;
    this.chatPageBg = chatPageBg;
    this.chatPageConnectButton = chatPageConnectButton;
    this.chatPageConnectContent = chatPageConnectContent;
    this.chatPageConnectParent = chatPageConnectParent;
    this.chatPageItemParent = chatPageItemParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatPageConnectViewLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated with no layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatPageConnectViewLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the addView below does it, and it requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.threexdjy_chat_page_connect_view_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatPageConnectViewLeftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of lookups decides which view is reported when several are missing. With both
    // chatPageBg and chatPageConnectButton absent, only chatPageBg is named, because the first
    // break ends the search.
    missingId: {
      id = R.id.chatPageBg;
      FrameLayout chatPageBg = ViewBindings.findChildViewById(rootView, id);
      if (chatPageBg == null) {
        break missingId;
      }

      id = R.id.chatPageConnectButton;
      RoundTextView chatPageConnectButton = ViewBindings.findChildViewById(rootView, id);
      if (chatPageConnectButton == null) {
        break missingId;
      }

      id = R.id.chatPageConnectContent;
      TextView chatPageConnectContent = ViewBindings.findChildViewById(rootView, id);
      if (chatPageConnectContent == null) {
        break missingId;
      }

      id = R.id.chatPageConnectParent;
      // Unlike chatPageItemParent, this LinearLayout is a nested child, so it is found by id
      // rather than taken from the root.
      LinearLayout chatPageConnectParent = ViewBindings.findChildViewById(rootView, id);
      if (chatPageConnectParent == null) {
        break missingId;
      }

      // The root doubles as this field; a non-LinearLayout root fails the cast with
      // ClassCastException.
      LinearLayout chatPageItemParent = (LinearLayout) rootView;

      return new ThreexdjyChatPageConnectViewLeftBinding((LinearLayout) rootView, chatPageBg,
          chatPageConnectButton, chatPageConnectContent, chatPageConnectParent, chatPageItemParent);
    }
    // Runs only after a break; id still holds the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
