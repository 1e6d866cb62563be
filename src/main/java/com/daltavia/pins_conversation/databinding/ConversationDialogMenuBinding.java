/*
 * Binds the four option text views of the conversation menu layout, whose root is a
 * RoundLinearLayout, to typed fields. Inflating always goes through bind, which looks the views up
 * below the root in a fixed order and throws on the first one it cannot find.
 */
package com.daltavia.pins_conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.widget.round.RoundLinearLayout;
import com.daltavia.pins_conversation.R$id;
import com.daltavia.pins_conversation.R$layout;

public final class ConversationDialogMenuBinding implements ViewBinding {
    @NonNull
    private final RoundLinearLayout rootView;

    @NonNull
    public final TextView tvCancle;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvMarksAllRead;

    @NonNull
    public final TextView tvPinned;

    private ConversationDialogMenuBinding(@NonNull RoundLinearLayout rootView,
            @NonNull TextView tvCancle, @NonNull TextView tvDelete,
            @NonNull TextView tvMarksAllRead, @NonNull TextView tvPinned) {
        this.rootView = rootView;
        this.tvCancle = tvCancle;
        this.tvDelete = tvDelete;
        this.tvMarksAllRead = tvMarksAllRead;
        this.tvPinned = tvPinned;
    }

    @Override
    @NonNull
    public RoundLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConversationDialogMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent with attachToParent false; the returned root is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConversationDialogMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed so the inflated root receives layout parameters that fit it, while
        // false keeps the return value the layout root itself.
        View root = inflater.inflate(R$layout.conversation_dialog_menu, parent, false);
        if (attachToParent) {
            // Only here is parent used as a container; attachToParent true with a null parent
            // fails with NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConversationDialogMenuBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so a miss reports the id of the absent view.
        int id;
        missingId: {
            id = R$id.tvCancle;
            // ViewBindings.findChildViewById searches the children of rootView, not rootView
            // itself, so a matching id on the root would not count.
            TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
            if (tvCancle == null) {
                break missingId;
            }

            id = R$id.tvDelete;
            TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R$id.tvMarksAllRead;
            TextView tvMarksAllRead = ViewBindings.findChildViewById(rootView, id);
            if (tvMarksAllRead == null) {
                break missingId;
            }

            id = R$id.tvPinned;
            TextView tvPinned = ViewBindings.findChildViewById(rootView, id);
            if (tvPinned == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameter order; all four views are
            // TextViews, so a swap would still compile and put the wrong view in a field.
            return new ConversationDialogMenuBinding((RoundLinearLayout) rootView, tvCancle,
                    tvDelete, tvMarksAllRead, tvPinned);
        }
        // getResourceName turns the stored numeric id back into its resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
