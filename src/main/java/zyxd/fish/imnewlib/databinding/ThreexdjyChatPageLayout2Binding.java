/*
 * Gives typed access to twelve required views of the threexdjy_chat_page_layout2 layout under a
 * FrameLayout root, including SVGAImageView and AnimView animation widgets. Both inflate overloads
 * build the tree and pass its root to bind. bind resolves each view by id in a fixed order and
 * only then constructs the binding through the private constructor. Since bind is the only path to
 * an instance, every public field is assigned once and is non-null. The first id that cannot be
 * found ends bind with a NullPointerException naming it.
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

import com.callenia.baselibrary.widget.round.RoundTextView;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qgame.animplayer.AnimView;

import zyxd.fish.imnewlib.R;

public final class ThreexdjyChatPageLayout2Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Field names are camel-case forms of the layout ids, such as chat_animview here and
     * chat_gift_icon_Re for chatGiftIconRe. Search by id, not by field name, when editing the
     * layout.
     */
    @NonNull
    public final AnimView chatAnimview;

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

    private ThreexdjyChatPageLayout2Binding(@NonNull FrameLayout rootView,
            @NonNull AnimView chatAnimview, @NonNull ImageView chatGiftIcon,
            @NonNull RelativeLayout chatGiftIconRe, @NonNull SVGAImageView chatPageGiftAnimation,
            @NonNull TextView chatPageInput2, @NonNull TextView chatPageSend2,
            @NonNull RelativeLayout chatRedRe, @NonNull SVGAImageView chatRedSvga,
            @NonNull RoundTextView chatRedText, @NonNull TextView officialBg2,
            @NonNull RelativeLayout officialRe, @NonNull SVGAImageView officialSendSvgStart) {
        this.rootView = rootView;
        this.chatAnimview = chatAnimview;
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
    public static ThreexdjyChatPageLayout2Binding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attaching, which yields a detached
        // FrameLayout root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ThreexdjyChatPageLayout2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so a non-null parent only supplies layout params. The addView
        // below does the attaching and needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.threexdjy_chat_page_layout2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ThreexdjyChatPageLayout2Binding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup breaks out of this labeled block to the single error path below,
        // leaving id set to the view that was not found. Lookups after the first failure never
        // run.
        missingId: {
            // Unlike the LinearLayout bindings, the root is not cast up front. The FrameLayout
            // cast happens in the constructor call, after all twelve lookups succeed.
            id = R.id.chat_animview;
            AnimView chatAnimview = ViewBindings.findChildViewById(rootView, id);
            if (chatAnimview == null) {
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

            // Reached only when all twelve lookups returned non-null. A root that is not a
            // FrameLayout fails here with ClassCastException.
            return new ThreexdjyChatPageLayout2Binding((FrameLayout) rootView, chatAnimview,
                    chatGiftIcon, chatGiftIconRe, chatPageGiftAnimation, chatPageInput2,
                    chatPageSend2, chatRedRe, chatRedSvga, chatRedText, officialBg2, officialRe,
                    officialSendSvgStart);
        }
        // Example: if the layout lacks chat_red_re, the first six lookups pass and id equals
        // R.id.chat_red_re. The exception message then ends with its package:id/chat_red_re
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
