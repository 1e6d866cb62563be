/*
 * Gives typed access to a layout made of a single FragmentContainerView, which serves both as the
 * binding root and as conversationListContainer. inflate creates the view and hands it to bind.
 * bind can also wrap a container that was inflated elsewhere, as long as that view is a
 * FragmentContainerView.
 */
package com.daltavia.module_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.daltavia.module_message.R;

public final class ThreexdjyMessageLayoutConversationContainerBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView conversationListContainer;

  private ThreexdjyMessageLayoutConversationContainerBinding(
      @NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView conversationListContainer) {
    this.rootView = rootView;
    this.conversationListContainer = conversationListContainer;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyMessageLayoutConversationContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the result as the inflated container instead of the parent, so bind
    // receives the right view whether or not attachment is requested.
    View root = inflater.inflate(R.layout.threexdjy_message_layout_conversation_container, parent, false);
    if (attachToParent) {
      // Attachment happens only here and only on request, so parent must be non-null whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyMessageLayoutConversationContainerBinding bind(@NonNull View rootView) {
    // The explicit check enforces the non-null contract for callers that ignore the annotation and
    // reports "rootView" as the culprit.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and the exposed container are one view, so no child search is done and nothing can
    // be missing.
    FragmentContainerView conversationListContainer = (FragmentContainerView) rootView;

    return new ThreexdjyMessageLayoutConversationContainerBinding((FragmentContainerView) rootView,
        conversationListContainer);
  }
}
