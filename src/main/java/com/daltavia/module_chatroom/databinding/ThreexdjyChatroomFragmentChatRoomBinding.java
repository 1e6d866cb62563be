/*
 * Maps the chat-room fragment layout onto final typed fields in a single pass. inflate creates the
 * tree and hands its root to bind. bind looks up each required view in field order, builds four
 * nested bindings for the included sub-layouts through their own bind methods, and constructs the
 * object only after every lookup has succeeded. A missing view ends the pass at once with an
 * exception naming that view's resource, so no partly filled binding is ever returned. The root
 * must be a ConstraintLayout, and the same object serves as both getRoot() and chatRoomFraParent.
 */
package com.daltavia.module_chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.daltavia.module_chatroom.R;
import com.daltavia.module_chatroom.widget.ChatRoomLrcRecycleView;
import com.daltavia.module_chatroom.widget.ChatRoomRedEnvelopesIconView;
import com.youth.banner.Banner;

public final class ThreexdjyChatroomFragmentChatRoomBinding implements ViewBinding {
  /**
   * The inflated root. bind stores the very same object in chatRoomFraParent as well.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final Button btnSendMsg;

  /**
   * Never looked up by id: bind assigns the root view itself here, so this field and getRoot()
   * refer to one object.
   */
  @NonNull
  public final ConstraintLayout chatRoomFraParent;

  @NonNull
  public final TextView chatRoomGuidePosition1;

  @NonNull
  public final TextView chatRoomGuidePosition2;

  @NonNull
  public final ChatRoomLrcRecycleView chatRoomLrcRv;

  @NonNull
  public final TextView chatRoomMusicName;

  @NonNull
  public final FrameLayout chatRoomMusicPlayParent;

  @NonNull
  public final TextView chatRoomMusicTime;

  @NonNull
  public final ImageView chooseSongIcon;

  @NonNull
  public final ConstraintLayout cosBottomContainer;

  @NonNull
  public final ConstraintLayout cosBottomInputVIew;

  @NonNull
  public final ConstraintLayout cosBottomMicContainer;

  @NonNull
  public final LinearLayoutCompat cosRoomBannerContain;

  @NonNull
  public final ConstraintLayout cosRoomListContain;

  @NonNull
  public final FrameLayout cosRoomMicContain;

  @NonNull
  public final ConstraintLayout cosTopContainer;

  @NonNull
  public final ChatRoomRedEnvelopesIconView crrRedEnvelopesIconParent;

  @NonNull
  public final EditText edInput;

  @NonNull
  public final FrameLayout flChatRoomGuideMoreTabParent;

  /**
   * Built by the included layout's own binding class over the view found under this root. That
   * class, not this one, resolves the included layout's children.
   */
  @NonNull
  public final ThreexdjyChatroomIncludeRoomBottomLayoutBinding includedBottomMenuLayout;

  @NonNull
  public final ThreexdjyChatroomIncludeRoomMessageLayoutBinding includedMsgListLayout;

  @NonNull
  public final ThreexdjyChatroomIncludeRoomSeatManageLayoutBinding includedSeatManageLayout;

  @NonNull
  public final ThreexdjyChatroomIncludeRoomTopLayoutBinding includedTopBarLayout;

  @NonNull
  public final TextView ivChatRoomGuideUoMic;

  @NonNull
  public final SVGAImageView progressBar;

  @NonNull
  public final View vBottomInputViewPlaceholder;

  @NonNull
  public final View viewEmptyBar;

  /**
   * Holds the ViewStub as it was found at bind time. Once a ViewStub inflates, it removes itself
   * from the hierarchy, so this reference keeps pointing at the stub, not at the layout it
   * produced.
   */
  @NonNull
  public final ViewStub viewStubBox;

  @NonNull
  public final ViewStub viewStubGiftDelivering;

