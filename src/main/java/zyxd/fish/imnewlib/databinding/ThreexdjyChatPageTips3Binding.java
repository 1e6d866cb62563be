/*
 * Binds the third tips layout, whose FrameLayout root doubles as chatPageTipsParentV3. It exposes
 * two style containers, a rounded background and two content views, one of them a
 * CenteredImageTextView from the base library. Both inflate methods lead into bind, which first
 * casts the root and then looks up the other five views in a fixed order, stopping at the first
 * missing one. The instance is built only when every lookup succeeds.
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

import com.callenia.baselibrary.utils.CenteredImageTextView;
import com.callenia.baselibrary.widget.round.RoundFrameLayout;

import zyxd.fish.imnewlib.R;

public final class ThreexdjyChatPageTips3Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout chatPageTipsParentV3;

  @NonNull
  public final FrameLayout chatPageTipsStyle1;

  @NonNull
  public final LinearLayout chatPageTipsStyle2;

  @NonNull
  public final RoundFrameLayout chatPageTipsThreeBg;

  @NonNull
  public final TextView chatPageTipsThreeContent;

  @NonNull
  public final CenteredImageTextView chatPageTipsThreeContent2;

  private ThreexdjyChatPageTips3Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout chatPageTipsParentV3, @NonNull FrameLayout chatPageTipsStyle1,
      @NonNull LinearLayout chatPageTipsStyle2, @NonNull RoundFrameLayout chatPageTipsThreeBg,
      @NonNull TextView chatPageTipsThreeContent,
      @NonNull CenteredImageTextView chatPageTipsThreeContent2) {
    this.rootView = rootView;
    this.chatPageTipsParentV3 = chatPageTipsParentV3;
    this.chatPageTipsStyle1 = chatPageTipsStyle1;
    this.chatPageTipsStyle2 = chatPageTipsStyle2;
    this.chatPageTipsThreeBg = chatPageTipsThreeBg;
    this.chatPageTipsThreeContent = chatPageTipsThreeContent;
    this.chatPageTipsThreeContent2 = chatPageTipsThreeContent2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatPageTips3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatPageTips3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout root. When attachToParent is
    // true, the root is added to the parent afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.threexdjy_chat_page_tips3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatPageTips3Binding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves the block with id set to the ID that failed, and that ID feeds the
    // exception below.
    missingId: {
      // Cast before any lookup, so a root that is not a FrameLayout fails with ClassCastException
      // even when every child is present.
      FrameLayout chatPageTipsParentV3 = (FrameLayout) rootView;

      id = R.id.chatPageTipsStyle1;
      // findChildViewById searches the root's descendants and returns null when nothing matches.
      // The declared type must match the layout's view, or the implicit cast throws
      // ClassCastException.
      FrameLayout chatPageTipsStyle1 = ViewBindings.findChildViewById(rootView, id);
      if (chatPageTipsStyle1 == null) {
        break missingId;
      }

      id = R.id.chatPageTipsStyle2;
      LinearLayout chatPageTipsStyle2 = ViewBindings.findChildViewById(rootView, id);
      if (chatPageTipsStyle2 == null) {
        break missingId;
      }

      id = R.id.chatPageTipsThreeBg;
      RoundFrameLayout chatPageTipsThreeBg = ViewBindings.findChildViewById(rootView, id);
      if (chatPageTipsThreeBg == null) {
        break missingId;
      }

      id = R.id.chatPageTipsThreeContent;
      TextView chatPageTipsThreeContent = ViewBindings.findChildViewById(rootView, id);
      if (chatPageTipsThreeContent == null) {
        break missingId;
      }

      id = R.id.chatPageTipsThreeContent2;
      CenteredImageTextView chatPageTipsThreeContent2 = ViewBindings.findChildViewById(rootView, id);
      if (chatPageTipsThreeContent2 == null) {
        break missingId;
      }

      return new ThreexdjyChatPageTips3Binding((FrameLayout) rootView, chatPageTipsParentV3,
          chatPageTipsStyle1, chatPageTipsStyle2, chatPageTipsThreeBg, chatPageTipsThreeContent,
          chatPageTipsThreeContent2);
    }
    // Example: if chatPageTipsStyle1 and chatPageTipsThreeContent2 are both missing, the block
    // exits at the first check, so only chatPageTipsStyle1's name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
