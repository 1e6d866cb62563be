/*
 * Binds an already inflated gift-delivering view. With no inflate method, callers supply the root,
 * and bind finds eight children by id, among them a MyCircleProgressView, an SVGAImageView, a
 * LinearLayout and a plain View, then wraps them with the ConstraintLayout root. Fields are final
 * and set only by the private constructor, so a binding either has every view or is never created.
 */
package com.daltavia.module_chatroom.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.view.MyCircleProgressView;
import com.opensource.svgaplayer.SVGAImageView;
import com.daltavia.module_chatroom.R;

public final class ThreexdjyChatroomViewStubGiftDeliveringBinding implements ViewBinding {
    /**
     * Root passed to bind; it is cast to ConstraintLayout only after every child lookup succeeds.
     */
    private final ConstraintLayout rootView;

    public final ImageView ivDeliverTips;

    public final ImageView ivGiftDeliverBg;

    public final ImageView ivGiftIcon;

    public final LinearLayout llGiftDeliverTimes;

    public final MyCircleProgressView pbDeliverCountdown;

    public final SVGAImageView svgaDeliverSend;

    public final TextView tvGiftDeliverTimes;

    /**
     * Declared as a plain View, so any subclass-specific call needs a cast by the caller.
     */
    public final View viewContainer;

    private ThreexdjyChatroomViewStubGiftDeliveringBinding(ConstraintLayout rootView, ImageView ivDeliverTips, ImageView ivGiftDeliverBg, ImageView ivGiftIcon, LinearLayout llGiftDeliverTimes, MyCircleProgressView pbDeliverCountdown, SVGAImageView svgaDeliverSend, TextView tvGiftDeliverTimes, View viewContainer) {
        this.rootView = rootView;
        this.ivDeliverTips = ivDeliverTips;
        this.ivGiftDeliverBg = ivGiftDeliverBg;
        this.ivGiftIcon = ivGiftIcon;
        this.llGiftDeliverTimes = llGiftDeliverTimes;
        this.pbDeliverCountdown = pbDeliverCountdown;
        this.svgaDeliverSend = svgaDeliverSend;
        this.tvGiftDeliverTimes = tvGiftDeliverTimes;
        this.viewContainer = viewContainer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Searches the eight ids in declaration order and returns from the innermost branch only when
     * all are found. id is reassigned before each lookup, so the thrown message names the first
     * missing view. For example, if svgaDeliverSend is absent, five views are found, id is
     * R.id.svgaDeliverSend, and tvGiftDeliverTimes and viewContainer are never searched.
     */
    public static ThreexdjyChatroomViewStubGiftDeliveringBinding bind(View rootView) {
        View view = rootView;
        int id = R.id.ivDeliverTips;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.ivGiftDeliverBg;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView2 != null) {
                id = R.id.ivGiftIcon;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView3 != null) {
                    id = R.id.llGiftDeliverTimes;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (linearLayout != null) {
                        id = R.id.pbDeliverCountdown;
                        MyCircleProgressView myCircleProgressView = (MyCircleProgressView) ViewBindings.findChildViewById(view, id);
                        if (myCircleProgressView != null) {
                            id = R.id.svgaDeliverSend;
                            SVGAImageView svgaImageView = (SVGAImageView) ViewBindings.findChildViewById(view, id);
                            if (svgaImageView != null) {
                                id = R.id.tvGiftDeliverTimes;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView != null) {
                                    id = R.id.viewContainer;
                                    View containerView = ViewBindings.findChildViewById(view, id);
                                    if (containerView != null) {
                                        return new ThreexdjyChatroomViewStubGiftDeliveringBinding((ConstraintLayout) rootView, imageView, imageView2, imageView3, linearLayout, myCircleProgressView, svgaImageView, textView, containerView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only from a failed lookup; getResourceName turns the stored id into its resource
        // name for the message, and the views found before it are discarded.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
