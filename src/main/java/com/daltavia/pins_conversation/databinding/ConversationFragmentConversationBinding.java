/*
 * Binds the list and the pull-to-refresh container of the conversation screen layout to typed
 * fields. The layout is either inflated or taken as given, then bind looks up the recycler view
 * before the refresh layout and throws, naming the first one that is missing.
 */
package com.daltavia.pins_conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.daltavia.pins_conversation.R$id;
import com.daltavia.pins_conversation.R$layout;

public final class ConversationFragmentConversationBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the given view to ConstraintLayout, so the layout root must
     * be one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Found by id below the root, the same way as the list; its view must be a SmartRefreshLayout
     * or the assignment in bind fails.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    private ConversationFragmentConversationBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConversationFragmentConversationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConversationFragmentConversationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the layout root because attachToRoot is false; parent, when given, only shapes
        // its layout parameters.
        View root = inflater.inflate(R$layout.conversation_fragment_conversation, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, otherwise this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConversationFragmentConversationBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so a miss reports the id of the absent view.
        int id;
        // Example: if the layout has recyclerView but no refreshLayout, id ends as
        // R$id.refreshLayout, the break skips the constructor, and the exception names
        // refreshLayout.
        missingId: {
            id = R$id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R$id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            return new ConversationFragmentConversationBinding((ConstraintLayout) rootView,
                    recyclerView, refreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
