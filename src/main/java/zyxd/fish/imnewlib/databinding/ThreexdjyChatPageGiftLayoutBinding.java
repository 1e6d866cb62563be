/*
 * Wraps an inflated threexdjy_chat_page_gift_layout tree. inflate builds the tree and calls bind,
 * which finds the single required child giftPageLineParent and stores it with the LinearLayout
 * root. An object exists only when that child is found; otherwise bind throws.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyxd.fish.imnewlib.R;

public final class ThreexdjyChatPageGiftLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout giftPageLineParent;

  private ThreexdjyChatPageGiftLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout giftPageLineParent) {
    this.rootView = rootView;
    this.giftPageLineParent = giftPageLineParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatPageGiftLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatPageGiftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same attach pattern as the other bindings: parent only supplies layout params here, and
    // addView does the attaching, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.threexdjy_chat_page_gift_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatPageGiftLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.giftPageLineParent;
      LinearLayout giftPageLineParent = ViewBindings.findChildViewById(rootView, id);
      if (giftPageLineParent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ThreexdjyChatPageGiftLayoutBinding((LinearLayout) rootView, giftPageLineParent);
    }
    // Runs only after the break, resolving the missing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
