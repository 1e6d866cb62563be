/*
 * Gives typed access to the views of the threexdjy_family_red_adapter layout, whose root is a
 * FrameLayout. The inflate overloads create the layout and hand its root to bind. bind looks up
 * each required child by ID in a fixed order and throws at the first one it cannot find; otherwise
 * it passes every found view to the private constructor. The resulting object holds only final
 * references to the views as they were when bound, with no other state and no call order beyond
 * creating it through inflate or bind.
 */
package zyxd.fish.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.widget.round.RoundConstraintLayout;
import com.google.android.material.tabs.TabLayout;
import com.zenvivik.jml.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private,
 * so each public field is a non-null view found under the same root.
 */
public final class ThreexdjyFamilyRedAdapterBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * FrameLayout so callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundConstraintLayout clRedPacketContainer;

  /**
   * The Luck and Recruit fields form near-matching sets: three EditTexts, two small icons, a
   * LinearLayout and several TextViews each, with Recruit having the extra tvRecruitRedSumDesc;
   * each set is bound from its own IDs.
   */
  @NonNull
  public final EditText edLuckContent;

  @NonNull
  public final EditText edLuckNum;

  @NonNull
  public final EditText edLuckSum;

  @NonNull
  public final EditText edRecruitContent;

  @NonNull
  public final EditText edRecruitNum;

  @NonNull
  public final EditText edRecruitSum;

  @NonNull
  public final FrameLayout flRedTypeContainer;

  /**
   * Typed as plain View, so bind accepts whatever view class carries this ID, while the narrower
   * field types elsewhere fail with ClassCastException if the layout uses a different class under
   * their ID.
   */
  @NonNull
  public final View guideLineRedTop;

  @NonNull
  public final ImageView ivLuckGoldIconLittle;

  @NonNull
  public final ImageView ivLuckRedIconLittle;

  @NonNull
  public final ImageView ivRecruitGoldIconLittle;

  @NonNull
  public final ImageView ivRecruitRedIconLittle;

  @NonNull
  public final ImageView ivRedClose;

  @NonNull
  public final ImageView ivRedIcon;

  @NonNull
  public final ImageView ivRedTopIcon;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llLuckRed;

  @NonNull
  public final LinearLayout llRecruitRed;

  @NonNull
  public final TabLayout tabRedType;

  @NonNull
  public final TextView tvLuckRedNumTips;

  @NonNull
  public final TextView tvLuckRedNumTitle;

  @NonNull
  public final TextView tvLuckRedNumUnit;

  @NonNull
  public final TextView tvLuckRedSumTitle;

  @NonNull
  public final TextView tvMyGold;

  @NonNull
  public final TextView tvRecruitRedNumTips;

  @NonNull
  public final TextView tvRecruitRedNumTitle;

  @NonNull
  public final TextView tvRecruitRedNumUnit;

  @NonNull
  public final TextView tvRecruitRedSumDesc;

  @NonNull
  public final TextView tvRecruitRedSumTitle;

  @NonNull
  public final TextView tvRiches;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTotalAmount;

  private ThreexdjyFamilyRedAdapterBinding(@NonNull FrameLayout rootView,
      @NonNull RoundConstraintLayout clRedPacketContainer, @NonNull EditText edLuckContent,
      @NonNull EditText edLuckNum, @NonNull EditText edLuckSum, @NonNull EditText edRecruitContent,
      @NonNull EditText edRecruitNum, @NonNull EditText edRecruitSum,
      @NonNull FrameLayout flRedTypeContainer, @NonNull View guideLineRedTop,
      @NonNull ImageView ivLuckGoldIconLittle, @NonNull ImageView ivLuckRedIconLittle,
      @NonNull ImageView ivRecruitGoldIconLittle, @NonNull ImageView ivRecruitRedIconLittle,
      @NonNull ImageView ivRedClose, @NonNull ImageView ivRedIcon, @NonNull ImageView ivRedTopIcon,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llLuckRed,
      @NonNull LinearLayout llRecruitRed, @NonNull TabLayout tabRedType,
      @NonNull TextView tvLuckRedNumTips, @NonNull TextView tvLuckRedNumTitle,
      @NonNull TextView tvLuckRedNumUnit, @NonNull TextView tvLuckRedSumTitle,
      @NonNull TextView tvMyGold, @NonNull TextView tvRecruitRedNumTips,
      @NonNull TextView tvRecruitRedNumTitle, @NonNull TextView tvRecruitRedNumUnit,
      @NonNull TextView tvRecruitRedSumDesc, @NonNull TextView tvRecruitRedSumTitle,
      @NonNull TextView tvRiches, @NonNull TextView tvSend, @NonNull TextView tvTotalAmount) {
    this.rootView = rootView;
    this.clRedPacketContainer = clRedPacketContainer;
    this.edLuckContent = edLuckContent;
    this.edLuckNum = edLuckNum;
    this.edLuckSum = edLuckSum;
    this.edRecruitContent = edRecruitContent;
    this.edRecruitNum = edRecruitNum;
    this.edRecruitSum = edRecruitSum;
    this.flRedTypeContainer = flRedTypeContainer;
    this.guideLineRedTop = guideLineRedTop;
    this.ivLuckGoldIconLittle = ivLuckGoldIconLittle;
    this.ivLuckRedIconLittle = ivLuckRedIconLittle;
    this.ivRecruitGoldIconLittle = ivRecruitGoldIconLittle;
    this.ivRecruitRedIconLittle = ivRecruitRedIconLittle;
    this.ivRedClose = ivRedClose;
    this.ivRedIcon = ivRedIcon;
    this.ivRedTopIcon = ivRedTopIcon;
    this.llBottom = llBottom;
    this.llLuckRed = llLuckRed;
    this.llRecruitRed = llRecruitRed;
    this.tabRedType = tabRedType;
    this.tvLuckRedNumTips = tvLuckRedNumTips;
    this.tvLuckRedNumTitle = tvLuckRedNumTitle;
    this.tvLuckRedNumUnit = tvLuckRedNumUnit;
    this.tvLuckRedSumTitle = tvLuckRedSumTitle;
    this.tvMyGold = tvMyGold;
    this.tvRecruitRedNumTips = tvRecruitRedNumTips;
    this.tvRecruitRedNumTitle = tvRecruitRedNumTitle;
    this.tvRecruitRedNumUnit = tvRecruitRedNumUnit;
    this.tvRecruitRedSumDesc = tvRecruitRedSumDesc;
    this.tvRecruitRedSumTitle = tvRecruitRedSumTitle;
    this.tvRiches = tvRiches;
    this.tvSend = tvSend;
    this.tvTotalAmount = tvTotalAmount;
  }

  /**
   * Returns the same FrameLayout that was passed to bind, which is the inflated layout root when
   * the binding came from inflate.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the layout_ attributes on the root element produce no
   * LayoutParams; whoever adds the root to a container later has to supply them.
   */
  @NonNull
  public static ThreexdjyFamilyRedAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because parent.addView is called on it;
   * when false, parent may be null and only serves to build LayoutParams for the root.
   */
  @NonNull
  public static ThreexdjyFamilyRedAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's LayoutParams from
    // parent while leaving attachment to the explicit addView below, so the returned view is
    // always the layout root rather than parent.
    View root = inflater.inflate(R.layout.threexdjy_family_red_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required ID is absent the exception is thrown while the
    // root is already attached to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry the required IDs; the root itself must be a
   * FrameLayout or the cast at construction throws ClassCastException.
   */
  @NonNull
  public static ThreexdjyFamilyRedAdapterBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it still names the first view that
    // was not found.
    int id;
    // Labelled block used as the single exit for every failed lookup: break skips the return at
    // its end and falls through to the error path.
    missingId: {
      // Lookups follow field order and each result is checked before the next ID is tried, so only
      // the first absent view is reported even if several are absent.
      id = R.id.clRedPacketContainer;
      // findChildViewById takes its result type from the variable, so a view with this ID but of
      // another class raises ClassCastException here instead of yielding null.
      RoundConstraintLayout clRedPacketContainer = ViewBindings.findChildViewById(rootView, id);
      if (clRedPacketContainer == null) {
        break missingId;
      }

      id = R.id.edLuckContent;
      EditText edLuckContent = ViewBindings.findChildViewById(rootView, id);
      if (edLuckContent == null) {
        break missingId;
      }

      id = R.id.edLuckNum;
      EditText edLuckNum = ViewBindings.findChildViewById(rootView, id);
      if (edLuckNum == null) {
        break missingId;
      }

      id = R.id.edLuckSum;
      EditText edLuckSum = ViewBindings.findChildViewById(rootView, id);
      if (edLuckSum == null) {
        break missingId;
      }

      id = R.id.edRecruitContent;
      EditText edRecruitContent = ViewBindings.findChildViewById(rootView, id);
      if (edRecruitContent == null) {
        break missingId;
      }

      id = R.id.edRecruitNum;
      EditText edRecruitNum = ViewBindings.findChildViewById(rootView, id);
      if (edRecruitNum == null) {
        break missingId;
      }

      id = R.id.edRecruitSum;
      EditText edRecruitSum = ViewBindings.findChildViewById(rootView, id);
      if (edRecruitSum == null) {
        break missingId;
      }

      id = R.id.flRedTypeContainer;
      FrameLayout flRedTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (flRedTypeContainer == null) {
        break missingId;
      }

      id = R.id.guideLineRedTop;
      View guideLineRedTop = ViewBindings.findChildViewById(rootView, id);
      if (guideLineRedTop == null) {
        break missingId;
      }

      id = R.id.ivLuckGoldIconLittle;
      ImageView ivLuckGoldIconLittle = ViewBindings.findChildViewById(rootView, id);
      if (ivLuckGoldIconLittle == null) {
        break missingId;
      }

      id = R.id.ivLuckRedIconLittle;
      ImageView ivLuckRedIconLittle = ViewBindings.findChildViewById(rootView, id);
      if (ivLuckRedIconLittle == null) {
        break missingId;
      }

      id = R.id.ivRecruitGoldIconLittle;
      ImageView ivRecruitGoldIconLittle = ViewBindings.findChildViewById(rootView, id);
      if (ivRecruitGoldIconLittle == null) {
        break missingId;
      }

      id = R.id.ivRecruitRedIconLittle;
      ImageView ivRecruitRedIconLittle = ViewBindings.findChildViewById(rootView, id);
      if (ivRecruitRedIconLittle == null) {
        break missingId;
      }

      id = R.id.ivRedClose;
      ImageView ivRedClose = ViewBindings.findChildViewById(rootView, id);
      if (ivRedClose == null) {
        break missingId;
      }

      id = R.id.ivRedIcon;
      ImageView ivRedIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRedIcon == null) {
        break missingId;
      }

      id = R.id.ivRedTopIcon;
      ImageView ivRedTopIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRedTopIcon == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llLuckRed;
      LinearLayout llLuckRed = ViewBindings.findChildViewById(rootView, id);
      if (llLuckRed == null) {
        break missingId;
      }

      id = R.id.llRecruitRed;
      LinearLayout llRecruitRed = ViewBindings.findChildViewById(rootView, id);
      if (llRecruitRed == null) {
        break missingId;
      }

      id = R.id.tabRedType;
      TabLayout tabRedType = ViewBindings.findChildViewById(rootView, id);
      if (tabRedType == null) {
        break missingId;
      }

      id = R.id.tvLuckRedNumTips;
      TextView tvLuckRedNumTips = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckRedNumTips == null) {
        break missingId;
      }

      id = R.id.tvLuckRedNumTitle;
      TextView tvLuckRedNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckRedNumTitle == null) {
        break missingId;
      }

      id = R.id.tvLuckRedNumUnit;
      TextView tvLuckRedNumUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckRedNumUnit == null) {
        break missingId;
      }

      id = R.id.tvLuckRedSumTitle;
      TextView tvLuckRedSumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckRedSumTitle == null) {
        break missingId;
      }

      id = R.id.tvMyGold;
      TextView tvMyGold = ViewBindings.findChildViewById(rootView, id);
      if (tvMyGold == null) {
        break missingId;
      }

      id = R.id.tvRecruitRedNumTips;
      TextView tvRecruitRedNumTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRecruitRedNumTips == null) {
        break missingId;
      }

      id = R.id.tvRecruitRedNumTitle;
      TextView tvRecruitRedNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecruitRedNumTitle == null) {
        break missingId;
      }

      id = R.id.tvRecruitRedNumUnit;
      TextView tvRecruitRedNumUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvRecruitRedNumUnit == null) {
        break missingId;
      }

      id = R.id.tvRecruitRedSumDesc;
      TextView tvRecruitRedSumDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRecruitRedSumDesc == null) {
        break missingId;
      }

      id = R.id.tvRecruitRedSumTitle;
      TextView tvRecruitRedSumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecruitRedSumTitle == null) {
        break missingId;
      }

      id = R.id.tvRiches;
      TextView tvRiches = ViewBindings.findChildViewById(rootView, id);
      if (tvRiches == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      // Reached only after all 33 lookups returned a view.
      return new ThreexdjyFamilyRedAdapterBinding((FrameLayout) rootView, clRedPacketContainer,
          edLuckContent, edLuckNum, edLuckSum, edRecruitContent, edRecruitNum, edRecruitSum,
          flRedTypeContainer, guideLineRedTop, ivLuckGoldIconLittle, ivLuckRedIconLittle,
          ivRecruitGoldIconLittle, ivRecruitRedIconLittle, ivRedClose, ivRedIcon, ivRedTopIcon,
          llBottom, llLuckRed, llRecruitRed, tabRedType, tvLuckRedNumTips, tvLuckRedNumTitle,
          tvLuckRedNumUnit, tvLuckRedSumTitle, tvMyGold, tvRecruitRedNumTips, tvRecruitRedNumTitle,
          tvRecruitRedNumUnit, tvRecruitRedSumDesc, tvRecruitRedSumTitle, tvRiches, tvSend,
          tvTotalAmount);
    }
    // getResourceName turns the stored ID into a full name of the form package:id/entry; for
    // example, if clRedPacketContainer and edLuckContent are found but edLuckNum is not, id is
    // R.id.edLuckNum and the message ends with id/edLuckNum.
    String missingId = rootView.getResources().getResourceName(id);
    // An absent view is reported as a NullPointerException, so code that handles binding failures
    // has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
