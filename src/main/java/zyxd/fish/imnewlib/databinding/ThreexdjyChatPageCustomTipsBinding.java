/*
 * Inflates or wraps a LinearLayout-rooted tips layout with a single text child, and exposes the
 * root again as chatPageItemParent. inflate delegates to bind. bind throws, naming the resource,
 * if the text child is absent.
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

public final class ThreexdjyChatPageCustomTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chatPageItemParent;

  @NonNull
  public final TextView chatPageTipsContent;

  private ThreexdjyChatPageCustomTipsBinding(@NonNull LinearLayout rootView,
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
  public static ThreexdjyChatPageCustomTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatPageCustomTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView does the attaching; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.threexdjy_chat_page_custom_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatPageCustomTipsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast runs before any id is assigned, so a root that is not a LinearLayout fails with
      // ClassCastException before the tips text is even searched for.
      LinearLayout chatPageItemParent = (LinearLayout) rootView;

      // The only lookup, so any break here reports this id.
      id = R.id.chatPageTipsContent;
      TextView chatPageTipsContent = ViewBindings.findChildViewById(rootView, id);
      if (chatPageTipsContent == null) {
        break missingId;
      }

      return new ThreexdjyChatPageCustomTipsBinding((LinearLayout) rootView, chatPageItemParent,
          chatPageTipsContent);
    }
    // Builds the message from the resource name of the text child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
