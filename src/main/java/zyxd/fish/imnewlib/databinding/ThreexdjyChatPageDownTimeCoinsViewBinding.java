/*
 * Wraps the call-balance countdown layout, a RelativeLayout root with a close icon and two text
 * views, in a binding with typed fields. The inflate overloads create the tree and delegate to
 * bind, which looks up each child in order and throws on the first one that is missing.
 * callBalanceLin is the root view itself, not a separate child.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyxd.fish.imnewlib.R;

public final class ThreexdjyChatPageDownTimeCoinsViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView callBalanceClose;

    @NonNull
    public final RelativeLayout callBalanceLin;

    @NonNull
    public final TextView callBalancePay;

    @NonNull
    public final TextView callBalanceTime;

    private ThreexdjyChatPageDownTimeCoinsViewBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView callBalanceClose, @NonNull RelativeLayout callBalanceLin,
            @NonNull TextView callBalancePay, @NonNull TextView callBalanceTime) {
        this.rootView = rootView;
        this.callBalanceClose = callBalanceClose;
        this.callBalanceLin = callBalanceLin;
        this.callBalancePay = callBalancePay;
        this.callBalanceTime = callBalanceTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ThreexdjyChatPageDownTimeCoinsViewBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ThreexdjyChatPageDownTimeCoinsViewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is ignored by the inflater call and handled by the addView below; a true
        // flag with a null parent throws there.
        View root = inflater.inflate(R.layout.threexdjy_chat_page_down_time_coins_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ThreexdjyChatPageDownTimeCoinsViewBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that, after a break, it identifies the lookup that failed.
        int id;
        missingId: {
            id = R.id.call_balance_close;
            // A null result means the layout has no view with this id under the root; control
            // jumps straight past the return.
            ImageView callBalanceClose = ViewBindings.findChildViewById(rootView, id);
            if (callBalanceClose == null) {
                break missingId;
            }

            // The root is reused as callBalanceLin, so a root of any type other than
            // RelativeLayout throws ClassCastException here.
            RelativeLayout callBalanceLin = (RelativeLayout) rootView;

            id = R.id.call_balance_pay;
            TextView callBalancePay = ViewBindings.findChildViewById(rootView, id);
            if (callBalancePay == null) {
                break missingId;
            }

            id = R.id.call_balance_time;
            TextView callBalanceTime = ViewBindings.findChildViewById(rootView, id);
            if (callBalanceTime == null) {
                break missingId;
            }

            return new ThreexdjyChatPageDownTimeCoinsViewBinding((RelativeLayout) rootView,
                    callBalanceClose, callBalanceLin, callBalancePay, callBalanceTime);
        }
        // e.g. a layout without call_balance_pay breaks out with id set to that id, and its
        // resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
