/*
 * Binds the message_fragment_message layout. Its ConstraintLayout root holds a Banner, a
 * RoundTextView, a FragmentContainerView, a RoundLinearLayout, a LinearLayout and an
 * OperationsLayoutView. inflate produces the tree and bind resolves all six children by id, in
 * field order. Any absent child aborts binding with a NullPointerException naming it. Once built,
 * the binding only exposes the views; populating the banner or placing a fragment in the container
 * is left to the code that holds the binding.
 */
package com.daltavia.module_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.widget.round.RoundLinearLayout;
import com.callenia.baselibrary.widget.round.RoundTextView;
import com.daltavia.module_message.R$id;
import com.daltavia.module_message.R$layout;
import com.daltavia.module_message.widget.operations.OperationsLayoutView;
import com.youth.banner.Banner;

public final class MessageFragmentMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final RoundTextView chatRecommend;

  @NonNull
  public final FragmentContainerView conversationListContainer;

  @NonNull
  public final RoundLinearLayout llRecommend;

  @NonNull
  public final LinearLayout llTopContainer;

  @NonNull
  public final OperationsLayoutView operationsLayoutView;

  /**
   * Invoked only from bind, after every one of the six lookups has returned a non-null view.
   */
  private MessageFragmentMessageBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull RoundTextView chatRecommend,
      @NonNull FragmentContainerView conversationListContainer,
      @NonNull RoundLinearLayout llRecommend, @NonNull LinearLayout llTopContainer,
      @NonNull OperationsLayoutView operationsLayoutView) {
    this.rootView = rootView;
    this.banner = banner;
    this.chatRecommend = chatRecommend;
    this.conversationListContainer = conversationListContainer;
    this.llRecommend = llRecommend;
    this.llTopContainer = llTopContainer;
    this.operationsLayoutView = operationsLayoutView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageFragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root gets no parent layout params; that suits a
    // fragment's onCreateView only if the container's params are not needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageFragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, which may be null, is used for layout params alone; attachment is left to the
    // explicit addView below.
    View root = inflater.inflate(R$layout.message_fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageFragmentMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so id always names the view being looked for at
    // the moment a break happens.
    missingId: {
      id = R$id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // The layout id is chat_recommend but the field is chatRecommend; the two names must be kept
      // in step separately.
      id = R$id.chat_recommend;
      RoundTextView chatRecommend = ViewBindings.findChildViewById(rootView, id);
      if (chatRecommend == null) {
        break missingId;
      }

      id = R$id.conversationListContainer;
      // This finds only the container view; the binding adds no fragment to it.
      FragmentContainerView conversationListContainer = ViewBindings.findChildViewById(rootView, id);
      if (conversationListContainer == null) {
        break missingId;
      }

      id = R$id.llRecommend;
      RoundLinearLayout llRecommend = ViewBindings.findChildViewById(rootView, id);
      if (llRecommend == null) {
        break missingId;
      }

      id = R$id.llTopContainer;
      LinearLayout llTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTopContainer == null) {
        break missingId;
      }

      id = R$id.operationsLayoutView;
      OperationsLayoutView operationsLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (operationsLayoutView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even when all children
      // were found.
      return new MessageFragmentMessageBinding((ConstraintLayout) rootView, banner, chatRecommend,
          conversationListContainer, llRecommend, llTopContainer, operationsLayoutView);
    }
    // For example, a layout without llTopContainer leaves id at R$id.llTopContainer, so
    // operationsLayoutView is never searched for and the message names llTopContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
