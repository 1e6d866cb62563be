/*
 * Binds the chat time row layout by taking a LinearLayout root, either inflated here or passed in,
 * and finding its single TextView, chatPageTime. If that TextView is absent, bind throws with the
 * ID's resource name.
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

public final class ThreexdjyChatPageTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chatPageTime;

  private ThreexdjyChatPageTimeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chatPageTime) {
    this.rootView = rootView;
    this.chatPageTime = chatPageTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatPageTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatPageTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens separately so that bind gets
    // the inflated root, not the parent. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.threexdjy_chat_page_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatPageTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chatPageTime;
      TextView chatPageTime = ViewBindings.findChildViewById(rootView, id);
      if (chatPageTime == null) {
        break missingId;
      }

      // The root is cast only here, after the lookup, so a missing TextView is reported before a
      // wrong root type would be.
      return new ThreexdjyChatPageTimeBinding((LinearLayout) rootView, chatPageTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
