/*
 * Binds the views of the mine_item_settings_pay_sequence layout to typed final fields. inflate
 * inflates the layout, optionally attaches it to the given parent, and passes the root to bind,
 * which can also wrap a root inflated elsewhere. bind looks up eight required child views by id in
 * declaration order. It constructs the binding only when all of them are present, and it reports
 * the first missing id through a NullPointerException. Only the three-argument inflate exists
 * here, so callers always supply a parent, which may be null, and an attach flag.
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

public final class MineItemSettingsPaySequenceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSettingSwitch;

  /**
   * A ConstraintLayout Group, which toggles the visibility of the views it references. bind still
   * requires it by id like any other child.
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

  @NonNull
  public final View viewLine;

  /**
   * Private; instances come only from bind, once every lookup has succeeded.
   */
  private MineItemSettingsPaySequenceBinding(@NonNull ConstraintLayout rootView,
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
  public static MineItemSettingsPaySequenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, so the root gets the parent's
    // layout params but is attached only by the explicit addView below. In that case parent must
    // be non-null.
    View root = inflater.inflate(R.layout.mine_item_settings_pay_sequence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemSettingsPaySequenceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run from ivSettingSwitch to viewLine. For example, if only rvPayItem and viewLine
    // were missing, the exception would name rvPayItem, because it is checked third and the block
    // exits there.
    missingId: {
      id = R.id.ivSettingSwitch;
      ImageView ivSettingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingSwitch == null) {
        break missingId;
      }

      id = R.id.payTypeListGroup;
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

      // Reached only after all eight lookups succeed. The cast requires the inflated root to be a
      // ConstraintLayout.
      return new MineItemSettingsPaySequenceBinding((ConstraintLayout) rootView, ivSettingSwitch,
          payTypeListGroup, rvPayItem, tvSettingDesc, tvSettingName, tvSortDesc, tvSortTips,
          viewLine);
    }
    // Resolves the id captured at exit into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
