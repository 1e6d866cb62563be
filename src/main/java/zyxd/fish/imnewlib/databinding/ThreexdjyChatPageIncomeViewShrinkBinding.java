/*
 * Holds typed references to the views of the threexdjy_chat_page_income_view_shrink layout, whose
 * root is a FrameLayout. inflate builds the layout and passes its root to bind, and bind can also
 * take a root inflated elsewhere. Three children are looked up by id in order, and the first
 * absent one causes a NullPointerException naming it. The fourth reference is the root itself.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zhpan.bannerview.BannerViewPager;

import zyxd.fish.imnewlib.R;

public final class ThreexdjyChatPageIncomeViewShrinkBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * A BannerViewPager from the com.zhpan.bannerview library. bind only finds it by id and does
     * no setup on it.
     */
    @NonNull
    public final BannerViewPager chatIncomeDiamondTaskCloseBanner;

    @NonNull
    public final FrameLayout chatIncomeDiamondTaskCloseIcon;

    /**
     * Always the same object as rootView under a second name. bind fills it from the root cast
     * rather than from a lookup.
     */
    @NonNull
    public final FrameLayout chatIncomeDiamondTaskCloseParent;

    @NonNull
    public final RelativeLayout chatIncomeDiamondTaskStopScrollView;

    private ThreexdjyChatPageIncomeViewShrinkBinding(@NonNull FrameLayout rootView,
            @NonNull BannerViewPager chatIncomeDiamondTaskCloseBanner,
            @NonNull FrameLayout chatIncomeDiamondTaskCloseIcon,
            @NonNull FrameLayout chatIncomeDiamondTaskCloseParent,
            @NonNull RelativeLayout chatIncomeDiamondTaskStopScrollView) {
        this.rootView = rootView;
        this.chatIncomeDiamondTaskCloseBanner = chatIncomeDiamondTaskCloseBanner;
        this.chatIncomeDiamondTaskCloseIcon = chatIncomeDiamondTaskCloseIcon;
        this.chatIncomeDiamondTaskCloseParent = chatIncomeDiamondTaskCloseParent;
        this.chatIncomeDiamondTaskStopScrollView = chatIncomeDiamondTaskStopScrollView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ThreexdjyChatPageIncomeViewShrinkBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent, so the returned root is detached and carries no parent
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ThreexdjyChatPageIncomeViewShrinkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always passed as false here and is done through addView instead. A null parent
        // with attachToParent true therefore throws at addView.
        View root = inflater.inflate(R.layout.threexdjy_chat_page_income_view_shrink, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ThreexdjyChatPageIncomeViewShrinkBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.chatIncomeDiamondTaskCloseBanner;
            BannerViewPager chatIncomeDiamondTaskCloseBanner = ViewBindings.findChildViewById(rootView, id);
            if (chatIncomeDiamondTaskCloseBanner == null) {
                break missingId;
            }

            id = R.id.chatIncomeDiamondTaskCloseIcon;
            FrameLayout chatIncomeDiamondTaskCloseIcon = ViewBindings.findChildViewById(rootView, id);
            if (chatIncomeDiamondTaskCloseIcon == null) {
                break missingId;
            }

            // Taken from the root with no lookup and no null check, because this reference is the
            // root view itself. The id variable is left unchanged, so this step can never be the
            // one the throw reports.
            FrameLayout chatIncomeDiamondTaskCloseParent = (FrameLayout) rootView;

            id = R.id.chatIncomeDiamondTaskStopScrollView;
            RelativeLayout chatIncomeDiamondTaskStopScrollView = ViewBindings.findChildViewById(rootView, id);
            if (chatIncomeDiamondTaskStopScrollView == null) {
                break missingId;
            }

            return new ThreexdjyChatPageIncomeViewShrinkBinding((FrameLayout) rootView,
                    chatIncomeDiamondTaskCloseBanner, chatIncomeDiamondTaskCloseIcon,
                    chatIncomeDiamondTaskCloseParent, chatIncomeDiamondTaskStopScrollView);
        }
        // Reached only through a break. getResourceName turns the failing id into a name of the
        // form package:type/entry, which ends in id/chatIncomeDiamondTaskStopScrollView when that
        // last lookup fails.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
