/*
 * Binds the threexdjy_item_return_gift_pack_accost layout, a ConstraintLayout holding two
 * ImageViews, to typed fields. There is only a three-argument inflate: it inflates without
 * attaching, adds the root to parent when asked, then calls bind. bind fails with
 * NullPointerException naming the first of the two IDs it cannot find.
 */
package zyxd.fish.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivik.jml.R;

public final class ThreexdjyItemReturnGiftPackAccostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivSelected;

  private ThreexdjyItemReturnGiftPackAccostBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivImage, @NonNull ImageView ivSelected) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivSelected = ivSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyItemReturnGiftPackAccostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the item root while parent still supplies
    // LayoutParams; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.threexdjy_item_return_gift_pack_accost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyItemReturnGiftPackAccostBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivSelected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      return new ThreexdjyItemReturnGiftPackAccostBinding((ConstraintLayout) rootView, ivImage,
          ivSelected);
    }
    // If ivImage is found but ivSelected is not, id holds R.id.ivSelected, so that resource name
    // is what the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
