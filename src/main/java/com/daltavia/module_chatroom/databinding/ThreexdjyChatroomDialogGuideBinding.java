/*
 * Binds a guide dialog layout whose root is a FrameLayout holding one RoundTextView. inflate
 * builds the views and passes the root to bind. bind finds the text view by id and otherwise
 * throws a NullPointerException naming it.
 */
package com.daltavia.module_chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.widget.round.RoundTextView;
import com.daltavia.module_chatroom.R;

public final class ThreexdjyChatroomDialogGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same FrameLayout object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final FrameLayout guideParent;

  @NonNull
  public final RoundTextView tvJumpGuide;

  private ThreexdjyChatroomDialogGuideBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout guideParent, @NonNull RoundTextView tvJumpGuide) {
    this.rootView = rootView;
    this.guideParent = guideParent;
    this.tvJumpGuide = tvJumpGuide;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatroomDialogGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatroomDialogGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.threexdjy_chatroom_dialog_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatroomDialogGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is used directly instead of being searched for, because the child lookup only
      // scans views beneath the root. This cast also fails if the root is not a FrameLayout.
      FrameLayout guideParent = (FrameLayout) rootView;

      id = R.id.tvJumpGuide;
      RoundTextView tvJumpGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvJumpGuide == null) {
        break missingId;
      }

      return new ThreexdjyChatroomDialogGuideBinding((FrameLayout) rootView, guideParent,
          tvJumpGuide);
    }
    // tvJumpGuide is the only lookup in this block, so its id is the only one that can be reported
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
