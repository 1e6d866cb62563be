/*
 * Wraps a small LinearLayout-rooted item from threexdjy_initimacy_rewards_item_view that holds one
 * TextView and one ImageView. Besides being inflated on its own, bind is also called on views
 * found inside the layout of ThreexdjyIntimacyRaiseDialogBinding, so its checks run once for each
 * such item there.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyxd.fish.imnewlib.R;

public final class ThreexdjyInitimacyRewardsItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView intimacyDes;

  @NonNull
  public final ImageView intimacyRewardCard;

  private ThreexdjyInitimacyRewardsItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView intimacyDes, @NonNull ImageView intimacyRewardCard) {
    this.rootView = rootView;
    this.intimacyDes = intimacyDes;
    this.intimacyRewardCard = intimacyRewardCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyInitimacyRewardsItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyInitimacyRewardsItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the item root rather than parent; parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.threexdjy_initimacy_rewards_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyInitimacyRewardsItemViewBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.intimacyDes;
      TextView intimacyDes = ViewBindings.findChildViewById(rootView, id);
      if (intimacyDes == null) {
        break missingId;
      }

      // If intimacyDes was found but this lookup fails, id now equals R.id.intimacyRewardCard, and
      // the thrown message ends with id/intimacyRewardCard.
      id = R.id.intimacyRewardCard;
      ImageView intimacyRewardCard = ViewBindings.findChildViewById(rootView, id);
      if (intimacyRewardCard == null) {
        break missingId;
      }

      // Requires the item root to be a LinearLayout, and the outer dialog layout must keep that
      // root type for each of its items.
      return new ThreexdjyInitimacyRewardsItemViewBinding((LinearLayout) rootView, intimacyDes,
          intimacyRewardCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
