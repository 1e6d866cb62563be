/*
 * Binds the four child views of a layout to typed fields: an icon, a linear container, an SVGA
 * animation view and a title. Callers get an instance in one of two ways. They can call inflate,
 * which adds the layout into a required parent and then binds that parent, or they can call bind
 * on a view that already holds the children. bind looks up the children in a fixed order and
 * throws on the first one that is absent.
 */
package com.daltavia.pins_common.ui3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.daltavia.pins_common.ui3.R;

public final class ThreexdjyCommonSocialActionMaleViewBinding implements ViewBinding {
    /**
     * This is the view the children were searched under, and getRoot returns it. After inflate it
     * is the parent that was passed in.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView ivOperationIcon;

    @NonNull
    public final LinearLayout llOperationParent;

    @NonNull
    public final SVGAImageView svgaView;

    @NonNull
    public final TextView tvOperationTitle;

    /**
     * The constructor is private, so each instance comes from bind after every child has been
     * checked as non-null.
     */
    private ThreexdjyCommonSocialActionMaleViewBinding(@NonNull View rootView,
            @NonNull ImageView ivOperationIcon, @NonNull LinearLayout llOperationParent,
            @NonNull SVGAImageView svgaView, @NonNull TextView tvOperationTitle) {
        this.rootView = rootView;
        this.ivOperationIcon = ivOperationIcon;
        this.llOperationParent = llOperationParent;
        this.svgaView = svgaView;
        this.tvOperationTitle = tvOperationTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ThreexdjyCommonSocialActionMaleViewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // The layout always goes straight into the parent, and the parent becomes the root. A null
        // parent therefore has no fallback and fails here, with the argument name.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The layout is inflated into the non-null parent. Its return value is unused because bind
        // searches the parent itself.
        inflater.inflate(R.layout.threexdjy_common_social_action_male_view, parent);
        return bind(parent);
    }

    @NonNull
    public static ThreexdjyCommonSocialActionMaleViewBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so a missing view can be reported by name.
        int id;
        // Each break leaves the block with id still naming the view that was not found. Reaching
        // the return means all four views were present.
        missingId: {
            id = R.id.ivOperationIcon;
            ImageView ivOperationIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivOperationIcon == null) {
                break missingId;
            }

            id = R.id.llOperationParent;
            LinearLayout llOperationParent = ViewBindings.findChildViewById(rootView, id);
            if (llOperationParent == null) {
                break missingId;
            }

            id = R.id.svgaView;
            SVGAImageView svgaView = ViewBindings.findChildViewById(rootView, id);
            if (svgaView == null) {
                break missingId;
            }

            id = R.id.tvOperationTitle;
            TextView tvOperationTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvOperationTitle == null) {
                break missingId;
            }

            return new ThreexdjyCommonSocialActionMaleViewBinding(rootView, ivOperationIcon,
                    llOperationParent, svgaView, tvOperationTitle);
        }
        // getResourceName turns the numeric id into its package:type/entry form, so the exception
        // names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
