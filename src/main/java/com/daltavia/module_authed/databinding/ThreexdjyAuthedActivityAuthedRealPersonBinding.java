/*
 * Holds typed references to the views of the real-person authentication screen and builds them
 * either by inflating the layout or from an existing view tree. Both inflate overloads end in
 * bind, which looks up ten required child views by id and throws as soon as one is absent. Because
 * the constructor is private and only bind calls it, a built instance never holds a null view
 * field. The layout's root must be a LinearLayoutCompat, since bind casts it to that type for
 * getRoot.
 */
package com.daltavia.module_authed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.daltavia.module_authed.R;
import com.daltavia.pins_common.widget.titlebar.CommonTitleBarView;
import com.daltavia.widget.statusview.MultipleStatusView;

public final class ThreexdjyAuthedActivityAuthedRealPersonBinding implements ViewBinding {
    /**
     * This is the top-level view of the layout, returned by getRoot. Every public view field is
     * found beneath it.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final TextView authedAgreement;

    @NonNull
    public final TextView authedButton;

    @NonNull
    public final ImageView authedCheck;

    @NonNull
    public final LinearLayout authedCheckParent;

    @NonNull
    public final ImageView authedIcon;

    /**
     * The SVGA animation view is bound by id exactly like the plain views. No animation is loaded
     * or started here.
     */
    @NonNull
    public final SVGAImageView authedSvga;

    @NonNull
    public final ImageView authedTopBg;

    @NonNull
    public final LinearLayout authedTopBgParent;

    @NonNull
    public final MultipleStatusView pageStatusView;

    @NonNull
    public final CommonTitleBarView titleBar;

    /**
     * The constructor is private so that instances come only from bind, which has already
     * null-checked every argument.
     */
    private ThreexdjyAuthedActivityAuthedRealPersonBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull TextView authedAgreement, @NonNull TextView authedButton,
            @NonNull ImageView authedCheck, @NonNull LinearLayout authedCheckParent,
            @NonNull ImageView authedIcon, @NonNull SVGAImageView authedSvga,
            @NonNull ImageView authedTopBg, @NonNull LinearLayout authedTopBgParent,
            @NonNull MultipleStatusView pageStatusView, @NonNull CommonTitleBarView titleBar) {
        this.rootView = rootView;
        this.authedAgreement = authedAgreement;
        this.authedButton = authedButton;
        this.authedCheck = authedCheck;
        this.authedCheckParent = authedCheckParent;
        this.authedIcon = authedIcon;
        this.authedSvga = authedSvga;
        this.authedTopBg = authedTopBg;
        this.authedTopBgParent = authedTopBgParent;
        this.pageStatusView = pageStatusView;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * This overload inflates with no parent, so the root gets no layout params from a container.
     * It is the same as calling inflate(inflater, null, false).
     */
    @NonNull
    public static ThreexdjyAuthedActivityAuthedRealPersonBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ThreexdjyAuthedActivityAuthedRealPersonBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always passes attachToRoot false, so the inflater returns the layout's own
        // root rather than the parent. When attaching is asked for, it is done by hand below.
        View root = inflater.inflate(R.layout.threexdjy_authed_activity_authed_real_person, parent, false);
        // When attachToParent is true, parent must not be null, or the addView call throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any attach, so the root passed to bind is the inflated layout
        // whether or not it was added to the parent.
        return bind(root);
    }

    /**
     * bind also works on a tree inflated elsewhere, provided that tree contains these ids. The
     * lookups run in field order, so the id reported in an error is the earliest one that is
     * missing.
     */
    @NonNull
    public static ThreexdjyAuthedActivityAuthedRealPersonBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Each step stores the id in id before the lookup, so that on a break the id still
            // names the view that was not found.
            id = R.id.authedAgreement;
            TextView authedAgreement = ViewBindings.findChildViewById(rootView, id);
            if (authedAgreement == null) {
                break missingId;
            }

            id = R.id.authedButton;
            TextView authedButton = ViewBindings.findChildViewById(rootView, id);
            if (authedButton == null) {
                break missingId;
            }

            id = R.id.authedCheck;
            ImageView authedCheck = ViewBindings.findChildViewById(rootView, id);
            if (authedCheck == null) {
                break missingId;
            }

            id = R.id.authedCheckParent;
            LinearLayout authedCheckParent = ViewBindings.findChildViewById(rootView, id);
            if (authedCheckParent == null) {
                break missingId;
            }

            id = R.id.authedIcon;
            ImageView authedIcon = ViewBindings.findChildViewById(rootView, id);
            if (authedIcon == null) {
                break missingId;
            }

            id = R.id.authedSvga;
            SVGAImageView authedSvga = ViewBindings.findChildViewById(rootView, id);
            if (authedSvga == null) {
                break missingId;
            }

            id = R.id.authedTopBg;
            ImageView authedTopBg = ViewBindings.findChildViewById(rootView, id);
            if (authedTopBg == null) {
                break missingId;
            }

            id = R.id.authedTopBgParent;
            LinearLayout authedTopBgParent = ViewBindings.findChildViewById(rootView, id);
            if (authedTopBgParent == null) {
                break missingId;
            }

            id = R.id.pageStatusView;
            MultipleStatusView pageStatusView = ViewBindings.findChildViewById(rootView, id);
            if (pageStatusView == null) {
                break missingId;
            }

            id = R.id.titleBar;
            CommonTitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // Even when all ten children are present, this cast throws ClassCastException if the
            // root view is not a LinearLayoutCompat.
            return new ThreexdjyAuthedActivityAuthedRealPersonBinding((LinearLayoutCompat) rootView, authedAgreement,
                    authedButton, authedCheck, authedCheckParent, authedIcon, authedSvga, authedTopBg,
                    authedTopBgParent, pageStatusView, titleBar);
        }
        // This line is reached only through a break. The numeric id is turned into its resource
        // name, in the form package:id/entry, to make the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
