/*
 * Binds the free-message tip layout, a LinearLayout root holding one text view, to a binding with
 * a typed field for that text. inflate builds the tree and passes it to bind, which looks up the
 * text view by id and throws naming it if it is missing.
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

public final class ThreexdjyChatPageFreeMsgTipBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView chatPageFreeMsg;

    private ThreexdjyChatPageFreeMsgTipBinding(@NonNull LinearLayout rootView,
            @NonNull TextView chatPageFreeMsg) {
        this.rootView = rootView;
        this.chatPageFreeMsg = chatPageFreeMsg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ThreexdjyChatPageFreeMsgTipBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Delegates with no parent, leaving the root unattached and without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ThreexdjyChatPageFreeMsgTipBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the addView below, so parent must be non-null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.threexdjy_chat_page_free_msg_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ThreexdjyChatPageFreeMsgTipBinding bind(@NonNull View rootView) {
        // Set before the lookup so the error path can report which id was missing.
        int id;
        missingId: {
            id = R.id.chatPageFreeMsg;
            // Null when the layout has no chatPageFreeMsg under the root; the break skips
            // construction and goes to the exception.
            TextView chatPageFreeMsg = ViewBindings.findChildViewById(rootView, id);
            if (chatPageFreeMsg == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails the cast with ClassCastException.
            return new ThreexdjyChatPageFreeMsgTipBinding((LinearLayout) rootView, chatPageFreeMsg);
        }
        // Reached only after a break, with id still equal to R.id.chatPageFreeMsg.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
