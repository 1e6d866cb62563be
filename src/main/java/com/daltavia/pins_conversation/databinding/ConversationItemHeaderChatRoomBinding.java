/*
 * Binds the four views of the chat room header item layout by inflating that layout straight into
 * a given parent and using the parent as the binding root. bind then looks up the four views below
 * that root in order, throwing on the first one that is absent.
 */
package com.daltavia.pins_conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.pins_conversation.R$id;
import com.daltavia.pins_conversation.R$layout;
import com.daltavia.widget.CircleImageView;

public final class ConversationItemHeaderChatRoomBinding implements ViewBinding {
    /**
     * Typed as a plain View because it is whatever parent was passed to inflate, or whatever view
     * bind receives; no cast is made.
     */
    @NonNull
    private final View rootView;

    /**
     * The view with this id must be a CircleImageView, otherwise the assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final CircleImageView ivAvatar;

    @NonNull
    public final ImageView ivRecIcon;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvName;

    private ConversationItemHeaderChatRoomBinding(@NonNull View rootView,
            @NonNull CircleImageView ivAvatar, @NonNull ImageView ivRecIcon,
            @NonNull TextView tvContent, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivRecIcon = ivRecIcon;
        this.tvContent = tvContent;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ConversationItemHeaderChatRoomBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // parent is annotated NonNull but still checked, so a null passed despite the annotation
        // fails at once with a NullPointerException whose message is parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the layout's views to parent because parent is
        // non-null; its return value is not kept, since parent is what bind receives.
        inflater.inflate(R$layout.conversation_item_header_chat_room, parent);
        // Binding parent rather than a separate root means getRoot returns the container the views
        // were added to.
        return bind(parent);
    }

    @NonNull
    public static ConversationItemHeaderChatRoomBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so a miss reports the id of the absent view.
        int id;
        missingId: {
            id = R$id.ivAvatar;
            CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R$id.ivRecIcon;
            ImageView ivRecIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivRecIcon == null) {
                break missingId;
            }

            id = R$id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R$id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            return new ConversationItemHeaderChatRoomBinding(rootView, ivAvatar, ivRecIcon,
                    tvContent, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
