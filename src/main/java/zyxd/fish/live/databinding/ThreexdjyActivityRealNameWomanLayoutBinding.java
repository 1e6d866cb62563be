/*
 * Holds typed references to the ConstraintLayout root and the 37 required child views of the
 * layout resource threexdjy_activity_real_name_woman_layout. Creation runs through bind, directly
 * or by way of either inflate overload. bind looks the children up in a fixed order and throws a
 * NullPointerException naming the first ID it cannot find, so a returned instance never holds a
 * null. Several fields use the rounded widget classes from the base library, and bind enforces
 * those exact types. All fields are final and are assigned only in the private constructor.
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

import com.callenia.baselibrary.widget.round.RoundConstraintLayout;
import com.callenia.baselibrary.widget.round.RoundTextView;
import com.zenvivik.jml.R;
import com.daltavia.pins_common.widget.titlebar.CommonTitleBarView;

public final class ThreexdjyActivityRealNameWomanLayoutBinding implements ViewBinding {
  /**
   * Private and returned by getRoot with its concrete ConstraintLayout type; bind casts the passed
   * root to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout cardEmblemUploadArea;

  @NonNull
  public final TextView cardError;

  /**
   * The four example containers are typed LinearLayout, so replacing any of them in the layout
   * with another container class makes bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout cardExample1;

  @NonNull
  public final LinearLayout cardExample2;

  @NonNull
  public final LinearLayout cardExample3;

  @NonNull
  public final LinearLayout cardExample4;

  @NonNull
  public final TextView cardExampleTitle;

  /**
   * Must be a RoundConstraintLayout or a subclass, because the generic result of the lookup is
   * cast to this type in bind.
   */
  @NonNull
  public final RoundConstraintLayout cardLl;

  /**
   * One of two EditText fields, alongside realNameInput. Both are live views, so reading their
   * text gives whatever the user has typed.
   */
  @NonNull
  public final EditText cardNumberInput;

  @NonNull
  public final LinearLayout cardPortraitUploadArea;

  @NonNull
  public final TextView cardUploadTitle;

  @NonNull
  public final TextView realCustomer;

  @NonNull
  public final TextView realFaceAgreeText;

  @NonNull
  public final ImageView realNameAgreeCheckIcon;

  @NonNull
  public final LinearLayout realNameAgreeLayout;

  @NonNull
  public final TextView realNameAgreeText;

  @NonNull
  public final TextView realNameApprove;

  @NonNull
  public final ImageView realNameApproveIcon;

  @NonNull
  public final ImageView realNameBg;

  @NonNull
  public final TextView realNameCardTv;

  @NonNull
  public final TextView realNameHmt;

  @NonNull
  public final TextView realNameIKnow;

  @NonNull
  public final LinearLayout realNameInfoLl;

  @NonNull
  public final EditText realNameInput;

  /**
   * The second RoundConstraintLayout. It has the same type requirement as cardLl.
   */
  @NonNull
  public final RoundConstraintLayout realNameLayout;

  /**
   * Typed as plain View, so any view class under this ID is accepted by bind.
   */
  @NonNull
  public final View realNameLine;

  @NonNull
  public final TextView realNameNext;

  @NonNull
  public final LinearLayout realNameOptionLayout;

  @NonNull
  public final LinearLayout realNameResultLl;

  @NonNull
  public final TextView realNameSubmit;

  /**
   * The only RoundTextView. A plain TextView under this ID would fail the cast in bind.
   */
  @NonNull
  public final RoundTextView realNameTipTv;

  @NonNull
  public final ImageView realNameTitle;

  @NonNull
  public final TextView realNameTv;

  @NonNull
  public final ImageView realNameUploadCardNationEmb;

  @NonNull
  public final ImageView realNameUploadCardPerson;

  @NonNull
  public final TextView realPhotoAgreeText;

  /**
   * The title bar widget from the common module. It is looked up last, so it is reported missing
   * only when every other child is present.
   */
  @NonNull
  public final CommonTitleBarView titleBar;

  /**
   * Takes the root plus 37 children, in the same order that bind looks them up. It is private, so
   * non-null arguments are guaranteed only through bind.
   */
  private ThreexdjyActivityRealNameWomanLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout cardEmblemUploadArea, @NonNull TextView cardError,
      @NonNull LinearLayout cardExample1, @NonNull LinearLayout cardExample2,
      @NonNull LinearLayout cardExample3, @NonNull LinearLayout cardExample4,
      @NonNull TextView cardExampleTitle, @NonNull RoundConstraintLayout cardLl,
      @NonNull EditText cardNumberInput, @NonNull LinearLayout cardPortraitUploadArea,
      @NonNull TextView cardUploadTitle, @NonNull TextView realCustomer,
      @NonNull TextView realFaceAgreeText, @NonNull ImageView realNameAgreeCheckIcon,
      @NonNull LinearLayout realNameAgreeLayout, @NonNull TextView realNameAgreeText,
      @NonNull TextView realNameApprove, @NonNull ImageView realNameApproveIcon,
      @NonNull ImageView realNameBg, @NonNull TextView realNameCardTv, @NonNull TextView realNameHmt,
      @NonNull TextView realNameIKnow, @NonNull LinearLayout realNameInfoLl,
      @NonNull EditText realNameInput, @NonNull RoundConstraintLayout realNameLayout,
      @NonNull View realNameLine, @NonNull TextView realNameNext,
      @NonNull LinearLayout realNameOptionLayout, @NonNull LinearLayout realNameResultLl,
      @NonNull TextView realNameSubmit, @NonNull RoundTextView realNameTipTv,
      @NonNull ImageView realNameTitle, @NonNull TextView realNameTv,
      @NonNull ImageView realNameUploadCardNationEmb,
      @NonNull ImageView realNameUploadCardPerson, @NonNull TextView realPhotoAgreeText,
      @NonNull CommonTitleBarView titleBar) {
    this.rootView = rootView;
    this.cardEmblemUploadArea = cardEmblemUploadArea;
    this.cardError = cardError;
    this.cardExample1 = cardExample1;
    this.cardExample2 = cardExample2;
    this.cardExample3 = cardExample3;
    this.cardExample4 = cardExample4;
    this.cardExampleTitle = cardExampleTitle;
    this.cardLl = cardLl;
    this.cardNumberInput = cardNumberInput;
    this.cardPortraitUploadArea = cardPortraitUploadArea;
    this.cardUploadTitle = cardUploadTitle;
    this.realCustomer = realCustomer;
    this.realFaceAgreeText = realFaceAgreeText;
    this.realNameAgreeCheckIcon = realNameAgreeCheckIcon;
    this.realNameAgreeLayout = realNameAgreeLayout;
    this.realNameAgreeText = realNameAgreeText;
    this.realNameApprove = realNameApprove;
    this.realNameApproveIcon = realNameApproveIcon;
    this.realNameBg = realNameBg;
    this.realNameCardTv = realNameCardTv;
    this.realNameHmt = realNameHmt;
    this.realNameIKnow = realNameIKnow;
    this.realNameInfoLl = realNameInfoLl;
    this.realNameInput = realNameInput;
    this.realNameLayout = realNameLayout;
    this.realNameLine = realNameLine;
    this.realNameNext = realNameNext;
    this.realNameOptionLayout = realNameOptionLayout;
    this.realNameResultLl = realNameResultLl;
    this.realNameSubmit = realNameSubmit;
    this.realNameTipTv = realNameTipTv;
    this.realNameTitle = realNameTitle;
    this.realNameTv = realNameTv;
    this.realNameUploadCardNationEmb = realNameUploadCardNationEmb;
    this.realNameUploadCardPerson = realNameUploadCardPerson;
    this.realPhotoAgreeText = realPhotoAgreeText;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyActivityRealNameWomanLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the resulting root is detached
    // until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyActivityRealNameWomanLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater makes it return the layout's root even when parent is given;
    // parent then only provides layout params for that root.
    View root = inflater.inflate(R.layout.threexdjy_activity_real_name_woman_layout, parent, false);
    // The root is added by hand only on request. A true flag with a null parent throws a
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflating and binding share one path, so a layout missing a view fails the same way whether
    // it was inflated here or elsewhere.
    return bind(root);
  }

  @NonNull
  public static ThreexdjyActivityRealNameWomanLayoutBinding bind(@NonNull View rootView) {
    // Always holds the ID of the lookup in progress, so on a break it names the view that was not
    // found.
    int id;
    // Every lookup below follows the same pattern: set id, search the descendants, and break to
    // the throw on null. Only when all 37 succeed is the constructor called.
    missingId: {
      id = R.id.cardEmblemUploadArea;
      // findChildViewById walks rootView's children by ID and returns null when none matches. That
      // null is what triggers the break.
      LinearLayout cardEmblemUploadArea = ViewBindings.findChildViewById(rootView, id);
      if (cardEmblemUploadArea == null) {
        break missingId;
      }

      id = R.id.cardError;
      TextView cardError = ViewBindings.findChildViewById(rootView, id);
      if (cardError == null) {
        break missingId;
      }

      id = R.id.cardExample1;
      LinearLayout cardExample1 = ViewBindings.findChildViewById(rootView, id);
      if (cardExample1 == null) {
        break missingId;
      }

      id = R.id.cardExample2;
      LinearLayout cardExample2 = ViewBindings.findChildViewById(rootView, id);
      if (cardExample2 == null) {
        break missingId;
      }

      id = R.id.cardExample3;
      LinearLayout cardExample3 = ViewBindings.findChildViewById(rootView, id);
      if (cardExample3 == null) {
        break missingId;
      }

      id = R.id.cardExample4;
      LinearLayout cardExample4 = ViewBindings.findChildViewById(rootView, id);
      if (cardExample4 == null) {
        break missingId;
      }

      id = R.id.cardExampleTitle;
      TextView cardExampleTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardExampleTitle == null) {
        break missingId;
      }

      id = R.id.cardLl;
      // The declared local type is what is checked here. A view with this ID but of another class
      // throws ClassCastException, not the missing-view exception.
      RoundConstraintLayout cardLl = ViewBindings.findChildViewById(rootView, id);
      if (cardLl == null) {
        break missingId;
      }

      id = R.id.cardNumberInput;
      EditText cardNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberInput == null) {
        break missingId;
      }

      id = R.id.cardPortraitUploadArea;
      LinearLayout cardPortraitUploadArea = ViewBindings.findChildViewById(rootView, id);
      if (cardPortraitUploadArea == null) {
        break missingId;
      }

      id = R.id.cardUploadTitle;
      TextView cardUploadTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardUploadTitle == null) {
        break missingId;
      }

      id = R.id.realCustomer;
      TextView realCustomer = ViewBindings.findChildViewById(rootView, id);
      if (realCustomer == null) {
        break missingId;
      }

      id = R.id.realFaceAgreeText;
      TextView realFaceAgreeText = ViewBindings.findChildViewById(rootView, id);
      if (realFaceAgreeText == null) {
        break missingId;
      }

      id = R.id.realNameAgreeCheckIcon;
      ImageView realNameAgreeCheckIcon = ViewBindings.findChildViewById(rootView, id);
      if (realNameAgreeCheckIcon == null) {
        break missingId;
      }

      id = R.id.realNameAgreeLayout;
      LinearLayout realNameAgreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (realNameAgreeLayout == null) {
        break missingId;
      }

      id = R.id.realNameAgreeText;
      TextView realNameAgreeText = ViewBindings.findChildViewById(rootView, id);
      if (realNameAgreeText == null) {
        break missingId;
      }

      id = R.id.realNameApprove;
      TextView realNameApprove = ViewBindings.findChildViewById(rootView, id);
      if (realNameApprove == null) {
        break missingId;
      }

      id = R.id.realNameApproveIcon;
      ImageView realNameApproveIcon = ViewBindings.findChildViewById(rootView, id);
      if (realNameApproveIcon == null) {
        break missingId;
      }

      // The order of these lookups decides which ID is reported. Example: if both realNameBg and
      // titleBar are absent, id is R.id.realNameBg when the block is left, so only realNameBg
      // appears in the message.
      id = R.id.realNameBg;
      ImageView realNameBg = ViewBindings.findChildViewById(rootView, id);
      if (realNameBg == null) {
        break missingId;
      }

      id = R.id.realNameCardTv;
      TextView realNameCardTv = ViewBindings.findChildViewById(rootView, id);
      if (realNameCardTv == null) {
        break missingId;
      }

      id = R.id.realNameHmt;
      TextView realNameHmt = ViewBindings.findChildViewById(rootView, id);
      if (realNameHmt == null) {
        break missingId;
      }

      id = R.id.realNameIKnow;
      TextView realNameIKnow = ViewBindings.findChildViewById(rootView, id);
      if (realNameIKnow == null) {
        break missingId;
      }

      id = R.id.realNameInfoLl;
      LinearLayout realNameInfoLl = ViewBindings.findChildViewById(rootView, id);
      if (realNameInfoLl == null) {
        break missingId;
      }

      id = R.id.realNameInput;
      EditText realNameInput = ViewBindings.findChildViewById(rootView, id);
      if (realNameInput == null) {
        break missingId;
      }

      id = R.id.realNameLayout;
      RoundConstraintLayout realNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (realNameLayout == null) {
        break missingId;
      }

      id = R.id.realNameLine;
      // No type narrowing for this one: any View subclass satisfies it.
      View realNameLine = ViewBindings.findChildViewById(rootView, id);
      if (realNameLine == null) {
        break missingId;
      }

      id = R.id.realNameNext;
      TextView realNameNext = ViewBindings.findChildViewById(rootView, id);
      if (realNameNext == null) {
        break missingId;
      }

      id = R.id.realNameOptionLayout;
      LinearLayout realNameOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (realNameOptionLayout == null) {
        break missingId;
      }

      id = R.id.realNameResultLl;
      LinearLayout realNameResultLl = ViewBindings.findChildViewById(rootView, id);
      if (realNameResultLl == null) {
        break missingId;
      }

      id = R.id.realNameSubmit;
      TextView realNameSubmit = ViewBindings.findChildViewById(rootView, id);
      if (realNameSubmit == null) {
        break missingId;
      }

      id = R.id.realNameTipTv;
      // Requires RoundTextView; this is the only lookup in this method that uses that class.
      RoundTextView realNameTipTv = ViewBindings.findChildViewById(rootView, id);
      if (realNameTipTv == null) {
        break missingId;
      }

      id = R.id.realNameTitle;
      ImageView realNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (realNameTitle == null) {
        break missingId;
      }

      id = R.id.realNameTv;
      TextView realNameTv = ViewBindings.findChildViewById(rootView, id);
      if (realNameTv == null) {
        break missingId;
      }

      id = R.id.realNameUploadCardNationEmb;
      ImageView realNameUploadCardNationEmb = ViewBindings.findChildViewById(rootView, id);
      if (realNameUploadCardNationEmb == null) {
        break missingId;
      }

      id = R.id.realNameUploadCardPerson;
      ImageView realNameUploadCardPerson = ViewBindings.findChildViewById(rootView, id);
      if (realNameUploadCardPerson == null) {
        break missingId;
      }

      id = R.id.realPhotoAgreeText;
      TextView realPhotoAgreeText = ViewBindings.findChildViewById(rootView, id);
      if (realPhotoAgreeText == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CommonTitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root that is not a
      // ConstraintLayout throws ClassCastException even when every child exists.
      return new ThreexdjyActivityRealNameWomanLayoutBinding((ConstraintLayout) rootView,
          cardEmblemUploadArea, cardError, cardExample1, cardExample2, cardExample3, cardExample4,
          cardExampleTitle, cardLl, cardNumberInput, cardPortraitUploadArea, cardUploadTitle,
          realCustomer, realFaceAgreeText, realNameAgreeCheckIcon, realNameAgreeLayout,
          realNameAgreeText, realNameApprove, realNameApproveIcon, realNameBg, realNameCardTv,
          realNameHmt, realNameIKnow, realNameInfoLl, realNameInput, realNameLayout, realNameLine,
          realNameNext, realNameOptionLayout, realNameResultLl, realNameSubmit, realNameTipTv,
          realNameTitle, realNameTv, realNameUploadCardNationEmb, realNameUploadCardPerson,
          realPhotoAgreeText, titleBar);
    }
    // Turns the numeric ID into its resource name so the message is readable. Example: a missing
    // cardError yields a name ending in id/cardError, joined after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never receive a
    // partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
