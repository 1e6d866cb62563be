/*
 * Turns the dice-message row layout into one object holding typed references to its background
 * frame, SVGA view and send-state widgets, so callers avoid repeated id lookups. Both inflate
 * overloads build the tree from the layout resource and pass its root to bind. bind resolves every
 * required child by id and throws naming the first id it cannot find. The root LinearLayout is
 * exposed twice, through getRoot and as chatPageItemParent.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;

import zyxd.fish.imnewlib.R;

public final class ThreexdjyChatPageDiceRightBinding implements ViewBinding {
    /**
     * Root of the inflated tree; chatPageItemParent is assigned the same object, so both
     * references point to one view.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout chatPageBg;

    @NonNull
    public final SVGAImageView chatPageDice;

    @NonNull
    public final LinearLayout chatPageItemParent;

    @NonNull
    public final ImageView chatPageMsgSendStateFail;

    @NonNull
    public final FrameLayout chatPageMsgSendStateParent;

    @NonNull
    public final ProgressBar chatPageMsgSendStateProgress;

    private ThreexdjyChatPageDiceRightBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout chatPageBg, @NonNull SVGAImageView chatPageDice,
            @NonNull LinearLayout chatPageItemParent,
            @NonNull ImageView chatPageMsgSendStateFail,
            @NonNull FrameLayout chatPageMsgSendStateParent,
            @NonNull ProgressBar chatPageMsgSendStateProgress) {
        this.rootView = rootView;
        this.chatPageBg = chatPageBg;
        this.chatPageDice = chatPageDice;
        this.chatPageItemParent = chatPageItemParent;
        this.chatPageMsgSendStateFail = chatPageMsgSendStateFail;
        this.chatPageMsgSendStateParent = chatPageMsgSendStateParent;
        this.chatPageMsgSendStateProgress = chatPageMsgSendStateProgress;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ThreexdjyChatPageDiceRightBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a container and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ThreexdjyChatPageDiceRightBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root's layout params fit that container, but attaching is
        // always done by hand afterwards; parent must be non-null when attachToParent is true,
        // since addView is called on it directly.
        View root = inflater.inflate(R.layout.threexdjy_chat_page_dice_right, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ThreexdjyChatPageDiceRightBinding bind(@NonNull View rootView) {
        // Keeps the id currently being looked up; a failed lookup breaks out with it still set, so
        // the exception below names exactly the missing view.
        int id;
        missingId: {
            id = R.id.chatPageBg;
            // findChildViewById returns null when no view below rootView has this id, and each
            // null leaves the block at once, skipping every later lookup.
            FrameLayout chatPageBg = ViewBindings.findChildViewById(rootView, id);
            if (chatPageBg == null) {
                break missingId;
            }

            id = R.id.chatPageDice;
            SVGAImageView chatPageDice = ViewBindings.findChildViewById(rootView, id);
            if (chatPageDice == null) {
                break missingId;
            }

            // No lookup here because the item parent is the root itself; a root that is not a
            // LinearLayout fails with ClassCastException instead of a missing-id error.
            LinearLayout chatPageItemParent = (LinearLayout) rootView;

            id = R.id.chatPageMsgSendStateFail;
            ImageView chatPageMsgSendStateFail = ViewBindings.findChildViewById(rootView, id);
            if (chatPageMsgSendStateFail == null) {
                break missingId;
            }

            id = R.id.chatPageMsgSendStateParent;
            FrameLayout chatPageMsgSendStateParent = ViewBindings.findChildViewById(rootView, id);
            if (chatPageMsgSendStateParent == null) {
                break missingId;
            }

            id = R.id.chatPageMsgSendStateProgress;
            ProgressBar chatPageMsgSendStateProgress = ViewBindings.findChildViewById(rootView, id);
            if (chatPageMsgSendStateProgress == null) {
                break missingId;
            }

            return new ThreexdjyChatPageDiceRightBinding((LinearLayout) rootView, chatPageBg,
                    chatPageDice, chatPageItemParent, chatPageMsgSendStateFail,
                    chatPageMsgSendStateParent, chatPageMsgSendStateProgress);
        }
        // Reached only by a break; e.g. if chatPageDice is absent, id still holds
        // R.id.chatPageDice and the message ends with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
