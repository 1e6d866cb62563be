/*
 * Binds the gift icon guide layout, with the same shape as
 * ThreexdjyChatPageGiftBottomGuideViewBinding: a LinearLayout root and one required RoundTextView
 * found by id. The root is exposed both through getRoot and as chatPageGiftIconGuideParent.
 * inflate creates the tree from its own layout resource and calls bind, which either returns the
 * binding or throws with the missing view's resource name.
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

public final class ThreexdjyChatPageGiftIconGuideViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chatPageGiftIconGuideParent;

  @NonNull
  public final RoundTextView chatPageGiftIconGuideText;

  private ThreexdjyChatPageGiftIconGuideViewBinding(@NonNull LinearLayout rootView,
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
  public static ThreexdjyChatPageGiftIconGuideViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatPageGiftIconGuideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the new root. The view is attached below only when asked, and
    // that then needs a non-null parent.
    View root = inflater.inflate(R.layout.threexdjy_chat_page_gift_icon_guide_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatPageGiftIconGuideViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Aliases the root by cast. A root that is not a LinearLayout throws ClassCastException
      // before the text lookup runs.
      LinearLayout chatPageGiftIconGuideParent = (LinearLayout) rootView;

      id = R.id.chatPageGiftIconGuideText;
      RoundTextView chatPageGiftIconGuideText = ViewBindings.findChildViewById(rootView, id);
      if (chatPageGiftIconGuideText == null) {
        break missingId;
      }

      return new ThreexdjyChatPageGiftIconGuideViewBinding((LinearLayout) rootView,
          chatPageGiftIconGuideParent, chatPageGiftIconGuideText);
    }
    // Only one check can break out, so the message always names chatPageGiftIconGuideText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
