/*
 * Binds the two child views of the threexdjy_riches_dialog_recharge_question layout, a Button and
 * a TextView, to final fields. Both inflate overloads inflate the layout and hand its root to
 * bind. bind looks up btnIKnow and then tvTitle, and builds the instance only if both exist;
 * otherwise it throws with the missing id's resource name.
 */
package com.daltavia.module_riches.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.module_riches.R;

public final class ThreexdjyRichesDialogRechargeQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnIKnow;

  @NonNull
  public final TextView tvTitle;

  private ThreexdjyRichesDialogRechargeQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnIKnow, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnIKnow = btnIKnow;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyRichesDialogRechargeQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyRichesDialogRechargeQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching it so that bind receives the layout root, which must
    // be a ConstraintLayout for the cast in bind. Attaching, if requested, happens afterwards and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.threexdjy_riches_dialog_recharge_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyRichesDialogRechargeQuestionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // btnIKnow is checked first, so when both views are absent the message names btnIKnow.
    missingId: {
      id = R.id.btnIKnow;
      Button btnIKnow = ViewBindings.findChildViewById(rootView, id);
      if (btnIKnow == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ThreexdjyRichesDialogRechargeQuestionBinding((ConstraintLayout) rootView, btnIKnow,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
