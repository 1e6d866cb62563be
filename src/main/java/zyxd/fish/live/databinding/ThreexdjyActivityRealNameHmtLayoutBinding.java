/*
 * Holds typed references to the root and the 18 required child views of the layout resource
 * threexdjy_activity_real_name_hmt_layout, so callers can reach them without repeated ID lookups.
 * A caller either inflates the layout through one of the two inflate overloads or hands an already
 * inflated root to bind. Both paths end in bind, which finds each child by ID and stops at the
 * first one that is absent. The object is immutable: every field is set once in the private
 * constructor, and the constructor is only reached after every lookup has succeeded.
 */
package zyxd.fish.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivik.jml.R;
import com.daltavia.pins_common.widget.titlebar.CommonTitleBarView;

public final class ThreexdjyActivityRealNameHmtLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as ConstraintLayout rather
   * than the plain View that the ViewBinding interface declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout agreeLayout;

  @NonNull
  public final EditText edtIDNumber;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivSample1;

  @NonNull
  public final ImageView ivSample2;

  @NonNull
  public final ImageView ivSample3;

  @NonNull
  public final ImageView ivSample4;

  @NonNull
  public final ImageView ivUploadBack;

  @NonNull
  public final ImageView ivUploadFront;

  @NonNull
  public final CommonTitleBarView titleBar;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as plain View, so any view class under this ID passes bind; the other fields require
   * their declared class or a subclass.
   */
  @NonNull
  public final View vTopBg;

  /**
   * Private, so instances only come from bind, which has already checked every argument for null.
   */
  private ThreexdjyActivityRealNameHmtLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout agreeLayout, @NonNull EditText edtIDNumber, @NonNull EditText edtName,
      @NonNull ImageView ivCheck, @NonNull ImageView ivSample1, @NonNull ImageView ivSample2,
      @NonNull ImageView ivSample3, @NonNull ImageView ivSample4, @NonNull ImageView ivUploadBack,
      @NonNull ImageView ivUploadFront, @NonNull CommonTitleBarView titleBar,
      @NonNull TextView tvAgree, @NonNull TextView tvCustomer, @NonNull TextView tvError,
      @NonNull TextView tvSubmit, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle,
      @NonNull View vTopBg) {
    this.rootView = rootView;
    this.agreeLayout = agreeLayout;
    this.edtIDNumber = edtIDNumber;
    this.edtName = edtName;
    this.ivCheck = ivCheck;
    this.ivSample1 = ivSample1;
    this.ivSample2 = ivSample2;
    this.ivSample3 = ivSample3;
    this.ivSample4 = ivSample4;
    this.ivUploadBack = ivUploadBack;
    this.ivUploadFront = ivUploadFront;
    this.titleBar = titleBar;
    this.tvAgree = tvAgree;
    this.tvCustomer = tvCustomer;
    this.tvError = tvError;
    this.tvSubmit = tvSubmit;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.vTopBg = vTopBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyActivityRealNameHmtLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_* attributes have no container to be resolved
    // against, and the returned hierarchy is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyActivityRealNameHmtLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent, while a non-null parent still supplies layout params; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.threexdjy_activity_real_name_hmt_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyActivityRealNameHmtLayoutBinding bind(@NonNull View rootView) {
    // Each step sets id before its lookup, so when the block is left early id holds the ID that
    // was not found.
    int id;
    // Leaving this labeled block by break skips the constructor and falls through to the throw;
    // reaching its return means all 18 lookups found a view.
    missingId: {
      id = R.id.agreeLayout;
      // findChildViewById searches rootView's descendants by ID. Its generic result is cast to the
      // local's type, so a view of the wrong class throws ClassCastException here instead of
      // returning null.
      LinearLayout agreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (agreeLayout == null) {
        break missingId;
      }

      id = R.id.edtIDNumber;
      EditText edtIDNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtIDNumber == null) {
        break missingId;
      }

      id = R.id.edtName;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivSample1;
      ImageView ivSample1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSample1 == null) {
        break missingId;
      }

      id = R.id.ivSample2;
      ImageView ivSample2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSample2 == null) {
        break missingId;
      }

      id = R.id.ivSample3;
      ImageView ivSample3 = ViewBindings.findChildViewById(rootView, id);
      if (ivSample3 == null) {
        break missingId;
      }

      id = R.id.ivSample4;
      ImageView ivSample4 = ViewBindings.findChildViewById(rootView, id);
      if (ivSample4 == null) {
        break missingId;
      }

      id = R.id.ivUploadBack;
      ImageView ivUploadBack = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadBack == null) {
        break missingId;
      }

      id = R.id.ivUploadFront;
      ImageView ivUploadFront = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadFront == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CommonTitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvAgree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tvCustomer;
      TextView tvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vTopBg;
      View vTopBg = ViewBindings.findChildViewById(rootView, id);
      if (vTopBg == null) {
        break missingId;
      }

      // The root itself is cast only after every child is found, so a root that is not a
      // ConstraintLayout fails with ClassCastException even when all children exist.
      return new ThreexdjyActivityRealNameHmtLayoutBinding((ConstraintLayout) rootView, agreeLayout,
          edtIDNumber, edtName, ivCheck, ivSample1, ivSample2, ivSample3, ivSample4, ivUploadBack,
          ivUploadFront, titleBar, tvAgree, tvCustomer, tvError, tvSubmit, tvSubtitle, tvTitle,
          vTopBg);
    }
    // Example: if agreeLayout and edtIDNumber exist but edtName does not, id is R.id.edtName.
    // getResourceName then gives the package:id/edtName form, and the message names that entry.
    // Lookups later in the order are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
