/*
 * Wraps the sign-in daily layout, whose root is itself a SignInDailyView, with no child
 * references. inflate builds the tree, and bind only checks and casts the root.
 */
package zyxd.fish.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvivik.jml.R;

import zyxd.fish.live.function.signIn.SignInDailyView;

public final class ThreexdjyItemSignInDailyBinding implements ViewBinding {
  @NonNull
  private final SignInDailyView rootView;

  private ThreexdjyItemSignInDailyBinding(@NonNull SignInDailyView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SignInDailyView getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyItemSignInDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.threexdjy_item_sign_in_daily, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyItemSignInDailyBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this check is the only guard: a null root gives
    // NullPointerException with message "rootView" before the cast. A root of another type makes
    // the cast throw ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ThreexdjyItemSignInDailyBinding((SignInDailyView) rootView);
  }
}
