/*
 * Binds the threexdjy_chat_page_intimacy_toast layout, a LinearLayout root, to four child views
 * and a second reference to the root. bind looks up three children, takes
 * chatPageGiftToastParentContainer from the root, then looks up the last child. It throws a
 * NullPointerException that names the first id not found. Both inflate methods create the layout
 * and funnel into bind, so a root inflated elsewhere goes through the same checks.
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

public final class ThreexdjyChatPageIntimacyToastBinding implements ViewBinding {
    /**
     * The LinearLayout passed to bind and returned by getRoot. It is the same object as
     * chatPageGiftToastParentContainer.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout chatPageGiftToastContainer;

    @NonNull
    public final LinearLayout chatPageGiftToastEmpty;

    @NonNull
    public final LinearLayout chatPageGiftToastParent;

    /**
     * Filled from the root cast rather than from a lookup, so this one cannot be reported missing.
     */
    @NonNull
    public final LinearLayout chatPageGiftToastParentContainer;

    @NonNull
    public final TextView chatPageGiftToastTitle;

    private ThreexdjyChatPageIntimacyToastBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout chatPageGiftToastContainer,
            @NonNull LinearLayout chatPageGiftToastEmpty,
            @NonNull LinearLayout chatPageGiftToastParent,
            @NonNull LinearLayout chatPageGiftToastParentContainer,
            @NonNull TextView chatPageGiftToastTitle) {
        this.rootView = rootView;
        this.chatPageGiftToastContainer = chatPageGiftToastContainer;
        this.chatPageGiftToastEmpty = chatPageGiftToastEmpty;
        this.chatPageGiftToastParent = chatPageGiftToastParent;
        this.chatPageGiftToastParentContainer = chatPageGiftToastParentContainer;
        this.chatPageGiftToastTitle = chatPageGiftToastTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ThreexdjyChatPageIntimacyToastBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand with no parent and no attach. The returned root is detached and has no parent
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ThreexdjyChatPageIntimacyToastBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here. The parent, if given, only supplies layout params, and
        // addView does the attach, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.threexdjy_chat_page_intimacy_toast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ThreexdjyChatPageIntimacyToastBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // Ids are checked in the order container, empty, parent, title. If chatPageGiftToastEmpty
        // is absent, id holds R.id.chatPageGiftToastEmpty when the break reaches the throw.
        missingId: {
            id = R.id.chatPageGiftToastContainer;
            LinearLayout chatPageGiftToastContainer = ViewBindings.findChildViewById(rootView, id);
            if (chatPageGiftToastContainer == null) {
                break missingId;
            }

            id = R.id.chatPageGiftToastEmpty;
            LinearLayout chatPageGiftToastEmpty = ViewBindings.findChildViewById(rootView, id);
            if (chatPageGiftToastEmpty == null) {
                break missingId;
            }

            id = R.id.chatPageGiftToastParent;
            LinearLayout chatPageGiftToastParent = ViewBindings.findChildViewById(rootView, id);
            if (chatPageGiftToastParent == null) {
                break missingId;
            }

            // At this point id still holds R.id.chatPageGiftToastParent. This step cannot fail, so
            // the reported id always belongs to a lookup that really ran.
            LinearLayout chatPageGiftToastParentContainer = (LinearLayout) rootView;

            id = R.id.chatPageGiftToastTitle;
            TextView chatPageGiftToastTitle = ViewBindings.findChildViewById(rootView, id);
            if (chatPageGiftToastTitle == null) {
                break missingId;
            }

            return new ThreexdjyChatPageIntimacyToastBinding((LinearLayout) rootView,
                    chatPageGiftToastContainer, chatPageGiftToastEmpty, chatPageGiftToastParent,
                    chatPageGiftToastParentContainer, chatPageGiftToastTitle);
        }
        // getResourceName turns the failing id into its full package:id/entry name, which the
        // NullPointerException message ends with.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
