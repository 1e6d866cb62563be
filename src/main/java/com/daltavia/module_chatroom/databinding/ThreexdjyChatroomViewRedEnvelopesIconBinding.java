/*
 * Binds the red-envelope icon layout: inflate builds
 * R.layout.threexdjy_chatroom_view_red_envelopes_icon, and bind collects seven child views plus
 * the FrameLayout root. Unlike the other fields, flRedEnvelopesIconParent is not looked up: bind
 * stores the root itself in it, so it and getRoot return the same object. Construction is private,
 * so instances come only from inflate or bind, and every field is non-null.
 */
package com.daltavia.module_chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.widget.round.RoundTextView;
import com.daltavia.module_chatroom.R;

public final class ThreexdjyChatroomViewRedEnvelopesIconBinding implements ViewBinding {
    private final FrameLayout rootView;

    /**
     * Same object as rootView, so changes made through it, such as visibility or padding, apply to
     * the whole layout.
     */
    public final FrameLayout flRedEnvelopesIconParent;

    public final ImageView ivRedEnvelopesBg;

    public final ImageView ivRedEnvelopesUserIcon;

    public final TextView llRedEnvelopesDesc;

    public final LinearLayout llRedEnvelopesDescParent;

    public final RoundTextView rtvRedEnvelopesCountMax;

    public final RoundTextView rtvRedEnvelopesCountMin;

    public final RoundTextView rtvRedEnvelopesTime;

    private ThreexdjyChatroomViewRedEnvelopesIconBinding(FrameLayout rootView, FrameLayout flRedEnvelopesIconParent, ImageView ivRedEnvelopesBg, ImageView ivRedEnvelopesUserIcon, TextView llRedEnvelopesDesc, LinearLayout llRedEnvelopesDescParent, RoundTextView rtvRedEnvelopesCountMax, RoundTextView rtvRedEnvelopesCountMin, RoundTextView rtvRedEnvelopesTime) {
        this.rootView = rootView;
        this.flRedEnvelopesIconParent = flRedEnvelopesIconParent;
        this.ivRedEnvelopesBg = ivRedEnvelopesBg;
        this.ivRedEnvelopesUserIcon = ivRedEnvelopesUserIcon;
        this.llRedEnvelopesDesc = llRedEnvelopesDesc;
        this.llRedEnvelopesDescParent = llRedEnvelopesDescParent;
        this.rtvRedEnvelopesCountMax = rtvRedEnvelopesCountMax;
        this.rtvRedEnvelopesCountMin = rtvRedEnvelopesCountMin;
        this.rtvRedEnvelopesTime = rtvRedEnvelopesTime;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * The parent gives layout parameters only during inflation. The root is added to it afterwards
     * when attachToParent is true, which requires a non-null parent.
     */
    public static ThreexdjyChatroomViewRedEnvelopesIconBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.threexdjy_chatroom_view_red_envelopes_icon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Children are searched in a fixed order, stopping at the first miss, and id holds the id
     * being tried so the exception names that view. If llRedEnvelopesDescParent is missing, the
     * three lookups before it succeed, id stays R.id.llRedEnvelopesDescParent, and the remaining
     * three are not attempted.
     */
    public static ThreexdjyChatroomViewRedEnvelopesIconBinding bind(View rootView) {
        View view = rootView;
        // The root is cast before any lookup, so a root that is not a FrameLayout throws
        // ClassCastException before any missing child is reported.
        FrameLayout frameLayout = (FrameLayout) rootView;
        int id = R.id.ivRedEnvelopesBg;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.ivRedEnvelopesUserIcon;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView2 != null) {
                id = R.id.llRedEnvelopesDesc;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    id = R.id.llRedEnvelopesDescParent;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (linearLayout != null) {
                        id = R.id.rtvRedEnvelopesCountMax;
                        RoundTextView roundTextView = (RoundTextView) ViewBindings.findChildViewById(view, id);
                        if (roundTextView != null) {
                            id = R.id.rtvRedEnvelopesCountMin;
                            RoundTextView roundTextView2 = (RoundTextView) ViewBindings.findChildViewById(view, id);
                            if (roundTextView2 != null) {
                                id = R.id.rtvRedEnvelopesTime;
                                RoundTextView roundTextView3 = (RoundTextView) ViewBindings.findChildViewById(view, id);
                                if (roundTextView3 != null) {
                                    // frameLayout is passed twice, filling both rootView and
                                    // flRedEnvelopesIconParent.
                                    return new ThreexdjyChatroomViewRedEnvelopesIconBinding(frameLayout, frameLayout, imageView, imageView2, textView, linearLayout, roundTextView, roundTextView2, roundTextView3);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached after a null lookup; nothing found up to that point is kept.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
