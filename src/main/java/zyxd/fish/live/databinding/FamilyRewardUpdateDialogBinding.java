/*
 * Binds the views of the family_reward_update_dialog layout to typed final fields, so callers
 * reach them without repeated lookups. Both inflate overloads inflate the layout and hand the root
 * to bind, and bind can also wrap a root inflated elsewhere. bind looks up thirteen required child
 * views by id in a fixed order. It builds the instance only if every view is found; otherwise it
 * throws a NullPointerException naming the first missing id. Once built, every reference stays
 * fixed for the binding's life.
 */
package zyxd.fish.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.widget.round.RoundLinearLayout;
import com.zenvivik.jml.R;

public final class FamilyRewardUpdateDialogBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the view it receives to
   * ConstraintLayout, so the root has to be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnKnow;

  @NonNull
  public final ImageView ivTopIcon;

  @NonNull
  public final ImageView ivTrend;

  @NonNull
  public final RoundLinearLayout llCurrValue;

  @NonNull
  public final RoundLinearLayout llTargetValue;

  /**
   * Typed as a plain View, unlike verticalGuideline, so any view type carrying this id satisfies
   * bind.
   */
  @NonNull
  public final View topGuideline;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCurrValue;

  @NonNull
  public final TextView tvRewardNameLeft;

  @NonNull
  public final TextView tvRewardNameRight;

  @NonNull
  public final TextView tvTargetValue;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final Guideline verticalGuideline;

  /**
   * Private, so instances come only from bind, after every view has been checked as non-null.
   */
  private FamilyRewardUpdateDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnKnow, @NonNull ImageView ivTopIcon, @NonNull ImageView ivTrend,
      @NonNull RoundLinearLayout llCurrValue, @NonNull RoundLinearLayout llTargetValue,
      @NonNull View topGuideline, @NonNull TextView tvContent, @NonNull TextView tvCurrValue,
      @NonNull TextView tvRewardNameLeft, @NonNull TextView tvRewardNameRight,
      @NonNull TextView tvTargetValue, @NonNull TextView tvTips, @NonNull Guideline verticalGuideline) {
    this.rootView = rootView;
    this.btnKnow = btnKnow;
    this.ivTopIcon = ivTopIcon;
    this.ivTrend = ivTrend;
    this.llCurrValue = llCurrValue;
    this.llTargetValue = llTargetValue;
    this.topGuideline = topGuideline;
    this.tvContent = tvContent;
    this.tvCurrValue = tvCurrValue;
    this.tvRewardNameLeft = tvRewardNameLeft;
    this.tvRewardNameRight = tvRewardNameRight;
    this.tvTargetValue = tvTargetValue;
    this.tvTips = tvTips;
    this.verticalGuideline = verticalGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyRewardUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and no attachment, so the returned root stays detached until
    // the caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyRewardUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachToRoot is false, so the inflater can size the root with the
    // parent's layout params without adding it. Attaching then happens explicitly below, and bind
    // always receives the layout's own root.
    View root = inflater.inflate(R.layout.family_reward_update_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyRewardUpdateDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup searches rootView's children for the id, and the first null result exits this
    // labelled block before construction. For example, if tvContent and tvTips were both absent,
    // id would hold R.id.tvContent at exit, because tvContent is checked earlier.
    missingId: {
      id = R.id.btnKnow;
      Button btnKnow = ViewBindings.findChildViewById(rootView, id);
      if (btnKnow == null) {
        break missingId;
      }

      id = R.id.ivTopIcon;
      ImageView ivTopIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTopIcon == null) {
        break missingId;
      }

      id = R.id.ivTrend;
      ImageView ivTrend = ViewBindings.findChildViewById(rootView, id);
      if (ivTrend == null) {
        break missingId;
      }

      id = R.id.llCurrValue;
      RoundLinearLayout llCurrValue = ViewBindings.findChildViewById(rootView, id);
      if (llCurrValue == null) {
        break missingId;
      }

      id = R.id.llTargetValue;
      RoundLinearLayout llTargetValue = ViewBindings.findChildViewById(rootView, id);
      if (llTargetValue == null) {
        break missingId;
      }

      id = R.id.topGuideline;
      View topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvCurrValue;
      TextView tvCurrValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrValue == null) {
        break missingId;
      }

      id = R.id.tvRewardNameLeft;
      TextView tvRewardNameLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardNameLeft == null) {
        break missingId;
      }

      id = R.id.tvRewardNameRight;
      TextView tvRewardNameRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardNameRight == null) {
        break missingId;
      }

      id = R.id.tvTargetValue;
      TextView tvTargetValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetValue == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.verticalGuideline;
      Guideline verticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned views. The cast throws a
      // ClassCastException if rootView is not a ConstraintLayout.
      return new FamilyRewardUpdateDialogBinding((ConstraintLayout) rootView, btnKnow, ivTopIcon,
          ivTrend, llCurrValue, llTargetValue, topGuideline, tvContent, tvCurrValue,
          tvRewardNameLeft, tvRewardNameRight, tvTargetValue, tvTips, verticalGuideline);
    }
    // Turns the numeric id into its package:type/name resource name, so the failure names the
    // layout entry instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
