/*
 * Gives typed access to the inflated chat-page ad layout, whose root LinearLayout is also exposed
 * as chatPageBannerParent. Both inflate overloads hand the new view to bind, which checks it for
 * null and casts it.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zyxd.fish.imnewlib.R;

public final class ThreexdjyChatPageViewAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chatPageBannerParent;

  private ThreexdjyChatPageViewAdBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatPageBannerParent) {
    this.rootView = rootView;
    this.chatPageBannerParent = chatPageBannerParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatPageViewAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatPageViewAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root rather than parent, which still
    // supplies layout params; the attach is done by addView, so attachToParent true with a null
    // parent throws there.
    View root = inflater.inflate(R.layout.threexdjy_chat_page_view_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatPageViewAdBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The banner parent is the root itself, so both fields hold one object.
    LinearLayout chatPageBannerParent = (LinearLayout) rootView;

    return new ThreexdjyChatPageViewAdBinding((LinearLayout) rootView, chatPageBannerParent);
  }
}
