/*
 * Gives callers typed fields for the views of the chat-room details layout, so each view is looked
 * up by ID once instead of at every use. Either inflate overload inflates
 * R.layout.threexdjy_chatroom_dialog_chat_room_details and hands the result to bind. bind resolves
 * each child view by its ID in a fixed order and passes them all to the private constructor. The
 * resulting object only holds final references, so it can be read freely after creation. The one
 * ordering rule is that bind needs a view tree from this layout whose root is a LinearLayout;
 * otherwise it throws rather than returning a partial binding.
 */
package com.daltavia.module_chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.widget.round.RoundConstraintLayout;
import com.callenia.baselibrary.widget.round.RoundLinearLayout;
import com.daltavia.module_chatroom.R;
import com.daltavia.pins_common.widget.titlebar.CommonTitleBarView;

/**
 * Implements ViewBinding so code that only knows the interface can still reach the root through
 * getRoot. Every field is final and set once in the constructor. An instance therefore always
 * reflects the view tree it was bound to and is never re-pointed at a new inflation.
 */
public final class ThreexdjyChatroomDialogChatRoomDetailsBinding implements ViewBinding {
  /**
   * The LinearLayout that bind received as its argument. It is kept private and exposed only
   * through getRoot, so callers cannot swap the root while the child fields still point into the
   * old tree.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The capitalised field name comes straight from the ID R.id.RoomLevelGuideline, which bind uses
   * unchanged for both the lookup and the field.
   */
  @NonNull
  public final Guideline RoomLevelGuideline;

  @NonNull
  public final Button btnFollow;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final ConstraintLayout clFamily;

  @NonNull
  public final ConstraintLayout clRoomLevel;

  @NonNull
  public final ConstraintLayout cosBackgroundContainer;

  @NonNull
  public final ConstraintLayout cosBannedContainer;

  @NonNull
  public final ConstraintLayout cosBottomContainer;

  @NonNull
  public final ConstraintLayout cosManagerContainer;

  @NonNull
  public final ConstraintLayout cosNoticeContainer;

  @NonNull
  public final ConstraintLayout cosPasswordContainer;

  @NonNull
  public final ConstraintLayout cosVisitorContainer;

  /**
   * Typed as plain View rather than Guideline, unlike the other two guideline fields. bind looks
   * it up as View, so any view class with this ID passes the lookup and no cast to a narrower type
   * is applied.
   */
  @NonNull
  public final View coverGuideline;

  @NonNull
  public final Guideline familyGuideline;

  @NonNull
  public final FrameLayout flCoverParent;

  @NonNull
  public final ImageView ivArrowBackground;

  @NonNull
  public final ImageView ivArrowBanned;

  @NonNull
  public final ImageView ivArrowManager;

  @NonNull
  public final ImageView ivArrowNotice;

  @NonNull
  public final ImageView ivArrowVisitor;

  @NonNull
  public final ImageView ivFamilyAvatar;

  @NonNull
  public final ImageView ivRoomCover;

  @NonNull
  public final ImageView ivRoomLevelAvatar;

  @NonNull
  public final ImageView ivRoomLevelBg;

  @NonNull
  public final ImageView ivTagIcon;

  /**
   * Holds the library's RoundLinearLayout subclass, not a plain LinearLayout. The view in the
   * layout must be that class or a subclass of it, or the typed assignment in bind fails.
   */
  @NonNull
  public final RoundLinearLayout llContentParent;

  @NonNull
  public final RoundConstraintLayout rclRoomLevelCoverBg;

  /**
   * This class only stores the RecyclerView reference and never assigns it an adapter or layout
   * manager. Whatever lists the managers has to configure it after binding.
   */
  @NonNull
  public final RecyclerView rvManagers;

  /**
   * The field name is the camel-case form of the snake-case ID R.id.te_capabilities_switch, which
   * is the one lookup in bind not written in camel case.
   */
  @NonNull
  public final Switch teCapabilitiesSwitch;

