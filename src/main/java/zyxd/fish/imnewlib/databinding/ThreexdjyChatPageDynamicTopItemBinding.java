/*
 * Binds the dynamic top-item layout, whose only bound view is its LinearLayout root. inflate
 * creates the view tree and hands it to bind, which rejects a null root and wraps the rest without
 * searching for any child views.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zyxd.fish.imnewlib.R;

public final class ThreexdjyChatPageDynamicTopItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ThreexdjyChatPageDynamicTopItemBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ThreexdjyChatPageDynamicTopItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the root carries no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ThreexdjyChatPageDynamicTopItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; when attachToParent is true the root is added below,
        // which requires parent to be non-null.
        View root = inflater.inflate(R.layout.threexdjy_chat_page_dynamic_top_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ThreexdjyChatPageDynamicTopItemBinding bind(@NonNull View rootView) {
        // A null root fails fast with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a LinearLayout fails this cast with ClassCastException.
        return new ThreexdjyChatPageDynamicTopItemBinding((LinearLayout) rootView);
    }
}
