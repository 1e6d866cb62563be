/*
 * Binds the raise-version chat tip layout, a LinearLayout root with one required text child that
 * callers fill through the public field. inflate and bind share one path: inflate only creates the
 * tree and optionally adds it to a parent before bind does the lookup.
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

public final class ThreexdjyChatPageTipsRaiseVersionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chatPageTipsContent;

  private ThreexdjyChatPageTipsRaiseVersionBinding(@NonNull LinearLayout rootView,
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
  public static ThreexdjyChatPageTipsRaiseVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatPageTipsRaiseVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.threexdjy_chat_page_tips_raise_version, parent, false);
    // Adding after inflation rather than inside inflate keeps one code path, since bind always
    // receives the layout's own root, not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatPageTipsRaiseVersionBinding bind(@NonNull View rootView) {
    // On the first missing child, leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.chatPageTipsContent;
      TextView chatPageTipsContent = ViewBindings.findChildViewById(rootView, id);
      if (chatPageTipsContent == null) {
        break missingId;
      }

      // Reached only when the lookup above succeeded, so the field is never null.
      return new ThreexdjyChatPageTipsRaiseVersionBinding((LinearLayout) rootView,
          chatPageTipsContent);
    }
    // Only one id is checked, so any exception here is about chatPageTipsContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
