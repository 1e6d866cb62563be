/*
 * Gives typed access to thirty-five child views of a layout whose root is a FrameLayout. inflate
 * builds the view tree from the layout resource, optionally adds it to a parent, and then calls
 * bind. bind looks up each child by id in field order and jumps to a single error path at the
 * first miss. The private constructor only ever receives a full set, so every public field of a
 * returned binding is non-null and fixed. The binding holds references only: it sets no listeners
 * and reads no text from its EditText fields.
 */
package com.daltavia.pins_chatroom.databinding;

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
import com.daltavia.pins_chatroom.R;

/**
 * Every lookup in bind is required and none is optional, so a layout variant lacking any one of
 * these ids cannot be bound by this class.
 */
public final class ThreexdjyChatroomSendRedEnvelopesViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object the caller passed to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundConstraintLayout clRedPacketContainer;

  /**
   * One of six EditText references, the only editable views held here; the binding never reads or
   * validates their contents.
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
   * Held as plain View rather than a narrower class, so the lookup accepts whatever widget the
   * layout declares under this id, and callers get only View methods.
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
  public final LinearLayout llRedEnvelopesCheckLeftParent;

  @NonNull
  public final LinearLayout llRedEnvelopesCheckRightParent;

  /**
   * TabLayout from the Material Components library; the binding adds no tabs and no selection
   * listener to it.
   */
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

  /**
   * Takes thirty-six parameters, the root plus one per field in field order; bind is its only
   * caller, so no argument is null here.
   */
  private ThreexdjyChatroomSendRedEnvelopesViewBinding(@NonNull FrameLayout rootView,
      @NonNull RoundConstraintLayout clRedPacketContainer, @NonNull EditText edLuckContent,
      @NonNull EditText edLuckNum, @NonNull EditText edLuckSum, @NonNull EditText edRecruitContent,
      @NonNull EditText edRecruitNum, @NonNull EditText edRecruitSum,
      @NonNull FrameLayout flRedTypeContainer, @NonNull View guideLineRedTop,
      @NonNull ImageView ivLuckGoldIconLittle, @NonNull ImageView ivLuckRedIconLittle,
      @NonNull ImageView ivRecruitGoldIconLittle, @NonNull ImageView ivRecruitRedIconLittle,
      @NonNull ImageView ivRedClose, @NonNull ImageView ivRedIcon,
      @NonNull ImageView ivRedTopIcon, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llLuckRed, @NonNull LinearLayout llRecruitRed,
      @NonNull LinearLayout llRedEnvelopesCheckLeftParent,
      @NonNull LinearLayout llRedEnvelopesCheckRightParent, @NonNull TabLayout tabRedType,
      @NonNull TextView tvLuckRedNumTips, @NonNull TextView tvLuckRedNumTitle,
      @NonNull TextView tvLuckRedNumUnit, @NonNull TextView tvLuckRedSumTitle,
      @NonNull TextView tvMyGold, @NonNull TextView tvRecruitRedNumTips,
      @NonNull TextView tvRecruitRedNumTitle, @NonNull TextView tvRecruitRedNumUnit,
      @NonNull TextView tvRecruitRedSumDesc, @NonNull TextView tvRecruitRedSumTitle,
      @NonNull TextView tvRiches, @NonNull TextView tvSend, @NonNull TextView tvTotalAmount) {
    // Each assignment maps a parameter to the field of the same name; swapping two parameters of
    // the same type, such as two EditText arguments, would still compile but expose the wrong view
    // under a field.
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
    this.llRedEnvelopesCheckLeftParent = llRedEnvelopesCheckLeftParent;
    this.llRedEnvelopesCheckRightParent = llRedEnvelopesCheckRightParent;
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

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatroomSendRedEnvelopesViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment; the root then carries no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatroomSendRedEnvelopesViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater always returns the layout's root FrameLayout rather
    // than the parent, which is the view bind searches and casts.
    View root = inflater.inflate(R.layout.threexdjy_chatroom_send_red_envelopes_view, parent, false);
    // Requires a non-null parent when true; a null parent here throws a NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after addView, so when attachToParent is true the returned binding refers to
    // views already in the parent's hierarchy.
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatroomSendRedEnvelopesViewBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view so a failure can report which one is missing.
    int id;
    // The labelled block has one normal exit, the return; each failed lookup breaks out to the
    // error lines that follow it.
    missingId: {
      // Lookups run in field order, which decides what is reported when several ids are absent:
      // with edLuckNum and tvSend both missing, the error names edLuckNum and tvSend is never
      // searched.
      id = R.id.clRedPacketContainer;
      // findChildViewById searches the views below rootView for the id; a match of the wrong class
      // throws ClassCastException at this assignment instead of taking the missing-view path.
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
      // Assigned to View, so any widget under this id passes; only a missing view fails here.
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

      id = R.id.llRedEnvelopesCheckLeftParent;
      LinearLayout llRedEnvelopesCheckLeftParent = ViewBindings.findChildViewById(rootView, id);
      if (llRedEnvelopesCheckLeftParent == null) {
        break missingId;
      }

      id = R.id.llRedEnvelopesCheckRightParent;
      LinearLayout llRedEnvelopesCheckRightParent = ViewBindings.findChildViewById(rootView, id);
      if (llRedEnvelopesCheckRightParent == null) {
        break missingId;
      }

      id = R.id.tabRedType;
      // Succeeds only if the view under this id is a TabLayout or a subclass of it.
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

      // The cast throws ClassCastException if the view given to bind is not a FrameLayout, even
      // after all thirty-five lookups succeeded.
      return new ThreexdjyChatroomSendRedEnvelopesViewBinding((FrameLayout) rootView,
          clRedPacketContainer, edLuckContent, edLuckNum, edLuckSum, edRecruitContent, edRecruitNum,
          edRecruitSum, flRedTypeContainer, guideLineRedTop, ivLuckGoldIconLittle,
          ivLuckRedIconLittle, ivRecruitGoldIconLittle, ivRecruitRedIconLittle, ivRedClose,
          ivRedIcon, ivRedTopIcon, llBottom, llLuckRed, llRecruitRed, llRedEnvelopesCheckLeftParent,
          llRedEnvelopesCheckRightParent, tabRedType, tvLuckRedNumTips, tvLuckRedNumTitle,
          tvLuckRedNumUnit, tvLuckRedSumTitle, tvMyGold, tvRecruitRedNumTips, tvRecruitRedNumTitle,
          tvRecruitRedNumUnit, tvRecruitRedSumDesc, tvRecruitRedSumTitle, tvRiches, tvSend,
          tvTotalAmount);
    }
    // getResourceName yields a "package:type/entry" string, so a missing edLuckNum is reported as
    // the package name followed by ":id/edLuckNum".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never hands out a partly filled binding; a caller gets either all
    // thirty-five views or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
