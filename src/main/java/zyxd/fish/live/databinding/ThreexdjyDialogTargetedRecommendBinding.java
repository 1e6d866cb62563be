/*
 * Gives one object final references to the nine named views of a layout, including a Banner, an
 * SVGAImageView and several custom text and container widgets. inflate creates the tree from the
 * layout and passes its root to bind, which resolves the ids in a fixed order. The object is built
 * only once all nine are found; otherwise an exception names the first missing id. Callers then
 * reach every view through a field and the root through getRoot.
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

import com.callenia.baselibrary.widget.round.RoundConstraintLayout;
import com.opensource.svgaplayer.SVGAImageView;
import com.zenvivik.jml.R;
import com.daltavia.widget.DrawableTextView;
import com.youth.banner.Banner;

public final class ThreexdjyDialogTargetedRecommendBinding implements ViewBinding {
  /**
   * Private root of the tree; bind receives it as a plain View and casts it to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final SVGAImageView ivCall;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final RoundConstraintLayout llCall;

  @NonNull
  public final DrawableTextView tvCamera;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvStartVideoCall;

  @NonNull
  public final TextView tvSubtitle;

  /**
   * Private, so instances exist only through bind or inflate, and each carries nine views found
   * under the same root.
   */
  private ThreexdjyDialogTargetedRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner banner, @NonNull SVGAImageView ivCall, @NonNull ImageView ivClose,
      @NonNull ImageView ivTop, @NonNull RoundConstraintLayout llCall,
      @NonNull DrawableTextView tvCamera, @NonNull TextView tvGold,
      @NonNull TextView tvStartVideoCall, @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.banner = banner;
    this.ivCall = ivCall;
    this.ivClose = ivClose;
    this.ivTop = ivTop;
    this.llCall = llCall;
    this.tvCamera = tvCamera;
    this.tvGold = tvGold;
    this.tvStartVideoCall = tvStartVideoCall;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyDialogTargetedRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyDialogTargetedRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; with false it returns the layout's own root, which bind needs,
    // rather than parent.
    View root = inflater.inflate(R.layout.threexdjy_dialog_targeted_recommend, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyDialogTargetedRecommendBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out here with id still set to that view's id. For example,
    // if llCall is absent, banner, ivCall, ivClose and ivTop are found, the fifth lookup fails,
    // and id is R.id.llCall.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.ivCall;
      SVGAImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.llCall;
      RoundConstraintLayout llCall = ViewBindings.findChildViewById(rootView, id);
      if (llCall == null) {
        break missingId;
      }

      id = R.id.tvCamera;
      DrawableTextView tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tvGold;
      TextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tvStartVideoCall;
      TextView tvStartVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (tvStartVideoCall == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // Succeeds only when rootView is a ConstraintLayout; otherwise the cast throws
      // ClassCastException.
      return new ThreexdjyDialogTargetedRecommendBinding((ConstraintLayout) rootView, banner, ivCall,
          ivClose, ivTop, llCall, tvCamera, tvGold, tvStartVideoCall, tvSubtitle);
    }
    // Converts the failed id to its resource name so the exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
