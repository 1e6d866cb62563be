/*
 * Binds layout threexdjy_view_sign_in_daily directly into a caller-supplied parent, and exposes a
 * RoundConstraintLayout, an ImageView and two TextViews found there. inflate attaches the layout
 * to the parent and binds the parent, so rootView is that parent, typed only as View. bind
 * resolves the four ids in order and throws on the first one that is missing.
 */
package zyxd.fish.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.widget.round.RoundConstraintLayout;
import com.zenvivik.jml.R;

public final class ThreexdjyViewSignInDailyBinding implements ViewBinding {
    public final RoundConstraintLayout bgLayout;
    public final ImageView ivIcon;
    /**
     * Typed as View rather than a layout class, because bind stores whatever view it receives
     * without casting.
     */
    private final View rootView;
    public final TextView tvDay;
    public final TextView tvGet;

    private ThreexdjyViewSignInDailyBinding(View rootView, RoundConstraintLayout bgLayout, ImageView ivIcon, TextView tvDay, TextView tvGet) {
        this.rootView = rootView;
        this.bgLayout = bgLayout;
        this.ivIcon = ivIcon;
        this.tvDay = tvDay;
        this.tvGet = tvGet;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    public static ThreexdjyViewSignInDailyBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (viewGroup != null) {
            // Attaching to viewGroup places the views inside the parent, which is why the next
            // line binds viewGroup itself.
            layoutInflater.inflate(R.layout.threexdjy_view_sign_in_daily, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    public static ThreexdjyViewSignInDailyBinding bind(View view) {
        // i follows the lookup in progress. For example, if bgLayout and ivIcon are found but
        // tvDay is not, the throw names R.id.tvDay.
        int i = R.id.bgLayout;
        RoundConstraintLayout bgLayout = (RoundConstraintLayout) ViewBindings.findChildViewById(view, R.id.bgLayout);
        if (bgLayout != null) {
            i = R.id.ivIcon;
            ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.ivIcon);
            if (ivIcon != null) {
                i = R.id.tvDay;
                TextView tvDay = (TextView) ViewBindings.findChildViewById(view, R.id.tvDay);
                if (tvDay != null) {
                    i = R.id.tvGet;
                    TextView tvGet = (TextView) ViewBindings.findChildViewById(view, R.id.tvGet);
                    if (tvGet != null) {
                        // No cast is applied to view, so any root type is accepted as long as all
                        // four children are found.
                        return new ThreexdjyViewSignInDailyBinding(view, bgLayout, ivIcon, tvDay, tvGet);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
