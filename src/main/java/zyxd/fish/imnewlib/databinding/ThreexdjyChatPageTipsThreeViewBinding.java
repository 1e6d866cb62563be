/*
 * Binds the three-view chat tip layout, which unlike its siblings has a FrameLayout root; inside
 * it sit a FrameLayout, a CardView and a text view that bind resolves by id. inflate builds the
 * tree and delegates to bind, and the resulting holder exposes the three children as final fields
 * plus the root through getRoot.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyxd.fish.imnewlib.R;

public final class ThreexdjyChatPageTipsThreeViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout chatPageTipsThreeBg;

  /**
   * Filled from the resource id chatPageTipsThreeBg_card; the field name drops the underscore, so
   * search the layout for the id form when renaming.
   */
  @NonNull
  public final CardView chatPageTipsThreeBgCard;

  @NonNull
  public final TextView chatPageTipsThreeContent;

  private ThreexdjyChatPageTipsThreeViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout chatPageTipsThreeBg, @NonNull CardView chatPageTipsThreeBgCard,
      @NonNull TextView chatPageTipsThreeContent) {
    this.rootView = rootView;
    this.chatPageTipsThreeBg = chatPageTipsThreeBg;
    this.chatPageTipsThreeBgCard = chatPageTipsThreeBgCard;
    this.chatPageTipsThreeContent = chatPageTipsThreeContent;
  }

  /**
   * Returns FrameLayout, narrowing the View type declared by ViewBinding, so callers can use
   * FrameLayout methods without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatPageTipsThreeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatPageTipsThreeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.threexdjy_chat_page_tips_three_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatPageTipsThreeViewBinding bind(@NonNull View rootView) {
    // On the first missing child, leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.chatPageTipsThreeBg;
      FrameLayout chatPageTipsThreeBg = ViewBindings.findChildViewById(rootView, id);
      if (chatPageTipsThreeBg == null) {
        break missingId;
      }

      // Runs only after the outer frame is found, so a missing outer frame is reported before any
      // problem with the card.
      id = R.id.chatPageTipsThreeBg_card;
      CardView chatPageTipsThreeBgCard = ViewBindings.findChildViewById(rootView, id);
      if (chatPageTipsThreeBgCard == null) {
        break missingId;
      }

      id = R.id.chatPageTipsThreeContent;
      TextView chatPageTipsThreeContent = ViewBindings.findChildViewById(rootView, id);
      if (chatPageTipsThreeContent == null) {
        break missingId;
      }

      // The cast expects a FrameLayout root; any other top element fails here with a
      // ClassCastException.
      return new ThreexdjyChatPageTipsThreeViewBinding((FrameLayout) rootView, chatPageTipsThreeBg,
          chatPageTipsThreeBgCard, chatPageTipsThreeContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
