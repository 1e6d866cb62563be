/*
 * Binds the minimized-room layout: inflate builds R.layout.threexdjy_chatroom_view_minimize_room,
 * and bind finds the ivClose ImageView, a CircleImageView and an SVGAImageView under the
 * ConstraintLayout root. Instances exist only through these factories, and each holds all three
 * views non-null.
 */
package com.daltavia.module_chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.daltavia.module_chatroom.R;
import com.daltavia.widget.CircleImageView;

public final class ThreexdjyChatroomViewMinimizeRoomBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView ivClose;

    public final CircleImageView ivRoomCover;

    public final SVGAImageView svgDance;

    private ThreexdjyChatroomViewMinimizeRoomBinding(ConstraintLayout rootView, ImageView ivClose, CircleImageView ivRoomCover, SVGAImageView svgDance) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivRoomCover = ivRoomCover;
        this.svgDance = svgDance;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * The parent supplies layout parameters only and is added to explicitly when attachToParent is
     * true. A null parent is therefore allowed only with false.
     */
    public static ThreexdjyChatroomViewMinimizeRoomBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.threexdjy_chatroom_view_minimize_room, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up ivClose, ivRoomCover, then svgDance, ending at the first miss, and id then holds
     * that view's id. If ivRoomCover is absent, svgDance is never searched and the message names
     * ivRoomCover.
     */
    public static ThreexdjyChatroomViewMinimizeRoomBinding bind(View rootView) {
        View view = rootView;
        int id = R.id.ivClose;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.ivRoomCover;
            CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(view, id);
            if (circleImageView != null) {
                id = R.id.svgDance;
                SVGAImageView svgaImageView = (SVGAImageView) ViewBindings.findChildViewById(view, id);
                if (svgaImageView != null) {
                    // The root is cast to ConstraintLayout only here, after all three children
                    // were found.
                    return new ThreexdjyChatroomViewMinimizeRoomBinding((ConstraintLayout) rootView, imageView, circleImageView, svgaImageView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
