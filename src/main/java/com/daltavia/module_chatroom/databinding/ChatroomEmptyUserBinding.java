/*
 * Binds the views of the chatroom_empty_user layout, a LinearLayout root holding one ImageView and
 * one TextView. Callers either inflate the layout or pass an already inflated root to bind. bind
 * looks up both children and stores them in final fields.
 */
package com.daltavia.module_chatroom.databinding;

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

import com.daltavia.module_chatroom.R;

public final class ChatroomEmptyUserBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivEmptyIcon;

    @NonNull
    public final TextView tvEmptyTips;

    /**
     * Private, so bind is the only way to get an instance, and it runs only after both children
     * were found.
     */
    private ChatroomEmptyUserBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEmptyIcon,
            @NonNull TextView tvEmptyTips) {
        this.rootView = rootView;
        this.ivEmptyIcon = ivEmptyIcon;
        this.tvEmptyTips = tvEmptyTips;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatroomEmptyUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach set to false so the call returns the layout's own root rather than
        // the parent. A given parent still supplies layout params. If attachToParent is true,
        // parent must be non-null or addView fails.
        View root = inflater.inflate(R.layout.chatroom_empty_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatroomEmptyUserBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out of the block so its ID can be reported.
        int id;
        missingId: {
            id = R.id.ivEmptyIcon;
            ImageView ivEmptyIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivEmptyIcon == null) {
                break missingId;
            }

            id = R.id.tvEmptyTips;
            TextView tvEmptyTips = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyTips == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout, otherwise this cast throws
            // ClassCastException.
            return new ChatroomEmptyUserBinding((LinearLayout) rootView, ivEmptyIcon, tvEmptyTips);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The icon is checked before the text, so id holds the first absent view. If only the text
        // is missing, the message carries the full resource name of tvEmptyTips.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
