/*
 * Wraps the threexdjy_chat_page_item_bg_layout_left layout and matches the non-left item
 * background binding in every field and check. Only the layout resource passed to the inflater
 * differs, and both look up the same chatPageBgNew id. bind resolves that ImageView and then casts
 * the root to LinearLayout, so any instance holds two non-null views.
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

public final class ThreexdjyChatPageItemBgLayoutLeftBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView chatPageBgNew;

    private ThreexdjyChatPageItemBgLayoutLeftBinding(@NonNull LinearLayout rootView,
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
    public static ThreexdjyChatPageItemBgLayoutLeftBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ThreexdjyChatPageItemBgLayoutLeftBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView below, so parent must be non-null whenever attachToParent
        // is true; otherwise a non-null parent only provides layout params.
        View root = inflater.inflate(R.layout.threexdjy_chat_page_item_bg_layout_left, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ThreexdjyChatPageItemBgLayoutLeftBinding bind(@NonNull View rootView) {
        int id = R.id.chatPageBgNew;
        ImageView chatPageBgNew = ViewBindings.findChildViewById(rootView, id);
        if (chatPageBgNew == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root cast runs only after the lookup succeeds, so a root of the wrong type surfaces
        // here as ClassCastException rather than as the missing-id error.
        return new ThreexdjyChatPageItemBgLayoutLeftBinding((LinearLayout) rootView, chatPageBgNew);
    }
}
