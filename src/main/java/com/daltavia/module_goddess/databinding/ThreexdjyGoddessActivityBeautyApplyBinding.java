/*
 * Binds the beauty apply activity layout. inflate creates the ConstraintLayout root, bind finds
 * each required descendant by id, and the private constructor stores them in public final fields
 * that callers read directly. bind looks up nineteen children in a fixed order inside a labeled
 * block and records each id before its lookup, so the first missing view can be named in the
 * thrown exception. A binding is created only when every lookup succeeds, so no field is ever
 * null.
 */
package com.daltavia.module_goddess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.widget.round.RoundTextView;
import com.daltavia.module_goddess.R;
import com.daltavia.pins_common.widget.titlebar.CommonTitleBarView;

/**
 * A view binding for com.daltavia.module_goddess.R.layout.threexdjy_goddess_activity_beauty_apply
 */
public final class ThreexdjyGoddessActivityBeautyApplyBinding implements ViewBinding {
   /**
    * The outermost view of the layout, returned by getRoot; every other field holds a view found
    * beneath it.
    */
   @NonNull
   private final ConstraintLayout rootView;

   /**
    * The field type has to match the element's class in the layout. If that class changes, this
    * type and its lookup in bind must change together, or the assignment in bind throws
    * ClassCastException.
    */
   @NonNull
   public final ConstraintLayout goddessBeautyApplyBenefitCard;

   @NonNull
   public final TextView goddessBeautyApplyEmpty;

   @NonNull
   public final RoundTextView goddessBeautyApplyGuide;

   @NonNull
   public final ImageView goddessBeautyApplyHeaderBg;

   /**
    * The three income texts are separate views with ids ending in 1, 2 and 3, looked up in that
    * order.
    */
   @NonNull
   public final TextView goddessBeautyApplyIncomeText1;

   @NonNull
   public final TextView goddessBeautyApplyIncomeText2;

   @NonNull
   public final TextView goddessBeautyApplyIncomeText3;

   @NonNull
   public final ConstraintLayout goddessBeautyApplyProfileCard;

   @NonNull
   public final LinearLayout goddessBeautyApplyProfileList;

   @NonNull
   public final ImageView goddessBeautyApplyProfileTitle;

   @NonNull
   public final ConstraintLayout goddessBeautyApplyQualificationCard;

   @NonNull
   public final LinearLayout goddessBeautyApplyQualificationList;

   @NonNull
   public final ImageView goddessBeautyApplyQualificationTitle;

   /**
    * The scroll container is found by id like the other children; it is not the root, which stays
    * the ConstraintLayout.
    */
   @NonNull
   public final NestedScrollView goddessBeautyApplyScroll;

   /**
    * A RoundTextView from the base library rather than a plain TextView, the same type as
    * goddessBeautyApplyGuide.
    */
   @NonNull
   public final RoundTextView goddessBeautyApplySubmit;

   @NonNull
   public final ConstraintLayout goddessBeautyApplyTopCard;

   @NonNull
   public final TextView goddessBeautyApplyTopSubTitle;

   @NonNull
   public final TextView goddessBeautyApplyTopTitle;

   /**
    * Found by the plain id titleBar rather than a goddessBeautyApply id, and it is the last id
    * checked in bind.
    */
   @NonNull
   public final CommonTitleBarView titleBar;

