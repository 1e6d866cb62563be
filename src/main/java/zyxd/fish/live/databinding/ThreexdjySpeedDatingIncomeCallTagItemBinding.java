/*
 * Binds one tag block of the incoming-call dialog: a RoundLinearLayout root containing an
 * ImageView icon and a name TextView. It offers only bind, which
 * ThreexdjySpeedDatingIncomeCallDialogBinding calls on each of its three include roots, and each
 * call yields a separate binding.
 */
package zyxd.fish.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.widget.round.RoundLinearLayout;
import com.zenvivik.jml.R;

public final class ThreexdjySpeedDatingIncomeCallTagItemBinding implements ViewBinding {
    @NonNull
    private final RoundLinearLayout rootView;

    @NonNull
    public final ImageView ivTagIcon;

    /**
     * Refers to the same object as rootView; bind passes the root in for both fields.
     */
    @NonNull
    public final RoundLinearLayout llCallTagParent;

    @NonNull
    public final TextView tvTagName;

    private ThreexdjySpeedDatingIncomeCallTagItemBinding(@NonNull RoundLinearLayout rootView,
                                                         @NonNull ImageView ivTagIcon, @NonNull RoundLinearLayout llCallTagParent,
                                                         @NonNull TextView tvTagName) {
        this.rootView = rootView;
        this.ivTagIcon = ivTagIcon;
        this.llCallTagParent = llCallTagParent;
        this.tvTagName = tvTagName;
    }

    @Override
    @NonNull
    public RoundLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ThreexdjySpeedDatingIncomeCallTagItemBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds its resource id.
        int id;
        missingId:
        {
            id = R.id.ivTagIcon;
            ImageView ivTagIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivTagIcon == null) {
                break missingId;
            }

            // llCallTagParent is taken to be the root itself, so the root is cast rather than
            // searched for, because findChildViewById only looks below the root. This step cannot
            // fail as missing, only with ClassCastException.
            RoundLinearLayout llCallTagParent = (RoundLinearLayout) rootView;

            id = R.id.tvTagName;
            TextView tvTagName = ViewBindings.findChildViewById(rootView, id);
            if (tvTagName == null) {
                break missingId;
            }

            // rootView is passed twice, once as the root and once as llCallTagParent.
            return new ThreexdjySpeedDatingIncomeCallTagItemBinding((RoundLinearLayout) rootView,
                    ivTagIcon, llCallTagParent, tvTagName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // No break happens for llCallTagParent, so id here can only be ivTagIcon or tvTagName.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
