/*
 * Binds the threexdjy_chat_page_initmacy_dialog2 layout, a LinearLayout root with two required
 * children, to typed fields. Both inflate methods end in bind. bind finds the TextView first, then
 * the LinearLayout, and throws on the first one that is absent.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyxd.fish.imnewlib.R;

public final class ThreexdjyChatPageInitmacyDialog2Binding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts its argument to LinearLayout only after both children are
     * found, so a root of another type fails with ClassCastException at that point.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView intimacyHelp;

    @NonNull
    public final LinearLayout intimacyItemParent;

    private ThreexdjyChatPageInitmacyDialog2Binding(@NonNull LinearLayout rootView,
            @NonNull TextView intimacyHelp, @NonNull LinearLayout intimacyItemParent) {
        this.rootView = rootView;
        this.intimacyHelp = intimacyHelp;
        this.intimacyItemParent = intimacyItemParent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ThreexdjyChatPageInitmacyDialog2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ThreexdjyChatPageInitmacyDialog2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false, so the parent, if any, only supplies layout params.
        // Attaching is done by addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.threexdjy_chat_page_initmacy_dialog2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ThreexdjyChatPageInitmacyDialog2Binding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // Lookup order decides which id is reported. If both children are absent, the message
        // names intimacyHelp, because it is checked first.
        missingId: {
            id = R.id.intimacyHelp;
            TextView intimacyHelp = ViewBindings.findChildViewById(rootView, id);
            if (intimacyHelp == null) {
                break missingId;
            }

            id = R.id.intimacyItemParent;
            LinearLayout intimacyItemParent = ViewBindings.findChildViewById(rootView, id);
            if (intimacyItemParent == null) {
                break missingId;
            }

            return new ThreexdjyChatPageInitmacyDialog2Binding((LinearLayout) rootView,
                    intimacyHelp, intimacyItemParent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
