/*
 * Binds the chat empty-state layout, whose binding holds only its LinearLayout root. inflate
 * builds the tree and bind wraps it after a null check, with no child views to resolve.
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

public final class ThreexdjyChatPageEmptyViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ThreexdjyChatPageEmptyViewBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ThreexdjyChatPageEmptyViewBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Uses no parent, so the root is neither attached nor given container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ThreexdjyChatPageEmptyViewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is handled by the addView below; parent must be non-null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.threexdjy_chat_page_empty_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ThreexdjyChatPageEmptyViewBinding bind(@NonNull View rootView) {
        // Rejects a null root up front with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException when the root is not a LinearLayout.
        return new ThreexdjyChatPageEmptyViewBinding((LinearLayout) rootView);
    }
}
