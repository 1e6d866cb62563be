/*
 * Binds the fate-angel chat item layout to typed references for its background frame, content and
 * tips text, icon and inner row. The inflate overloads create the tree and call bind, which
 * resolves five children by id in order and throws with the first missing id's resource name. The
 * root LinearLayout serves as both getRoot and chatPageItemParent.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyxd.fish.imnewlib.R;

public final class ThreexdjyChatPageFateAngelBinding implements ViewBinding {
    /**
     * Same object as chatPageItemParent, since bind passes the root view for both.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout chatPageBg;

    @NonNull
    public final TextView chatPageContent;

    @NonNull
    public final LinearLayout chatPageItemParent;

    @NonNull
    public final TextView chatPageTipsContent;

    @NonNull
    public final ImageView itemFateIcon;

    @NonNull
    public final LinearLayout itemFateLin;

    private ThreexdjyChatPageFateAngelBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout chatPageBg, @NonNull TextView chatPageContent,
            @NonNull LinearLayout chatPageItemParent, @NonNull TextView chatPageTipsContent,
            @NonNull ImageView itemFateIcon, @NonNull LinearLayout itemFateLin) {
        this.rootView = rootView;
        this.chatPageBg = chatPageBg;
        this.chatPageContent = chatPageContent;
        this.chatPageItemParent = chatPageItemParent;
        this.chatPageTipsContent = chatPageTipsContent;
        this.itemFateIcon = itemFateIcon;
        this.itemFateLin = itemFateLin;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ThreexdjyChatPageFateAngelBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is not attached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ThreexdjyChatPageFateAngelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; when attachToParent is true the addView below does it,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.threexdjy_chat_page_fate_angel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ThreexdjyChatPageFateAngelBinding bind(@NonNull View rootView) {
        // Always holds the id of the lookup in progress; after a break it names the view that was
        // not found.
        int id;
        missingId: {
            id = R.id.chatPageBg;
            // findChildViewById returns null when no view under the root has this id; the break
            // skips every remaining lookup.
            FrameLayout chatPageBg = ViewBindings.findChildViewById(rootView, id);
            if (chatPageBg == null) {
                break missingId;
            }

            id = R.id.chatPageContent;
            TextView chatPageContent = ViewBindings.findChildViewById(rootView, id);
            if (chatPageContent == null) {
                break missingId;
            }

            // Not a lookup: the root itself becomes the item parent, so a non-LinearLayout root
            // throws ClassCastException before any later ids are checked.
            LinearLayout chatPageItemParent = (LinearLayout) rootView;

            id = R.id.chatPageTipsContent;
            TextView chatPageTipsContent = ViewBindings.findChildViewById(rootView, id);
            if (chatPageTipsContent == null) {
                break missingId;
            }

            id = R.id.item_fate_icon;
            ImageView itemFateIcon = ViewBindings.findChildViewById(rootView, id);
            if (itemFateIcon == null) {
                break missingId;
            }

            id = R.id.item_fate_lin;
            // The last lookup; a null here reports item_fate_lin even though the four earlier
            // views were found.
            LinearLayout itemFateLin = ViewBindings.findChildViewById(rootView, id);
            if (itemFateLin == null) {
                break missingId;
            }

            return new ThreexdjyChatPageFateAngelBinding((LinearLayout) rootView, chatPageBg,
                    chatPageContent, chatPageItemParent, chatPageTipsContent, itemFateIcon,
                    itemFateLin);
        }
        // e.g. a layout missing chatPageTipsContent breaks out with id set to it, and its full
        // resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
