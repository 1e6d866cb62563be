/*
 * Holds typed references to the views the chat room fragment layout needs, built in one pass over
 * the inflated tree. inflate creates the layout and hands its root to bind. bind looks up each
 * child by ID in a fixed order and turns four included sub-layouts into their own binding objects.
 * It builds the instance only once every lookup has succeeded. The first ID that resolves to null
 * ends the pass with a NullPointerException naming that resource, so a layout edit that drops or
 * renames an ID fails at bind time rather than on first use.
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

public final class ChatroomFragmentChatRoomBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot. bind passes the same object for
     * chatRoomFraParent, so the two fields point at one view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Banner banner;

    @NonNull
    public final Button btnSendMsg;

    /**
     * Not looked up by ID: bind assigns the root itself here, so this field and getRoot() are one
     * object.
     */
    @NonNull
    public final ConstraintLayout chatRoomFraParent;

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

    /**
     * The spelling, with the capital V in VIew, matches the R.id.cosBottomInputVIew lookup in
     * bind.
     */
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

    /**
     * The four included fields hold binding objects for included sub-layouts, not raw Views. Their
     * child views are reached through these objects.
     */
    @NonNull
    public final ChatroomIncludeRoomBottomLayoutBinding includedBottomMenuLayout;

    @NonNull
    public final ChatroomIncludeRoomMessageLayoutBinding includedMsgListLayout;

    @NonNull
    public final ChatroomIncludeRoomSeatManageLayoutBinding includedSeatManageLayout;

    @NonNull
    public final ChatroomIncludeRoomTopLayoutBinding includedTopBarLayout;

    @NonNull
    public final SVGAImageView progressBar;

    @NonNull
    public final View vBottomInputViewPlaceholder;

    @NonNull
    public final View viewEmptyBar;

    /**
     * Both stub fields keep the ViewStub object itself. Once a stub is inflated, Android removes
     * it from the hierarchy, so the inflated content has to be taken from the value that inflate()
     * returns rather than from these fields.
     */
    @NonNull
    public final ViewStub viewStubBox;

    @NonNull
    public final ViewStub viewStubGiftDelivering;

    /**
     * Private: instances come only from bind, after each reference has been checked for null.
     */
    private ChatroomFragmentChatRoomBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
            @NonNull Button btnSendMsg, @NonNull ConstraintLayout chatRoomFraParent,
            @NonNull ChatRoomLrcRecycleView chatRoomLrcRv, @NonNull TextView chatRoomMusicName,
            @NonNull FrameLayout chatRoomMusicPlayParent, @NonNull TextView chatRoomMusicTime,
            @NonNull ImageView chooseSongIcon, @NonNull ConstraintLayout cosBottomContainer,
            @NonNull ConstraintLayout cosBottomInputVIew, @NonNull ConstraintLayout cosBottomMicContainer,
            @NonNull LinearLayoutCompat cosRoomBannerContain, @NonNull ConstraintLayout cosRoomListContain,
            @NonNull FrameLayout cosRoomMicContain, @NonNull ConstraintLayout cosTopContainer,
            @NonNull ChatRoomRedEnvelopesIconView crrRedEnvelopesIconParent, @NonNull EditText edInput,
            @NonNull ChatroomIncludeRoomBottomLayoutBinding includedBottomMenuLayout,
            @NonNull ChatroomIncludeRoomMessageLayoutBinding includedMsgListLayout,
            @NonNull ChatroomIncludeRoomSeatManageLayoutBinding includedSeatManageLayout,
            @NonNull ChatroomIncludeRoomTopLayoutBinding includedTopBarLayout, @NonNull SVGAImageView progressBar,
            @NonNull View vBottomInputViewPlaceholder, @NonNull View viewEmptyBar, @NonNull ViewStub viewStubBox,
            @NonNull ViewStub viewStubGiftDelivering) {
        this.rootView = rootView;
        this.banner = banner;
        this.btnSendMsg = btnSendMsg;
        this.chatRoomFraParent = chatRoomFraParent;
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
        this.includedBottomMenuLayout = includedBottomMenuLayout;
        this.includedMsgListLayout = includedMsgListLayout;
        this.includedSeatManageLayout = includedSeatManageLayout;
        this.includedTopBarLayout = includedTopBarLayout;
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
    public static ChatroomFragmentChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere. The caller must add getRoot() to a view tree itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatroomFragmentChatRoomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The flag passed to the inflater is always false, so it returns the layout root, which
        // bind needs. Attaching is then done by hand with addView. A true attachToParent with a
        // null parent makes addView throw.
        View root = inflater.inflate(R.layout.chatroom_fragment_chat_room, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatroomFragmentChatRoomBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out of the block so its ID can be reported.
        int id;
        missingId: {
            // Lookups run in this order and id is overwritten before each one, so after a break it
            // holds the first missing ID. For example, if banner and btnSendMsg resolve but
            // chatRoomLrcRv does not, the message names chatRoomLrcRv even when later views are
            // also missing.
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

            // findChildViewById searches only the root's children, so this field is taken from the
            // root by a cast instead of a lookup. A root that is not a ConstraintLayout throws
            // ClassCastException here, before any later ID is checked.
            ConstraintLayout chatRoomFraParent = (ConstraintLayout) rootView;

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

            id = R.id.includedBottomMenuLayout;
            // Found as a plain View because it is the root of an included layout. The typed
            // binding is built from it on the next line.
            View includedBottomMenuLayout = ViewBindings.findChildViewById(rootView, id);
            if (includedBottomMenuLayout == null) {
                break missingId;
            }
            // The included layout's own bind runs now, in the middle of this pass, and any
            // exception it throws leaves this method unchanged. The IDs after this point are then
            // not checked.
            ChatroomIncludeRoomBottomLayoutBinding binding_includedBottomMenuLayout = ChatroomIncludeRoomBottomLayoutBinding.bind(includedBottomMenuLayout);

            id = R.id.includedMsgListLayout;
            View includedMsgListLayout = ViewBindings.findChildViewById(rootView, id);
            if (includedMsgListLayout == null) {
                break missingId;
            }
            ChatroomIncludeRoomMessageLayoutBinding binding_includedMsgListLayout = ChatroomIncludeRoomMessageLayoutBinding.bind(includedMsgListLayout);

            id = R.id.includedSeatManageLayout;
            View includedSeatManageLayout = ViewBindings.findChildViewById(rootView, id);
            if (includedSeatManageLayout == null) {
                break missingId;
            }
            ChatroomIncludeRoomSeatManageLayoutBinding binding_includedSeatManageLayout = ChatroomIncludeRoomSeatManageLayoutBinding.bind(includedSeatManageLayout);

            id = R.id.includedTopBarLayout;
            View includedTopBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (includedTopBarLayout == null) {
                break missingId;
            }
            // The last of the four included bindings. All four are created before the remaining
            // direct children are looked up, so a failure inside an include is reported before a
            // missing progressBar or stub.
            ChatroomIncludeRoomTopLayoutBinding binding_includedTopBarLayout = ChatroomIncludeRoomTopLayoutBinding.bind(includedTopBarLayout);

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
            // A stub is found by its ID only while it is still in the tree. If bind runs on a
            // hierarchy whose stub has already been inflated, the stub is gone, so this lookup
            // returns null and bind throws.
            ViewStub viewStubBox = ViewBindings.findChildViewById(rootView, id);
            if (viewStubBox == null) {
                break missingId;
            }

            id = R.id.viewStubGiftDelivering;
            ViewStub viewStubGiftDelivering = ViewBindings.findChildViewById(rootView, id);
            if (viewStubGiftDelivering == null) {
                break missingId;
            }

            // The root is cast again here for rootView. It is the same object passed as
            // chatRoomFraParent, so both constructor arguments refer to one view.
            return new ChatroomFragmentChatRoomBinding((ConstraintLayout) rootView, banner, btnSendMsg,
                    chatRoomFraParent, chatRoomLrcRv, chatRoomMusicName, chatRoomMusicPlayParent, chatRoomMusicTime,
                    chooseSongIcon, cosBottomContainer, cosBottomInputVIew, cosBottomMicContainer,
                    cosRoomBannerContain, cosRoomListContain, cosRoomMicContain, cosTopContainer,
                    crrRedEnvelopesIconParent, edInput, binding_includedBottomMenuLayout,
                    binding_includedMsgListLayout, binding_includedSeatManageLayout, binding_includedTopBarLayout,
                    progressBar, vBottomInputViewPlaceholder, viewEmptyBar, viewStubBox, viewStubGiftDelivering);
        }
        // Reached only through a break. getResourceName turns the integer ID into its
        // package-qualified name so the exception shows which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, which keeps the @NonNull return type and the @NonNull
        // fields true for every instance that is built.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
