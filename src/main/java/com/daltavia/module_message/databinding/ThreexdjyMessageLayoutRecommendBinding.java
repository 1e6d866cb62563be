/*
 * Binds a layout rooted at a RoundLinearLayout that must hold a RoundTextView with id
 * chat_recommend. inflate builds the layout and passes its root to bind. bind looks up that one
 * child, throws if it is absent, and exposes the root twice: as getRoot and as llRecommend.
 */
package com.daltavia.module_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.widget.round.RoundLinearLayout;
import com.callenia.baselibrary.widget.round.RoundTextView;
import com.daltavia.module_message.R;

public final class ThreexdjyMessageLayoutRecommendBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final RoundTextView chatRecommend;

  @NonNull
  public final RoundLinearLayout llRecommend;

  private ThreexdjyMessageLayoutRecommendBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundTextView chatRecommend, @NonNull RoundLinearLayout llRecommend) {
    this.rootView = rootView;
    this.chatRecommend = chatRecommend;
    this.llRecommend = llRecommend;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyMessageLayoutRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the RoundLinearLayout itself, which is what bind expects
    // to receive as rootView.
    View root = inflater.inflate(R.layout.threexdjy_message_layout_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyMessageLayoutRecommendBinding bind(@NonNull View rootView) {
    // findChildViewById searches the views below rootView and returns null when no view carries
    // the id, instead of throwing.
    RoundTextView chatRecommend = ViewBindings.findChildViewById(rootView, R.id.chat_recommend);
    if (chatRecommend == null) {
      // getResourceName turns the numeric id into its full resource name, so the message reads as
      // a name such as the chat_recommend entry rather than a raw integer.
      String missingId = rootView.getResources().getResourceName(R.id.chat_recommend);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Runs only after the child check passes, so a root that is not a RoundLinearLayout still
    // fails, but with ClassCastException.
    RoundLinearLayout llRecommend = (RoundLinearLayout) rootView;

    return new ThreexdjyMessageLayoutRecommendBinding((RoundLinearLayout) rootView, chatRecommend,
        llRecommend);
  }
}