  @NonNull
  public final CommonTitleBarView titleBar;

  @NonNull
  public final TextView tvChatRoomGuideLevelBg;

  @NonNull
  public final TextView tvContentBanned;

  @NonNull
  public final TextView tvContentManager;

  @NonNull
  public final TextView tvContentNotice;

  @NonNull
  public final TextView tvContentVisitor;

  @NonNull
  public final TextView tvFamilyInfo;

  @NonNull
  public final TextView tvFamilyName;

  @NonNull
  public final TextView tvModefyIcon;

  @NonNull
  public final TextView tvRoomId;

  @NonNull
  public final TextView tvRoomLevelInfo;

  @NonNull
  public final TextView tvRoomLevelName;

  @NonNull
  public final TextView tvRoomTitle;

  @NonNull
  public final TextView tvTitleBackground;

  @NonNull
  public final TextView tvTitleBanned;

  @NonNull
  public final TextView tvTitleManager;

  @NonNull
  public final TextView tvTitleNotice;

  @NonNull
  public final TextView tvTitlePassword;

  @NonNull
  public final TextView tvTitleVisitor;

  @NonNull
  public final View viewLineBackground;

  @NonNull
  public final View viewLineManager;

  @NonNull
  public final View viewLineNotice;

  @NonNull
  public final View viewLinePassword;

  @NonNull
  public final View viewLineVisitor;

  @NonNull
  public final View viewSafeArea;

