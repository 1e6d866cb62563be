/*
 * Holds direct references to the views of the chat-room user info dialog layout, so callers look
 * each one up only once. The entry path is inflate(inflater), then inflate(inflater, parent,
 * attachToParent), then bind(root): the layout is inflated without attaching, optionally added to
 * the parent by hand, and then bind finds each id'd view under the root. bind either builds a
 * binding with every field filled or throws, so a binding never holds a null view. All fields are
 * final and set only by the private constructor, so the view set is fixed for the life of the
 * binding.
 */
package com.daltavia.module_chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.widget.round.RoundConstraintLayout;
import com.callenia.baselibrary.widget.round.RoundLinearLayout;
import com.callenia.baselibrary.widget.round.RoundTextView;
import com.daltavia.module_chatroom.R;
import com.daltavia.pins_common.widget.AvatarDressView;
import com.daltavia.pins_common.widget.PrivilegeView;

public final class ThreexdjyChatroomDialogUserInfoBinding implements ViewBinding {
  /**
   * The outermost LinearLayout of the inflated layout, returned by getRoot; llRootView points at
   * this same object because bind casts the root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Named with a leading capital to match the resource id R.id.GiftWallGuideline, which bind looks
   * up under that exact name.
   */
  @NonNull
  public final Guideline GiftWallGuideline;

  @NonNull
  public final ImageView addSendGiftUserIcon;

  @NonNull
  public final LinearLayout addSendGiftUserParent;

  @NonNull
  public final Button btDownMic;

  @NonNull
  public final RoundConstraintLayout clFamily;

  @NonNull
  public final RoundConstraintLayout clGiftWall;

  @NonNull
  public final ConstraintLayout cosBottomContainer;

  @NonNull
  public final ConstraintLayout cosOperationParent;

  @NonNull
  public final FrameLayout cosUserGrade;

  @NonNull
  public final ConstraintLayout cosUserInfo;

  /**
   * Typed as plain View rather than Guideline like familyGuideline, so only View methods are
   * reachable without a cast.
   */
  @NonNull
  public final View coverGuideline;

  @NonNull
  public final Guideline familyGuideline;

  /**
   * A FragmentContainerView; fragments are placed into it through a FragmentManager using its id,
   * not by adding child views through this field.
   */
  @NonNull
  public final FragmentContainerView fcGiftContainer;

  @NonNull
  public final ConstraintLayout giftInfoLayout;

  @NonNull
  public final AvatarDressView ivAvatar;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivFamilyAvatar;

  @NonNull
  public final ImageView ivGiftInfoBg;

  @NonNull
  public final ImageView ivGiftInfoIcon;

  @NonNull
  public final ImageView ivGiftWallAvatar;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final PrivilegeView ivPrivilege;

  @NonNull
  public final ImageView ivUserCertification;

  @NonNull
  public final ImageView ivUserIdentity;

  @NonNull
  public final ImageView ivUserLocation;

  @NonNull
  public final ImageView ivUserSex;

  @NonNull
  public final LinearLayout llAtUserContainer;

  @NonNull
  public final LinearLayout llChatUserContainer;

  /**
   * Not looked up by id: bind assigns the root view itself here, so it is the same instance
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout llRootView;

  @NonNull
  public final LinearLayout llSeatUser;

  @NonNull
  public final RoundLinearLayout llUserAge;

  @NonNull
  public final RoundLinearLayout llUserCertification;

  @NonNull
  public final LinearLayout llUserLikeContainer;

  @NonNull
  public final RoundLinearLayout llUserLocation;

  @NonNull
  public final View oneLine;

  @NonNull
  public final ProgressBar pbWishGiftGuideProgress;

  /**
   * A RecyclerView shows no rows until an adapter is attached in code, since the adapter cannot be
   * set from the layout.
   */
  @NonNull
  public final RecyclerView rvSeatUser;

  /**
   * Despite the prefix, this is a RoundLinearLayout, not a TextView, so text setters are not
   * available on it directly.
   */
  @NonNull
  public final RoundLinearLayout tvAt;

