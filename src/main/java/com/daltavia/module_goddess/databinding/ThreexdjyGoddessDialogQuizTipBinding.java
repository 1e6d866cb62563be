/*
 * Inflates R.layout.threexdjy_goddess_dialog_quiz_tip and holds typed references to its
 * ConstraintLayout root and four child views. Both inflate overloads end in bind, which finds each
 * child by id and passes them to the private constructor. Every instance that exists therefore has
 * all fields set. If any child is absent, binding stops with a NullPointerException that names
 * that id.
 */
package com.daltavia.module_goddess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.widget.round.RoundTextView;
import com.daltavia.module_goddess.R;

public final class ThreexdjyGoddessDialogQuizTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView goddessQuizTipConfirm;

  @NonNull
  public final RoundTextView goddessQuizTipContent;

  @NonNull
  public final ImageView goddessQuizTipTitle;

  @NonNull
  public final View goddessQuizTipbg;

  /**
   * Only bind calls this, and only after all four lookups have succeeded, so no argument reaching
   * it is null.
   */
  private ThreexdjyGoddessDialogQuizTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView goddessQuizTipConfirm, @NonNull RoundTextView goddessQuizTipContent,
      @NonNull ImageView goddessQuizTipTitle, @NonNull View goddessQuizTipbg) {
    this.rootView = rootView;
    this.goddessQuizTipConfirm = goddessQuizTipConfirm;
    this.goddessQuizTipContent = goddessQuizTipContent;
    this.goddessQuizTipTitle = goddessQuizTipTitle;
    this.goddessQuizTipbg = goddessQuizTipbg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyGoddessDialogQuizTipBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build LayoutParams from, so the root's
    // layout_ attributes are dropped and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyGoddessDialogQuizTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false still lets the inflater build LayoutParams that
    // suit that parent. Attaching is done below, only on request, so the root handed to bind is
    // always the layout's own root.
    View root = inflater.inflate(R.layout.threexdjy_goddess_dialog_quiz_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyGoddessDialogQuizTipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run in the order of the fields. A full pass returns from inside the block, so
    // the code after it runs only after a break. If both the content and title views were missing,
    // id would still hold goddessQuizTipContent, and the message would name that one.
    missingId: {
      id = R.id.goddessQuizTipConfirm;
      // findChildViewById is generic, so the variable's declared type sets the cast. A view with
      // this id but another class throws ClassCastException at this assignment.
      RoundTextView goddessQuizTipConfirm = ViewBindings.findChildViewById(rootView, id);
      if (goddessQuizTipConfirm == null) {
        break missingId;
      }

      id = R.id.goddessQuizTipContent;
      RoundTextView goddessQuizTipContent = ViewBindings.findChildViewById(rootView, id);
      if (goddessQuizTipContent == null) {
        break missingId;
      }

      id = R.id.goddessQuizTipTitle;
      ImageView goddessQuizTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (goddessQuizTipTitle == null) {
        break missingId;
      }

      id = R.id.goddessQuizTipbg;
      View goddessQuizTipbg = ViewBindings.findChildViewById(rootView, id);
      if (goddessQuizTipbg == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ThreexdjyGoddessDialogQuizTipBinding((ConstraintLayout) rootView,
          goddessQuizTipConfirm, goddessQuizTipContent, goddessQuizTipTitle, goddessQuizTipbg);
    }
    // getResourceName turns the int id into its package:type/entry name, which goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
