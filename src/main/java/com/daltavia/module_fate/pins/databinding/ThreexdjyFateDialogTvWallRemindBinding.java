/*
 * Wraps the remind dialog layout, whose root is a single TextView, so callers can inflate it or
 * bind an existing view and then reach that TextView through getRoot. Both inflate overloads end
 * in bind, which does the null check and the cast and then builds the binding.
 */
package com.daltavia.module_fate.pins.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltavia.module_fate.pins.R;

/**
 * A view binding for com.daltavia.module_fate.pins.R.layout.threexdjy_fate_dialog_tv_wall_remind
 */
public final class ThreexdjyFateDialogTvWallRemindBinding implements ViewBinding {
   @NonNull
   private final TextView rootView;

   /**
    * Private, so instances come only from bind, after it has checked and cast the view.
    */
   private ThreexdjyFateDialogTvWallRemindBinding(@NonNull TextView rootView) {
      this.rootView = rootView;
   }

   @NonNull
   @Override
   public TextView getRoot() {
      return rootView;
   }

   @NonNull
   public static ThreexdjyFateDialogTvWallRemindBinding inflate(@NonNull LayoutInflater inflater) {
      // With no parent, the inflater generates no parent layout params, so the root's XML layout_
      // attributes are not applied.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ThreexdjyFateDialogTvWallRemindBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.threexdjy_fate_dialog_tv_wall_remind, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ThreexdjyFateDialogTvWallRemindBinding bind(@NonNull View rootView) {
      if (rootView == null) {
        throw new NullPointerException("rootView");
      }

      return new ThreexdjyFateDialogTvWallRemindBinding((TextView) rootView);
   }
}
