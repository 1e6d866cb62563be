/*
 * Binds the threexdjy_riches_dialog_arrive_account layout. inflate builds the view tree, and bind
 * looks up five required children in order and throws a NullPointerException naming the first one
 * absent. Otherwise the private constructor stores the results. The root must be a LinearLayout,
 * because bind casts it to that type.
 */
package com.daltavia.module_riches.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.module_riches.R;

public final class ThreexdjyRichesDialogArriveAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView includedInfoAadIcon;

  @NonNull
  public final LinearLayout includedInfoLeft;

  @NonNull
  public final LinearLayout includedInfoRight;

  @NonNull
  public final ImageView tvArriveAccountCloseIcon;

  @NonNull
  public final ImageView tvArriveAccountParentBg;

  private ThreexdjyRichesDialogArriveAccountBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView includedInfoAadIcon, @NonNull LinearLayout includedInfoLeft,
      @NonNull LinearLayout includedInfoRight, @NonNull ImageView tvArriveAccountCloseIcon,
      @NonNull ImageView tvArriveAccountParentBg) {
    this.rootView = rootView;
    this.includedInfoAadIcon = includedInfoAadIcon;
    this.includedInfoLeft = includedInfoLeft;
    this.includedInfoRight = includedInfoRight;
    this.tvArriveAccountCloseIcon = tvArriveAccountCloseIcon;
    this.tvArriveAccountParentBg = tvArriveAccountParentBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is returned
   * unattached.
   */
  @NonNull
  public static ThreexdjyRichesDialogArriveAccountBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyRichesDialogArriveAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here; when attachToParent is set the root is added by hand below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.threexdjy_riches_dialog_arrive_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so a missing view throws with the root already in the
    // parent.
    return bind(root);
  }

  /**
   * Checks includedInfoAadIcon, includedInfoLeft, includedInfoRight, tvArriveAccountCloseIcon and
   * tvArriveAccountParentBg in that order; if the last two are both absent, only
   * tvArriveAccountCloseIcon is reported.
   */
  @NonNull
  public static ThreexdjyRichesDialogArriveAccountBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.includedInfoAadIcon;
      ImageView includedInfoAadIcon = ViewBindings.findChildViewById(rootView, id);
      if (includedInfoAadIcon == null) {
        break missingId;
      }

      id = R.id.includedInfoLeft;
      LinearLayout includedInfoLeft = ViewBindings.findChildViewById(rootView, id);
      if (includedInfoLeft == null) {
        break missingId;
      }

      id = R.id.includedInfoRight;
      LinearLayout includedInfoRight = ViewBindings.findChildViewById(rootView, id);
      if (includedInfoRight == null) {
        break missingId;
      }

      id = R.id.tvArriveAccountCloseIcon;
      ImageView tvArriveAccountCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvArriveAccountCloseIcon == null) {
        break missingId;
      }

      id = R.id.tvArriveAccountParentBg;
      ImageView tvArriveAccountParentBg = ViewBindings.findChildViewById(rootView, id);
      if (tvArriveAccountParentBg == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all five lookups succeed, so a missing child
      // is reported before a wrong root type is.
      return new ThreexdjyRichesDialogArriveAccountBinding((LinearLayout) rootView,
          includedInfoAadIcon, includedInfoLeft, includedInfoRight, tvArriveAccountCloseIcon,
          tvArriveAccountParentBg);
    }
    // id still holds the view whose lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
