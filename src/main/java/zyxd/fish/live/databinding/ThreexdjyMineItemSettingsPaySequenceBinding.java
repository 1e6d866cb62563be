/*
 * Binds the pay-sequence settings item layout to typed references for a switch image, a constraint
 * Group, a RecyclerView, four text views and a divider view. inflate builds the tree and passes
 * its root to bind. bind resolves the eight ids in field order and returns a holder only when all
 * exist; otherwise it throws with the first missing id's name. The RecyclerView is only located
 * here; no adapter or layout manager is set on it.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivik.jml.R;

public final class ThreexdjyMineItemSettingsPaySequenceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSettingSwitch;

  /**
   * An androidx Group is a helper view that applies its visibility to the views it references. It
   * still has to be present in the layout for bind to succeed.
   */
  @NonNull
  public final Group payTypeListGroup;

  @NonNull
  public final RecyclerView rvPayItem;

  @NonNull
  public final TextView tvSettingDesc;

  @NonNull
  public final TextView tvSettingName;

  @NonNull
  public final TextView tvSortDesc;

  @NonNull
  public final TextView tvSortTips;

  /**
   * Held as a plain View, so any widget type with this id satisfies bind.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private, so instances exist only after bind has found all eight children; each public field is
   * then non-null.
   */
  private ThreexdjyMineItemSettingsPaySequenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSettingSwitch, @NonNull Group payTypeListGroup,
      @NonNull RecyclerView rvPayItem, @NonNull TextView tvSettingDesc,
      @NonNull TextView tvSettingName, @NonNull TextView tvSortDesc, @NonNull TextView tvSortTips,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivSettingSwitch = ivSettingSwitch;
    this.payTypeListGroup = payTypeListGroup;
    this.rvPayItem = rvPayItem;
    this.tvSettingDesc = tvSettingDesc;
    this.tvSettingName = tvSettingName;
    this.tvSortDesc = tvSortDesc;
    this.tvSortTips = tvSortTips;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyMineItemSettingsPaySequenceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets parent supply layout params without attaching. addView runs only
    // when attachToParent is true, and then parent must be non-null or that call fails.
    View root = inflater.inflate(R.layout.threexdjy_mine_item_settings_pay_sequence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyMineItemSettingsPaySequenceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ivSettingSwitch;
      ImageView ivSettingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingSwitch == null) {
        break missingId;
      }

      id = R.id.payTypeListGroup;
      // Group is a View subclass, so the same id lookup finds it as it would any other child.
      Group payTypeListGroup = ViewBindings.findChildViewById(rootView, id);
      if (payTypeListGroup == null) {
        break missingId;
      }

      id = R.id.rvPayItem;
      RecyclerView rvPayItem = ViewBindings.findChildViewById(rootView, id);
      if (rvPayItem == null) {
        break missingId;
      }

      id = R.id.tvSettingDesc;
      TextView tvSettingDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingDesc == null) {
        break missingId;
      }

      id = R.id.tvSettingName;
      TextView tvSettingName = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingName == null) {
        break missingId;
      }

      id = R.id.tvSortDesc;
      TextView tvSortDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSortDesc == null) {
        break missingId;
      }

      id = R.id.tvSortTips;
      TextView tvSortTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSortTips == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ThreexdjyMineItemSettingsPaySequenceBinding((ConstraintLayout) rootView,
          ivSettingSwitch, payTypeListGroup, rvPayItem, tvSettingDesc, tvSettingName, tvSortDesc,
          tvSortTips, viewLine);
    }
    // Example: if the first two lookups pass but rvPayItem is absent, id holds R.id.rvPayItem
    // here. The message then ends with its package:id/rvPayItem resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
