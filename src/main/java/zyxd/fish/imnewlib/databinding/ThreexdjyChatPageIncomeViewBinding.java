/*
 * Wraps the threexdjy_chat_page_income_view layout in an object that holds typed references to its
 * FrameLayout root and four child views. Callers can use either inflate method, and both end in
 * bind, or they can pass an already inflated root straight to bind. bind looks up each child once,
 * in a fixed order, and throws at the first id it cannot find. A returned binding therefore has
 * every field set.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyxd.fish.imnewlib.R;

public final class ThreexdjyChatPageIncomeViewBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the view it is given to FrameLayout, so a root of any other
     * type fails with ClassCastException, but only after all four lookups have succeeded.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout chatIncomeDiamondTaskOpenIcon;

    @NonNull
    public final LinearLayout chatIncomeDiamondTaskOpenParent;

    @NonNull
    public final RecyclerView chatPageIncomeTaskRV;

    @NonNull
    public final TextView chatPageIncomeTaskSendCount;

    private ThreexdjyChatPageIncomeViewBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout chatIncomeDiamondTaskOpenIcon,
            @NonNull LinearLayout chatIncomeDiamondTaskOpenParent,
            @NonNull RecyclerView chatPageIncomeTaskRV,
            @NonNull TextView chatPageIncomeTaskSendCount) {
        this.rootView = rootView;
        this.chatIncomeDiamondTaskOpenIcon = chatIncomeDiamondTaskOpenIcon;
        this.chatIncomeDiamondTaskOpenParent = chatIncomeDiamondTaskOpenParent;
        this.chatPageIncomeTaskRV = chatPageIncomeTaskRV;
        this.chatPageIncomeTaskSendCount = chatPageIncomeTaskSendCount;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ThreexdjyChatPageIncomeViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the root gets no layout params from a parent, and the
        // caller must add getRoot() to a view tree itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ThreexdjyChatPageIncomeViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater's attach flag is always false. The parent, when given, only supplies layout
        // params, and the attach happens through addView below. That means parent must not be null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.threexdjy_chat_page_income_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ThreexdjyChatPageIncomeViewBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // A failed lookup breaks out of this labelled block to the throw below, with id still
        // holding the id that failed. For example, if chatPageIncomeTaskRV is absent, both
        // LinearLayouts were found, id equals R.id.chatPageIncomeTaskRV, and the message names
        // that id.
        missingId: {
            id = R.id.chatIncomeDiamondTaskOpenIcon;
            LinearLayout chatIncomeDiamondTaskOpenIcon = ViewBindings.findChildViewById(rootView, id);
            if (chatIncomeDiamondTaskOpenIcon == null) {
                break missingId;
            }

            id = R.id.chatIncomeDiamondTaskOpenParent;
            LinearLayout chatIncomeDiamondTaskOpenParent = ViewBindings.findChildViewById(rootView, id);
            if (chatIncomeDiamondTaskOpenParent == null) {
                break missingId;
            }

            id = R.id.chatPageIncomeTaskRV;
            RecyclerView chatPageIncomeTaskRV = ViewBindings.findChildViewById(rootView, id);
            if (chatPageIncomeTaskRV == null) {
                break missingId;
            }

            id = R.id.chatPageIncomeTaskSendCount;
            TextView chatPageIncomeTaskSendCount = ViewBindings.findChildViewById(rootView, id);
            if (chatPageIncomeTaskSendCount == null) {
                break missingId;
            }

            return new ThreexdjyChatPageIncomeViewBinding((FrameLayout) rootView,
                    chatIncomeDiamondTaskOpenIcon, chatIncomeDiamondTaskOpenParent, chatPageIncomeTaskRV,
                    chatPageIncomeTaskSendCount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
