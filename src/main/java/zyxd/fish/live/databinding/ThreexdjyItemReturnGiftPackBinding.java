/*
 * Binds the return-gift-pack item layout to typed references for two image views and two text
 * views. inflate builds the view tree and hands its root to bind. bind looks up each id and wraps
 * the found views, with the root, in one immutable holder. A caller that already has the inflated
 * root can call bind directly.
 */
package zyxd.fish.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivik.jml.R;

public final class ThreexdjyItemReturnGiftPackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCorner;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvValue;

  /**
   * Private, so instances come only from bind after every lookup has succeeded, which is what
   * makes each public field non-null for the life of the object.
   */
  private ThreexdjyItemReturnGiftPackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCorner, @NonNull ImageView ivImage, @NonNull TextView tvName,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.ivCorner = ivCorner;
    this.ivImage = ivImage;
    this.tvName = tvName;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyItemReturnGiftPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets parent supply layout params while leaving the view detached; it is
    // added below only on request, and then parent must be non-null since addView is called on it.
    View root = inflater.inflate(R.layout.threexdjy_item_return_gift_pack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyItemReturnGiftPackBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ivCorner;
      ImageView ivCorner = ViewBindings.findChildViewById(rootView, id);
      if (ivCorner == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new ThreexdjyItemReturnGiftPackBinding((ConstraintLayout) rootView, ivCorner, ivImage,
          tvName, tvValue);
    }
    // Example: if ivImage is absent, id still holds R.id.ivImage at the break, so the message ends
    // with its resource name in package:id/ivImage form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
