/*
 * Binds the fourth dynamic-content layout, a FrameLayout root holding two image views, to a
 * binding object with typed fields. The inflate overloads build the tree and call bind, which
 * finds both images by id in order and throws naming the first one it cannot find. Callers then
 * use the fields directly instead of calling findViewById.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyxd.fish.imnewlib.R;

public final class ThreexdjyChatPageDynammicUiFourBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView chatDynamicIcon;

    @NonNull
    public final ImageView chatDynamicVideoIcon;

    private ThreexdjyChatPageDynammicUiFourBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView chatDynamicIcon, @NonNull ImageView chatDynamicVideoIcon) {
        this.rootView = rootView;
        this.chatDynamicIcon = chatDynamicIcon;
        this.chatDynamicVideoIcon = chatDynamicVideoIcon;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ThreexdjyChatPageDynammicUiFourBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ThreexdjyChatPageDynammicUiFourBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from parent while attaching is deferred to addView below; parent must
        // be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.threexdjy_chat_page_dynammic_ui_four, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ThreexdjyChatPageDynammicUiFourBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a failed lookup can be reported by name after the
        // labelled block.
        int id;
        missingId: {
            id = R.id.chatDynamicIcon;
            // A null result leaves the block at once, so chatDynamicVideoIcon is not looked up
            // when this first view is missing.
            ImageView chatDynamicIcon = ViewBindings.findChildViewById(rootView, id);
            if (chatDynamicIcon == null) {
                break missingId;
            }

            // Reassigned before the second lookup; if this one fails, the message names
            // chatDynamicVideoIcon rather than chatDynamicIcon.
            id = R.id.chatDynamicVideoIcon;
            ImageView chatDynamicVideoIcon = ViewBindings.findChildViewById(rootView, id);
            if (chatDynamicVideoIcon == null) {
                break missingId;
            }

            // The root must be a FrameLayout or the cast throws ClassCastException.
            return new ThreexdjyChatPageDynammicUiFourBinding((FrameLayout) rootView,
                    chatDynamicIcon, chatDynamicVideoIcon);
        }
        // Runs only after a break; id still holds the id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
