/*
 * Binds the fate home screen layout, whose root is a MultipleStatusView, to typed fields for its
 * app bar, banners, menu, tabs, pager, refresh layout and other child views. The inflate overloads
 * build the tree and pass it to bind, which resolves each view by id in a fixed order. bind
 * returns a binding only when all of them exist and throws on the first one missing. The root
 * itself is exposed twice, as getRoot and as pageStatusView, and both refer to one object. All
 * fields are final and are assigned only in the private constructor.
 */
package com.daltavia.module_fate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.opensource.svgaplayer.SVGAImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.daltavia.module_fate.R;
import com.daltavia.module_fate.widget.FamilyRecruitBonusView;
import com.daltavia.module_fate.widget.operations.OperationsLayout;
import com.daltavia.widget.DrawableTextView;
import com.daltavia.widget.statusview.MultipleStatusView;

public final class ThreexdjyFateFragmentFateHomeBinding implements ViewBinding {
  /**
   * Same object as pageStatusView. getRoot returns it typed as MultipleStatusView, so callers need
   * no cast.
   */
  @NonNull
  private final MultipleStatusView rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final View bannerGuideline;

  @NonNull
  public final View bannerSafeTop;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FamilyRecruitBonusView familyRecruitBonusView;

  @NonNull
  public final FrameLayout flTopBanner;

  @NonNull
  public final FrameLayout flTopTvWall;

  @NonNull
  public final FrameLayout flTvWall;

  @NonNull
  public final LinearLayout indicatorsContainer;

  @NonNull
  public final ImageView ivFamilyRank;

  @NonNull
  public final AppCompatImageView ivTopBanner;

  @NonNull
  public final LinearLayout llMenuContainer;

  @NonNull
  public final OperationsLayout operationsLayout;

  /**
   * Not found by id: bind fills this from the root view itself, so it always equals getRoot.
   */
  @NonNull
  public final MultipleStatusView pageStatusView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final SVGAImageView svgaTopBanner;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final DrawableTextView tvSift;

  @NonNull
  public final ViewPager2 viewPager2;

  @NonNull
  public final View viewSafeBarSpace;

