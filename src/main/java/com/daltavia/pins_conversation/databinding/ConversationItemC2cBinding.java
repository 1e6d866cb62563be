/*
 * Binds the views of one C2c conversation list item to typed fields. The single inflate overload
 * inflates the item layout and passes its root to bind. bind looks up twenty-two views in a fixed
 * order and builds the binding only when all of them are present. The first absent view stops the
 * search and produces an exception naming its id.
 */
package com.daltavia.pins_conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.pins_common.widget.AvatarDressView;
import com.daltavia.pins_conversation.R$id;
import com.daltavia.pins_conversation.R$layout;
import com.daltavia.widget.DrawableTextView;

/**
 * All fields are final and set once by the private constructor, so a binding keeps one fixed set
 * of views; binding another view needs a new bind call.
 */
public final class ConversationItemC2cBinding implements ViewBinding {
    /**
     * Cast from the bound view in bind and returned by getRoot; the item layout's root must be a
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Barrier helper, bound like any other view, so it must carry this id in
     * the layout or bind fails.
     */
    @NonNull
    public final Barrier barrierEnd;

    @NonNull
    public final ConstraintLayout clContent;

    /**
     * Typed as AvatarDressView, so the view with this id must be that class or a subclass,
     * otherwise the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final AvatarDressView ivAvatar;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final ImageView ivContentSuffixIcon;

    @NonNull
    public final ImageView ivNearby;

    @NonNull
    public final ImageView ivNewUser;

    @NonNull
    public final ImageView ivSendFail;

    @NonNull
    public final ImageView ivTag;

    @NonNull
    public final ImageView ivTagFriend;

    /**
     * Declared as a plain View although named like an image, so any view type under this id is
     * accepted.
     */
    @NonNull
    public final View ivVideoShow;

    @NonNull
    public final ImageView ivVip;

    /**
     * DrawableTextView, like tvCity and tvTagIntimacy; these three need that class, while the
     * other text fields need only TextView.
     */
    @NonNull
    public final DrawableTextView tvAge;

    @NonNull
    public final DrawableTextView tvCity;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvStealth;

    @NonNull
    public final DrawableTextView tvTagIntimacy;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTipsContent;

    @NonNull
    public final TextView tvUnreadCount;

    /**
     * A plain View, found by id like the rest; nothing in this class sets its appearance.
     */
    @NonNull
    public final View viSameCityBg;

