/*
 * Binds the empty-background chat tip layout, whose LinearLayout root holds one required text
 * child. inflate builds the tree from that layout resource and bind locates the child, so both
 * paths end in the same holder. The holder keeps no other state, and each inflated tree gets its
 * own holder.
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

public final class ThreexdjyChatPageTipsEmptyBgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chatPageTipsContent;

  private ThreexdjyChatPageTipsEmptyBgBinding(@NonNull LinearLayout rootView,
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
  public static ThreexdjyChatPageTipsEmptyBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatPageTipsEmptyBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.threexdjy_chat_page_tips_empty_bg, parent, false);
    // When true, parent is used both for layout params and as the container the root is added to;
    // the inflater itself never attaches, because false is passed to it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatPageTipsEmptyBgBinding bind(@NonNull View rootView) {
    // On the first missing child, leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.chatPageTipsContent;
      TextView chatPageTipsContent = ViewBindings.findChildViewById(rootView, id);
      if (chatPageTipsContent == null) {
        break missingId;
      }

      return new ThreexdjyChatPageTipsEmptyBgBinding((LinearLayout) rootView, chatPageTipsContent);
    }
    // Reached only through the break above, so id names the text child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
