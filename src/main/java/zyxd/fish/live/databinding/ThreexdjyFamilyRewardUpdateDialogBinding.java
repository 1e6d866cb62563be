/*
 * Binds the threexdjy_family_reward_update_dialog layout, whose root is a ConstraintLayout, to
 * typed fields. inflate builds the view tree and delegates to bind, which looks up 13 child IDs in
 * order. bind throws at the first ID not found; otherwise it builds the binding through the
 * private constructor. The binding holds only final references to the views it found.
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

public final class ThreexdjyFamilyRewardUpdateDialogBinding implements ViewBinding {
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
   * Declared as plain View while verticalGuideline is a Guideline, so this lookup accepts any view
   * class under its ID, but the other fails with ClassCastException unless its view is a
   * Guideline.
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
   * Only stores references; bind has already rejected the case of any absent view.
   */
  private ThreexdjyFamilyRewardUpdateDialogBinding(@NonNull ConstraintLayout rootView,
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
  public static ThreexdjyFamilyRewardUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout_ attributes on the root element yield no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyFamilyRewardUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root rather than parent, while parent
    // still supplies LayoutParams; attaching happens below when requested.
    View root = inflater.inflate(R.layout.threexdjy_family_reward_update_dialog, parent, false);
    // A true flag requires a non-null parent, and the view is added before bind runs, so an absent
    // ID still leaves the root attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyFamilyRewardUpdateDialogBinding bind(@NonNull View rootView) {
    // Tracks the ID being tried so the error path can name the first view that was not found.
    int id;
    // Any failed lookup breaks out of this block, skipping the return at its end.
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

      // Reached only when all 13 lookups found a view; the cast requires the root to be a
      // ConstraintLayout.
      return new ThreexdjyFamilyRewardUpdateDialogBinding((ConstraintLayout) rootView, btnKnow,
          ivTopIcon, ivTrend, llCurrValue, llTargetValue, topGuideline, tvContent, tvCurrValue,
          tvRewardNameLeft, tvRewardNameRight, tvTargetValue, tvTips, verticalGuideline);
    }
    // For example, if btnKnow, ivTopIcon and ivTrend are found but llCurrValue is not, id still
    // holds R.id.llCurrValue and the message ends with id/llCurrValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
