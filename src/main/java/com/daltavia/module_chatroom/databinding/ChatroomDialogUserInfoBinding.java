/*
 * Binds the chatroom_dialog_user_info layout to typed fields, so dialog code can reach its views
 * directly. Each inflate overload inflates the layout and hands the root to bind. bind walks the
 * required IDs in a fixed order, stops at the first one it cannot find, and only then builds the
 * instance through the private constructor, so no field of a returned object is null. The root
 * LinearLayout is the one view not found by ID; it is cast and stored twice, as rootView and as
 * llRootView. A missing child ends binding with a NullPointerException naming its resource, and a
 * root of the wrong type ends it with ClassCastException.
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

public final class ChatroomDialogUserInfoBinding implements ViewBinding {
  /**
   * Holds the same LinearLayout object as llRootView; getRoot returns it as the binding's root.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout Guideline only positions constrained siblings and draws nothing. The field
   * keeps the capitalized spelling of its layout ID, R.id.GiftWallGuideline.
   */
  @NonNull
  public final Guideline GiftWallGuideline;

  @NonNull
  public final ImageView addSendGiftUserIcon;

  @NonNull
  public final LinearLayout addSendGiftUserParent;

  @NonNull
  public final Button btDownMic;

  /**
   * RoundConstraintLayout, like the RoundLinearLayout and RoundTextView fields, comes from the
   * baselibrary round widget package rather than the platform.
   */
  @NonNull
  public final RoundConstraintLayout clFamily;

  @NonNull
  public final RoundConstraintLayout clGiftWall;

  @NonNull
  public final ConstraintLayout cosBottomContainer;

  @NonNull
  public final ConstraintLayout cosOperationParent;

  /**
   * Declared as FrameLayout even though it shares the cos prefix with the ConstraintLayout fields,
   * so ConstraintLayout-specific calls need a different view.
   */
  @NonNull
  public final FrameLayout cosUserGrade;

  @NonNull
  public final ConstraintLayout cosUserInfo;

  /**
   * Typed as plain View, unlike GiftWallGuideline and familyGuideline, so only View methods are
   * reachable from this field without a cast.
   */
  @NonNull
  public final View coverGuideline;

  @NonNull
  public final Guideline familyGuideline;

  /**
   * A FragmentContainerView only hosts fragments. Nothing in this binding adds one, so whatever
   * appears here is placed by code using this view's ID.
   */
  @NonNull
  public final FragmentContainerView fcGiftContainer;

  /**
   * AvatarDressView is a widget from the pins_common module; the binding only stores it and calls
   * nothing on it.
   */
  @NonNull
  public final AvatarDressView ivAvatar;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivFamilyAvatar;

  @NonNull
  public final ImageView ivGiftWallAvatar;

  @NonNull
  public final ImageView ivLike;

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
   * Not looked up by ID: bind stores the root itself here, because findChildViewById searches the
   * root's descendants and would not match the root view.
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

  /**
   * The binding assigns no adapter or layout manager, so the list shows nothing until the caller
   * supplies them.
   */
  @NonNull
  public final RecyclerView rvSeatUser;

  /**
   * Declared as RoundLinearLayout despite the tv prefix, so TextView methods such as setText are
   * not available on this field.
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
   * A ViewStub removes itself from its parent once inflated. After that, this field still points
   * at the detached stub and not at the inflated content.
   */
  @NonNull
  public final ViewStub viewStubGiftDelivering;

  /**
   * Private, so bind is the only way in; it stores each reference as given after bind has checked
   * it for null.
   */
  private ChatroomDialogUserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull Guideline GiftWallGuideline, @NonNull ImageView addSendGiftUserIcon,
      @NonNull LinearLayout addSendGiftUserParent, @NonNull Button btDownMic,
      @NonNull RoundConstraintLayout clFamily, @NonNull RoundConstraintLayout clGiftWall,
      @NonNull ConstraintLayout cosBottomContainer, @NonNull ConstraintLayout cosOperationParent,
      @NonNull FrameLayout cosUserGrade, @NonNull ConstraintLayout cosUserInfo,
      @NonNull View coverGuideline, @NonNull Guideline familyGuideline,
      @NonNull FragmentContainerView fcGiftContainer, @NonNull AvatarDressView ivAvatar,
      @NonNull ImageView ivChat, @NonNull ImageView ivFamilyAvatar,
      @NonNull ImageView ivGiftWallAvatar, @NonNull ImageView ivLike,
      @NonNull ImageView ivUserCertification, @NonNull ImageView ivUserIdentity,
      @NonNull ImageView ivUserLocation, @NonNull ImageView ivUserSex,
      @NonNull LinearLayout llAtUserContainer, @NonNull LinearLayout llChatUserContainer,
      @NonNull LinearLayout llRootView, @NonNull LinearLayout llSeatUser,
      @NonNull RoundLinearLayout llUserAge, @NonNull RoundLinearLayout llUserCertification,
      @NonNull LinearLayout llUserLikeContainer, @NonNull RoundLinearLayout llUserLocation,
      @NonNull View oneLine, @NonNull RecyclerView rvSeatUser, @NonNull RoundLinearLayout tvAt,
      @NonNull TextView tvAtUser, @NonNull TextView tvChat, @NonNull TextView tvFamilyInfo,
      @NonNull TextView tvFamilyName, @NonNull TextView tvGiftWallInfo,
      @NonNull TextView tvGiftWallName, @NonNull TextView tvLikeStatus,
      @NonNull TextView tvNullSeatUser, @NonNull RoundTextView tvSelectAllUser,
      @NonNull TextView tvUserAge, @NonNull TextView tvUserCertification,
      @NonNull TextView tvUserLocation, @NonNull TextView tvUserManage,
      @NonNull TextView tvUserName, @NonNull View twoLine, @NonNull View viewOperationSpace,
      @NonNull View viewSafeArea, @NonNull ViewStub viewStubGiftDelivering) {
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
    this.ivAvatar = ivAvatar;
    this.ivChat = ivChat;
    this.ivFamilyAvatar = ivFamilyAvatar;
    this.ivGiftWallAvatar = ivGiftWallAvatar;
    this.ivLike = ivLike;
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
    this.rvSeatUser = rvSeatUser;
    this.tvAt = tvAt;
    this.tvAtUser = tvAtUser;
    this.tvChat = tvChat;
    this.tvFamilyInfo = tvFamilyInfo;
    this.tvFamilyName = tvFamilyName;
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatroomDialogUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container until the caller
    // attaches it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatroomDialogUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and calls addView afterwards when asked, so a non-null parent is
    // required whenever attachToParent is true.
    View root = inflater.inflate(R.layout.chatroom_dialog_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatroomDialogUserInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the one ID that was not
    // found, and the code after the block reports exactly that view.
    missingId: {
      // Lookups run in this fixed order and the first absent view ends the walk. For example, if
      // btDownMic and tvUserName were both missing, only btDownMic would be reported, and
      // tvUserName would surface on a later run once btDownMic exists.
      id = R.id.GiftWallGuideline;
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

      // The root cast happens mid-sequence. A root that is not a LinearLayout throws
      // ClassCastException here, before any of the later IDs are checked.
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

      id = R.id.rvSeatUser;
      RecyclerView rvSeatUser = ViewBindings.findChildViewById(rootView, id);
      if (rvSeatUser == null) {
        break missingId;
      }

      id = R.id.tvAt;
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

      // A stub is only found while it is still uninflated. Binding a hierarchy whose stub has
      // already been inflated breaks out here, because the stub is no longer in the tree.
      id = R.id.viewStubGiftDelivering;
      ViewStub viewStubGiftDelivering = ViewBindings.findChildViewById(rootView, id);
      if (viewStubGiftDelivering == null) {
        break missingId;
      }

      // Reached only when all 50 ID lookups succeeded. The root is cast again here, so rootView
      // and llRootView receive the same object.
      return new ChatroomDialogUserInfoBinding((LinearLayout) rootView, GiftWallGuideline,
          addSendGiftUserIcon, addSendGiftUserParent, btDownMic, clFamily, clGiftWall,
          cosBottomContainer, cosOperationParent, cosUserGrade, cosUserInfo, coverGuideline,
          familyGuideline, fcGiftContainer, ivAvatar, ivChat, ivFamilyAvatar, ivGiftWallAvatar,
          ivLike, ivUserCertification, ivUserIdentity, ivUserLocation, ivUserSex,
          llAtUserContainer, llChatUserContainer, llRootView, llSeatUser, llUserAge,
          llUserCertification, llUserLikeContainer, llUserLocation, oneLine, rvSeatUser, tvAt,
          tvAtUser, tvChat, tvFamilyInfo, tvFamilyName, tvGiftWallInfo, tvGiftWallName, tvLikeStatus,
          tvNullSeatUser, tvSelectAllUser, tvUserAge, tvUserCertification, tvUserLocation,
          tvUserManage, tvUserName, twoLine, viewOperationSpace, viewSafeArea, viewStubGiftDelivering);
    }
    // The message carries the full resource name of the first missing view, for example one ending
    // in id/tvUserManage when that lookup was the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
