/*
 * Binds the views of layout threexdjy_chat_page_screen_view_scroll: a LinearLayout root with a
 * HorizontalScrollView and a LinearLayout below it. Both inflate overloads pass the built root to
 * bind, which finds the two children by id and throws naming the first one missing.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyxd.fish.imnewlib.R;

public final class ThreexdjyChatPageScreenViewScrollBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout screenContent;

  @NonNull
  public final HorizontalScrollView screenScroll;

  private ThreexdjyChatPageScreenViewScrollBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout screenContent, @NonNull HorizontalScrollView screenScroll) {
    this.rootView = rootView;
    this.screenContent = screenContent;
    this.screenScroll = screenScroll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatPageScreenViewScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatPageScreenViewScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only provides layout params; addView attaches the root when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.threexdjy_chat_page_screen_view_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatPageScreenViewScrollBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id set to that view's id; for example, if screenContent is
    // found but screenScroll is not, the message names screenScroll.
    missingId: {
      id = R.id.screenContent;
      LinearLayout screenContent = ViewBindings.findChildViewById(rootView, id);
      if (screenContent == null) {
        break missingId;
      }

      id = R.id.screenScroll;
      HorizontalScrollView screenScroll = ViewBindings.findChildViewById(rootView, id);
      if (screenScroll == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed, so a wrong root type
      // throws ClassCastException here.
      return new ThreexdjyChatPageScreenViewScrollBinding((LinearLayout) rootView, screenContent,
          screenScroll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
