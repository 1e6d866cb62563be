/*
 * Holds the views of threexdjy_love_house_enter_view: a FrameLayout root with two close texts, an
 * error container, a progress bar, a retry text and a web container. The one-argument inflate
 * delegates with no parent. The three-argument form inflates, optionally attaches, then hands the
 * root to bind, which resolves all six children in a fixed order and throws if any is absent.
 * Callers then read the public final fields directly.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyxd.fish.imnewlib.R;

/**
 * Fields are assigned once in the private constructor, and only bind calls it, so each instance
 * reflects one inflated tree and stays tied to it.
 */
public final class ThreexdjyLoveHouseEnterViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView loveHouseClose;

  @NonNull
  public final TextView loveHouseErrorClose;

  @NonNull
  public final LinearLayout loveHouseErrorContainer;

  @NonNull
  public final ProgressBar loveHouseLoading;

  @NonNull
  public final TextView loveHouseRetry;

  @NonNull
  public final FrameLayout loveHouseWebContainer;

  private ThreexdjyLoveHouseEnterViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView loveHouseClose, @NonNull TextView loveHouseErrorClose,
      @NonNull LinearLayout loveHouseErrorContainer, @NonNull ProgressBar loveHouseLoading,
      @NonNull TextView loveHouseRetry, @NonNull FrameLayout loveHouseWebContainer) {
    this.rootView = rootView;
    this.loveHouseClose = loveHouseClose;
    this.loveHouseErrorClose = loveHouseErrorClose;
    this.loveHouseErrorContainer = loveHouseErrorContainer;
    this.loveHouseLoading = loveHouseLoading;
    this.loveHouseRetry = loveHouseRetry;
    this.loveHouseWebContainer = loveHouseWebContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyLoveHouseEnterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyLoveHouseEnterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater only uses parent for layout params. The
    // explicit addView below does the attach, and a null parent with attachToParent true throws
    // there.
    View root = inflater.inflate(R.layout.threexdjy_love_house_enter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyLoveHouseEnterViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id, used to report a missing view.
    int id;
    // Lookups run in declaration order and stop at the first null. If loveHouseLoading is missing,
    // id holds R.id.loveHouseLoading when the block exits, so the message names it and the retry
    // and web container lookups are skipped.
    missingId: {
      id = R.id.loveHouseClose;
      TextView loveHouseClose = ViewBindings.findChildViewById(rootView, id);
      if (loveHouseClose == null) {
        break missingId;
      }

      id = R.id.loveHouseErrorClose;
      TextView loveHouseErrorClose = ViewBindings.findChildViewById(rootView, id);
      if (loveHouseErrorClose == null) {
        break missingId;
      }

      id = R.id.loveHouseErrorContainer;
      LinearLayout loveHouseErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (loveHouseErrorContainer == null) {
        break missingId;
      }

      id = R.id.loveHouseLoading;
      ProgressBar loveHouseLoading = ViewBindings.findChildViewById(rootView, id);
      if (loveHouseLoading == null) {
        break missingId;
      }

      id = R.id.loveHouseRetry;
      TextView loveHouseRetry = ViewBindings.findChildViewById(rootView, id);
      if (loveHouseRetry == null) {
        break missingId;
      }

      id = R.id.loveHouseWebContainer;
      FrameLayout loveHouseWebContainer = ViewBindings.findChildViewById(rootView, id);
      if (loveHouseWebContainer == null) {
        break missingId;
      }

      return new ThreexdjyLoveHouseEnterViewBinding((FrameLayout) rootView, loveHouseClose,
          loveHouseErrorClose, loveHouseErrorContainer, loveHouseLoading, loveHouseRetry,
          loveHouseWebContainer);
    }
    // getResourceName turns the integer id into its full resource name for the message. The
    // exception type is NullPointerException even though the cause is a layout mismatch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
