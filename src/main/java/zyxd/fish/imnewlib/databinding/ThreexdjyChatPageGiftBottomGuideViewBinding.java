/*
 * Binds a small guide layout whose root LinearLayout holds one required RoundTextView. The root
 * itself is also exposed as chatPageGiftIconGuideParent. inflate creates the tree and calls bind,
 * which performs a single id lookup and either returns the binding or throws with the missing
 * view's resource name.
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

import com.callenia.baselibrary.widget.round.RoundTextView;

import zyxd.fish.imnewlib.R;

public final class ThreexdjyChatPageGiftBottomGuideViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chatPageGiftIconGuideParent;

  @NonNull
  public final RoundTextView chatPageGiftIconGuideText;

  private ThreexdjyChatPageGiftBottomGuideViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatPageGiftIconGuideParent,
      @NonNull RoundTextView chatPageGiftIconGuideText) {
    this.rootView = rootView;
    this.chatPageGiftIconGuideParent = chatPageGiftIconGuideParent;
    this.chatPageGiftIconGuideText = chatPageGiftIconGuideText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatPageGiftBottomGuideViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatPageGiftBottomGuideViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the new root. With attachToParent true it is added to
    // parent afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.threexdjy_chat_page_gift_bottom_guide_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatPageGiftBottomGuideViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is no lookup for the parent field: it aliases the root. If the root is some other
      // type, the cast fails with ClassCastException, not the missing-view error.
      LinearLayout chatPageGiftIconGuideParent = (LinearLayout) rootView;

      id = R.id.chatPageGiftIconGuideText;
      RoundTextView chatPageGiftIconGuideText = ViewBindings.findChildViewById(rootView, id);
      if (chatPageGiftIconGuideText == null) {
        break missingId;
      }

      return new ThreexdjyChatPageGiftBottomGuideViewBinding((LinearLayout) rootView,
          chatPageGiftIconGuideParent, chatPageGiftIconGuideText);
    }
    // Only the text lookup can break out, so id here is always chatPageGiftIconGuideText's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
