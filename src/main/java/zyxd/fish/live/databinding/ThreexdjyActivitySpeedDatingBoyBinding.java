/*
 * Holds references to the seven named child views of the boy-side speed-dating layout, whose root
 * is a FrameLayout. inflate builds the tree and passes its root to bind. bind finds each child by
 * id in a fixed order and constructs the binding only when all seven were found, so every field of
 * an instance is non-null. Nothing else is stored, and the fields never change after construction.
 */
package zyxd.fish.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.view.FixedTextureVideoView2;
import com.zenvivik.jml.R;
import com.daltavia.pins_common.widget.titlebar.CommonTitleBarView;

public final class ThreexdjyActivitySpeedDatingBoyBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same object bind received, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivSpeedDatingCamera;

  /**
   * Typed as FixedTextureVideoView2, so a view of a different class under this id fails in bind
   * with ClassCastException rather than reaching this field.
   */
  @NonNull
  public final FixedTextureVideoView2 speedDatingBoyVideoBg;

  @NonNull
  public final CommonTitleBarView titleBar;

  @NonNull
  public final TextView tvSpeedDatingLoading;

  @NonNull
  public final TextView tvSpeedDatingNumber;

  @NonNull
  public final LinearLayout tvSpeedDatingNumberParent;

  @NonNull
  public final TextView tvSpeedDatingPrice;

  /**
   * Reachable only from bind, after all seven lookups returned non-null views.
   */
  private ThreexdjyActivitySpeedDatingBoyBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivSpeedDatingCamera,
      @NonNull FixedTextureVideoView2 speedDatingBoyVideoBg, @NonNull CommonTitleBarView titleBar,
      @NonNull TextView tvSpeedDatingLoading, @NonNull TextView tvSpeedDatingNumber,
      @NonNull LinearLayout tvSpeedDatingNumberParent, @NonNull TextView tvSpeedDatingPrice) {
    this.rootView = rootView;
    this.ivSpeedDatingCamera = ivSpeedDatingCamera;
    this.speedDatingBoyVideoBg = speedDatingBoyVideoBg;
    this.titleBar = titleBar;
    this.tvSpeedDatingLoading = tvSpeedDatingLoading;
    this.tvSpeedDatingNumber = tvSpeedDatingNumber;
    this.tvSpeedDatingNumberParent = tvSpeedDatingNumberParent;
    this.tvSpeedDatingPrice = tvSpeedDatingPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyActivitySpeedDatingBoyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false for attaching, so parent only supplies layout params; a true
   * attachToParent adds the root afterwards and needs a non-null parent.
   */
  @NonNull
  public static ThreexdjyActivitySpeedDatingBoyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.threexdjy_activity_speed_dating_boy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The seven lookups run in field order; the first that returns null stops the search, and only
   * that view's id reaches the exception.
   */
  @NonNull
  public static ThreexdjyActivitySpeedDatingBoyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Completing every lookup returns from inside this block; a break skips to the lines below,
    // which always throw.
    missingId: {
      id = R.id.ivSpeedDatingCamera;
      ImageView ivSpeedDatingCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeedDatingCamera == null) {
        break missingId;
      }

      id = R.id.speedDatingBoyVideoBg;
      FixedTextureVideoView2 speedDatingBoyVideoBg = ViewBindings.findChildViewById(rootView, id);
      if (speedDatingBoyVideoBg == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CommonTitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvSpeedDatingLoading;
      TextView tvSpeedDatingLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedDatingLoading == null) {
        break missingId;
      }

      id = R.id.tvSpeedDatingNumber;
      TextView tvSpeedDatingNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedDatingNumber == null) {
        break missingId;
      }

      id = R.id.tvSpeedDatingNumberParent;
      LinearLayout tvSpeedDatingNumberParent = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedDatingNumberParent == null) {
        break missingId;
      }

      id = R.id.tvSpeedDatingPrice;
      TextView tvSpeedDatingPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedDatingPrice == null) {
        break missingId;
      }

      // A root that is not a FrameLayout passes every lookup but throws ClassCastException at this
      // cast.
      return new ThreexdjyActivitySpeedDatingBoyBinding((FrameLayout) rootView, ivSpeedDatingCamera,
          speedDatingBoyVideoBg, titleBar, tvSpeedDatingLoading, tvSpeedDatingNumber,
          tvSpeedDatingNumberParent, tvSpeedDatingPrice);
    }
    // The message carries the resolved resource name, for example one ending in
    // ":id/tvSpeedDatingPrice" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
