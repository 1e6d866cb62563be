/*
 * Binds the fast distribution view: an SVGA animation, a label text view and a rounded number text
 * view. inflate puts the layout's views into the caller's parent and binds that parent, so getRoot
 * returns the caller's own container. bind looks up svgaView, tvFastDistribution and tvNum in that
 * order. If any is missing, it throws and names the first absent id.
 */
package com.daltavia.module_fate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.widget.round.RoundTextView;
import com.opensource.svgaplayer.SVGAImageView;
import com.daltavia.module_fate.R;

public final class ThreexdjyFateViewFastDistributionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SVGAImageView svgaView;

  @NonNull
  public final TextView tvFastDistribution;

  /**
   * Declared as RoundTextView, so a view of another type under R.id.tvNum fails with
   * ClassCastException at the assignment in bind.
   */
  @NonNull
  public final RoundTextView tvNum;

  private ThreexdjyFateViewFastDistributionBinding(@NonNull View rootView,
      @NonNull SVGAImageView svgaView, @NonNull TextView tvFastDistribution,
      @NonNull RoundTextView tvNum) {
    this.rootView = rootView;
    this.svgaView = svgaView;
    this.tvFastDistribution = tvFastDistribution;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyFateViewFastDistributionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast on null, since the @NonNull annotation alone does not stop a null argument at
    // runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.threexdjy_fate_view_fast_distribution, parent);
    return bind(parent);
  }

  @NonNull
  public static ThreexdjyFateViewFastDistributionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.svgaView;
      SVGAImageView svgaView = ViewBindings.findChildViewById(rootView, id);
      if (svgaView == null) {
        break missingId;
      }

      id = R.id.tvFastDistribution;
      TextView tvFastDistribution = ViewBindings.findChildViewById(rootView, id);
      if (tvFastDistribution == null) {
        break missingId;
      }

      id = R.id.tvNum;
      RoundTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      return new ThreexdjyFateViewFastDistributionBinding(rootView, svgaView, tvFastDistribution,
          tvNum);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null. For
    // example, it holds tvNum when the other two views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