    /**
     * Private, so instances come only from bind or inflate; with eight ImageView parameters, a
     * reordered argument still compiles and puts the wrong view in a field.
     */
    private ConversationItemC2cBinding(@NonNull ConstraintLayout rootView,
            @NonNull Barrier barrierEnd, @NonNull ConstraintLayout clContent,
            @NonNull AvatarDressView ivAvatar, @NonNull ImageView ivCheck,
            @NonNull ImageView ivContentSuffixIcon, @NonNull ImageView ivNearby,
            @NonNull ImageView ivNewUser, @NonNull ImageView ivSendFail, @NonNull ImageView ivTag,
            @NonNull ImageView ivTagFriend, @NonNull View ivVideoShow, @NonNull ImageView ivVip,
            @NonNull DrawableTextView tvAge, @NonNull DrawableTextView tvCity,
            @NonNull TextView tvContent, @NonNull TextView tvName, @NonNull TextView tvStealth,
            @NonNull DrawableTextView tvTagIntimacy, @NonNull TextView tvTime,
            @NonNull TextView tvTipsContent, @NonNull TextView tvUnreadCount,
            @NonNull View viSameCityBg) {
        this.rootView = rootView;
        this.barrierEnd = barrierEnd;
        this.clContent = clContent;
        this.ivAvatar = ivAvatar;
        this.ivCheck = ivCheck;
        this.ivContentSuffixIcon = ivContentSuffixIcon;
        this.ivNearby = ivNearby;
        this.ivNewUser = ivNewUser;
        this.ivSendFail = ivSendFail;
        this.ivTag = ivTag;
        this.ivTagFriend = ivTagFriend;
        this.ivVideoShow = ivVideoShow;
        this.ivVip = ivVip;
        this.tvAge = tvAge;
        this.tvCity = tvCity;
        this.tvContent = tvContent;
        this.tvName = tvName;
        this.tvStealth = tvStealth;
        this.tvTagIntimacy = tvTagIntimacy;
        this.tvTime = tvTime;
        this.tvTipsContent = tvTipsContent;
        this.tvUnreadCount = tvUnreadCount;
        this.viSameCityBg = viSameCityBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * This class offers only this overload; passing null for parent with attachToParent false
     * gives a detached root.
     */
    @NonNull
    public static ConversationItemC2cBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the item root itself, which bind requires;
        // parent, if given, only provides matching layout parameters.
        View root = inflater.inflate(R$layout.conversation_item_c2c, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConversationItemC2cBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so a miss reports the id of the absent view.
        int id;
        // Lookups run in declaration order, one findChildViewById per view below rootView; the
        // first null breaks out, so id names that view and later ones are never looked up.
        missingId: {
            id = R$id.barrierEnd;
            Barrier barrierEnd = ViewBindings.findChildViewById(rootView, id);
            if (barrierEnd == null) {
                break missingId;
            }

            id = R$id.clContent;
            ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
            if (clContent == null) {
                break missingId;
            }

            id = R$id.ivAvatar;
            AvatarDressView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R$id.ivCheck;
            ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivCheck == null) {
                break missingId;
            }

            id = R$id.ivContentSuffixIcon;
            ImageView ivContentSuffixIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivContentSuffixIcon == null) {
                break missingId;
            }

            // Example: a layout lacking ivNearby passes the first five lookups, sets id to
            // R$id.ivNearby, breaks here, and the thrown message names ivNearby even if later
            // views are also missing.
            id = R$id.ivNearby;
            ImageView ivNearby = ViewBindings.findChildViewById(rootView, id);
            if (ivNearby == null) {
                break missingId;
            }

            id = R$id.ivNewUser;
            ImageView ivNewUser = ViewBindings.findChildViewById(rootView, id);
            if (ivNewUser == null) {
                break missingId;
            }

            id = R$id.ivSendFail;
            ImageView ivSendFail = ViewBindings.findChildViewById(rootView, id);
            if (ivSendFail == null) {
                break missingId;
            }

            id = R$id.ivTag;
            ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
            if (ivTag == null) {
                break missingId;
            }

            id = R$id.ivTagFriend;
            ImageView ivTagFriend = ViewBindings.findChildViewById(rootView, id);
            if (ivTagFriend == null) {
                break missingId;
            }

            id = R$id.ivVideoShow;
            View ivVideoShow = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoShow == null) {
                break missingId;
            }

            id = R$id.ivVip;
            ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
            if (ivVip == null) {
                break missingId;
            }

            id = R$id.tvAge;
            DrawableTextView tvAge = ViewBindings.findChildViewById(rootView, id);
            if (tvAge == null) {
                break missingId;
            }

            id = R$id.tvCity;
            DrawableTextView tvCity = ViewBindings.findChildViewById(rootView, id);
            if (tvCity == null) {
                break missingId;
            }

            id = R$id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R$id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R$id.tvStealth;
            TextView tvStealth = ViewBindings.findChildViewById(rootView, id);
            if (tvStealth == null) {
                break missingId;
            }

            id = R$id.tvTagIntimacy;
            DrawableTextView tvTagIntimacy = ViewBindings.findChildViewById(rootView, id);
            if (tvTagIntimacy == null) {
                break missingId;
            }

            id = R$id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R$id.tvTipsContent;
            TextView tvTipsContent = ViewBindings.findChildViewById(rootView, id);
            if (tvTipsContent == null) {
                break missingId;
            }

            id = R$id.tvUnreadCount;
            TextView tvUnreadCount = ViewBindings.findChildViewById(rootView, id);
            if (tvUnreadCount == null) {
                break missingId;
            }

            id = R$id.viSameCityBg;
            View viSameCityBg = ViewBindings.findChildViewById(rootView, id);
            if (viSameCityBg == null) {
                break missingId;
            }

            // Reached only when all twenty-two lookups returned views; the cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new ConversationItemC2cBinding((ConstraintLayout) rootView, barrierEnd, clContent,
                    ivAvatar, ivCheck, ivContentSuffixIcon, ivNearby, ivNewUser, ivSendFail, ivTag,
                    ivTagFriend, ivVideoShow, ivVip, tvAge, tvCity, tvContent, tvName, tvStealth,
                    tvTagIntimacy, tvTime, tvTipsContent, tvUnreadCount, viSameCityBg);
        }
        // id holds the resource id of the first missing view; getResourceName maps it back to its
        // entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
