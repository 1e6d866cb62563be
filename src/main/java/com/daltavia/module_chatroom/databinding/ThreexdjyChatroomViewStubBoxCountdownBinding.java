/*
 * Binds a box countdown view that is already inflated. There is no inflate method, so callers pass
 * in an existing root, and bind finds two ImageViews, a MyCircleProgressView, a RoundTextView and
 * a plain View by id. The resulting instance keeps them with the ConstraintLayout root, and the
 * private constructor ensures each field is non-null.
 */
package com.daltavia.module_chatroom.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.view.MyCircleProgressView;
import com.callenia.baselibrary.widget.round.RoundTextView;
import com.daltavia.module_chatroom.R;

public final class ThreexdjyChatroomViewStubBoxCountdownBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView ivBoxIcon;

    public final ImageView ivReceive;

    public final MyCircleProgressView pbBoxCountdown;

    public final RoundTextView tvBoxNum;

    /**
     * Typed as a plain View, so callers get no subclass methods without a cast.
     */
    public final View viewContainer;

    private ThreexdjyChatroomViewStubBoxCountdownBinding(ConstraintLayout rootView, ImageView ivBoxIcon, ImageView ivReceive, MyCircleProgressView pbBoxCountdown, RoundTextView tvBoxNum, View viewContainer) {
        this.rootView = rootView;
        this.ivBoxIcon = ivBoxIcon;
        this.ivReceive = ivReceive;
        this.pbBoxCountdown = pbBoxCountdown;
        this.tvBoxNum = tvBoxNum;
        this.viewContainer = viewContainer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Lookups run ivBoxIcon, ivReceive, pbBoxCountdown, tvBoxNum, then viewContainer, and stop at
     * the first miss, leaving id set to it for the message. For example, a missing tvBoxNum leaves
     * viewContainer unsearched and names tvBoxNum.
     */
    public static ThreexdjyChatroomViewStubBoxCountdownBinding bind(View rootView) {
        View view = rootView;
        int id = R.id.ivBoxIcon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.ivReceive;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView2 != null) {
                id = R.id.pbBoxCountdown;
                MyCircleProgressView myCircleProgressView = (MyCircleProgressView) ViewBindings.findChildViewById(view, id);
                if (myCircleProgressView != null) {
                    id = R.id.tvBoxNum;
                    RoundTextView roundTextView = (RoundTextView) ViewBindings.findChildViewById(view, id);
                    if (roundTextView != null) {
                        id = R.id.viewContainer;
                        View containerView = ViewBindings.findChildViewById(view, id);
                        if (containerView != null) {
                            // The root cast to ConstraintLayout happens only after all five
                            // children are found, so a missing child is reported before a wrong
                            // root type.
                            return new ThreexdjyChatroomViewStubBoxCountdownBinding((ConstraintLayout) rootView, imageView, imageView2, myCircleProgressView, roundTextView, containerView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
