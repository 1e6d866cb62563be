/*
 * Gives typed access to the children of the shared title bar layout: back and menu icons with
 * their containers and texts, the title, and a divider line. inflate creates the layout and always
 * routes through bind, so both entry points require all eight children to exist before any binding
 * object is built. Fields are final and set once in the private constructor, so a binding never
 * points at a different view after creation.
 */
package com.daltavia.pins_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.pins_common.R;

public final class CommonPageCommonTitlebarBinding implements ViewBinding {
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

  @NonNull
  public final View viewLine;

  private CommonPageCommonTitlebarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivMenu,
      @NonNull LinearLayout llBackContainer, @NonNull LinearLayout llMenuContainer,
      @NonNull TextView tvBackText, @NonNull TextView tvMenu, @NonNull TextView tvTitle,
      @NonNull View viewLine) {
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
  public static CommonPageCommonTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view, while passing parent still gives the root
    // layout params suited to parent; addView then attaches only when asked.
    View root = inflater.inflate(R.layout.common_page_common_titlebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonPageCommonTitlebarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, and a null result breaks out of the block with that id
    // still set. For example, if ivBack and ivMenu are found but llBackContainer is absent, the
    // block stops there, the message names llBackContainer, and the remaining five lookups are
    // skipped.
    missingId: {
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

      // Reached only when all eight lookups succeeded; the cast fails with ClassCastException if
      // the root is not a ConstraintLayout.
      return new CommonPageCommonTitlebarBinding((ConstraintLayout) rootView, ivBack, ivMenu,
          llBackContainer, llMenuContainer, tvBackText, tvMenu, tvTitle, viewLine);
    }
    // getResourceName turns the numeric id into its resource name so the exception text is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
