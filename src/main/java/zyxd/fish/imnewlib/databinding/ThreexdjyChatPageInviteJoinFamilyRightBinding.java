/*
 * Gives typed access to the views of the threexdjy_chat_page_invite_join_family_right layout, with
 * the same fields, lookup order and failure rules as the left-side binding; only the inflated
 * layout resource differs. The inflate overloads build the tree and pass its root to bind. bind
 * casts the root to LinearLayout, resolves six required descendants by id and hands them to the
 * private constructor. Since bind is the sole creator, every public field is set once and is
 * non-null.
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

public final class ThreexdjyChatPageInviteJoinFamilyRightBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView: bind reuses the cast root rather than searching for a child with
     * this name.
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

    private ThreexdjyChatPageInviteJoinFamilyRightBinding(@NonNull LinearLayout rootView,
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
    public static ThreexdjyChatPageInviteJoinFamilyRightBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attaching, so the returned root is
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ThreexdjyChatPageInviteJoinFamilyRightBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so a non-null parent only supplies layout params. Attaching
        // happens in the addView call below, which needs a non-null parent whenever attachToParent
        // is true.
        View root = inflater.inflate(R.layout.threexdjy_chat_page_invite_join_family_right, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ThreexdjyChatPageInviteJoinFamilyRightBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out of this labeled block with id left at the failing id, so one
        // error path serves all six checks. Checking stops at the first missing view.
        missingId: {
            // This cast comes before the lookups, so a root of another type throws
            // ClassCastException before any id is checked.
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

            return new ThreexdjyChatPageInviteJoinFamilyRightBinding((LinearLayout) rootView,
                    chatPageItemParent, chatPageJoinFamilyView, joinFamilyBtn, joinFamilyContent,
                    joinFamilyIcon, joinFamilyMemberCount, joinFamilyName);
        }
        // Example: with joinFamilyName missing, five lookups succeed and id is
        // R.id.joinFamilyName. getResourceName then supplies a package:id/joinFamilyName string
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
