/*
 * Binds layout threexdjy_view_sign_in_bubble into a parent that the caller must supply, and
 * exposes an ImageView and a RoundTextView from it. inflate adds the layout's content to that
 * parent and then binds the parent itself. As a result, getRoot returns the ViewGroup the caller
 * passed in, not a newly created view.
 */
package zyxd.fish.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.widget.round.RoundTextView;
import com.zenvivik.jml.R;

public final class ThreexdjyViewSignInBubbleBinding implements ViewBinding {
    public final ImageView ivArrow;
    private final View rootView;
    public final RoundTextView tvText;

    private ThreexdjyViewSignInBubbleBinding(View rootView, ImageView ivArrow, RoundTextView tvText) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.tvText = tvText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    public static ThreexdjyViewSignInBubbleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (viewGroup != null) {
            // The two-argument inflate attaches to viewGroup, so the wanted views end up inside
            // the parent and bind searches from there.
            layoutInflater.inflate(R.layout.threexdjy_view_sign_in_bubble, viewGroup);
            return bind(viewGroup);
        }
        // A null parent is rejected before inflating, because there would be nothing to attach to
        // or bind.
        throw new NullPointerException("parent");
    }

    public static ThreexdjyViewSignInBubbleBinding bind(View view) {
        int i = R.id.ivArrow;
        ImageView ivArrow = (ImageView) ViewBindings.findChildViewById(view, R.id.ivArrow);
        if (ivArrow != null) {
            i = R.id.tvText;
            RoundTextView tvText = (RoundTextView) ViewBindings.findChildViewById(view, R.id.tvText);
            if (tvText != null) {
                // view is stored uncast, so a parent of any ViewGroup type is accepted as the
                // root.
                return new ThreexdjyViewSignInBubbleBinding(view, ivArrow, tvText);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