  /**
   * Private, so the only route in is bind, which passes a non-null value for every parameter.
   */
  private ThreexdjyChatroomFragmentChatRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner banner, @NonNull Button btnSendMsg,
      @NonNull ConstraintLayout chatRoomFraParent, @NonNull TextView chatRoomGuidePosition1,
      @NonNull TextView chatRoomGuidePosition2, @NonNull ChatRoomLrcRecycleView chatRoomLrcRv,
      @NonNull TextView chatRoomMusicName, @NonNull FrameLayout chatRoomMusicPlayParent,
      @NonNull TextView chatRoomMusicTime, @NonNull ImageView chooseSongIcon,
      @NonNull ConstraintLayout cosBottomContainer, @NonNull ConstraintLayout cosBottomInputVIew,
      @NonNull ConstraintLayout cosBottomMicContainer,
      @NonNull LinearLayoutCompat cosRoomBannerContain,
      @NonNull ConstraintLayout cosRoomListContain, @NonNull FrameLayout cosRoomMicContain,
      @NonNull ConstraintLayout cosTopContainer,
      @NonNull ChatRoomRedEnvelopesIconView crrRedEnvelopesIconParent, @NonNull EditText edInput,
      @NonNull FrameLayout flChatRoomGuideMoreTabParent,
      @NonNull ThreexdjyChatroomIncludeRoomBottomLayoutBinding includedBottomMenuLayout,
      @NonNull ThreexdjyChatroomIncludeRoomMessageLayoutBinding includedMsgListLayout,
      @NonNull ThreexdjyChatroomIncludeRoomSeatManageLayoutBinding includedSeatManageLayout,
      @NonNull ThreexdjyChatroomIncludeRoomTopLayoutBinding includedTopBarLayout,
      @NonNull TextView ivChatRoomGuideUoMic, @NonNull SVGAImageView progressBar,
      @NonNull View vBottomInputViewPlaceholder, @NonNull View viewEmptyBar,
      @NonNull ViewStub viewStubBox, @NonNull ViewStub viewStubGiftDelivering) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnSendMsg = btnSendMsg;
    this.chatRoomFraParent = chatRoomFraParent;
    this.chatRoomGuidePosition1 = chatRoomGuidePosition1;
    this.chatRoomGuidePosition2 = chatRoomGuidePosition2;
    this.chatRoomLrcRv = chatRoomLrcRv;
    this.chatRoomMusicName = chatRoomMusicName;
    this.chatRoomMusicPlayParent = chatRoomMusicPlayParent;
    this.chatRoomMusicTime = chatRoomMusicTime;
    this.chooseSongIcon = chooseSongIcon;
    this.cosBottomContainer = cosBottomContainer;
    this.cosBottomInputVIew = cosBottomInputVIew;
    this.cosBottomMicContainer = cosBottomMicContainer;
    this.cosRoomBannerContain = cosRoomBannerContain;
    this.cosRoomListContain = cosRoomListContain;
    this.cosRoomMicContain = cosRoomMicContain;
    this.cosTopContainer = cosTopContainer;
    this.crrRedEnvelopesIconParent = crrRedEnvelopesIconParent;
    this.edInput = edInput;
    this.flChatRoomGuideMoreTabParent = flChatRoomGuideMoreTabParent;
    this.includedBottomMenuLayout = includedBottomMenuLayout;
    this.includedMsgListLayout = includedMsgListLayout;
    this.includedSeatManageLayout = includedSeatManageLayout;
    this.includedTopBarLayout = includedTopBarLayout;
    this.ivChatRoomGuideUoMic = ivChatRoomGuideUoMic;
    this.progressBar = progressBar;
    this.vBottomInputViewPlaceholder = vBottomInputViewPlaceholder;
    this.viewEmptyBar = viewEmptyBar;
    this.viewStubBox = viewStubBox;
    this.viewStubGiftDelivering = viewStubGiftDelivering;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatroomFragmentChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root's layout_ attributes are not turned into
    // layout parameters until the caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatroomFragmentChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters, because attachToRoot is false here.
    // Attaching is done in the next step instead.
    View root = inflater.inflate(R.layout.threexdjy_chatroom_fragment_chat_room, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatroomFragmentChatRoomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup stores its id in id before searching, so a break leaves that exact id for the
      // message below. The checks run in field order: if banner and edInput are both missing, the
      // message names banner.
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btnSendMsg;
      Button btnSendMsg = ViewBindings.findChildViewById(rootView, id);
      if (btnSendMsg == null) {
        break missingId;
      }

      // Taken from the root itself rather than searched for among its descendants. A root that is
      // not a ConstraintLayout throws ClassCastException here, so the lookups after this point
      // never run.
      ConstraintLayout chatRoomFraParent = (ConstraintLayout) rootView;

      id = R.id.chatRoomGuidePosition1;
      TextView chatRoomGuidePosition1 = ViewBindings.findChildViewById(rootView, id);
      if (chatRoomGuidePosition1 == null) {
        break missingId;
      }

      id = R.id.chatRoomGuidePosition2;
      TextView chatRoomGuidePosition2 = ViewBindings.findChildViewById(rootView, id);
      if (chatRoomGuidePosition2 == null) {
        break missingId;
      }

      id = R.id.chatRoomLrcRv;
      ChatRoomLrcRecycleView chatRoomLrcRv = ViewBindings.findChildViewById(rootView, id);
      if (chatRoomLrcRv == null) {
        break missingId;
      }

      id = R.id.chatRoomMusicName;
      TextView chatRoomMusicName = ViewBindings.findChildViewById(rootView, id);
      if (chatRoomMusicName == null) {
        break missingId;
      }

      id = R.id.chatRoomMusicPlayParent;
      FrameLayout chatRoomMusicPlayParent = ViewBindings.findChildViewById(rootView, id);
      if (chatRoomMusicPlayParent == null) {
        break missingId;
      }

      id = R.id.chatRoomMusicTime;
      TextView chatRoomMusicTime = ViewBindings.findChildViewById(rootView, id);
      if (chatRoomMusicTime == null) {
        break missingId;
      }

      id = R.id.chooseSongIcon;
      ImageView chooseSongIcon = ViewBindings.findChildViewById(rootView, id);
      if (chooseSongIcon == null) {
        break missingId;
      }

      id = R.id.cosBottomContainer;
      ConstraintLayout cosBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (cosBottomContainer == null) {
        break missingId;
      }

      id = R.id.cosBottomInputVIew;
      ConstraintLayout cosBottomInputVIew = ViewBindings.findChildViewById(rootView, id);
      if (cosBottomInputVIew == null) {
        break missingId;
      }

      id = R.id.cosBottomMicContainer;
      ConstraintLayout cosBottomMicContainer = ViewBindings.findChildViewById(rootView, id);
      if (cosBottomMicContainer == null) {
        break missingId;
      }

      id = R.id.cosRoomBannerContain;
      LinearLayoutCompat cosRoomBannerContain = ViewBindings.findChildViewById(rootView, id);
      if (cosRoomBannerContain == null) {
        break missingId;
      }

      id = R.id.cosRoomListContain;
      ConstraintLayout cosRoomListContain = ViewBindings.findChildViewById(rootView, id);
      if (cosRoomListContain == null) {
        break missingId;
      }

      id = R.id.cosRoomMicContain;
      FrameLayout cosRoomMicContain = ViewBindings.findChildViewById(rootView, id);
      if (cosRoomMicContain == null) {
        break missingId;
      }

      id = R.id.cosTopContainer;
      ConstraintLayout cosTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (cosTopContainer == null) {
        break missingId;
      }

      id = R.id.crrRedEnvelopesIconParent;
      ChatRoomRedEnvelopesIconView crrRedEnvelopesIconParent = ViewBindings.findChildViewById(rootView, id);
      if (crrRedEnvelopesIconParent == null) {
        break missingId;
      }

      id = R.id.edInput;
      EditText edInput = ViewBindings.findChildViewById(rootView, id);
      if (edInput == null) {
        break missingId;
      }

      id = R.id.flChatRoomGuideMoreTabParent;
      FrameLayout flChatRoomGuideMoreTabParent = ViewBindings.findChildViewById(rootView, id);
      if (flChatRoomGuideMoreTabParent == null) {
        break missingId;
      }

      id = R.id.includedBottomMenuLayout;
      // Found as a plain View, because here it only needs to exist; its typed children come from
      // the nested bind in the next step.
      View includedBottomMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (includedBottomMenuLayout == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind is not caught here. It leaves this method
      // directly, so the missing-id message below is not produced for it.
      ThreexdjyChatroomIncludeRoomBottomLayoutBinding binding_includedBottomMenuLayout = ThreexdjyChatroomIncludeRoomBottomLayoutBinding.bind(includedBottomMenuLayout);

      id = R.id.includedMsgListLayout;
      View includedMsgListLayout = ViewBindings.findChildViewById(rootView, id);
      if (includedMsgListLayout == null) {
        break missingId;
      }
      // Same pattern as the bottom menu: a plain lookup here, then the nested binding resolves the
      // message-list children.
      ThreexdjyChatroomIncludeRoomMessageLayoutBinding binding_includedMsgListLayout = ThreexdjyChatroomIncludeRoomMessageLayoutBinding.bind(includedMsgListLayout);

      id = R.id.includedSeatManageLayout;
      View includedSeatManageLayout = ViewBindings.findChildViewById(rootView, id);
      if (includedSeatManageLayout == null) {
        break missingId;
      }
      // The seat-manage include is bound the same way, after the message list, so a failure there
      // is reported only once the earlier includes have bound.
      ThreexdjyChatroomIncludeRoomSeatManageLayoutBinding binding_includedSeatManageLayout = ThreexdjyChatroomIncludeRoomSeatManageLayoutBinding.bind(includedSeatManageLayout);

      id = R.id.includedTopBarLayout;
      View includedTopBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includedTopBarLayout == null) {
        break missingId;
      }
      // The top bar is the last included layout; the lookups that follow are ordinary single
      // views.
      ThreexdjyChatroomIncludeRoomTopLayoutBinding binding_includedTopBarLayout = ThreexdjyChatroomIncludeRoomTopLayoutBinding.bind(includedTopBarLayout);

      id = R.id.ivChatRoomGuideUoMic;
      TextView ivChatRoomGuideUoMic = ViewBindings.findChildViewById(rootView, id);
      if (ivChatRoomGuideUoMic == null) {
        break missingId;
      }

      id = R.id.progressBar;
      SVGAImageView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.vBottomInputViewPlaceholder;
      View vBottomInputViewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (vBottomInputViewPlaceholder == null) {
        break missingId;
      }

      id = R.id.viewEmptyBar;
      View viewEmptyBar = ViewBindings.findChildViewById(rootView, id);
      if (viewEmptyBar == null) {
        break missingId;
      }

      id = R.id.viewStubBox;
      // Both stubs are looked up as ViewStub, so binding works only while they are still
      // uninflated stubs in the tree under this root.
      ViewStub viewStubBox = ViewBindings.findChildViewById(rootView, id);
      if (viewStubBox == null) {
        break missingId;
      }

      id = R.id.viewStubGiftDelivering;
      ViewStub viewStubGiftDelivering = ViewBindings.findChildViewById(rootView, id);
      if (viewStubGiftDelivering == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The root is cast again here and
      // passed alongside chatRoomFraParent, so both arguments are the same object.
      return new ThreexdjyChatroomFragmentChatRoomBinding((ConstraintLayout) rootView, banner,
          btnSendMsg, chatRoomFraParent, chatRoomGuidePosition1, chatRoomGuidePosition2,
          chatRoomLrcRv, chatRoomMusicName, chatRoomMusicPlayParent, chatRoomMusicTime, chooseSongIcon,
          cosBottomContainer, cosBottomInputVIew, cosBottomMicContainer, cosRoomBannerContain,
          cosRoomListContain, cosRoomMicContain, cosTopContainer, crrRedEnvelopesIconParent,
          edInput, flChatRoomGuideMoreTabParent, binding_includedBottomMenuLayout,
          binding_includedMsgListLayout, binding_includedSeatManageLayout,
          binding_includedTopBarLayout, ivChatRoomGuideUoMic, progressBar,
          vBottomInputViewPlaceholder, viewEmptyBar, viewStubBox, viewStubGiftDelivering);
    }
    // getResourceName turns the int id left by the break into its resource name for the message.
    // The error is raised as a NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