   /**
    * Takes the root and the nineteen children in the same order that bind finds them; only bind
    * calls it, after every lookup has succeeded.
    */
   private ThreexdjyGoddessActivityBeautyApplyBinding(@NonNull ConstraintLayout rootView,
       @NonNull ConstraintLayout goddessBeautyApplyBenefitCard,
       @NonNull TextView goddessBeautyApplyEmpty, @NonNull RoundTextView goddessBeautyApplyGuide,
       @NonNull ImageView goddessBeautyApplyHeaderBg,
       @NonNull TextView goddessBeautyApplyIncomeText1,
       @NonNull TextView goddessBeautyApplyIncomeText2,
       @NonNull TextView goddessBeautyApplyIncomeText3,
       @NonNull ConstraintLayout goddessBeautyApplyProfileCard,
       @NonNull LinearLayout goddessBeautyApplyProfileList,
       @NonNull ImageView goddessBeautyApplyProfileTitle,
       @NonNull ConstraintLayout goddessBeautyApplyQualificationCard,
       @NonNull LinearLayout goddessBeautyApplyQualificationList,
       @NonNull ImageView goddessBeautyApplyQualificationTitle,
       @NonNull NestedScrollView goddessBeautyApplyScroll,
       @NonNull RoundTextView goddessBeautyApplySubmit,
       @NonNull ConstraintLayout goddessBeautyApplyTopCard,
       @NonNull TextView goddessBeautyApplyTopSubTitle,
       @NonNull TextView goddessBeautyApplyTopTitle, @NonNull CommonTitleBarView titleBar) {
      this.rootView = rootView;
      this.goddessBeautyApplyBenefitCard = goddessBeautyApplyBenefitCard;
      this.goddessBeautyApplyEmpty = goddessBeautyApplyEmpty;
      this.goddessBeautyApplyGuide = goddessBeautyApplyGuide;
      this.goddessBeautyApplyHeaderBg = goddessBeautyApplyHeaderBg;
      this.goddessBeautyApplyIncomeText1 = goddessBeautyApplyIncomeText1;
      this.goddessBeautyApplyIncomeText2 = goddessBeautyApplyIncomeText2;
      this.goddessBeautyApplyIncomeText3 = goddessBeautyApplyIncomeText3;
      this.goddessBeautyApplyProfileCard = goddessBeautyApplyProfileCard;
      this.goddessBeautyApplyProfileList = goddessBeautyApplyProfileList;
      this.goddessBeautyApplyProfileTitle = goddessBeautyApplyProfileTitle;
      this.goddessBeautyApplyQualificationCard = goddessBeautyApplyQualificationCard;
      this.goddessBeautyApplyQualificationList = goddessBeautyApplyQualificationList;
      this.goddessBeautyApplyQualificationTitle = goddessBeautyApplyQualificationTitle;
      this.goddessBeautyApplyScroll = goddessBeautyApplyScroll;
      this.goddessBeautyApplySubmit = goddessBeautyApplySubmit;
      this.goddessBeautyApplyTopCard = goddessBeautyApplyTopCard;
      this.goddessBeautyApplyTopSubTitle = goddessBeautyApplyTopSubTitle;
      this.goddessBeautyApplyTopTitle = goddessBeautyApplyTopTitle;
      this.titleBar = titleBar;
   }

