/*
 * Binds a layout whose views are inflated into a parent given by the caller; that parent then acts
 * as the binding root. The binding needs two children: a RecyclerView with id recyclerView and an
 * ImageView with id triangle. bind checks them in that order and returns a binding only when both
 * exist; otherwise it throws with the name of the first missing one.
 */
package com.daltavia.module_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.module_message.R;

public final class ThreexdjyMessageViewClearMessageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView triangle;

  private ThreexdjyMessageViewClearMessageBinding(@NonNull View rootView,
      @NonNull RecyclerView recyclerView, @NonNull ImageView triangle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.triangle = triangle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyMessageViewClearMessageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory because it receives the inflated content and later becomes getRoot.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The returned view is ignored; binding works on parent, which now holds the new children.
    inflater.inflate(R.layout.threexdjy_message_view_clear_message, parent);
    return bind(parent);
  }

  @NonNull
  public static ThreexdjyMessageViewClearMessageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and the first miss stops the search. If both views are
    // absent, only recyclerView is reported, because its check comes first.
    missingId: {
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        id = R.id.recyclerView;
        break missingId;
      }
      // This check is reached only if recyclerView was found, so a message naming triangle means
      // recyclerView is present.
      ImageView triangle = ViewBindings.findChildViewById(rootView, R.id.triangle);
      if (triangle == null) {
        id = R.id.triangle;
        break missingId;
      }
      return new ThreexdjyMessageViewClearMessageBinding(rootView, recyclerView, triangle);
    }
    // The code below the labeled block runs only after a break; success leaves through the return
    // inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
