/*
 * Binds the tips layout with the black background. The LinearLayout root is exposed both through
 * getRoot and as chatPageItemParent, and its only looked-up child is the content TextView
 * chatPageTipsContent. The inflate methods produce the root and bind builds the instance, throwing
 * with the ID name if the TextView is absent.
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

public final class ThreexdjyChatPageTipsBgBlackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chatPageItemParent;

  @NonNull
  public final TextView chatPageTipsContent;

  private ThreexdjyChatPageTipsBgBlackBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatPageItemParent, @NonNull TextView chatPageTipsContent) {
    this.rootView = rootView;
    this.chatPageItemParent = chatPageItemParent;
    this.chatPageTipsContent = chatPageTipsContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatPageTipsBgBlackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatPageTipsBgBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind gets the layout's own root. When attachToParent is true,
    // the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.threexdjy_chat_page_tips_bg_black, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatPageTipsBgBlackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The item parent is the root itself, cast before the lookup. A non-LinearLayout root throws
      // ClassCastException even when the TextView exists.
      LinearLayout chatPageItemParent = (LinearLayout) rootView;

      id = R.id.chatPageTipsContent;
      TextView chatPageTipsContent = ViewBindings.findChildViewById(rootView, id);
      if (chatPageTipsContent == null) {
        break missingId;
      }

      return new ThreexdjyChatPageTipsBgBlackBinding((LinearLayout) rootView, chatPageItemParent,
          chatPageTipsContent);
    }
    // Only one ID is checked, so any exception thrown here names chatPageTipsContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
