/*
 * Gives typed access to the views of the threexdjy_chat_page_invite_join_family_left layout. Both
 * inflate overloads build the view tree and pass its root to bind. bind casts the root to
 * LinearLayout, finds six required descendants by id in a fixed order and hands them to the
 * private constructor. Because only bind creates instances, each public field is assigned once and
 * is non-null afterwards. A missing descendant makes bind throw a NullPointerException that names
 * the first absent id.
 */
package zyxd.fish.imnewlib.databinding;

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

import com.callenia.baselibrary.widget.round.RoundTextView;

import zyxd.fish.imnewlib.R;

public final class ThreexdjyChatPageInviteJoinFamilyLeftBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Refers to the same object as rootView, because bind casts the root itself instead of looking
     * up a child.
     */
    @NonNull
    public final LinearLayout chatPageItemParent;

    @NonNull
    public final LinearLayout chatPageJoinFamilyView;

    @NonNull
    public final RoundTextView joinFamilyBtn;

    @NonNull
    public final TextView joinFamilyContent;

    @NonNull
    public final ImageView joinFamilyIcon;

    @NonNull
    public final TextView joinFamilyMemberCount;

    @NonNull
    public final TextView joinFamilyName;

    private ThreexdjyChatPageInviteJoinFamilyLeftBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout chatPageItemParent, @NonNull LinearLayout chatPageJoinFamilyView,
            @NonNull RoundTextView joinFamilyBtn, @NonNull TextView joinFamilyContent,
            @NonNull ImageView joinFamilyIcon, @NonNull TextView joinFamilyMemberCount,
            @NonNull TextView joinFamilyName) {
        this.rootView = rootView;
        this.chatPageItemParent = chatPageItemParent;
        this.chatPageJoinFamilyView = chatPageJoinFamilyView;
        this.joinFamilyBtn = joinFamilyBtn;
        this.joinFamilyContent = joinFamilyContent;
        this.joinFamilyIcon = joinFamilyIcon;
        this.joinFamilyMemberCount = joinFamilyMemberCount;
        this.joinFamilyName = joinFamilyName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ThreexdjyChatPageInviteJoinFamilyLeftBinding inflate(
            @NonNull LayoutInflater inflater) {
        // A null parent with no attaching gives a detached root with no layout params taken from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ThreexdjyChatPageInviteJoinFamilyLeftBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets a non-null parent supply layout params, and
        // addView below attaches only on request. parent must therefore be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.threexdjy_chat_page_invite_join_family_left, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ThreexdjyChatPageInviteJoinFamilyLeftBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block to the shared error path, with id
        // still holding the id that failed. Lookups stop at the first null, so later ids go
        // unchecked.
        missingId: {
            // The cast runs before any lookup, so a root that is not a LinearLayout fails with
            // ClassCastException instead of the missing-id error.
            LinearLayout chatPageItemParent = (LinearLayout) rootView;

            id = R.id.chatPageJoinFamilyView;
            LinearLayout chatPageJoinFamilyView = ViewBindings.findChildViewById(rootView, id);
            if (chatPageJoinFamilyView == null) {
                break missingId;
            }

            id = R.id.joinFamilyBtn;
            RoundTextView joinFamilyBtn = ViewBindings.findChildViewById(rootView, id);
            if (joinFamilyBtn == null) {
                break missingId;
            }

            id = R.id.joinFamilyContent;
            TextView joinFamilyContent = ViewBindings.findChildViewById(rootView, id);
            if (joinFamilyContent == null) {
                break missingId;
            }

            id = R.id.joinFamilyIcon;
            ImageView joinFamilyIcon = ViewBindings.findChildViewById(rootView, id);
            if (joinFamilyIcon == null) {
                break missingId;
            }

            id = R.id.joinFamilyMemberCount;
            TextView joinFamilyMemberCount = ViewBindings.findChildViewById(rootView, id);
            if (joinFamilyMemberCount == null) {
                break missingId;
            }

            id = R.id.joinFamilyName;
            TextView joinFamilyName = ViewBindings.findChildViewById(rootView, id);
            if (joinFamilyName == null) {
                break missingId;
            }

            return new ThreexdjyChatPageInviteJoinFamilyLeftBinding((LinearLayout) rootView,
                    chatPageItemParent, chatPageJoinFamilyView, joinFamilyBtn, joinFamilyContent,
                    joinFamilyIcon, joinFamilyMemberCount, joinFamilyName);
        }
        // Example: if joinFamilyIcon is absent, three lookups have passed and id is
        // R.id.joinFamilyIcon. The message then ends with its full name in
        // package:id/joinFamilyIcon form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
