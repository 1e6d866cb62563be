/*
 * Wraps the views of the threexdjy_dialog_love_certificate layout, whose root is a LinearLayout,
 * in typed final fields. Both inflate overloads inflate that layout and hand its root to bind.
 * bind finds fourteen child views by ID and passes them to the private constructor, so bind is the
 * only path that builds an instance. After that, callers reach the tree through getRoot and the
 * public fields. No lookup is repeated, and each field keeps pointing at the view found when bind
 * ran.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;

import zyxd.fish.imnewlib.R;

public final class ThreexdjyDialogLoveCertificateBinding implements ViewBinding {
  /**
   * Layout root, which callers reach only through getRoot; the cast in bind guarantees it is a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView certificateBgIv;

  @NonNull
  public final ImageView certificateClose;

  @NonNull
  public final TextView certificateDate;

  @NonNull
  public final TextView certificateDesc;

  @NonNull
  public final ImageView certificateIconLeft;

  @NonNull
  public final FrameLayout certificateIconParentLeft;

  @NonNull
  public final FrameLayout certificateIconParentRight;

  @NonNull
  public final ImageView certificateIconRight;

  @NonNull
  public final SVGAImageView certificateLoveSvga;

  @NonNull
  public final TextView certificateNameLeft;

  @NonNull
  public final TextView certificateNameRight;

  @NonNull
  public final RelativeLayout certificateParent;

  @NonNull
  public final ImageView certificateShare;

  @NonNull
  public final SVGAImageView certificateSvga;

  private ThreexdjyDialogLoveCertificateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView certificateBgIv, @NonNull ImageView certificateClose,
      @NonNull TextView certificateDate, @NonNull TextView certificateDesc,
      @NonNull ImageView certificateIconLeft, @NonNull FrameLayout certificateIconParentLeft,
      @NonNull FrameLayout certificateIconParentRight, @NonNull ImageView certificateIconRight,
      @NonNull SVGAImageView certificateLoveSvga, @NonNull TextView certificateNameLeft,
      @NonNull TextView certificateNameRight, @NonNull RelativeLayout certificateParent,
      @NonNull ImageView certificateShare, @NonNull SVGAImageView certificateSvga) {
    this.rootView = rootView;
    this.certificateBgIv = certificateBgIv;
    this.certificateClose = certificateClose;
    this.certificateDate = certificateDate;
    this.certificateDesc = certificateDesc;
    this.certificateIconLeft = certificateIconLeft;
    this.certificateIconParentLeft = certificateIconParentLeft;
    this.certificateIconParentRight = certificateIconParentRight;
    this.certificateIconRight = certificateIconRight;
    this.certificateLoveSvga = certificateLoveSvga;
    this.certificateNameLeft = certificateNameLeft;
    this.certificateNameRight = certificateNameRight;
    this.certificateParent = certificateParent;
    this.certificateShare = certificateShare;
    this.certificateSvga = certificateSvga;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the caller must add getRoot() to a container
   * itself, and the root gets no layout params from a parent.
   */
  @NonNull
  public static ThreexdjyDialogLoveCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is then called on it;
   * when attachToParent is false, parent is only used to build the root's layout params.
   */
  @NonNull
  public static ThreexdjyDialogLoveCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, since attaching there would make it return parent
    // instead of the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.threexdjy_dialog_love_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyDialogLoveCertificateBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its ID.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw below;
    // reaching the return means all fourteen lookups found a view.
    missingId: {
      id = R.id.certificateBgIv;
      ImageView certificateBgIv = ViewBindings.findChildViewById(rootView, id);
      if (certificateBgIv == null) {
        break missingId;
      }

      id = R.id.certificateClose;
      ImageView certificateClose = ViewBindings.findChildViewById(rootView, id);
      if (certificateClose == null) {
        break missingId;
      }

      id = R.id.certificateDate;
      TextView certificateDate = ViewBindings.findChildViewById(rootView, id);
      if (certificateDate == null) {
        break missingId;
      }

      id = R.id.certificateDesc;
      TextView certificateDesc = ViewBindings.findChildViewById(rootView, id);
      if (certificateDesc == null) {
        break missingId;
      }

      id = R.id.certificateIconLeft;
      ImageView certificateIconLeft = ViewBindings.findChildViewById(rootView, id);
      if (certificateIconLeft == null) {
        break missingId;
      }

      id = R.id.certificateIconParentLeft;
      FrameLayout certificateIconParentLeft = ViewBindings.findChildViewById(rootView, id);
      if (certificateIconParentLeft == null) {
        break missingId;
      }

      id = R.id.certificateIconParentRight;
      FrameLayout certificateIconParentRight = ViewBindings.findChildViewById(rootView, id);
      if (certificateIconParentRight == null) {
        break missingId;
      }

      id = R.id.certificateIconRight;
      ImageView certificateIconRight = ViewBindings.findChildViewById(rootView, id);
      if (certificateIconRight == null) {
        break missingId;
      }

      id = R.id.certificateLoveSvga;
      SVGAImageView certificateLoveSvga = ViewBindings.findChildViewById(rootView, id);
      if (certificateLoveSvga == null) {
        break missingId;
      }

      id = R.id.certificateNameLeft;
      TextView certificateNameLeft = ViewBindings.findChildViewById(rootView, id);
      if (certificateNameLeft == null) {
        break missingId;
      }

      id = R.id.certificateNameRight;
      TextView certificateNameRight = ViewBindings.findChildViewById(rootView, id);
      if (certificateNameRight == null) {
        break missingId;
      }

      id = R.id.certificateParent;
      RelativeLayout certificateParent = ViewBindings.findChildViewById(rootView, id);
      if (certificateParent == null) {
        break missingId;
      }

      id = R.id.certificateShare;
      ImageView certificateShare = ViewBindings.findChildViewById(rootView, id);
      if (certificateShare == null) {
        break missingId;
      }

      id = R.id.certificateSvga;
      SVGAImageView certificateSvga = ViewBindings.findChildViewById(rootView, id);
      if (certificateSvga == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout, the type getRoot returns; any other root
      // throws ClassCastException here.
      return new ThreexdjyDialogLoveCertificateBinding((LinearLayout) rootView, certificateBgIv,
          certificateClose, certificateDate, certificateDesc, certificateIconLeft,
          certificateIconParentLeft, certificateIconParentRight, certificateIconRight,
          certificateLoveSvga, certificateNameLeft, certificateNameRight, certificateParent,
          certificateShare, certificateSvga);
    }
    // getResourceName turns the numeric ID into a readable name. For example, if certificateBgIv
    // and certificateClose are found but certificateDate is not, id still equals
    // R.id.certificateDate, and the message ends with id/certificateDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
