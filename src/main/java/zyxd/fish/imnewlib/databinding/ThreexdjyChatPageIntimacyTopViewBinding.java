/*
 * Binds the threexdjy_chat_page_intimacy_top_view layout, a LinearLayout root, to eight typed
 * child views, one of them a RoundLinearLayout from com.callenia.baselibrary. bind looks up each
 * child by id in a fixed order, and the first absent id ends the block and is named in a
 * NullPointerException. Only when all eight are found is the root cast and the binding built. The
 * inflate methods just create the layout and delegate to bind, so a root bound from elsewhere gets
 * the same checks.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.widget.round.RoundLinearLayout;

import zyxd.fish.imnewlib.R;

public final class ThreexdjyChatPageIntimacyTopViewBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts its argument to LinearLayout only after all eight lookups
     * succeed.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView intimacyCurrentLv;

    @NonNull
    public final TextView intimacyCurrentValue;

    @NonNull
    public final ImageView intimacyIconLeft;

    @NonNull
    public final ImageView intimacyIconRight;

    @NonNull
    public final TextView intimacyInterval;

    @NonNull
    public final TextView intimacyNextLv;

    @NonNull
    public final LinearLayout intimacyProgressEmpty;

    /**
     * Found by id like the other children, but typed as RoundLinearLayout. A view under this id of
     * another class fails with ClassCastException rather than being reported as missing.
     */
    @NonNull
    public final RoundLinearLayout intimacyProgressIntimacy;

    private ThreexdjyChatPageIntimacyTopViewBinding(@NonNull LinearLayout rootView,
            @NonNull TextView intimacyCurrentLv, @NonNull TextView intimacyCurrentValue,
            @NonNull ImageView intimacyIconLeft, @NonNull ImageView intimacyIconRight,
            @NonNull TextView intimacyInterval, @NonNull TextView intimacyNextLv,
            @NonNull LinearLayout intimacyProgressEmpty,
            @NonNull RoundLinearLayout intimacyProgressIntimacy) {
        this.rootView = rootView;
        this.intimacyCurrentLv = intimacyCurrentLv;
        this.intimacyCurrentValue = intimacyCurrentValue;
        this.intimacyIconLeft = intimacyIconLeft;
        this.intimacyIconRight = intimacyIconRight;
        this.intimacyInterval = intimacyInterval;
        this.intimacyNextLv = intimacyNextLv;
        this.intimacyProgressEmpty = intimacyProgressEmpty;
        this.intimacyProgressIntimacy = intimacyProgressIntimacy;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ThreexdjyChatPageIntimacyTopViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach, so the caller must place getRoot() in a view tree
        // and the root has no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ThreexdjyChatPageIntimacyTopViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater's attach flag is always false. Attaching, when asked for, is done by
        // addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.threexdjy_chat_page_intimacy_top_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ThreexdjyChatPageIntimacyTopViewBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // Lookup order sets which id is reported. For example, if both intimacyNextLv and
        // intimacyProgressEmpty are absent, the break happens at intimacyNextLv, so only that id
        // is named.
        missingId: {
            id = R.id.intimacyCurrentLv;
            TextView intimacyCurrentLv = ViewBindings.findChildViewById(rootView, id);
            if (intimacyCurrentLv == null) {
                break missingId;
            }

            id = R.id.intimacyCurrentValue;
            TextView intimacyCurrentValue = ViewBindings.findChildViewById(rootView, id);
            if (intimacyCurrentValue == null) {
                break missingId;
            }

            id = R.id.intimacyIconLeft;
            ImageView intimacyIconLeft = ViewBindings.findChildViewById(rootView, id);
            if (intimacyIconLeft == null) {
                break missingId;
            }

            id = R.id.intimacyIconRight;
            ImageView intimacyIconRight = ViewBindings.findChildViewById(rootView, id);
            if (intimacyIconRight == null) {
                break missingId;
            }

            id = R.id.intimacyInterval;
            TextView intimacyInterval = ViewBindings.findChildViewById(rootView, id);
            if (intimacyInterval == null) {
                break missingId;
            }

            id = R.id.intimacyNextLv;
            TextView intimacyNextLv = ViewBindings.findChildViewById(rootView, id);
            if (intimacyNextLv == null) {
                break missingId;
            }

            id = R.id.intimacyProgressEmpty;
            LinearLayout intimacyProgressEmpty = ViewBindings.findChildViewById(rootView, id);
            if (intimacyProgressEmpty == null) {
                break missingId;
            }

            id = R.id.intimacyProgressIntimacy;
            RoundLinearLayout intimacyProgressIntimacy = ViewBindings.findChildViewById(rootView, id);
            if (intimacyProgressIntimacy == null) {
                break missingId;
            }

            // Reached only when every lookup returned a view, so all eight fields are non-null. A
            // root that is not a LinearLayout throws ClassCastException here instead of the
            // missing-view exception.
            return new ThreexdjyChatPageIntimacyTopViewBinding((LinearLayout) rootView,
                    intimacyCurrentLv, intimacyCurrentValue, intimacyIconLeft, intimacyIconRight,
                    intimacyInterval, intimacyNextLv, intimacyProgressEmpty,
                    intimacyProgressIntimacy);
        }
        // Reached only by a break. id holds the last id tried, and getResourceName turns it into a
        // package:id/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
