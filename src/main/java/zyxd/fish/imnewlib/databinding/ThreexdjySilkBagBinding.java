/*
 * Binds threexdjy_silk_bag, whose LinearLayout root holds a chatPageTipsContent text view. bind
 * casts the root first, then looks up the one child. The constructor receives the root twice, so
 * chatPageItemParent and getRoot refer to the same view.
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

public final class ThreexdjySilkBagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chatPageItemParent;

  @NonNull
  public final TextView chatPageTipsContent;

  private ThreexdjySilkBagBinding(@NonNull LinearLayout rootView,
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
  public static ThreexdjySilkBagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjySilkBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, while the attach is done by addView below, which needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.threexdjy_silk_bag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjySilkBagBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id, used to report a missing view.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException at once. At the later break, id can only hold R.id.chatPageTipsContent.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.chatPageTipsContent;
      TextView chatPageTipsContent = ViewBindings.findChildViewById(rootView, id);
      if (chatPageTipsContent == null) {
        break missingId;
      }

      // Passing rootView_ twice makes chatPageItemParent an alias of the root rather than a
      // separate child.
      return new ThreexdjySilkBagBinding(rootView_, rootView_, chatPageTipsContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
