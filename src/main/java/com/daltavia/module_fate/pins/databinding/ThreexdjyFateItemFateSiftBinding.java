/*
 * Binds the sift item layout, whose root is itself a RoundTextView, and exposes that one view both
 * through getRoot and as the public textView field. Only the three-argument inflate and bind are
 * offered, so callers always pass the parent themselves.
 */
package com.daltavia.module_fate.pins.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.callenia.baselibrary.widget.round.RoundTextView;
import com.daltavia.module_fate.pins.R;

/**
 * A view binding for com.daltavia.module_fate.pins.R.layout.threexdjy_fate_item_fate_sift
 */
public final class ThreexdjyFateItemFateSiftBinding implements ViewBinding {
   @NonNull
   private final RoundTextView rootView;

   @NonNull
   public final RoundTextView textView;

   private ThreexdjyFateItemFateSiftBinding(@NonNull RoundTextView rootView,
       @NonNull RoundTextView textView) {
      this.rootView = rootView;
      this.textView = textView;
   }

   @NonNull
   @Override
   public RoundTextView getRoot() {
      return rootView;
   }

   @NonNull
   public static ThreexdjyFateItemFateSiftBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing parent with false lets the parent supply layout params for the root while still
      // returning the root itself, not parent.
      View root = inflater.inflate(R.layout.threexdjy_fate_item_fate_sift, parent, false);
      if (attachToParent) {
        // Requires a non-null parent whenever attachToParent is true; otherwise addView throws
        // NullPointerException.
        parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ThreexdjyFateItemFateSiftBinding bind(@NonNull View rootView) {
      if (rootView == null) {
        throw new NullPointerException("rootView");
      }

      // This is the same object as rootView, and a root that is not a RoundTextView throws
      // ClassCastException here.
      RoundTextView textView = (RoundTextView) rootView;
      return new ThreexdjyFateItemFateSiftBinding((RoundTextView) rootView, textView);
   }
}
