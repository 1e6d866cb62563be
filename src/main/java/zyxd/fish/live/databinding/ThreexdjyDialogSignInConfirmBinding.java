/*
 * Binds the five named views of one layout to final fields: inflate creates the tree, and bind
 * resolves each id before building the object. bind throws, naming the id, as soon as one view is
 * absent, so a returned instance always has all five fields set.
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

import com.callenia.baselibrary.widget.round.RoundTextView;
import com.zenvivik.jml.R;

public final class ThreexdjyDialogSignInConfirmBinding implements ViewBinding {
  /**
   * Kept private; the views below are looked up under this root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView btnGetMore;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivRewardsCoins;

  @NonNull
  public final TextView tvRewardsCoins;

  @NonNull
  public final TextView tvTitle;

  private ThreexdjyDialogSignInConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView btnGetMore, @NonNull ImageView ivClose,
      @NonNull ImageView ivRewardsCoins, @NonNull TextView tvRewardsCoins,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnGetMore = btnGetMore;
    this.ivClose = ivClose;
    this.ivRewardsCoins = ivRewardsCoins;
    this.tvRewardsCoins = tvRewardsCoins;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyDialogSignInConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyDialogSignInConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view manually lets attachToParent control attachment,
    // while parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.threexdjy_dialog_sign_in_confirm, parent, false);
    if (attachToParent) {
      // parent has to be non-null here; a null parent with attachToParent set to true throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyDialogSignInConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Assigning id ahead of each lookup is what lets the code after this block report which view
    // was missing.
    missingId: {
      id = R.id.btnGetMore;
      RoundTextView btnGetMore = ViewBindings.findChildViewById(rootView, id);
      if (btnGetMore == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivRewardsCoins;
      ImageView ivRewardsCoins = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardsCoins == null) {
        break missingId;
      }

      id = R.id.tvRewardsCoins;
      TextView tvRewardsCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardsCoins == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Fails with ClassCastException if rootView is not a ConstraintLayout.
      return new ThreexdjyDialogSignInConfirmBinding((ConstraintLayout) rootView, btnGetMore,
          ivClose, ivRewardsCoins, tvRewardsCoins, tvTitle);
    }
    // For example, if tvTitle is absent, id is R.id.tvTitle and the message ends with that id's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
