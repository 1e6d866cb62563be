/*
 * Binds the fifth tips layout. It has the same shape as the third one, but chatPageTipsStyle1 is a
 * CardView, the background is a plain FrameLayout and there is a single content TextView. bind
 * treats the FrameLayout root as chatPageTipsParentV3, then looks up four children in order and
 * builds the instance only if all are found. The two inflate methods inflate the layout and hand
 * its root to bind.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyxd.fish.imnewlib.R;

public final class ThreexdjyChatPageTips5Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout chatPageTipsParentV3;

  @NonNull
  public final CardView chatPageTipsStyle1;

  @NonNull
  public final LinearLayout chatPageTipsStyle2;

  @NonNull
  public final FrameLayout chatPageTipsThreeBg;

  @NonNull
  public final TextView chatPageTipsThreeContent;

  private ThreexdjyChatPageTips5Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout chatPageTipsParentV3, @NonNull CardView chatPageTipsStyle1,
      @NonNull LinearLayout chatPageTipsStyle2, @NonNull FrameLayout chatPageTipsThreeBg,
      @NonNull TextView chatPageTipsThreeContent) {
    this.rootView = rootView;
    this.chatPageTipsParentV3 = chatPageTipsParentV3;
    this.chatPageTipsStyle1 = chatPageTipsStyle1;
    this.chatPageTipsStyle2 = chatPageTipsStyle2;
    this.chatPageTipsThreeBg = chatPageTipsThreeBg;
    this.chatPageTipsThreeContent = chatPageTipsThreeContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatPageTips5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatPageTips5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets the layout root. When the flag is true, the
    // root is added to the parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.threexdjy_chat_page_tips5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatPageTips5Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast first, so a root of another type throws ClassCastException before any
      // child is searched.
      FrameLayout chatPageTipsParentV3 = (FrameLayout) rootView;

      id = R.id.chatPageTipsStyle1;
      // Declared as a CardView here, so if the view with this ID is another type, this assignment
      // fails with ClassCastException rather than yielding null.
      CardView chatPageTipsStyle1 = ViewBindings.findChildViewById(rootView, id);
      if (chatPageTipsStyle1 == null) {
        break missingId;
      }

      id = R.id.chatPageTipsStyle2;
      LinearLayout chatPageTipsStyle2 = ViewBindings.findChildViewById(rootView, id);
      if (chatPageTipsStyle2 == null) {
        break missingId;
      }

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

      return new ThreexdjyChatPageTips5Binding((FrameLayout) rootView, chatPageTipsParentV3,
          chatPageTipsStyle1, chatPageTipsStyle2, chatPageTipsThreeBg, chatPageTipsThreeContent);
    }
    // Example: if chatPageTipsThreeBg is missing, the first two lookups pass and id is left at
    // R.id.chatPageTipsThreeBg. Its resource name is then carried in the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