  /**
   * Reached only from bind. The argument order here must match the order used in bind's return
   * statement, because many arguments share a type and a swap would not fail to compile.
   */
  private ThreexdjyFateFragmentFateHomeBinding(@NonNull MultipleStatusView rootView,
      @NonNull AppBarLayout appbar, @NonNull View bannerGuideline, @NonNull View bannerSafeTop,
      @NonNull CoordinatorLayout coordinator,
      @NonNull FamilyRecruitBonusView familyRecruitBonusView, @NonNull FrameLayout flTopBanner,
      @NonNull FrameLayout flTopTvWall, @NonNull FrameLayout flTvWall,
      @NonNull LinearLayout indicatorsContainer, @NonNull ImageView ivFamilyRank,
      @NonNull AppCompatImageView ivTopBanner, @NonNull LinearLayout llMenuContainer,
      @NonNull OperationsLayout operationsLayout, @NonNull MultipleStatusView pageStatusView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ConstraintLayout rootConstraintLayout,
      @NonNull RecyclerView rvMenu, @NonNull SVGAImageView svgaTopBanner,
      @NonNull TabLayout tabLayout, @NonNull DrawableTextView tvSift,
      @NonNull ViewPager2 viewPager2, @NonNull View viewSafeBarSpace) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bannerGuideline = bannerGuideline;
    this.bannerSafeTop = bannerSafeTop;
    this.coordinator = coordinator;
    this.familyRecruitBonusView = familyRecruitBonusView;
    this.flTopBanner = flTopBanner;
    this.flTopTvWall = flTopTvWall;
    this.flTvWall = flTvWall;
    this.indicatorsContainer = indicatorsContainer;
    this.ivFamilyRank = ivFamilyRank;
    this.ivTopBanner = ivTopBanner;
    this.llMenuContainer = llMenuContainer;
    this.operationsLayout = operationsLayout;
    this.pageStatusView = pageStatusView;
    this.refreshLayout = refreshLayout;
    this.rootConstraintLayout = rootConstraintLayout;
    this.rvMenu = rvMenu;
    this.svgaTopBanner = svgaTopBanner;
    this.tabLayout = tabLayout;
    this.tvSift = tvSift;
    this.viewPager2 = viewPager2;
    this.viewSafeBarSpace = viewSafeBarSpace;
  }

  @Override
  @NonNull
  public MultipleStatusView getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyFateFragmentFateHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyFateFragmentFateHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to supply layout params, since attach is false here. Attaching
    // happens below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.threexdjy_fate_fragment_fate_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyFateFragmentFateHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block with id still holding that view's id, which skips the
    // return. Example: if appbar and bannerGuideline resolve but bannerSafeTop does not, id is
    // R.id.bannerSafeTop at the break, and the exception names that view.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bannerGuideline;
      View bannerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bannerGuideline == null) {
        break missingId;
      }

      id = R.id.bannerSafeTop;
      View bannerSafeTop = ViewBindings.findChildViewById(rootView, id);
      if (bannerSafeTop == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.familyRecruitBonusView;
      FamilyRecruitBonusView familyRecruitBonusView = ViewBindings.findChildViewById(rootView, id);
      if (familyRecruitBonusView == null) {
        break missingId;
      }

      id = R.id.flTopBanner;
      FrameLayout flTopBanner = ViewBindings.findChildViewById(rootView, id);
      if (flTopBanner == null) {
        break missingId;
      }

      id = R.id.flTopTvWall;
      FrameLayout flTopTvWall = ViewBindings.findChildViewById(rootView, id);
      if (flTopTvWall == null) {
        break missingId;
      }

      id = R.id.flTvWall;
      FrameLayout flTvWall = ViewBindings.findChildViewById(rootView, id);
      if (flTvWall == null) {
        break missingId;
      }

      id = R.id.indicatorsContainer;
      LinearLayout indicatorsContainer = ViewBindings.findChildViewById(rootView, id);
      if (indicatorsContainer == null) {
        break missingId;
      }

      id = R.id.ivFamilyRank;
      ImageView ivFamilyRank = ViewBindings.findChildViewById(rootView, id);
      if (ivFamilyRank == null) {
        break missingId;
      }

      id = R.id.ivTopBanner;
      AppCompatImageView ivTopBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBanner == null) {
        break missingId;
      }

      id = R.id.llMenuContainer;
      LinearLayout llMenuContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMenuContainer == null) {
        break missingId;
      }

      id = R.id.operationsLayout;
      OperationsLayout operationsLayout = ViewBindings.findChildViewById(rootView, id);
      if (operationsLayout == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root's own view is taken by a cast
      // instead of a lookup, and id is left unchanged. A root of another type throws
      // ClassCastException here, and only after the earlier lookups have passed.
      MultipleStatusView pageStatusView = (MultipleStatusView) rootView;

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rootConstraintLayout;
      ConstraintLayout rootConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootConstraintLayout == null) {
        break missingId;
      }

      id = R.id.rvMenu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.svgaTopBanner;
      SVGAImageView svgaTopBanner = ViewBindings.findChildViewById(rootView, id);
      if (svgaTopBanner == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvSift;
      DrawableTextView tvSift = ViewBindings.findChildViewById(rootView, id);
      if (tvSift == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      id = R.id.viewSafeBarSpace;
      View viewSafeBarSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSafeBarSpace == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast again, so one object fills both
      // the root slot and pageStatusView.
      return new ThreexdjyFateFragmentFateHomeBinding((MultipleStatusView) rootView, appbar,
          bannerGuideline, bannerSafeTop, coordinator, familyRecruitBonusView, flTopBanner,
          flTopTvWall, flTvWall, indicatorsContainer, ivFamilyRank, ivTopBanner, llMenuContainer,
          operationsLayout, pageStatusView, refreshLayout, rootConstraintLayout, rvMenu,
          svgaTopBanner, tabLayout, tvSift, viewPager2, viewSafeBarSpace);
    }
    // Gives the full package:type/entry name of the failing id. If that id has no resource entry,
    // Resources throws NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time when the layout lacks a required view, so later field access can rely on
    // the NonNull fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
