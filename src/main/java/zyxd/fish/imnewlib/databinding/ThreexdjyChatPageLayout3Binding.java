/*
 * Gives typed access to thirteen required views of the threexdjy_chat_page_layout3 layout under a
 * FrameLayout root: the same twelve as the layout2 binding plus chatGaoSiImg, a GaoSiImageView.
 * The inflate overloads build the tree and pass its root to bind. bind resolves every view by id
 * in a fixed order and then calls the private constructor. Because bind is the only way to obtain
 * an instance, each public field is set once and is non-null. The first unresolved id stops bind
 * with a NullPointerException that names it.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.view.GaoSiImageView;
import com.callenia.baselibrary.widget.round.RoundTextView;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qgame.animplayer.AnimView;

import zyxd.fish.imnewlib.R;

public final class ThreexdjyChatPageLayout3Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AnimView chatAnimview;

    /**
     * The only view this binding adds to the layout2 set. It is second in the constructor
     * parameters and in the lookup order, so a missing chatGaoSiImg is reported before
     * chat_gift_icon or any later id.
     */
    @NonNull
    public final GaoSiImageView chatGaoSiImg;

    @NonNull
    public final ImageView chatGiftIcon;

    @NonNull
    public final RelativeLayout chatGiftIconRe;

    @NonNull
    public final SVGAImageView chatPageGiftAnimation;

    @NonNull
    public final TextView chatPageInput2;

    @NonNull
    public final TextView chatPageSend2;

    @NonNull
    public final RelativeLayout chatRedRe;

    @NonNull
    public final SVGAImageView chatRedSvga;

    @NonNull
    public final RoundTextView chatRedText;

    @NonNull
    public final TextView officialBg2;

    @NonNull
    public final RelativeLayout officialRe;

    @NonNull
    public final SVGAImageView officialSendSvgStart;

    private ThreexdjyChatPageLayout3Binding(@NonNull FrameLayout rootView,
            @NonNull AnimView chatAnimview, @NonNull GaoSiImageView chatGaoSiImg,
            @NonNull ImageView chatGiftIcon, @NonNull RelativeLayout chatGiftIconRe,
            @NonNull SVGAImageView chatPageGiftAnimation, @NonNull TextView chatPageInput2,
            @NonNull TextView chatPageSend2, @NonNull RelativeLayout chatRedRe,
            @NonNull SVGAImageView chatRedSvga, @NonNull RoundTextView chatRedText,
            @NonNull TextView officialBg2, @NonNull RelativeLayout officialRe,
            @NonNull SVGAImageView officialSendSvgStart) {
        this.rootView = rootView;
        this.chatAnimview = chatAnimview;
        this.chatGaoSiImg = chatGaoSiImg;
        this.chatGiftIcon = chatGiftIcon;
        this.chatGiftIconRe = chatGiftIconRe;
        this.chatPageGiftAnimation = chatPageGiftAnimation;
        this.chatPageInput2 = chatPageInput2;
        this.chatPageSend2 = chatPageSend2;
        this.chatRedRe = chatRedRe;
        this.chatRedSvga = chatRedSvga;
        this.chatRedText = chatRedText;
        this.officialBg2 = officialBg2;
        this.officialRe = officialRe;
        this.officialSendSvgStart = officialSendSvgStart;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ThreexdjyChatPageLayout3Binding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the FrameLayout root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ThreexdjyChatPageLayout3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, a non-null parent only supplies layout params. addView below
        // attaches the root on request and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.threexdjy_chat_page_layout3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ThreexdjyChatPageLayout3Binding bind(@NonNull View rootView) {
        int id;
        // A null result breaks out of this labeled block to the shared error path with id still
        // naming the missing view, so all thirteen checks share one throw. Nothing after the first
        // miss is looked up.
        missingId: {
            // The root is not cast before the lookups, so a wrong root type is noticed only at the
            // constructor call, once all views resolve.
            id = R.id.chat_animview;
            AnimView chatAnimview = ViewBindings.findChildViewById(rootView, id);
            if (chatAnimview == null) {
                break missingId;
            }

            // Field names are camel-case renderings of the ids, but this id is already camel-case
            // while neighbours such as chat_gift_icon_Re use underscores. Match the layout id
            // exactly when editing.
            id = R.id.chatGaoSiImg;
            GaoSiImageView chatGaoSiImg = ViewBindings.findChildViewById(rootView, id);
            if (chatGaoSiImg == null) {
                break missingId;
            }

            id = R.id.chat_gift_icon;
            ImageView chatGiftIcon = ViewBindings.findChildViewById(rootView, id);
            if (chatGiftIcon == null) {
                break missingId;
            }

            id = R.id.chat_gift_icon_Re;
            RelativeLayout chatGiftIconRe = ViewBindings.findChildViewById(rootView, id);
            if (chatGiftIconRe == null) {
                break missingId;
            }

            id = R.id.chatPageGiftAnimation;
            SVGAImageView chatPageGiftAnimation = ViewBindings.findChildViewById(rootView, id);
            if (chatPageGiftAnimation == null) {
                break missingId;
            }

            id = R.id.chatPageInput2;
            TextView chatPageInput2 = ViewBindings.findChildViewById(rootView, id);
            if (chatPageInput2 == null) {
                break missingId;
            }

            id = R.id.chatPageSend2;
            TextView chatPageSend2 = ViewBindings.findChildViewById(rootView, id);
            if (chatPageSend2 == null) {
                break missingId;
            }

            id = R.id.chat_red_re;
            RelativeLayout chatRedRe = ViewBindings.findChildViewById(rootView, id);
            if (chatRedRe == null) {
                break missingId;
            }

            id = R.id.chat_red_svga;
            SVGAImageView chatRedSvga = ViewBindings.findChildViewById(rootView, id);
            if (chatRedSvga == null) {
                break missingId;
            }

            id = R.id.chat_red_text;
            RoundTextView chatRedText = ViewBindings.findChildViewById(rootView, id);
            if (chatRedText == null) {
                break missingId;
            }

            id = R.id.official_bg2;
            TextView officialBg2 = ViewBindings.findChildViewById(rootView, id);
            if (officialBg2 == null) {
                break missingId;
            }

            id = R.id.official_re;
            RelativeLayout officialRe = ViewBindings.findChildViewById(rootView, id);
            if (officialRe == null) {
                break missingId;
            }

            id = R.id.officialSendSvgStart;
            SVGAImageView officialSendSvgStart = ViewBindings.findChildViewById(rootView, id);
            if (officialSendSvgStart == null) {
                break missingId;
            }

            // Runs only after all thirteen lookups returned non-null. The FrameLayout cast here
            // throws ClassCastException if the root has another type.
            return new ThreexdjyChatPageLayout3Binding((FrameLayout) rootView, chatAnimview,
                    chatGaoSiImg, chatGiftIcon, chatGiftIconRe, chatPageGiftAnimation,
                    chatPageInput2, chatPageSend2, chatRedRe, chatRedSvga, chatRedText,
                    officialBg2, officialRe, officialSendSvgStart);
        }
        // Example: if only chatGaoSiImg is absent, chat_animview resolves, the second lookup
        // returns null and id is R.id.chatGaoSiImg. The message then ends with
        // package:id/chatGaoSiImg.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
