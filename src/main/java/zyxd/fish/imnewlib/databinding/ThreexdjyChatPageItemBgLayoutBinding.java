/*
 * Wraps the threexdjy_chat_page_item_bg_layout layout, whose LinearLayout root must contain one
 * ImageView with id chatPageBgNew. The inflate overloads build the tree and hand the root to bind,
 * which looks up that view and builds the binding, so both fields are non-null on any instance.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyxd.fish.imnewlib.R;

public final class ThreexdjyChatPageItemBgLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView chatPageBgNew;

    private ThreexdjyChatPageItemBgLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView chatPageBgNew) {
        this.rootView = rootView;
        this.chatPageBgNew = chatPageBgNew;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ThreexdjyChatPageItemBgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ThreexdjyChatPageItemBgLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent only supplies layout params here. addView attaches on request and so
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.threexdjy_chat_page_item_bg_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ThreexdjyChatPageItemBgLayoutBinding bind(@NonNull View rootView) {
        int id = R.id.chatPageBgNew;
        ImageView chatPageBgNew = ViewBindings.findChildViewById(rootView, id);
        if (chatPageBgNew == null) {
            // With just one required view, no labeled block is needed; the message carries the
            // full package:id/chatPageBgNew resource name.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ThreexdjyChatPageItemBgLayoutBinding((LinearLayout) rootView, chatPageBgNew);
    }
}
