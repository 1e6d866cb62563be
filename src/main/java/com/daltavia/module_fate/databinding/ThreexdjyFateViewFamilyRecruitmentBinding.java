/*
 * Binds the family recruitment view, an SVGA animation plus a rounded text view, into a container
 * supplied by the caller. inflate places the layout's views inside parent and then binds parent
 * itself as the root. bind checks familyRecruitSvga first and familyRecruitTv second. It returns a
 * binding only if both exist, and otherwise throws with the resource name of the first missing id.
 */
package com.daltavia.module_fate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.widget.round.RoundTextView;
import com.opensource.svgaplayer.SVGAImageView;
import com.daltavia.module_fate.R;

public final class ThreexdjyFateViewFamilyRecruitmentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SVGAImageView familyRecruitSvga;

  @NonNull
  public final RoundTextView familyRecruitTv;

  private ThreexdjyFateViewFamilyRecruitmentBinding(@NonNull View rootView,
      @NonNull SVGAImageView familyRecruitSvga, @NonNull RoundTextView familyRecruitTv) {
    this.rootView = rootView;
    this.familyRecruitSvga = familyRecruitSvga;
    this.familyRecruitTv = familyRecruitTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyFateViewFamilyRecruitmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check is explicit because the annotation is not enforced at runtime, so a null parent
    // stops here before inflate runs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.threexdjy_fate_view_family_recruitment, parent);
    return bind(parent);
  }

  @NonNull
  public static ThreexdjyFateViewFamilyRecruitmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // With only two lookups, if both views are absent the message names familyRecruitSvga, since
    // it is checked first.
    missingId: {
      id = R.id.familyRecruitSvga;
      SVGAImageView familyRecruitSvga = ViewBindings.findChildViewById(rootView, id);
      if (familyRecruitSvga == null) {
        break missingId;
      }

      id = R.id.familyRecruitTv;
      RoundTextView familyRecruitTv = ViewBindings.findChildViewById(rootView, id);
      if (familyRecruitTv == null) {
        break missingId;
      }

      return new ThreexdjyFateViewFamilyRecruitmentBinding(rootView, familyRecruitSvga,
          familyRecruitTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
