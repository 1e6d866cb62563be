/*
 * Wraps the view tree of layout threexdjy_speed_dating_start_dialog in an object whose final
 * fields hold three ImageViews and one LinearLayout found inside it, so callers need no id lookups
 * of their own. Both inflate overloads build the tree and pass its root to bind. bind searches for
 * each child id in a fixed order, then either calls the private constructor or throws a
 * NullPointerException naming the first id it could not find.
 */
package zyxd.fish.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivik.jml.R;

public final class ThreexdjySpeedDatingStartDialogBinding implements ViewBinding {
    public final ImageView ivCheck;
    public final ImageView ivSpeedDatingStartDialogBg;
    public final ImageView ivSpeedDatingStartDialogClose;
    public final LinearLayout llSpeedDatingCheckParent;
    /**
     * Kept private and exposed through getRoot, whose return type is narrowed to LinearLayout so
     * callers need no cast.
     */
    private final LinearLayout rootView;

    private ThreexdjySpeedDatingStartDialogBinding(LinearLayout rootView, ImageView ivCheck, ImageView ivSpeedDatingStartDialogBg, ImageView ivSpeedDatingStartDialogClose, LinearLayout llSpeedDatingCheckParent) {
        this.rootView = rootView;
        this.ivCheck = ivCheck;
        this.ivSpeedDatingStartDialogBg = ivSpeedDatingStartDialogBg;
        this.ivSpeedDatingStartDialogClose = ivSpeedDatingStartDialogClose;
        this.llSpeedDatingCheckParent = llSpeedDatingCheckParent;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ThreexdjySpeedDatingStartDialogBinding inflate(LayoutInflater layoutInflater) {
        // A null parent means the root gets no layout params from a parent, and false keeps it
        // detached.
        return inflate(layoutInflater, null, false);
    }

    public static ThreexdjySpeedDatingStartDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // With attachToRoot false, a given parent still supplies layout params for the root, but
        // the attach is left to addView below.
        View view = layoutInflater.inflate(R.layout.threexdjy_speed_dating_start_dialog, viewGroup, false);
        // A true flag needs a non-null viewGroup, or addView throws a NullPointerException.
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static ThreexdjySpeedDatingStartDialogBinding bind(View view) {
        // i tracks the id being looked up, so when a lookup returns null the throw below names
        // exactly that id.
        int i = R.id.ivCheck;
        ImageView ivCheck = (ImageView) ViewBindings.findChildViewById(view, R.id.ivCheck);
        if (ivCheck != null) {
            i = R.id.ivSpeedDatingStartDialogBg;
            ImageView ivSpeedDatingStartDialogBg = (ImageView) ViewBindings.findChildViewById(view, R.id.ivSpeedDatingStartDialogBg);
            if (ivSpeedDatingStartDialogBg != null) {
                i = R.id.ivSpeedDatingStartDialogClose;
                ImageView ivSpeedDatingStartDialogClose = (ImageView) ViewBindings.findChildViewById(view, R.id.ivSpeedDatingStartDialogClose);
                if (ivSpeedDatingStartDialogClose != null) {
                    i = R.id.llSpeedDatingCheckParent;
                    LinearLayout llSpeedDatingCheckParent = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llSpeedDatingCheckParent);
                    if (llSpeedDatingCheckParent != null) {
                        return new ThreexdjySpeedDatingStartDialogBinding((LinearLayout) view, ivCheck, ivSpeedDatingStartDialogBg, ivSpeedDatingStartDialogClose, llSpeedDatingCheckParent);
                    }
                }
            }
        }
        // For example, if ivCheck is found but ivSpeedDatingStartDialogBg is not, i still holds
        // R.id.ivSpeedDatingStartDialogBg here, and getResourceName turns it into the
        // package-qualified resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
