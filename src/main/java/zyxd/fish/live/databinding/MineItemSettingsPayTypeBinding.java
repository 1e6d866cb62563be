/*
 * Binds the four required child views of the mine_item_settings_pay_type layout to final fields.
 * inflate produces the root and passes it to bind. bind finds ivDrag, ivPayIcon, tvPayName and
 * viewLine by id in that order and returns a binding only if all four exist. Otherwise it throws a
 * NullPointerException naming the first missing id.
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

public final class MineItemSettingsPayTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDrag;

  @NonNull
  public final ImageView ivPayIcon;

  @NonNull
  public final TextView tvPayName;

  @NonNull
  public final View viewLine;

  private MineItemSettingsPayTypeBinding(@NonNull ConstraintLayout rootView,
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
  public static MineItemSettingsPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching, and attaching happens only through
    // addView when requested, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.mine_item_settings_pay_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemSettingsPayTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if tvPayName is absent, ivDrag and ivPayIcon are found first and id holds
    // R.id.tvPayName when the block exits, so the message ends with that resource name.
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

      // Requires rootView to be a ConstraintLayout, or the cast throws a ClassCastException.
      return new MineItemSettingsPayTypeBinding((ConstraintLayout) rootView, ivDrag, ivPayIcon,
          tvPayName, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
