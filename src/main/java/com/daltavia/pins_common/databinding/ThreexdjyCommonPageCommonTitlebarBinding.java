/*
 * Inflates the common title bar layout, or wraps an existing one, and exposes its root plus eight
 * required children: back and menu icons, their containers, three text views and a divider view.
 * Control goes from inflate to bind to the private constructor. bind stops with a
 * NullPointerException at the first id it cannot find. Callers read the public final fields
 * directly once binding succeeds.
 */
package com.daltavia.pins_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.pins_common.R;

public final class ThreexdjyCommonPageCommonTitlebarBinding implements ViewBinding {
  /**
   * bind casts the given root to ConstraintLayout, so only a layout whose root is of that class
   * can be bound.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final LinearLayout llBackContainer;

  @NonNull
  public final LinearLayout llMenuContainer;

  @NonNull
  public final TextView tvBackText;

  @NonNull
  public final TextView tvMenu;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as a plain View, so any view class under this id passes the lookup, unlike the typed
   * fields above.
   */
  @NonNull
  public final View viewLine;

  private ThreexdjyCommonPageCommonTitlebarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivMenu, @NonNull LinearLayout llBackContainer,
      @NonNull LinearLayout llMenuContainer, @NonNull TextView tvBackText, @NonNull TextView tvMenu,
      @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivMenu = ivMenu;
    this.llBackContainer = llBackContainer;
    this.llMenuContainer = llMenuContainer;
    this.tvBackText = tvBackText;
    this.tvMenu = tvMenu;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyCommonPageCommonTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by hand below so that bind
    // gets the inflated title bar root, not the parent.
    View root = inflater.inflate(R.layout.threexdjy_common_page_common_titlebar, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyCommonPageCommonTitlebarBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with that view's id still set.
    int id;
    missingId: {
      // The eight lookups follow this order and the first miss ends the search: if tvTitle is
      // absent, the six earlier views are found, id is left as R.id.tvTitle, and viewLine is never
      // looked up.
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivMenu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.llBackContainer;
      LinearLayout llBackContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBackContainer == null) {
        break missingId;
      }

      id = R.id.llMenuContainer;
      LinearLayout llMenuContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMenuContainer == null) {
        break missingId;
      }

      id = R.id.tvBackText;
      TextView tvBackText = ViewBindings.findChildViewById(rootView, id);
      if (tvBackText == null) {
        break missingId;
      }

      id = R.id.tvMenu;
      TextView tvMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null, which keeps every @NonNull field
      // set.
      return new ThreexdjyCommonPageCommonTitlebarBinding((ConstraintLayout) rootView, ivBack,
          ivMenu, llBackContainer, llMenuContainer, tvBackText, tvMenu, tvTitle, viewLine);
    }
    // The resource name is used in the message instead of the raw integer id, so the missing view
    // can be named, e.g. one ending in ":id/tvTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
