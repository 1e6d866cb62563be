/*
 * Holds typed references to the four views of the live-detection screen: a title text, a camera
 * preview, a status view and a title bar. Both inflate overloads lead into bind, which finds each
 * view by id and throws when any is missing, so the private constructor only ever receives
 * non-null views. The root view must be a LinearLayoutCompat for the cast in bind to succeed.
 */
package com.daltavia.module_authed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.nis.alivedetected.NISCameraPreview;
import com.daltavia.module_authed.R;
import com.daltavia.pins_common.widget.titlebar.CommonTitleBarView;
import com.daltavia.widget.statusview.MultipleStatusView;

public final class ThreexdjyAuthedActivityLiveDetectBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final TextView authedActionTitle;

    /**
     * The camera preview comes from the alivedetected library and is only looked up here. Nothing
     * in this class starts or configures it.
     */
    @NonNull
    public final NISCameraPreview authedLiveDetectView;

    @NonNull
    public final MultipleStatusView pageStatusView;

    @NonNull
    public final CommonTitleBarView titleBar;

    /**
     * Only bind calls this constructor, after it has checked all four views.
     */
    private ThreexdjyAuthedActivityLiveDetectBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull TextView authedActionTitle, @NonNull NISCameraPreview authedLiveDetectView,
            @NonNull MultipleStatusView pageStatusView, @NonNull CommonTitleBarView titleBar) {
        this.rootView = rootView;
        this.authedActionTitle = authedActionTitle;
        this.authedLiveDetectView = authedLiveDetectView;
        this.pageStatusView = pageStatusView;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ThreexdjyAuthedActivityLiveDetectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ThreexdjyAuthedActivityLiveDetectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so root is the layout's own top view. Attaching, if
        // requested, is done by the explicit addView below.
        View root = inflater.inflate(R.layout.threexdjy_authed_activity_live_detect, parent, false);
        // attachToParent true with a null parent throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookup order is title, preview, status view, title bar, so the error names the first of
     * these that is absent from rootView.
     */
    @NonNull
    public static ThreexdjyAuthedActivityLiveDetectBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.authedActionTitle;
            TextView authedActionTitle = ViewBindings.findChildViewById(rootView, id);
            if (authedActionTitle == null) {
                break missingId;
            }

            id = R.id.authedLiveDetectView;
            NISCameraPreview authedLiveDetectView = ViewBindings.findChildViewById(rootView, id);
            if (authedLiveDetectView == null) {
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

            // A root of any type other than LinearLayoutCompat throws ClassCastException here,
            // after all four lookups have succeeded.
            return new ThreexdjyAuthedActivityLiveDetectBinding((LinearLayoutCompat) rootView, authedActionTitle,
                    authedLiveDetectView, pageStatusView, titleBar);
        }
        // This is reached only by a break. getResourceName turns the stored id into a readable
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
