/*
 * Wraps threexdjy_test_layout and exposes only its LinearLayout root, since bind resolves no child
 * views. inflate creates the tree, optionally attaches it and hands it to bind.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zyxd.fish.imnewlib.R;

/**
 * ViewBinding for threexdjy_test_layout.xml
 */
public final class ThreexdjyTestLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ThreexdjyTestLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyTestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyTestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. attachToParent true requires a non-null parent
    // for the addView below.
    View root = inflater.inflate(R.layout.threexdjy_test_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyTestLayoutBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only explicit check in bind. A root that
    // is not a LinearLayout still fails the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ThreexdjyTestLayoutBinding((LinearLayout) rootView);
  }
}
