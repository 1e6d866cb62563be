/*
 * Binds the threexdjy_chat_page_topic_tips layout to typed fields: a FrameLayout root, an inner
 * FrameLayout and a TextView. Callers can inflate the layout through either inflate overload,
 * which both end in bind, or pass an already inflated view to bind directly. bind resolves the two
 * children by resource id and builds a holder whose fields are final, or throws naming the first
 * child it could not find.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyxd.fish.imnewlib.R;

public final class ThreexdjyChatPageTopicTipsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView: bind passes the root for both, so the root view is exposed under this
   * second name.
   */
  @NonNull
  public final FrameLayout chatPageTipsParentV3;

  @NonNull
  public final FrameLayout chatPageTipsThreeBg;

  @NonNull
  public final TextView chatPageTipsThreeContent;

  private ThreexdjyChatPageTopicTipsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout chatPageTipsParentV3, @NonNull FrameLayout chatPageTipsThreeBg,
      @NonNull TextView chatPageTipsThreeContent) {
    this.rootView = rootView;
    this.chatPageTipsParentV3 = chatPageTipsParentV3;
    this.chatPageTipsThreeBg = chatPageTipsThreeBg;
    this.chatPageTipsThreeContent = chatPageTipsThreeContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatPageTopicTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatPageTopicTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the root can be added explicitly below; parent, when
    // non-null, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.threexdjy_chat_page_topic_tips, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatPageTopicTipsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    FrameLayout rootView1 = (FrameLayout) rootView;

    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the child being
    // sought, so the code after the block can name that child.
    missingId: {
      id = R.id.chatPageTipsThreeBg;
      FrameLayout chatPageTipsThreeBg = ViewBindings.findChildViewById(rootView, id);
      if (chatPageTipsThreeBg == null) {
        break missingId;
      }

      id = R.id.chatPageTipsThreeContent;
      TextView chatPageTipsThreeContent = ViewBindings.findChildViewById(rootView, id);
      if (chatPageTipsThreeContent == null) {
        break missingId;
      }

      return new ThreexdjyChatPageTopicTipsBinding(rootView1, rootView1,
          chatPageTipsThreeBg, chatPageTipsThreeContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
