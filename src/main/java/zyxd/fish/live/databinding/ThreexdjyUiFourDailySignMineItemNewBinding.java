/*
 * Wraps layout threexdjy_ui_four_daily_sign_mine_item_new in an object whose final fields hold a
 * RoundConstraintLayout, an ImageView and three TextViews found inside the root LinearLayout. The
 * single inflate overload builds the tree, attaches it to the given parent if asked, and passes it
 * to bind. bind resolves the five ids in order and throws a NullPointerException naming the first
 * missing one.
 */
package zyxd.fish.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.widget.round.RoundConstraintLayout;
import com.zenvivik.jml.R;

public final class ThreexdjyUiFourDailySignMineItemNewBinding implements ViewBinding {
    public final RoundConstraintLayout bgLayout;
    public final ImageView ivIcon;
    /**
     * Private, and reached only through getRoot, which returns it typed as LinearLayout.
     */
    private final LinearLayout rootView;
    public final TextView tvCoins;
    public final TextView tvDay;
    public final TextView tvTips;

    private ThreexdjyUiFourDailySignMineItemNewBinding(LinearLayout rootView, RoundConstraintLayout bgLayout, ImageView ivIcon, TextView tvCoins, TextView tvDay, TextView tvTips) {
        this.rootView = rootView;
        this.bgLayout = bgLayout;
        this.ivIcon = ivIcon;
        this.tvCoins = tvCoins;
        this.tvDay = tvDay;
        this.tvTips = tvTips;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * This three-argument form is the only inflate here, so callers must pass the parent and the
     * flag. A true flag with a null viewGroup fails at addView.
     */
    public static ThreexdjyUiFourDailySignMineItemNewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.threexdjy_ui_four_daily_sign_mine_item_new, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static ThreexdjyUiFourDailySignMineItemNewBinding bind(View view) {
        // Each lookup first stores its id in i, so i always names the view that just failed when
        // control falls through to the throw.
        int i = R.id.bgLayout;
        RoundConstraintLayout bgLayout = (RoundConstraintLayout) ViewBindings.findChildViewById(view, R.id.bgLayout);
        if (bgLayout != null) {
            i = R.id.ivIcon;
            ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.ivIcon);
            if (ivIcon != null) {
                i = R.id.tvCoins;
                TextView tvCoins = (TextView) ViewBindings.findChildViewById(view, R.id.tvCoins);
                if (tvCoins != null) {
                    i = R.id.tvDay;
                    TextView tvDay = (TextView) ViewBindings.findChildViewById(view, R.id.tvDay);
                    if (tvDay != null) {
                        i = R.id.tvTips;
                        TextView tvTips = (TextView) ViewBindings.findChildViewById(view, R.id.tvTips);
                        if (tvTips != null) {
                            // The root is cast to LinearLayout. A root of another type would throw
                            // ClassCastException here even if all five children were found.
                            return new ThreexdjyUiFourDailySignMineItemNewBinding((LinearLayout) view, bgLayout, ivIcon, tvCoins, tvDay, tvTips);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
