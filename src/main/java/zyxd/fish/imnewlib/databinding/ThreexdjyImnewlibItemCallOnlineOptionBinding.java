/*
 * Wraps the views of the threexdjy_imnewlib_item_call_online_option layout, whose root is a
 * FrameLayout: two ImageViews and two TextViews, found once by bind and kept in final fields. The
 * inflate overloads only inflate the layout and delegate to bind.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyxd.fish.imnewlib.R;

public final class ThreexdjyImnewlibItemCallOnlineOptionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivLightning;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvUnit;

  private ThreexdjyImnewlibItemCallOnlineOptionBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivLightning, @NonNull ImageView ivTime, @NonNull TextView tvCoins,
      @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.ivLightning = ivLightning;
    this.ivTime = ivTime;
    this.tvCoins = tvCoins;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyImnewlibItemCallOnlineOptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that the layout root, not parent, reaches bind; parent must be
   * non-null when attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static ThreexdjyImnewlibItemCallOnlineOptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.threexdjy_imnewlib_item_call_online_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyImnewlibItemCallOnlineOptionBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its ID.
    int id;
    // On a break, id holds the ID set just before the failed lookup; the four checks run in the
    // order ivLightning, ivTime, tvCoins, tvUnit.
    missingId: {
      id = R.id.ivLightning;
      ImageView ivLightning = ViewBindings.findChildViewById(rootView, id);
      if (ivLightning == null) {
        break missingId;
      }

      id = R.id.ivTime;
      ImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.tvCoins;
      TextView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; a root of another type throws ClassCastException
      // instead of the NullPointerException below.
      return new ThreexdjyImnewlibItemCallOnlineOptionBinding((FrameLayout) rootView, ivLightning,
          ivTime, tvCoins, tvUnit);
    }
    // Example: with ivLightning and ivTime present but tvCoins absent, id equals R.id.tvCoins, so
    // the message ends with id/tvCoins.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
