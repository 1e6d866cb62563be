/*
 * Binds the message_view_clear_message layout, which is inflated directly into a caller-supplied
 * ViewGroup. That parent serves as the binding's root, and bind looks for a RecyclerView and an
 * ImageView beneath it.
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

import com.daltavia.module_message.R$id;
import com.daltavia.module_message.R$layout;

public final class MessageViewClearMessageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView triangle;

  private MessageViewClearMessageBinding(@NonNull View rootView,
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
  public static MessageViewClearMessageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is refused, since the layout must be attached to it and it becomes the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent immediately.
    inflater.inflate(R$layout.message_view_clear_message, parent);
    return bind(parent);
  }

  @NonNull
  public static MessageViewClearMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Searches beneath parent, so a view with this id that was already in parent before
      // inflation may be the one found.
      id = R$id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R$id.triangle;
      ImageView triangle = ViewBindings.findChildViewById(rootView, id);
      if (triangle == null) {
        break missingId;
      }

      // The root is stored as a plain View with no cast, so getRoot() returns the caller's
      // ViewGroup typed as View.
      return new MessageViewClearMessageBinding(rootView, recyclerView, triangle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
