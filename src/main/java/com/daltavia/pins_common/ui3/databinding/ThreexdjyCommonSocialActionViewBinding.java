/*
 * Binds a layout holding an icon and an SVGA animation view to typed fields. inflate needs a
 * non-null parent: it inflates the layout into that parent and binds the parent as the root. bind
 * looks up the icon and then the animation view, and throws on the first one it cannot find.
 */
package com.daltavia.pins_common.ui3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.daltavia.pins_common.ui3.R;

public final class ThreexdjyCommonSocialActionViewBinding implements ViewBinding {
    /**
     * This holds the parent when the instance came from inflate, so getRoot returns that container
     * rather than a separate layout root.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView ivOperationIcon;

    @NonNull
    public final SVGAImageView svgaView;

    private ThreexdjyCommonSocialActionViewBinding(@NonNull View rootView,
            @NonNull ImageView ivOperationIcon, @NonNull SVGAImageView svgaView) {
        this.rootView = rootView;
        this.ivOperationIcon = ivOperationIcon;
        this.svgaView = svgaView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ThreexdjyCommonSocialActionViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // A null parent fails here by name, since the layout can only be attached into an existing
        // container.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The views are added under parent, and then bind searches that same parent for them.
        inflater.inflate(R.layout.threexdjy_common_social_action_view, parent);
        return bind(parent);
    }

    @NonNull
    public static ThreexdjyCommonSocialActionViewBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so a missing view can be reported by name.
        int id;
        // A break skips the constructor call, and id keeps the id of the child that was missing,
        // for the message below.
        missingId: {
            id = R.id.ivOperationIcon;
            ImageView ivOperationIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivOperationIcon == null) {
                break missingId;
            }

            id = R.id.svgaView;
            SVGAImageView svgaView = ViewBindings.findChildViewById(rootView, id);
            if (svgaView == null) {
                break missingId;
            }

            return new ThreexdjyCommonSocialActionViewBinding(rootView, ivOperationIcon, svgaView);
        }
        // The message gives the resource name of the missing view, not its numeric id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
