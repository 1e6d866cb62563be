/*
 * Binds the threexdjy_chat_page_bottom_more_item_parent layout, whose root LinearLayout is exposed
 * twice: through getRoot() and as the public field bottomMoreItemParent. Both inflate overloads
 * inflate the layout without attaching it, optionally add it to the parent, and then pass it to
 * bind, which builds the holder from the root alone.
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

public final class ThreexdjyChatPageBottomMoreItemParentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomMoreItemParent;

  private ThreexdjyChatPageBottomMoreItemParentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomMoreItemParent) {
    this.rootView = rootView;
    this.bottomMoreItemParent = bottomMoreItemParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatPageBottomMoreItemParentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatPageBottomMoreItemParentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the inflated view itself rather than parent, which still
    // supplies the layout params.
    View root = inflater.inflate(R.layout.threexdjy_chat_page_bottom_more_item_parent, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws; the one-argument
    // overload passes null with false and so never gets here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatPageBottomMoreItemParentBinding bind(@NonNull View rootView) {
    // The annotation is only a hint, so this explicit check turns a null argument into an
    // exception named after the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens here: the field is the root itself, so bottomMoreItemParent and
    // rootView point to the same LinearLayout, and a non-LinearLayout root fails this cast.
    LinearLayout bottomMoreItemParent = (LinearLayout) rootView;

    return new ThreexdjyChatPageBottomMoreItemParentBinding((LinearLayout) rootView,
        bottomMoreItemParent);
  }
}
