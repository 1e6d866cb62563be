/*
 * Binds the pay-type settings row layout to a drag-handle image, a pay icon, a name text and a
 * divider view. inflate builds the tree, and bind resolves the four ids in that order, returning
 * one holder or throwing with the first missing id.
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

public final class ThreexdjyMineItemSettingsPayTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDrag;

  @NonNull
  public final ImageView ivPayIcon;

  @NonNull
  public final TextView tvPayName;

  /**
   * Held as a plain View, so any widget type with this id passes the lookup in bind.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private, so only bind constructs it, after all four lookups succeed.
   */
  private ThreexdjyMineItemSettingsPayTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDrag, @NonNull ImageView ivPayIcon, @NonNull TextView tvPayName,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivDrag = ivDrag;
    this.ivPayIcon = ivPayIcon;
    this.tvPayName = tvPayName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyMineItemSettingsPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets parent supply layout params while leaving the view detached; it is
    // added below only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.threexdjy_mine_item_settings_pay_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyMineItemSettingsPayTypeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ivDrag;
      ImageView ivDrag = ViewBindings.findChildViewById(rootView, id);
      if (ivDrag == null) {
        break missingId;
      }

      id = R.id.ivPayIcon;
      ImageView ivPayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPayIcon == null) {
        break missingId;
      }

      id = R.id.tvPayName;
      TextView tvPayName = ViewBindings.findChildViewById(rootView, id);
      if (tvPayName == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new ThreexdjyMineItemSettingsPayTypeBinding((ConstraintLayout) rootView, ivDrag,
          ivPayIcon, tvPayName, viewLine);
    }
    // Example: with ivDrag found but ivPayIcon absent, id holds R.id.ivPayIcon, so the message
    // names package:id/ivPayIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
