/*
 * Binds the threexdjy_message_item_group_title layout: a ConstraintLayout root holding two
 * RoundTextViews from the base library, tvGroupBadge and tvGroupTitle. inflate builds the tree
 * detached, attaches it on request, and finishes through bind. bind looks up the badge before the
 * title and throws naming the first id missing, so a returned binding has both fields set.
 */
package com.daltavia.module_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.widget.round.RoundTextView;
import com.daltavia.module_message.R;

public final class ThreexdjyMessageItemGroupTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView tvGroupBadge;

  @NonNull
  public final RoundTextView tvGroupTitle;

  private ThreexdjyMessageItemGroupTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView tvGroupBadge, @NonNull RoundTextView tvGroupTitle) {
    this.rootView = rootView;
    this.tvGroupBadge = tvGroupBadge;
    this.tvGroupTitle = tvGroupTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyMessageItemGroupTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyMessageItemGroupTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout parameters; addView below attaches it and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.threexdjy_message_item_group_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyMessageItemGroupTitleBinding bind(@NonNull View rootView) {
    // Leaves the missingId block with the id of the first child that is absent.
    int id;
    missingId: {
      id = R.id.tvGroupBadge;
      // Both children are typed as RoundTextView, so a plain TextView carrying either id makes the
      // typed assignment throw ClassCastException.
      RoundTextView tvGroupBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupBadge == null) {
        break missingId;
      }

      id = R.id.tvGroupTitle;
      RoundTextView tvGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTitle == null) {
        break missingId;
      }

      return new ThreexdjyMessageItemGroupTitleBinding((ConstraintLayout) rootView, tvGroupBadge,
          tvGroupTitle);
    }
    // For example, if both children are missing, tvGroupBadge is checked first and is the id named
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