  @NonNull
  public final TextView tvAtUser;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvFamilyInfo;

  @NonNull
  public final TextView tvFamilyName;

  @NonNull
  public final TextView tvGiftInfoDesc;

  @NonNull
  public final TextView tvGiftInfoProgressDesc;

  @NonNull
  public final TextView tvGiftInfoTitle;

  @NonNull
  public final TextView tvGiftWallInfo;

  @NonNull
  public final TextView tvGiftWallName;

  @NonNull
  public final TextView tvLikeStatus;

  @NonNull
  public final TextView tvNullSeatUser;

  @NonNull
  public final RoundTextView tvSelectAllUser;

  @NonNull
  public final TextView tvUserAge;

  @NonNull
  public final TextView tvUserCertification;

  @NonNull
  public final TextView tvUserLocation;

  @NonNull
  public final TextView tvUserManage;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View twoLine;

  @NonNull
  public final View viewOperationSpace;

  @NonNull
  public final View viewSafeArea;

  /**
   * Refers to the stub itself; once the stub is inflated it is removed from the hierarchy, so this
   * reference then points at a detached view and the inflated content must be reached through the
   * view that inflate returns.
   */
  @NonNull
  public final ViewStub viewStubGiftDelivering;

  /**
   * Private so the only way to get an instance is through bind, which has already confirmed that
   * each argument is non-null before calling here.
   */
  private ThreexdjyChatroomDialogUserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull Guideline GiftWallGuideline, @NonNull ImageView addSendGiftUserIcon,
      @NonNull LinearLayout addSendGiftUserParent, @NonNull Button btDownMic,
      @NonNull RoundConstraintLayout clFamily, @NonNull RoundConstraintLayout clGiftWall,
      @NonNull ConstraintLayout cosBottomContainer, @NonNull ConstraintLayout cosOperationParent,
      @NonNull FrameLayout cosUserGrade, @NonNull ConstraintLayout cosUserInfo,
      @NonNull View coverGuideline, @NonNull Guideline familyGuideline,
      @NonNull FragmentContainerView fcGiftContainer, @NonNull ConstraintLayout giftInfoLayout,
      @NonNull AvatarDressView ivAvatar, @NonNull ImageView ivChat,
      @NonNull ImageView ivFamilyAvatar, @NonNull ImageView ivGiftInfoBg,
      @NonNull ImageView ivGiftInfoIcon, @NonNull ImageView ivGiftWallAvatar,
      @NonNull ImageView ivLike, @NonNull PrivilegeView ivPrivilege,
      @NonNull ImageView ivUserCertification, @NonNull ImageView ivUserIdentity,
      @NonNull ImageView ivUserLocation, @NonNull ImageView ivUserSex,
      @NonNull LinearLayout llAtUserContainer, @NonNull LinearLayout llChatUserContainer,
      @NonNull LinearLayout llRootView, @NonNull LinearLayout llSeatUser,
      @NonNull RoundLinearLayout llUserAge, @NonNull RoundLinearLayout llUserCertification,
      @NonNull LinearLayout llUserLikeContainer, @NonNull RoundLinearLayout llUserLocation,
      @NonNull View oneLine, @NonNull ProgressBar pbWishGiftGuideProgress,
      @NonNull RecyclerView rvSeatUser, @NonNull RoundLinearLayout tvAt,
      @NonNull TextView tvAtUser, @NonNull TextView tvChat, @NonNull TextView tvFamilyInfo,
      @NonNull TextView tvFamilyName, @NonNull TextView tvGiftInfoDesc,
      @NonNull TextView tvGiftInfoProgressDesc, @NonNull TextView tvGiftInfoTitle,
      @NonNull TextView tvGiftWallInfo, @NonNull TextView tvGiftWallName,
      @NonNull TextView tvLikeStatus, @NonNull TextView tvNullSeatUser,
      @NonNull RoundTextView tvSelectAllUser, @NonNull TextView tvUserAge,
      @NonNull TextView tvUserCertification, @NonNull TextView tvUserLocation,
      @NonNull TextView tvUserManage, @NonNull TextView tvUserName, @NonNull View twoLine,
      @NonNull View viewOperationSpace, @NonNull View viewSafeArea,
      @NonNull ViewStub viewStubGiftDelivering) {
    // Assignments follow the field declaration order; each is set exactly once since all fields
    // are final.
    this.rootView = rootView;
    this.GiftWallGuideline = GiftWallGuideline;
    this.addSendGiftUserIcon = addSendGiftUserIcon;
    this.addSendGiftUserParent = addSendGiftUserParent;
    this.btDownMic = btDownMic;
    this.clFamily = clFamily;
    this.clGiftWall = clGiftWall;
    this.cosBottomContainer = cosBottomContainer;
    this.cosOperationParent = cosOperationParent;
    this.cosUserGrade = cosUserGrade;
    this.cosUserInfo = cosUserInfo;
    this.coverGuideline = coverGuideline;
    this.familyGuideline = familyGuideline;
    this.fcGiftContainer = fcGiftContainer;
    this.giftInfoLayout = giftInfoLayout;
    this.ivAvatar = ivAvatar;
    this.ivChat = ivChat;
    this.ivFamilyAvatar = ivFamilyAvatar;
    this.ivGiftInfoBg = ivGiftInfoBg;
    this.ivGiftInfoIcon = ivGiftInfoIcon;
    this.ivGiftWallAvatar = ivGiftWallAvatar;
    this.ivLike = ivLike;
    this.ivPrivilege = ivPrivilege;
    this.ivUserCertification = ivUserCertification;
    this.ivUserIdentity = ivUserIdentity;
    this.ivUserLocation = ivUserLocation;
    this.ivUserSex = ivUserSex;
    this.llAtUserContainer = llAtUserContainer;
    this.llChatUserContainer = llChatUserContainer;
    this.llRootView = llRootView;
    this.llSeatUser = llSeatUser;
    this.llUserAge = llUserAge;
    this.llUserCertification = llUserCertification;
    this.llUserLikeContainer = llUserLikeContainer;
    this.llUserLocation = llUserLocation;
    this.oneLine = oneLine;
    this.pbWishGiftGuideProgress = pbWishGiftGuideProgress;
    this.rvSeatUser = rvSeatUser;
    this.tvAt = tvAt;
    this.tvAtUser = tvAtUser;
    this.tvChat = tvChat;
    this.tvFamilyInfo = tvFamilyInfo;
    this.tvFamilyName = tvFamilyName;
    this.tvGiftInfoDesc = tvGiftInfoDesc;
    this.tvGiftInfoProgressDesc = tvGiftInfoProgressDesc;
    this.tvGiftInfoTitle = tvGiftInfoTitle;
    this.tvGiftWallInfo = tvGiftWallInfo;
    this.tvGiftWallName = tvGiftWallName;
    this.tvLikeStatus = tvLikeStatus;
    this.tvNullSeatUser = tvNullSeatUser;
    this.tvSelectAllUser = tvSelectAllUser;
    this.tvUserAge = tvUserAge;
    this.tvUserCertification = tvUserCertification;
    this.tvUserLocation = tvUserLocation;
    this.tvUserManage = tvUserManage;
    this.tvUserName = tvUserName;
    this.twoLine = twoLine;
    this.viewOperationSpace = viewOperationSpace;
    this.viewSafeArea = viewSafeArea;
    this.viewStubGiftDelivering = viewStubGiftDelivering;
  }

  /**
   * Satisfies ViewBinding, letting generic code obtain the root without knowing this class.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the view to hand to setContentView or return from a fragment's view creation;
    // returning any child instead would drop the rest of the layout.
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_ attributes get no
   * LayoutParams; suited to dialogs or cases where the caller sets params later.
   */
  @NonNull
  public static ThreexdjyChatroomDialogUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, which keeps the addView branch in the three-argument
    // overload from running on a null parent.
    return inflate(inflater, null, false);
  }

  /**
   * Lets the caller supply a parent so the root gets LayoutParams built from its layout_
   * attributes, and choose whether it is added to that parent.
   */
  @NonNull
  public static ThreexdjyChatroomDialogUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater even when attachToParent is true, because with true
    // the inflater returns the parent instead of the layout root, and bind needs the root
    // LinearLayout.
    View root = inflater.inflate(R.layout.threexdjy_chatroom_dialog_user_info, parent, false);
    // When attachToParent is true, parent must be non-null; a null parent here throws
    // NullPointerException from the addView call.
    if (attachToParent) {
      // Adding after inflation has the same effect as inflating with attachment, while root still
      // refers to the layout's own top view for bind.
      parent.addView(root);
    }
    // Binding happens after any attachment, so a lookup failure in bind throws while the view is
    // already in the parent.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout and a LinearLayout; the casts for rootView and
   * llRootView throw ClassCastException for any other view type.
   */
  @NonNull
  public static ThreexdjyChatroomDialogUserInfoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, which the error message then reports.
    int id;
    // Each lookup that returns null breaks out of this block; the success path returns from inside
    // it, so code after the block runs only on failure. Lookups run in a fixed order and stop at
    // the first missing view, so only that one is reported, for example a missing clFamily leaves
    // id set to R.id.clFamily and later ids are never checked.
    missingId: {
      id = R.id.GiftWallGuideline;
      // ViewBindings.findChildViewById searches the children of rootView rather than rootView
      // itself, which is why the root is taken by a cast further down instead of by lookup.
      Guideline GiftWallGuideline = ViewBindings.findChildViewById(rootView, id);
      if (GiftWallGuideline == null) {
        break missingId;
      }

      id = R.id.addSendGiftUserIcon;
      ImageView addSendGiftUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (addSendGiftUserIcon == null) {
        break missingId;
      }

      id = R.id.addSendGiftUserParent;
      LinearLayout addSendGiftUserParent = ViewBindings.findChildViewById(rootView, id);
      if (addSendGiftUserParent == null) {
        break missingId;
      }

      id = R.id.btDownMic;
      Button btDownMic = ViewBindings.findChildViewById(rootView, id);
      if (btDownMic == null) {
        break missingId;
      }

      id = R.id.clFamily;
      RoundConstraintLayout clFamily = ViewBindings.findChildViewById(rootView, id);
      if (clFamily == null) {
        break missingId;
      }

      id = R.id.clGiftWall;
      RoundConstraintLayout clGiftWall = ViewBindings.findChildViewById(rootView, id);
      if (clGiftWall == null) {
        break missingId;
      }

      id = R.id.cosBottomContainer;
      ConstraintLayout cosBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (cosBottomContainer == null) {
        break missingId;
      }

      id = R.id.cosOperationParent;
      ConstraintLayout cosOperationParent = ViewBindings.findChildViewById(rootView, id);
      if (cosOperationParent == null) {
        break missingId;
      }

      id = R.id.cosUserGrade;
      FrameLayout cosUserGrade = ViewBindings.findChildViewById(rootView, id);
      if (cosUserGrade == null) {
        break missingId;
      }

      id = R.id.cosUserInfo;
      ConstraintLayout cosUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (cosUserInfo == null) {
        break missingId;
      }

      id = R.id.coverGuideline;
      // The result is kept as a plain View, so this lookup succeeds whatever concrete view class
      // carries this id in the layout.
      View coverGuideline = ViewBindings.findChildViewById(rootView, id);
      if (coverGuideline == null) {
        break missingId;
      }

      id = R.id.familyGuideline;
      Guideline familyGuideline = ViewBindings.findChildViewById(rootView, id);
      if (familyGuideline == null) {
        break missingId;
      }

      id = R.id.fcGiftContainer;
      FragmentContainerView fcGiftContainer = ViewBindings.findChildViewById(rootView, id);
      if (fcGiftContainer == null) {
        break missingId;
      }

      id = R.id.giftInfoLayout;
      ConstraintLayout giftInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftInfoLayout == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      AvatarDressView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivChat;
      ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.ivFamilyAvatar;
      ImageView ivFamilyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivFamilyAvatar == null) {
        break missingId;
      }

      id = R.id.ivGiftInfoBg;
      ImageView ivGiftInfoBg = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftInfoBg == null) {
        break missingId;
      }

      id = R.id.ivGiftInfoIcon;
      ImageView ivGiftInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftInfoIcon == null) {
        break missingId;
      }

      id = R.id.ivGiftWallAvatar;
      ImageView ivGiftWallAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftWallAvatar == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivPrivilege;
      PrivilegeView ivPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivilege == null) {
        break missingId;
      }

      id = R.id.ivUserCertification;
      ImageView ivUserCertification = ViewBindings.findChildViewById(rootView, id);
      if (ivUserCertification == null) {
        break missingId;
      }

      id = R.id.ivUserIdentity;
      ImageView ivUserIdentity = ViewBindings.findChildViewById(rootView, id);
      if (ivUserIdentity == null) {
        break missingId;
      }

      id = R.id.ivUserLocation;
      ImageView ivUserLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivUserLocation == null) {
        break missingId;
      }

      id = R.id.ivUserSex;
      ImageView ivUserSex = ViewBindings.findChildViewById(rootView, id);
      if (ivUserSex == null) {
        break missingId;
      }

      id = R.id.llAtUserContainer;
      LinearLayout llAtUserContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAtUserContainer == null) {
        break missingId;
      }

      id = R.id.llChatUserContainer;
      LinearLayout llChatUserContainer = ViewBindings.findChildViewById(rootView, id);
      if (llChatUserContainer == null) {
        break missingId;
      }

      // No lookup or null check: the root is used directly, and id keeps the previous value, so a
      // failure here would surface as ClassCastException rather than the missing-id message.
      LinearLayout llRootView = (LinearLayout) rootView;

      id = R.id.llSeatUser;
      LinearLayout llSeatUser = ViewBindings.findChildViewById(rootView, id);
      if (llSeatUser == null) {
        break missingId;
      }

      id = R.id.llUserAge;
      RoundLinearLayout llUserAge = ViewBindings.findChildViewById(rootView, id);
      if (llUserAge == null) {
        break missingId;
      }

      id = R.id.llUserCertification;
      RoundLinearLayout llUserCertification = ViewBindings.findChildViewById(rootView, id);
      if (llUserCertification == null) {
        break missingId;
      }

      id = R.id.llUserLikeContainer;
      LinearLayout llUserLikeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llUserLikeContainer == null) {
        break missingId;
      }

      id = R.id.llUserLocation;
      RoundLinearLayout llUserLocation = ViewBindings.findChildViewById(rootView, id);
      if (llUserLocation == null) {
        break missingId;
      }

      id = R.id.oneLine;
      View oneLine = ViewBindings.findChildViewById(rootView, id);
      if (oneLine == null) {
        break missingId;
      }

      id = R.id.pbWishGiftGuideProgress;
      ProgressBar pbWishGiftGuideProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbWishGiftGuideProgress == null) {
        break missingId;
      }

      id = R.id.rvSeatUser;
      // The lookup is typed by the declared field type; if the layout puts a different class under
      // this id, the assignment fails with ClassCastException, not the missing-id error.
      RecyclerView rvSeatUser = ViewBindings.findChildViewById(rootView, id);
      if (rvSeatUser == null) {
        break missingId;
      }

      id = R.id.tvAt;
      // The declared type here is RoundLinearLayout, so a TextView under this id in the layout
      // would fail the assignment with ClassCastException.
      RoundLinearLayout tvAt = ViewBindings.findChildViewById(rootView, id);
      if (tvAt == null) {
        break missingId;
      }

      id = R.id.tvAtUser;
      TextView tvAtUser = ViewBindings.findChildViewById(rootView, id);
      if (tvAtUser == null) {
        break missingId;
      }

      id = R.id.tvChat;
      TextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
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

      id = R.id.tvGiftInfoDesc;
      TextView tvGiftInfoDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftInfoDesc == null) {
        break missingId;
      }

      id = R.id.tvGiftInfoProgressDesc;
      TextView tvGiftInfoProgressDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftInfoProgressDesc == null) {
        break missingId;
      }

      id = R.id.tvGiftInfoTitle;
      TextView tvGiftInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftInfoTitle == null) {
        break missingId;
      }

      id = R.id.tvGiftWallInfo;
      TextView tvGiftWallInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftWallInfo == null) {
        break missingId;
      }

      id = R.id.tvGiftWallName;
      TextView tvGiftWallName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftWallName == null) {
        break missingId;
      }

      id = R.id.tvLikeStatus;
      TextView tvLikeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeStatus == null) {
        break missingId;
      }

      id = R.id.tvNullSeatUser;
      TextView tvNullSeatUser = ViewBindings.findChildViewById(rootView, id);
      if (tvNullSeatUser == null) {
        break missingId;
      }

      id = R.id.tvSelectAllUser;
      RoundTextView tvSelectAllUser = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAllUser == null) {
        break missingId;
      }

      id = R.id.tvUserAge;
      TextView tvUserAge = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAge == null) {
        break missingId;
      }

      id = R.id.tvUserCertification;
      TextView tvUserCertification = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCertification == null) {
        break missingId;
      }

      id = R.id.tvUserLocation;
      TextView tvUserLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLocation == null) {
        break missingId;
      }

      id = R.id.tvUserManage;
      TextView tvUserManage = ViewBindings.findChildViewById(rootView, id);
      if (tvUserManage == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.twoLine;
      View twoLine = ViewBindings.findChildViewById(rootView, id);
      if (twoLine == null) {
        break missingId;
      }

      id = R.id.viewOperationSpace;
      View viewOperationSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewOperationSpace == null) {
        break missingId;
      }

      id = R.id.viewSafeArea;
      View viewSafeArea = ViewBindings.findChildViewById(rootView, id);
      if (viewSafeArea == null) {
        break missingId;
      }

      id = R.id.viewStubGiftDelivering;
      // This succeeds only while the stub has not yet been inflated; calling bind again on the
      // same root after inflation finds no view under this id unless the inflated layout uses that
      // same id, and then throws.
      ViewStub viewStubGiftDelivering = ViewBindings.findChildViewById(rootView, id);
      if (viewStubGiftDelivering == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a non-null view; the root is cast again here
      // and passed both as rootView and, through llRootView, as a second reference to the same
      // object.
      return new ThreexdjyChatroomDialogUserInfoBinding((LinearLayout) rootView, GiftWallGuideline,
          addSendGiftUserIcon, addSendGiftUserParent, btDownMic, clFamily, clGiftWall,
          cosBottomContainer, cosOperationParent, cosUserGrade, cosUserInfo, coverGuideline,
          familyGuideline, fcGiftContainer, giftInfoLayout, ivAvatar, ivChat, ivFamilyAvatar,
          ivGiftInfoBg, ivGiftInfoIcon, ivGiftWallAvatar, ivLike, ivPrivilege, ivUserCertification,
          ivUserIdentity, ivUserLocation, ivUserSex, llAtUserContainer, llChatUserContainer,
          llRootView, llSeatUser, llUserAge, llUserCertification, llUserLikeContainer,
          llUserLocation, oneLine, pbWishGiftGuideProgress, rvSeatUser, tvAt, tvAtUser, tvChat,
          tvFamilyInfo, tvFamilyName, tvGiftInfoDesc, tvGiftInfoProgressDesc, tvGiftInfoTitle,
          tvGiftWallInfo, tvGiftWallName, tvLikeStatus, tvNullSeatUser, tvSelectAllUser, tvUserAge,
          tvUserCertification, tvUserLocation, tvUserManage, tvUserName, twoLine, viewOperationSpace,
          viewSafeArea, viewStubGiftDelivering);
    }
    // Converts the failing id into its package-qualified name, in the form package:id/entry; for
    // btDownMic the message ends with id/btDownMic. If the id were not a known resource,
    // getResourceName would itself throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that want to recover from a layout mismatch have
    // to catch that type; nothing is returned on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
