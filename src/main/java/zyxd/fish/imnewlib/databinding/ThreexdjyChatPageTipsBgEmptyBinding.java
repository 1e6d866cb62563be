/*
 * Binds the tips layout with the empty background, exposing the LinearLayout root and its content
 * TextView, chatPageTipsContent. Unlike the black-background variant, it has no separate alias for
 * the root. Both inflate methods route through bind, which throws with the ID name when the
 * TextView cannot be found.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyxd.fish.imnewlib.R;

public final class ThreexdjyChatPageTipsBgEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chatPageTipsContent;

  private ThreexdjyChatPageTipsBgEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chatPageTipsContent) {
    this.rootView = rootView;
    this.chatPageTipsContent = chatPageTipsContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatPageTipsBgEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatPageTipsBgEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind receives the layout root. A true attach flag adds it to the
    // parent afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.threexdjy_chat_page_tips_bg_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatPageTipsBgEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chatPageTipsContent;
      TextView chatPageTipsContent = ViewBindings.findChildViewById(rootView, id);
      if (chatPageTipsContent == null) {
        break missingId;
      }

      // The root is cast only here, after the lookup. A wrong root type therefore shows up as
      // ClassCastException only when the TextView exists, and a missing TextView is reported
      // first.
      return new ThreexdjyChatPageTipsBgEmptyBinding((LinearLayout) rootView, chatPageTipsContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
