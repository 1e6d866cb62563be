/*
 * Binds the views of the red-background chat tip layout. inflate builds the layout's view tree and
 * hands it to bind, which finds the one required text child and wraps it, together with the
 * LinearLayout root, in an immutable holder. Callers reach the text through the public field and
 * the whole tree through getRoot.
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

public final class ThreexdjyChatPageTipsBgRedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chatPageTipsContent;

  private ThreexdjyChatPageTipsBgRedBinding(@NonNull LinearLayout rootView,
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
  public static ThreexdjyChatPageTipsBgRedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatPageTipsBgRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent so the inflater can make layout params for the root from it, but attaches
    // manually below so the root is added at most once.
    View root = inflater.inflate(R.layout.threexdjy_chat_page_tips_bg_red, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatPageTipsBgRedBinding bind(@NonNull View rootView) {
    // On the first missing child, leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.chatPageTipsContent;
      TextView chatPageTipsContent = ViewBindings.findChildViewById(rootView, id);
      if (chatPageTipsContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other view type fails this cast with a
      // ClassCastException.
      return new ThreexdjyChatPageTipsBgRedBinding((LinearLayout) rootView, chatPageTipsContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
