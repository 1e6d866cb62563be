/*
 * Binds the threexdjy_chat_page_intimacy_item_view layout, whose root is a LinearLayout, to
 * thirteen typed view fields plus the root. inflate creates the layout and hands the root to bind,
 * or bind can take a root inflated elsewhere. bind resolves twelve children by id one after
 * another and takes the item container straight from the root. The first id not found ends the
 * sequence with a NullPointerException naming it. A binding object is built only when every lookup
 * succeeded, so none of its fields is null.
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

public final class ThreexdjyChatPageIntimacyItemViewBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to LinearLayout. It is the same object as
     * intimacyItemContainer.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout intimacyBg;

    /**
     * Not found by lookup. bind sets this to the root cast to LinearLayout, so it and getRoot()
     * return the same view.
     */
    @NonNull
    public final LinearLayout intimacyItemContainer;

    @NonNull
    public final ImageView intimacyLockIcon;

    @NonNull
    public final TextView intimacyLvCount;

    @NonNull
    public final ImageView intimacyLvDescIcon1;

    @NonNull
    public final ImageView intimacyLvDescIcon2;

    /**
     * intimacyLvDescParent, intimacyLvDescParent1 and intimacyLvDescParent2 are three separate
     * ids, each looked up on its own under the root. bind does not check how they nest within one
     * another.
     */
    @NonNull
    public final LinearLayout intimacyLvDescParent;

    @NonNull
    public final LinearLayout intimacyLvDescParent1;

    @NonNull
    public final LinearLayout intimacyLvDescParent2;

    @NonNull
    public final TextView intimacyLvDescTitle1;

    @NonNull
    public final TextView intimacyLvDescTitle2;

    @NonNull
    public final TextView intimacyLvIconRight;

    @NonNull
    public final TextView intimacyLvTitle;

    private ThreexdjyChatPageIntimacyItemViewBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout intimacyBg, @NonNull LinearLayout intimacyItemContainer,
            @NonNull ImageView intimacyLockIcon, @NonNull TextView intimacyLvCount,
            @NonNull ImageView intimacyLvDescIcon1, @NonNull ImageView intimacyLvDescIcon2,
            @NonNull LinearLayout intimacyLvDescParent, @NonNull LinearLayout intimacyLvDescParent1,
            @NonNull LinearLayout intimacyLvDescParent2, @NonNull TextView intimacyLvDescTitle1,
            @NonNull TextView intimacyLvDescTitle2, @NonNull TextView intimacyLvIconRight,
            @NonNull TextView intimacyLvTitle) {
        this.rootView = rootView;
        this.intimacyBg = intimacyBg;
        this.intimacyItemContainer = intimacyItemContainer;
        this.intimacyLockIcon = intimacyLockIcon;
        this.intimacyLvCount = intimacyLvCount;
        this.intimacyLvDescIcon1 = intimacyLvDescIcon1;
        this.intimacyLvDescIcon2 = intimacyLvDescIcon2;
        this.intimacyLvDescParent = intimacyLvDescParent;
        this.intimacyLvDescParent1 = intimacyLvDescParent1;
        this.intimacyLvDescParent2 = intimacyLvDescParent2;
        this.intimacyLvDescTitle1 = intimacyLvDescTitle1;
        this.intimacyLvDescTitle2 = intimacyLvDescTitle2;
        this.intimacyLvIconRight = intimacyLvIconRight;
        this.intimacyLvTitle = intimacyLvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ThreexdjyChatPageIntimacyItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with a null parent and no attach, so the caller must add getRoot() to
        // a view tree.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ThreexdjyChatPageIntimacyItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by addView rather than by the inflater, whose attach flag is
        // always false. With attachToParent true, parent must be non-null, because addView is
        // called on it.
        View root = inflater.inflate(R.layout.threexdjy_chat_page_intimacy_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ThreexdjyChatPageIntimacyItemViewBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // The labelled block lets each failed lookup jump past the constructor call to the throw.
        // For example, if intimacyLvDescIcon2 is absent, intimacyBg through intimacyLvDescIcon1
        // were found, id holds R.id.intimacyLvDescIcon2, and the message names it.
        missingId: {
            id = R.id.intimacyBg;
            FrameLayout intimacyBg = ViewBindings.findChildViewById(rootView, id);
            if (intimacyBg == null) {
                break missingId;
            }

            // No lookup or null check is needed, because this field is the root itself. The id
            // variable keeps R.id.intimacyBg until the next lookup, so this step can never be the
            // one reported.
            LinearLayout intimacyItemContainer = (LinearLayout) rootView;

            id = R.id.intimacyLockIcon;
            ImageView intimacyLockIcon = ViewBindings.findChildViewById(rootView, id);
            if (intimacyLockIcon == null) {
                break missingId;
            }

            id = R.id.intimacyLvCount;
            TextView intimacyLvCount = ViewBindings.findChildViewById(rootView, id);
            if (intimacyLvCount == null) {
                break missingId;
            }

            id = R.id.intimacyLvDescIcon1;
            ImageView intimacyLvDescIcon1 = ViewBindings.findChildViewById(rootView, id);
            if (intimacyLvDescIcon1 == null) {
                break missingId;
            }

            id = R.id.intimacyLvDescIcon2;
            ImageView intimacyLvDescIcon2 = ViewBindings.findChildViewById(rootView, id);
            if (intimacyLvDescIcon2 == null) {
                break missingId;
            }

            id = R.id.intimacyLvDescParent;
            LinearLayout intimacyLvDescParent = ViewBindings.findChildViewById(rootView, id);
            if (intimacyLvDescParent == null) {
                break missingId;
            }

            id = R.id.intimacyLvDescParent1;
            LinearLayout intimacyLvDescParent1 = ViewBindings.findChildViewById(rootView, id);
            if (intimacyLvDescParent1 == null) {
                break missingId;
            }

            id = R.id.intimacyLvDescParent2;
            LinearLayout intimacyLvDescParent2 = ViewBindings.findChildViewById(rootView, id);
            if (intimacyLvDescParent2 == null) {
                break missingId;
            }

            id = R.id.intimacyLvDescTitle1;
            TextView intimacyLvDescTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (intimacyLvDescTitle1 == null) {
                break missingId;
            }

            id = R.id.intimacyLvDescTitle2;
            TextView intimacyLvDescTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (intimacyLvDescTitle2 == null) {
                break missingId;
            }

            id = R.id.intimacyLvIconRight;
            TextView intimacyLvIconRight = ViewBindings.findChildViewById(rootView, id);
            if (intimacyLvIconRight == null) {
                break missingId;
            }

            id = R.id.intimacyLvTitle;
            TextView intimacyLvTitle = ViewBindings.findChildViewById(rootView, id);
            if (intimacyLvTitle == null) {
                break missingId;
            }

            // The root cast here runs only after all twelve lookups succeed. A root that is not a
            // LinearLayout therefore throws ClassCastException, not the missing-view exception.
            return new ThreexdjyChatPageIntimacyItemViewBinding((LinearLayout) rootView, intimacyBg,
                    intimacyItemContainer, intimacyLockIcon, intimacyLvCount, intimacyLvDescIcon1,
                    intimacyLvDescIcon2, intimacyLvDescParent, intimacyLvDescParent1,
                    intimacyLvDescParent2, intimacyLvDescTitle1, intimacyLvDescTitle2,
                    intimacyLvIconRight, intimacyLvTitle);
        }
        // getResourceName gives the full package:id/entry name of the id that failed. The
        // exception type is NullPointerException, so code that catches that type also catches a
        // layout whose ids do not match these fields.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