   /**
    * Returns the same ConstraintLayout that bind received, with a narrower type than the View that
    * ViewBinding declares.
    */
   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ThreexdjyGoddessActivityBeautyApplyBinding inflate(
       @NonNull LayoutInflater inflater) {
      // With a null parent the inflater generates no layout params, so the root's XML layout_
      // attributes are not applied until it is added somewhere.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ThreexdjyGoddessActivityBeautyApplyBinding inflate(
       @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflates with attachToParent false so the returned view is the layout root and not parent;
      // parent still supplies layout params.
      View root = inflater.inflate(R.layout.threexdjy_goddess_activity_beauty_apply, parent, false);
      if (attachToParent) {
        // When attachToParent is true, parent must be non-null, or this call throws
        // NullPointerException.
        parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ThreexdjyGoddessActivityBeautyApplyBinding bind(@NonNull View rootView) {
      // Holds the id of the lookup being tried, so after a break it names the view that was not
      // found.
      int id;
      // Each null lookup breaks out of this block to the exception code below it; a successful
      // pass never reaches that code because the block ends in a return.
      missingId: {
        id = R.id.goddessBeautyApplyBenefitCard;
        // findChildViewById searches the views under rootView, and its generic result is cast to
        // ConstraintLayout here. A view with this id but another class therefore throws
        // ClassCastException instead of the missing-id error.
        ConstraintLayout goddessBeautyApplyBenefitCard = ViewBindings.findChildViewById(rootView, id);
        if (goddessBeautyApplyBenefitCard == null) {
          break missingId;
        }

        id = R.id.goddessBeautyApplyEmpty;
        TextView goddessBeautyApplyEmpty = ViewBindings.findChildViewById(rootView, id);
        if (goddessBeautyApplyEmpty == null) {
          break missingId;
        }

        id = R.id.goddessBeautyApplyGuide;
        RoundTextView goddessBeautyApplyGuide = ViewBindings.findChildViewById(rootView, id);
        if (goddessBeautyApplyGuide == null) {
          break missingId;
        }

        id = R.id.goddessBeautyApplyHeaderBg;
        ImageView goddessBeautyApplyHeaderBg = ViewBindings.findChildViewById(rootView, id);
        if (goddessBeautyApplyHeaderBg == null) {
          break missingId;
        }

        id = R.id.goddessBeautyApplyIncomeText1;
        TextView goddessBeautyApplyIncomeText1 = ViewBindings.findChildViewById(rootView, id);
        if (goddessBeautyApplyIncomeText1 == null) {
          break missingId;
        }

        id = R.id.goddessBeautyApplyIncomeText2;
        TextView goddessBeautyApplyIncomeText2 = ViewBindings.findChildViewById(rootView, id);
        if (goddessBeautyApplyIncomeText2 == null) {
          break missingId;
        }

        id = R.id.goddessBeautyApplyIncomeText3;
        TextView goddessBeautyApplyIncomeText3 = ViewBindings.findChildViewById(rootView, id);
        if (goddessBeautyApplyIncomeText3 == null) {
          break missingId;
        }

        // Lookups stop at the first null. If goddessBeautyApplyProfileCard is absent, id still
        // holds its value, the remaining eleven lookups are skipped, and the exception names it.
        id = R.id.goddessBeautyApplyProfileCard;
        ConstraintLayout goddessBeautyApplyProfileCard = ViewBindings.findChildViewById(rootView, id);
        if (goddessBeautyApplyProfileCard == null) {
          break missingId;
        }

        id = R.id.goddessBeautyApplyProfileList;
        LinearLayout goddessBeautyApplyProfileList = ViewBindings.findChildViewById(rootView, id);
        if (goddessBeautyApplyProfileList == null) {
          break missingId;
        }

        id = R.id.goddessBeautyApplyProfileTitle;
        ImageView goddessBeautyApplyProfileTitle = ViewBindings.findChildViewById(rootView, id);
        if (goddessBeautyApplyProfileTitle == null) {
          break missingId;
        }

        id = R.id.goddessBeautyApplyQualificationCard;
        ConstraintLayout goddessBeautyApplyQualificationCard = ViewBindings.findChildViewById(rootView, id);
        if (goddessBeautyApplyQualificationCard == null) {
          break missingId;
        }

        id = R.id.goddessBeautyApplyQualificationList;
        LinearLayout goddessBeautyApplyQualificationList = ViewBindings.findChildViewById(rootView, id);
        if (goddessBeautyApplyQualificationList == null) {
          break missingId;
        }

        id = R.id.goddessBeautyApplyQualificationTitle;
        ImageView goddessBeautyApplyQualificationTitle = ViewBindings.findChildViewById(rootView, id);
        if (goddessBeautyApplyQualificationTitle == null) {
          break missingId;
        }

        id = R.id.goddessBeautyApplyScroll;
        NestedScrollView goddessBeautyApplyScroll = ViewBindings.findChildViewById(rootView, id);
        if (goddessBeautyApplyScroll == null) {
          break missingId;
        }

        id = R.id.goddessBeautyApplySubmit;
        RoundTextView goddessBeautyApplySubmit = ViewBindings.findChildViewById(rootView, id);
        if (goddessBeautyApplySubmit == null) {
          break missingId;
        }

        id = R.id.goddessBeautyApplyTopCard;
        ConstraintLayout goddessBeautyApplyTopCard = ViewBindings.findChildViewById(rootView, id);
        if (goddessBeautyApplyTopCard == null) {
          break missingId;
        }

        id = R.id.goddessBeautyApplyTopSubTitle;
        TextView goddessBeautyApplyTopSubTitle = ViewBindings.findChildViewById(rootView, id);
        if (goddessBeautyApplyTopSubTitle == null) {
          break missingId;
        }

        id = R.id.goddessBeautyApplyTopTitle;
        TextView goddessBeautyApplyTopTitle = ViewBindings.findChildViewById(rootView, id);
        if (goddessBeautyApplyTopTitle == null) {
          break missingId;
        }

        // This is the last lookup; only after it succeeds is the root cast and the binding built.
        id = R.id.titleBar;
        CommonTitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
        if (titleBar == null) {
          break missingId;
        }

        // The cast of rootView to ConstraintLayout happens only here, so a wrong root class shows
        // up as ClassCastException after all children were found.
        return new ThreexdjyGoddessActivityBeautyApplyBinding((ConstraintLayout) rootView,
            goddessBeautyApplyBenefitCard, goddessBeautyApplyEmpty, goddessBeautyApplyGuide,
            goddessBeautyApplyHeaderBg, goddessBeautyApplyIncomeText1,
            goddessBeautyApplyIncomeText2, goddessBeautyApplyIncomeText3,
            goddessBeautyApplyProfileCard, goddessBeautyApplyProfileList,
            goddessBeautyApplyProfileTitle, goddessBeautyApplyQualificationCard,
            goddessBeautyApplyQualificationList, goddessBeautyApplyQualificationTitle,
            goddessBeautyApplyScroll, goddessBeautyApplySubmit, goddessBeautyApplyTopCard,
            goddessBeautyApplyTopSubTitle, goddessBeautyApplyTopTitle, titleBar);
      }
      // Reached only through a break. getResourceName turns the recorded id into its full name, of
      // the form package:id/entry, for the message.
      String missingId = rootView.getResources().getResourceName(id);
      // The exception is a NullPointerException with the view name appended. For example, a
      // missing goddessBeautyApplySubmit gives a message ending in id/goddessBeautyApplySubmit.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