  private ThreexdjyChatroomDialogChatRoomDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull Guideline RoomLevelGuideline, @NonNull Button btnFollow, @NonNull Button btnShare,
      @NonNull ConstraintLayout clFamily, @NonNull ConstraintLayout clRoomLevel,
      @NonNull ConstraintLayout cosBackgroundContainer, @NonNull ConstraintLayout cosBannedContainer,
      @NonNull ConstraintLayout cosBottomContainer, @NonNull ConstraintLayout cosManagerContainer,
      @NonNull ConstraintLayout cosNoticeContainer, @NonNull ConstraintLayout cosPasswordContainer,
      @NonNull ConstraintLayout cosVisitorContainer, @NonNull View coverGuideline,
      @NonNull Guideline familyGuideline, @NonNull FrameLayout flCoverParent,
      @NonNull ImageView ivArrowBackground, @NonNull ImageView ivArrowBanned,
      @NonNull ImageView ivArrowManager, @NonNull ImageView ivArrowNotice,
      @NonNull ImageView ivArrowVisitor, @NonNull ImageView ivFamilyAvatar,
      @NonNull ImageView ivRoomCover, @NonNull ImageView ivRoomLevelAvatar,
      @NonNull ImageView ivRoomLevelBg, @NonNull ImageView ivTagIcon,
      @NonNull RoundLinearLayout llContentParent,
      @NonNull RoundConstraintLayout rclRoomLevelCoverBg, @NonNull RecyclerView rvManagers,
      @NonNull Switch teCapabilitiesSwitch, @NonNull CommonTitleBarView titleBar,
      @NonNull TextView tvChatRoomGuideLevelBg, @NonNull TextView tvContentBanned,
      @NonNull TextView tvContentManager, @NonNull TextView tvContentNotice,
      @NonNull TextView tvContentVisitor, @NonNull TextView tvFamilyInfo,
      @NonNull TextView tvFamilyName, @NonNull TextView tvModefyIcon, @NonNull TextView tvRoomId,
      @NonNull TextView tvRoomLevelInfo, @NonNull TextView tvRoomLevelName,
      @NonNull TextView tvRoomTitle, @NonNull TextView tvTitleBackground,
      @NonNull TextView tvTitleBanned, @NonNull TextView tvTitleManager,
      @NonNull TextView tvTitleNotice, @NonNull TextView tvTitlePassword,
      @NonNull TextView tvTitleVisitor, @NonNull View viewLineBackground,
      @NonNull View viewLineManager, @NonNull View viewLineNotice, @NonNull View viewLinePassword,
      @NonNull View viewLineVisitor, @NonNull View viewSafeArea) {
    // Plain reference copies with no checks. Any validation, such as nullness or view type, has
    // already happened in bind before this point.
    this.rootView = rootView;
    this.RoomLevelGuideline = RoomLevelGuideline;
    this.btnFollow = btnFollow;
    this.btnShare = btnShare;
    this.clFamily = clFamily;
    this.clRoomLevel = clRoomLevel;
    this.cosBackgroundContainer = cosBackgroundContainer;
    this.cosBannedContainer = cosBannedContainer;
    this.cosBottomContainer = cosBottomContainer;
    this.cosManagerContainer = cosManagerContainer;
    this.cosNoticeContainer = cosNoticeContainer;
    this.cosPasswordContainer = cosPasswordContainer;
    this.cosVisitorContainer = cosVisitorContainer;
    this.coverGuideline = coverGuideline;
    this.familyGuideline = familyGuideline;
    this.flCoverParent = flCoverParent;
    this.ivArrowBackground = ivArrowBackground;
    this.ivArrowBanned = ivArrowBanned;
    this.ivArrowManager = ivArrowManager;
    this.ivArrowNotice = ivArrowNotice;
    this.ivArrowVisitor = ivArrowVisitor;
    this.ivFamilyAvatar = ivFamilyAvatar;
    this.ivRoomCover = ivRoomCover;
    this.ivRoomLevelAvatar = ivRoomLevelAvatar;
    this.ivRoomLevelBg = ivRoomLevelBg;
    this.ivTagIcon = ivTagIcon;
    this.llContentParent = llContentParent;
    this.rclRoomLevelCoverBg = rclRoomLevelCoverBg;
    this.rvManagers = rvManagers;
    this.teCapabilitiesSwitch = teCapabilitiesSwitch;
    this.titleBar = titleBar;
    this.tvChatRoomGuideLevelBg = tvChatRoomGuideLevelBg;
    this.tvContentBanned = tvContentBanned;
    this.tvContentManager = tvContentManager;
    this.tvContentNotice = tvContentNotice;
    this.tvContentVisitor = tvContentVisitor;
    this.tvFamilyInfo = tvFamilyInfo;
    this.tvFamilyName = tvFamilyName;
    this.tvModefyIcon = tvModefyIcon;
    this.tvRoomId = tvRoomId;
    this.tvRoomLevelInfo = tvRoomLevelInfo;
    this.tvRoomLevelName = tvRoomLevelName;
    this.tvRoomTitle = tvRoomTitle;
    this.tvTitleBackground = tvTitleBackground;
    this.tvTitleBanned = tvTitleBanned;
    this.tvTitleManager = tvTitleManager;
    this.tvTitleNotice = tvTitleNotice;
    this.tvTitlePassword = tvTitlePassword;
    this.tvTitleVisitor = tvTitleVisitor;
    this.viewLineBackground = viewLineBackground;
    this.viewLineManager = viewLineManager;
    this.viewLineNotice = viewLineNotice;
    this.viewLinePassword = viewLinePassword;
    this.viewLineVisitor = viewLineVisitor;
    this.viewSafeArea = viewSafeArea;
  }

  /**
   * Returns the same LinearLayout that bind was given, not a copy. Adding this view to a window or
   * parent shows every child referenced by the fields.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. Per LayoutInflater's documented behaviour, the
   * root element's layout_ attributes are not turned into LayoutParams here. Whoever adds the
   * returned root to a container supplies its own parameters.
   */
  @NonNull
  public static ThreexdjyChatroomDialogChatRoomDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it is used both to build the root's LayoutParams and, if attachToParent
   * is true, as the container the root is added to. When attachToParent is false, parent may be
   * null and the result matches the one-argument overload.
   */
  @NonNull
  public static ThreexdjyChatroomDialogChatRoomDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment so that inflate returns the layout root itself rather
    // than the parent. That keeps root pointing at the LinearLayout that bind needs, whatever the
    // caller asked for.
    View root = inflater.inflate(R.layout.threexdjy_chatroom_dialog_chat_room_details, parent, false);
    // Attaching happens only after inflation and before binding. A true flag with a null parent
    // reaches parent.addView with no guard, so callers must supply a parent whenever they ask for
    // attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated tree goes through the same checks as any view handed to bind directly.
    // An inflated layout that lacks one of the IDs still fails here.
    return bind(root);
  }

  /**
   * Looks up each required child under rootView with ViewBindings.findChildViewById and stops at
   * the first ID that yields null. For example, if btnFollow and btnShare were both absent, only
   * R.id.btnFollow would be reported, because it is checked first. On success, rootView must also
   * be castable to LinearLayout.
   */
  @NonNull
  public static ThreexdjyChatroomDialogChatRoomDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that its last assigned value, the ID whose lookup
    // just failed, is still readable after a break.
    int id;
    // Each failed lookup breaks out of this block instead of returning. Execution then falls to
    // the shared error path below the block, which is reached only this way because a successful
    // pass ends in the return inside the block.
    missingId: {
      // Every step sets id before its lookup, so id always names the view being searched for at
      // the moment a null result triggers the break.
      id = R.id.RoomLevelGuideline;
      Guideline RoomLevelGuideline = ViewBindings.findChildViewById(rootView, id);
      if (RoomLevelGuideline == null) {
        break missingId;
      }

      id = R.id.btnFollow;
      Button btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.btnShare;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.clFamily;
      ConstraintLayout clFamily = ViewBindings.findChildViewById(rootView, id);
      if (clFamily == null) {
        break missingId;
      }

      id = R.id.clRoomLevel;
      ConstraintLayout clRoomLevel = ViewBindings.findChildViewById(rootView, id);
      if (clRoomLevel == null) {
        break missingId;
      }

      id = R.id.cosBackgroundContainer;
      ConstraintLayout cosBackgroundContainer = ViewBindings.findChildViewById(rootView, id);
      if (cosBackgroundContainer == null) {
        break missingId;
      }

      id = R.id.cosBannedContainer;
      ConstraintLayout cosBannedContainer = ViewBindings.findChildViewById(rootView, id);
      if (cosBannedContainer == null) {
        break missingId;
      }

      id = R.id.cosBottomContainer;
      ConstraintLayout cosBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (cosBottomContainer == null) {
        break missingId;
      }

      id = R.id.cosManagerContainer;
      ConstraintLayout cosManagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (cosManagerContainer == null) {
        break missingId;
      }

      id = R.id.cosNoticeContainer;
      ConstraintLayout cosNoticeContainer = ViewBindings.findChildViewById(rootView, id);
      if (cosNoticeContainer == null) {
        break missingId;
      }

      id = R.id.cosPasswordContainer;
      ConstraintLayout cosPasswordContainer = ViewBindings.findChildViewById(rootView, id);
      if (cosPasswordContainer == null) {
        break missingId;
      }

      id = R.id.cosVisitorContainer;
      ConstraintLayout cosVisitorContainer = ViewBindings.findChildViewById(rootView, id);
      if (cosVisitorContainer == null) {
        break missingId;
      }

      // This lookup targets View, so it cannot fail on type; only a missing ID breaks out. Typed
      // lookups such as the Guideline just below can also throw ClassCastException when the view
      // exists but is of another class.
      id = R.id.coverGuideline;
      View coverGuideline = ViewBindings.findChildViewById(rootView, id);
      if (coverGuideline == null) {
        break missingId;
      }

      id = R.id.familyGuideline;
      Guideline familyGuideline = ViewBindings.findChildViewById(rootView, id);
      if (familyGuideline == null) {
        break missingId;
      }

      id = R.id.flCoverParent;
      FrameLayout flCoverParent = ViewBindings.findChildViewById(rootView, id);
      if (flCoverParent == null) {
        break missingId;
      }

      id = R.id.ivArrowBackground;
      ImageView ivArrowBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowBackground == null) {
        break missingId;
      }

      id = R.id.ivArrowBanned;
      ImageView ivArrowBanned = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowBanned == null) {
        break missingId;
      }

      id = R.id.ivArrowManager;
      ImageView ivArrowManager = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowManager == null) {
        break missingId;
      }

      id = R.id.ivArrowNotice;
      ImageView ivArrowNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowNotice == null) {
        break missingId;
      }

      id = R.id.ivArrowVisitor;
      ImageView ivArrowVisitor = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowVisitor == null) {
        break missingId;
      }

      id = R.id.ivFamilyAvatar;
      ImageView ivFamilyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivFamilyAvatar == null) {
        break missingId;
      }

      id = R.id.ivRoomCover;
      ImageView ivRoomCover = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomCover == null) {
        break missingId;
      }

      id = R.id.ivRoomLevelAvatar;
      ImageView ivRoomLevelAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomLevelAvatar == null) {
        break missingId;
      }

      id = R.id.ivRoomLevelBg;
      ImageView ivRoomLevelBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomLevelBg == null) {
        break missingId;
      }

      id = R.id.ivTagIcon;
      ImageView ivTagIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTagIcon == null) {
        break missingId;
      }

      // findChildViewById is generic, so the cast to RoundLinearLayout happens at this assignment.
      // A view with this ID of a different class raises ClassCastException here instead of taking
      // the missing-ID path.
      id = R.id.llContentParent;
      RoundLinearLayout llContentParent = ViewBindings.findChildViewById(rootView, id);
      if (llContentParent == null) {
        break missingId;
      }

      id = R.id.rclRoomLevelCoverBg;
      RoundConstraintLayout rclRoomLevelCoverBg = ViewBindings.findChildViewById(rootView, id);
      if (rclRoomLevelCoverBg == null) {
        break missingId;
      }

      id = R.id.rvManagers;
      RecyclerView rvManagers = ViewBindings.findChildViewById(rootView, id);
      if (rvManagers == null) {
        break missingId;
      }

      // Uses the snake-case ID even though the resulting local and field are camel case. Renaming
      // the ID in the layout requires changing this lookup too.
      id = R.id.te_capabilities_switch;
      Switch teCapabilitiesSwitch = ViewBindings.findChildViewById(rootView, id);
      if (teCapabilitiesSwitch == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CommonTitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvChatRoomGuideLevelBg;
      TextView tvChatRoomGuideLevelBg = ViewBindings.findChildViewById(rootView, id);
      if (tvChatRoomGuideLevelBg == null) {
        break missingId;
      }

      id = R.id.tvContentBanned;
      TextView tvContentBanned = ViewBindings.findChildViewById(rootView, id);
      if (tvContentBanned == null) {
        break missingId;
      }

      id = R.id.tvContentManager;
      TextView tvContentManager = ViewBindings.findChildViewById(rootView, id);
      if (tvContentManager == null) {
        break missingId;
      }

      id = R.id.tvContentNotice;
      TextView tvContentNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvContentNotice == null) {
        break missingId;
      }

      id = R.id.tvContentVisitor;
      TextView tvContentVisitor = ViewBindings.findChildViewById(rootView, id);
      if (tvContentVisitor == null) {
        break missingId;
      }

      id = R.id.tvFamilyInfo;
      TextView tvFamilyInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyInfo == null) {
        break missingId;
      }

      id = R.id.tvFamilyName;
      TextView tvFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyName == null) {
        break missingId;
      }

      id = R.id.tvModefyIcon;
      TextView tvModefyIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvModefyIcon == null) {
        break missingId;
      }

      id = R.id.tvRoomId;
      TextView tvRoomId = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomId == null) {
        break missingId;
      }

      id = R.id.tvRoomLevelInfo;
      TextView tvRoomLevelInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomLevelInfo == null) {
        break missingId;
      }

      id = R.id.tvRoomLevelName;
      TextView tvRoomLevelName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomLevelName == null) {
        break missingId;
      }

      id = R.id.tvRoomTitle;
      TextView tvRoomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleBackground;
      TextView tvTitleBackground = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBackground == null) {
        break missingId;
      }

      id = R.id.tvTitleBanned;
      TextView tvTitleBanned = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBanned == null) {
        break missingId;
      }

      id = R.id.tvTitleManager;
      TextView tvTitleManager = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleManager == null) {
        break missingId;
      }

      id = R.id.tvTitleNotice;
      TextView tvTitleNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNotice == null) {
        break missingId;
      }

      id = R.id.tvTitlePassword;
      TextView tvTitlePassword = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePassword == null) {
        break missingId;
      }

      id = R.id.tvTitleVisitor;
      TextView tvTitleVisitor = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleVisitor == null) {
        break missingId;
      }

      id = R.id.viewLineBackground;
      View viewLineBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewLineBackground == null) {
        break missingId;
      }

      id = R.id.viewLineManager;
      View viewLineManager = ViewBindings.findChildViewById(rootView, id);
      if (viewLineManager == null) {
        break missingId;
      }

      id = R.id.viewLineNotice;
      View viewLineNotice = ViewBindings.findChildViewById(rootView, id);
      if (viewLineNotice == null) {
        break missingId;
      }

      id = R.id.viewLinePassword;
      View viewLinePassword = ViewBindings.findChildViewById(rootView, id);
      if (viewLinePassword == null) {
        break missingId;
      }

      id = R.id.viewLineVisitor;
      View viewLineVisitor = ViewBindings.findChildViewById(rootView, id);
      if (viewLineVisitor == null) {
        break missingId;
      }

      // Last check in the chain. Once it passes, every local is non-null and the constructor call
      // below can rely on that.
      id = R.id.viewSafeArea;
      View viewSafeArea = ViewBindings.findChildViewById(rootView, id);
      if (viewSafeArea == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast of rootView to LinearLayout is unchecked
      // up to this point, so a root of any other type throws ClassCastException here even though
      // every child was found.
      return new ThreexdjyChatroomDialogChatRoomDetailsBinding((LinearLayout) rootView,
          RoomLevelGuideline, btnFollow, btnShare, clFamily, clRoomLevel, cosBackgroundContainer,
          cosBannedContainer, cosBottomContainer, cosManagerContainer, cosNoticeContainer,
          cosPasswordContainer, cosVisitorContainer, coverGuideline, familyGuideline, flCoverParent,
          ivArrowBackground, ivArrowBanned, ivArrowManager, ivArrowNotice, ivArrowVisitor,
          ivFamilyAvatar, ivRoomCover, ivRoomLevelAvatar, ivRoomLevelBg, ivTagIcon,
          llContentParent, rclRoomLevelCoverBg, rvManagers, teCapabilitiesSwitch, titleBar,
          tvChatRoomGuideLevelBg, tvContentBanned, tvContentManager, tvContentNotice,
          tvContentVisitor, tvFamilyInfo, tvFamilyName, tvModefyIcon, tvRoomId, tvRoomLevelInfo,
          tvRoomLevelName, tvRoomTitle, tvTitleBackground, tvTitleBanned, tvTitleManager,
          tvTitleNotice, tvTitlePassword, tvTitleVisitor, viewLineBackground, viewLineManager,
          viewLineNotice, viewLinePassword, viewLineVisitor, viewSafeArea);
    }
    // Only reached through a break, so id holds the failing resource. getResourceName turns it
    // into the full package:type/entry form; for example, a missing titleBar would be reported
    // with a name ending in id/titleBar rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a binding with an unset field.
    // The exception names the first missing view in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
