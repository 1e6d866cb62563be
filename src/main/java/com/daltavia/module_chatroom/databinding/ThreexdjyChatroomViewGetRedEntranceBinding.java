/*
 * Binds the red-envelope entrance layout: inflate builds
 * R.layout.threexdjy_chatroom_view_get_red_entrance and passes the root to bind. bind finds an
 * ImageView and a RoundTextView by id and keeps them with the ConstraintLayout root. The private
 * constructor means instances come only from these two factories, with both fields non-null.
 */
package com.daltavia.module_chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.widget.round.RoundTextView;
import com.daltavia.module_chatroom.R;

public final class ThreexdjyChatroomViewGetRedEntranceBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView ivRedEntrance;

    public final com.callenia.baselibrary.widget.round.RoundTextView tvEnvelopesUnReadCount;

    private ThreexdjyChatroomViewGetRedEntranceBinding(ConstraintLayout rootView, ImageView ivRedEntrance, com.callenia.baselibrary.widget.round.RoundTextView tvEnvelopesUnReadCount) {
        this.rootView = rootView;
        this.ivRedEntrance = ivRedEntrance;
        this.tvEnvelopesUnReadCount = tvEnvelopesUnReadCount;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * The parent is passed to inflate with attach set to false, so it only sets layout parameters.
     * With attachToParent true the root is added afterwards, and a null parent then throws
     * NullPointerException.
     */
    public static ThreexdjyChatroomViewGetRedEntranceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.threexdjy_chatroom_view_get_red_entrance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks ivRedEntrance first, then tvEnvelopesUnReadCount. id keeps the id of the lookup that
     * failed, so if only the count view is missing, the message names tvEnvelopesUnReadCount.
     */
    public static ThreexdjyChatroomViewGetRedEntranceBinding bind(View rootView) {
        View view = rootView;
        int id = R.id.ivRedEntrance;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.tvEnvelopesUnReadCount;
            com.callenia.baselibrary.widget.round.RoundTextView roundTextView = (RoundTextView) ViewBindings.findChildViewById(view, id);
            if (roundTextView != null) {
                return new ThreexdjyChatroomViewGetRedEntranceBinding((ConstraintLayout) rootView, imageView, roundTextView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
