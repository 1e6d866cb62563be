/*
 * Holds direct references to the views of the home top menu item layout, so callers look each view
 * up only once. inflate builds the view tree from the layout, may add it to a parent, and hands
 * the root to bind. bind looks up every required child by id in a fixed order. It then either
 * returns a binding with all references set or throws, naming the first id it could not find. The
 * layout repeats the same group of views four times, once per numbered menu entry.
 */
package com.daltavia.module_fate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.widget.round.RoundConstraintLayout;
import com.opensource.svgaplayer.SVGAImageView;
import com.daltavia.module_fate.R;

public final class ThreexdjyFateItemHomeTopMenuBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the value getRoot returns. bind fills it by casting the view it
   * was given, so that view must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Menu1Guideline through Menu4Guideline are the four Guideline views with matching ids. Like
   * every public field here, they are final and set only in the constructor.
   */
  @NonNull
  public final Guideline Menu1Guideline;

  @NonNull
  public final Guideline Menu2Guideline;

  @NonNull
  public final Guideline Menu3Guideline;

  @NonNull
  public final Guideline Menu4Guideline;

  /**
   * colMenu1 to colMenu4 are RoundConstraintLayout containers from the base library, one per
   * numbered entry, each found under the id of the same name.
   */
  @NonNull
  public final RoundConstraintLayout colMenu1;

  @NonNull
  public final RoundConstraintLayout colMenu2;

  @NonNull
  public final RoundConstraintLayout colMenu3;

  @NonNull
  public final RoundConstraintLayout colMenu4;

  /**
   * Each numbered entry has two plain images, a Bg one and an Icon one, which gives eight
   * ImageView fields in pairs.
   */
  @NonNull
  public final ImageView ivMenu1Bg;

  @NonNull
  public final ImageView ivMenu1Icon;

  @NonNull
  public final ImageView ivMenu2Bg;

  @NonNull
  public final ImageView ivMenu2Icon;

  @NonNull
  public final ImageView ivMenu3Bg;

  @NonNull
  public final ImageView ivMenu3Icon;

  @NonNull
  public final ImageView ivMenu4Bg;

  @NonNull
  public final ImageView ivMenu4Icon;

  /**
   * These are the animated SVGAImageView views from the svgaplayer library, one per entry. They
   * are bound alongside the static ivMenuNIcon views, not in place of them.
   */
  @NonNull
  public final SVGAImageView svgaMenu1Icon;

  @NonNull
  public final SVGAImageView svgaMenu2Icon;

  @NonNull
  public final SVGAImageView svgaMenu3Icon;

  @NonNull
  public final SVGAImageView svgaMenu4Icon;

  /**
   * Text views come in Desc and Title pairs per entry. For each number the Desc field comes before
   * the Title field, which matches the lookup order in bind.
   */
  @NonNull
  public final TextView tvMenu1Desc;

  @NonNull
  public final TextView tvMenu1Title;

  @NonNull
  public final TextView tvMenu2Desc;

  @NonNull
  public final TextView tvMenu2Title;

  @NonNull
  public final TextView tvMenu3Desc;

  @NonNull
  public final TextView tvMenu3Title;

  @NonNull
  public final TextView tvMenu4Desc;

  @NonNull
  public final TextView tvMenu4Title;

  private ThreexdjyFateItemHomeTopMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline Menu1Guideline, @NonNull Guideline Menu2Guideline,
      @NonNull Guideline Menu3Guideline, @NonNull Guideline Menu4Guideline,
      @NonNull RoundConstraintLayout colMenu1, @NonNull RoundConstraintLayout colMenu2,
      @NonNull RoundConstraintLayout colMenu3, @NonNull RoundConstraintLayout colMenu4,
      @NonNull ImageView ivMenu1Bg, @NonNull ImageView ivMenu1Icon, @NonNull ImageView ivMenu2Bg,
      @NonNull ImageView ivMenu2Icon, @NonNull ImageView ivMenu3Bg, @NonNull ImageView ivMenu3Icon,
      @NonNull ImageView ivMenu4Bg, @NonNull ImageView ivMenu4Icon,
      @NonNull SVGAImageView svgaMenu1Icon, @NonNull SVGAImageView svgaMenu2Icon,
      @NonNull SVGAImageView svgaMenu3Icon, @NonNull SVGAImageView svgaMenu4Icon,
      @NonNull TextView tvMenu1Desc, @NonNull TextView tvMenu1Title, @NonNull TextView tvMenu2Desc,
      @NonNull TextView tvMenu2Title, @NonNull TextView tvMenu3Desc, @NonNull TextView tvMenu3Title,
      @NonNull TextView tvMenu4Desc, @NonNull TextView tvMenu4Title) {
    this.rootView = rootView;
    this.Menu1Guideline = Menu1Guideline;
    this.Menu2Guideline = Menu2Guideline;
    this.Menu3Guideline = Menu3Guideline;
    this.Menu4Guideline = Menu4Guideline;
    this.colMenu1 = colMenu1;
    this.colMenu2 = colMenu2;
    this.colMenu3 = colMenu3;
    this.colMenu4 = colMenu4;
    this.ivMenu1Bg = ivMenu1Bg;
    this.ivMenu1Icon = ivMenu1Icon;
    this.ivMenu2Bg = ivMenu2Bg;
    this.ivMenu2Icon = ivMenu2Icon;
    this.ivMenu3Bg = ivMenu3Bg;
    this.ivMenu3Icon = ivMenu3Icon;
    this.ivMenu4Bg = ivMenu4Bg;
    this.ivMenu4Icon = ivMenu4Icon;
    this.svgaMenu1Icon = svgaMenu1Icon;
    this.svgaMenu2Icon = svgaMenu2Icon;
    this.svgaMenu3Icon = svgaMenu3Icon;
    this.svgaMenu4Icon = svgaMenu4Icon;
    this.tvMenu1Desc = tvMenu1Desc;
    this.tvMenu1Title = tvMenu1Title;
    this.tvMenu2Desc = tvMenu2Desc;
    this.tvMenu2Title = tvMenu2Title;
    this.tvMenu3Desc = tvMenu3Desc;
    this.tvMenu3Title = tvMenu3Title;
    this.tvMenu4Desc = tvMenu4Desc;
    this.tvMenu4Title = tvMenu4Title;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower ConstraintLayout return type, so callers can
   * use layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent is nullable here, but when attachToParent is true the code calls parent.addView, so a
   * parent must be supplied in that case.
   */
  @NonNull
  public static ThreexdjyFateItemHomeTopMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets LayoutInflater build layout params from the
    // parent while leaving the tree detached. Whether to attach is then decided on the next line
    // rather than by the inflater.
    View root = inflater.inflate(R.layout.threexdjy_fate_item_home_top_menu, parent, false);
    // When attaching, the root is appended as the parent's last child. When not, the returned root
    // stays unattached and the caller must add it somewhere itself.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind works on the root whether or not it was attached, so both paths end with the same
    // lookups.
    return bind(root);
  }

  /**
   * This can be called directly on a view tree inflated elsewhere. It does no inflation, only id
   * lookups under rootView.
   */
  @NonNull
  public static ThreexdjyFateItemHomeTopMenuBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The block cannot run off its end because its last statement returns, so reaching the code
    // after it means one of the breaks fired. Example: if ivMenu2Bg is absent, the ten lookups
    // before it succeed, id holds R.id.ivMenu2Bg when the break runs, and the remaining seventeen
    // lookups never happen.
    missingId: {
      // id is reassigned before each lookup, so it always names the view being checked. The order
      // of these lookups decides which missing view is reported when several are absent.
      id = R.id.Menu1Guideline;
      Guideline Menu1Guideline = ViewBindings.findChildViewById(rootView, id);
      if (Menu1Guideline == null) {
        break missingId;
      }

      id = R.id.Menu2Guideline;
      Guideline Menu2Guideline = ViewBindings.findChildViewById(rootView, id);
      if (Menu2Guideline == null) {
        break missingId;
      }

      id = R.id.Menu3Guideline;
      Guideline Menu3Guideline = ViewBindings.findChildViewById(rootView, id);
      if (Menu3Guideline == null) {
        break missingId;
      }

      id = R.id.Menu4Guideline;
      Guideline Menu4Guideline = ViewBindings.findChildViewById(rootView, id);
      if (Menu4Guideline == null) {
        break missingId;
      }

      id = R.id.colMenu1;
      RoundConstraintLayout colMenu1 = ViewBindings.findChildViewById(rootView, id);
      if (colMenu1 == null) {
        break missingId;
      }

      id = R.id.colMenu2;
      RoundConstraintLayout colMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (colMenu2 == null) {
        break missingId;
      }

      id = R.id.colMenu3;
      RoundConstraintLayout colMenu3 = ViewBindings.findChildViewById(rootView, id);
      if (colMenu3 == null) {
        break missingId;
      }

      id = R.id.colMenu4;
      RoundConstraintLayout colMenu4 = ViewBindings.findChildViewById(rootView, id);
      if (colMenu4 == null) {
        break missingId;
      }

      id = R.id.ivMenu1Bg;
      ImageView ivMenu1Bg = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu1Bg == null) {
        break missingId;
      }

      id = R.id.ivMenu1Icon;
      ImageView ivMenu1Icon = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu1Icon == null) {
        break missingId;
      }

      id = R.id.ivMenu2Bg;
      ImageView ivMenu2Bg = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu2Bg == null) {
        break missingId;
      }

      id = R.id.ivMenu2Icon;
      ImageView ivMenu2Icon = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu2Icon == null) {
        break missingId;
      }

      id = R.id.ivMenu3Bg;
      ImageView ivMenu3Bg = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu3Bg == null) {
        break missingId;
      }

      id = R.id.ivMenu3Icon;
      ImageView ivMenu3Icon = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu3Icon == null) {
        break missingId;
      }

      id = R.id.ivMenu4Bg;
      ImageView ivMenu4Bg = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu4Bg == null) {
        break missingId;
      }

      id = R.id.ivMenu4Icon;
      ImageView ivMenu4Icon = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu4Icon == null) {
        break missingId;
      }

      id = R.id.svgaMenu1Icon;
      SVGAImageView svgaMenu1Icon = ViewBindings.findChildViewById(rootView, id);
      if (svgaMenu1Icon == null) {
        break missingId;
      }

      id = R.id.svgaMenu2Icon;
      SVGAImageView svgaMenu2Icon = ViewBindings.findChildViewById(rootView, id);
      if (svgaMenu2Icon == null) {
        break missingId;
      }

      id = R.id.svgaMenu3Icon;
      SVGAImageView svgaMenu3Icon = ViewBindings.findChildViewById(rootView, id);
      if (svgaMenu3Icon == null) {
        break missingId;
      }

      id = R.id.svgaMenu4Icon;
      SVGAImageView svgaMenu4Icon = ViewBindings.findChildViewById(rootView, id);
      if (svgaMenu4Icon == null) {
        break missingId;
      }

      id = R.id.tvMenu1Desc;
      TextView tvMenu1Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu1Desc == null) {
        break missingId;
      }

      id = R.id.tvMenu1Title;
      TextView tvMenu1Title = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu1Title == null) {
        break missingId;
      }

      id = R.id.tvMenu2Desc;
      TextView tvMenu2Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu2Desc == null) {
        break missingId;
      }

      id = R.id.tvMenu2Title;
      TextView tvMenu2Title = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu2Title == null) {
        break missingId;
      }

      id = R.id.tvMenu3Desc;
      TextView tvMenu3Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu3Desc == null) {
        break missingId;
      }

      id = R.id.tvMenu3Title;
      TextView tvMenu3Title = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu3Title == null) {
        break missingId;
      }

      id = R.id.tvMenu4Desc;
      TextView tvMenu4Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu4Desc == null) {
        break missingId;
      }

      id = R.id.tvMenu4Title;
      TextView tvMenu4Title = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu4Title == null) {
        break missingId;
      }

      // rootView is cast only here, after every child was found. A root that is not a
      // ConstraintLayout therefore fails with ClassCastException rather than with the missing-view
      // message.
      return new ThreexdjyFateItemHomeTopMenuBinding((ConstraintLayout) rootView, Menu1Guideline,
          Menu2Guideline, Menu3Guideline, Menu4Guideline, colMenu1, colMenu2, colMenu3, colMenu4,
          ivMenu1Bg, ivMenu1Icon, ivMenu2Bg, ivMenu2Icon, ivMenu3Bg, ivMenu3Icon, ivMenu4Bg,
          ivMenu4Icon, svgaMenu1Icon, svgaMenu2Icon, svgaMenu3Icon, svgaMenu4Icon, tvMenu1Desc,
          tvMenu1Title, tvMenu2Desc, tvMenu2Title, tvMenu3Desc, tvMenu3Title, tvMenu4Desc,
          tvMenu4Title);
    }
    // getResourceName turns the numeric id back into its package:type/name form, so the message
    // names the view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with empty fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
