/*
 * Maps the ten named views of one layout onto final fields, mixing plain Android widgets with
 * custom widget types. Callers either use inflate, which creates the tree and passes its root to
 * bind, or call bind themselves on a root they already have. bind checks the ten ids one after
 * another and builds the object only when all are present. Otherwise it throws, naming the first
 * id it missed.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.widget.round.RoundLinearLayout;
import com.callenia.baselibrary.widget.round.RoundTextView;
import com.zenvivik.jml.R;
import com.daltavia.pins_common.widget.StrokeTextView;

public final class ThreexdjyDialogSignInBinding implements ViewBinding {
  /**
   * Top-level ConstraintLayout of the layout; getRoot returns it, and it is the same view bind
   * searched for every lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivRewardsTag;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final RoundLinearLayout rewardsLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RoundTextView tvReceive;

  @NonNull
  public final TextView tvRewards;

  @NonNull
  public final TextView tvRewardsTips;

  @NonNull
  public final RoundTextView tvSubtitle;

  @NonNull
  public final StrokeTextView tvTitle;

  private ThreexdjyDialogSignInBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivRewardsTag, @NonNull ImageView ivTopBg,
      @NonNull RoundLinearLayout rewardsLayout, @NonNull RecyclerView rv,
      @NonNull RoundTextView tvReceive, @NonNull TextView tvRewards,
      @NonNull TextView tvRewardsTips, @NonNull RoundTextView tvSubtitle,
      @NonNull StrokeTextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivRewardsTag = ivRewardsTag;
    this.ivTopBg = ivTopBg;
    this.rewardsLayout = rewardsLayout;
    this.rv = rv;
    this.tvReceive = tvReceive;
    this.tvRewards = tvRewards;
    this.tvRewardsTips = tvRewardsTips;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyDialogSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no layout params from a container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyDialogSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so inflate returns the layout's own root rather than parent; attaching, if
    // wanted, follows below.
    View root = inflater.inflate(R.layout.threexdjy_dialog_sign_in, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyDialogSignInBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its id in id first, and a null result breaks to the code after this
    // block, where id names the view that failed. The lookups run in this fixed order, so when
    // several views are absent only the first is reported.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivRewardsTag;
      ImageView ivRewardsTag = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardsTag == null) {
        break missingId;
      }

      id = R.id.ivTopBg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.rewardsLayout;
      RoundLinearLayout rewardsLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardsLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tvReceive;
      RoundTextView tvReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvReceive == null) {
        break missingId;
      }

      id = R.id.tvRewards;
      TextView tvRewards = ViewBindings.findChildViewById(rootView, id);
      if (tvRewards == null) {
        break missingId;
      }

      id = R.id.tvRewardsTips;
      TextView tvRewardsTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardsTips == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      RoundTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      StrokeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casts rootView, which must be a ConstraintLayout, and hands over the ten views in the
      // order the constructor declares them.
      return new ThreexdjyDialogSignInBinding((ConstraintLayout) rootView, ivClose, ivRewardsTag,
          ivTopBg, rewardsLayout, rv, tvReceive, tvRewards, tvRewardsTips, tvSubtitle, tvTitle);
    }
    // Resolves the missing id to its resource name so the NullPointerException message reads as a
    // name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
