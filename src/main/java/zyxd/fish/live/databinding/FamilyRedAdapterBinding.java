/*
 * Binds a layout that is a FrameLayout root holding thirty-three typed child views: a rounded
 * container, six text inputs, a tab bar, icons, layout groups and labels. inflate builds the
 * layout through a LayoutInflater and always finishes by calling bind, which can also wrap a view
 * tree that already exists. bind resolves the ids in one fixed sequence, stops at the first one
 * absent from the tree and reports it by resource name; only when all thirty-three resolve does it
 * call the private constructor. The object holds references only and does not set text, tabs,
 * listeners or visibility, so any state shown in these views comes from whoever uses the binding.
 */
package zyxd.fish.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.widget.round.RoundConstraintLayout;
import com.google.android.material.tabs.TabLayout;
import com.zenvivik.jml.R;

public final class FamilyRedAdapterBinding implements ViewBinding {
    /**
     * Private and reached through getRoot; it is a different view from flRedTypeContainer even
     * though both are FrameLayouts.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Typed as the base library's RoundConstraintLayout, so the layout entry with this id must be
     * that class or a subclass, or bind fails on the implicit cast.
     */
    @NonNull
    public final RoundConstraintLayout clRedPacketContainer;

    /**
     * The six EditTexts form two parallel triples, Luck and Recruit, each with Content, Num and
     * Sum; nothing here reads, filters or validates what is typed into them.
     */
    @NonNull
    public final EditText edLuckContent;

    @NonNull
    public final EditText edLuckNum;

    @NonNull
    public final EditText edLuckSum;

    @NonNull
    public final EditText edRecruitContent;

    @NonNull
    public final EditText edRecruitNum;

    @NonNull
    public final EditText edRecruitSum;

    /**
     * A FrameLayout child looked up by its own id, distinct from the root.
     */
    @NonNull
    public final FrameLayout flRedTypeContainer;

    /**
     * Declared as plain View, so any view class carrying this id is accepted.
     */
    @NonNull
    public final View guideLineRedTop;

    /**
     * The seven ImageViews are plain references; this class loads no images into them and attaches
     * no click handling to ivRedClose.
     */
    @NonNull
    public final ImageView ivLuckGoldIconLittle;

    @NonNull
    public final ImageView ivLuckRedIconLittle;

    @NonNull
    public final ImageView ivRecruitGoldIconLittle;

    @NonNull
    public final ImageView ivRecruitRedIconLittle;

    @NonNull
    public final ImageView ivRedClose;

    @NonNull
    public final ImageView ivRedIcon;

    @NonNull
    public final ImageView ivRedTopIcon;

    /**
     * The three LinearLayouts are held as containers only; their children are not bound
     * individually unless they carry one of the ids below.
     */
    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final LinearLayout llLuckRed;

    @NonNull
    public final LinearLayout llRecruitRed;

    /**
     * A Material Components TabLayout; no tabs or selection listeners are added by this class.
     */
    @NonNull
    public final TabLayout tabRedType;

    /**
     * The Luck labels are tips, num title, num unit and sum title; the Recruit side has the same
     * four plus tvRecruitRedSumDesc, so the two groups are not symmetric.
     */
    @NonNull
    public final TextView tvLuckRedNumTips;

    @NonNull
    public final TextView tvLuckRedNumTitle;

    @NonNull
    public final TextView tvLuckRedNumUnit;

    @NonNull
    public final TextView tvLuckRedSumTitle;

    /**
     * tvMyGold, tvRiches, tvSend and tvTotalAmount belong to neither group and are bound like
     * every other view, with no text set here.
     */
    @NonNull
    public final TextView tvMyGold;

    @NonNull
    public final TextView tvRecruitRedNumTips;

    @NonNull
    public final TextView tvRecruitRedNumTitle;

    @NonNull
    public final TextView tvRecruitRedNumUnit;

    @NonNull
    public final TextView tvRecruitRedSumDesc;

    @NonNull
    public final TextView tvRecruitRedSumTitle;

    @NonNull
    public final TextView tvRiches;

    @NonNull
    public final TextView tvSend;

    @NonNull
    public final TextView tvTotalAmount;

    /**
     * The thirty-four parameters must stay in the same order as the single call in bind; many
     * share a type, so swapping two of them would still compile but wire the wrong views to the
     * fields.
     */
    private FamilyRedAdapterBinding(@NonNull FrameLayout rootView,
            @NonNull RoundConstraintLayout clRedPacketContainer, @NonNull EditText edLuckContent,
            @NonNull EditText edLuckNum, @NonNull EditText edLuckSum, @NonNull EditText edRecruitContent,
            @NonNull EditText edRecruitNum, @NonNull EditText edRecruitSum, @NonNull FrameLayout flRedTypeContainer,
            @NonNull View guideLineRedTop, @NonNull ImageView ivLuckGoldIconLittle,
            @NonNull ImageView ivLuckRedIconLittle, @NonNull ImageView ivRecruitGoldIconLittle,
            @NonNull ImageView ivRecruitRedIconLittle, @NonNull ImageView ivRedClose, @NonNull ImageView ivRedIcon,
            @NonNull ImageView ivRedTopIcon, @NonNull LinearLayout llBottom, @NonNull LinearLayout llLuckRed,
            @NonNull LinearLayout llRecruitRed, @NonNull TabLayout tabRedType, @NonNull TextView tvLuckRedNumTips,
            @NonNull TextView tvLuckRedNumTitle, @NonNull TextView tvLuckRedNumUnit,
            @NonNull TextView tvLuckRedSumTitle, @NonNull TextView tvMyGold, @NonNull TextView tvRecruitRedNumTips,
            @NonNull TextView tvRecruitRedNumTitle, @NonNull TextView tvRecruitRedNumUnit,
            @NonNull TextView tvRecruitRedSumDesc, @NonNull TextView tvRecruitRedSumTitle,
            @NonNull TextView tvRiches, @NonNull TextView tvSend, @NonNull TextView tvTotalAmount) {
        this.rootView = rootView;
        this.clRedPacketContainer = clRedPacketContainer;
        this.edLuckContent = edLuckContent;
        this.edLuckNum = edLuckNum;
        this.edLuckSum = edLuckSum;
        this.edRecruitContent = edRecruitContent;
        this.edRecruitNum = edRecruitNum;
        this.edRecruitSum = edRecruitSum;
        this.flRedTypeContainer = flRedTypeContainer;
        this.guideLineRedTop = guideLineRedTop;
        this.ivLuckGoldIconLittle = ivLuckGoldIconLittle;
        this.ivLuckRedIconLittle = ivLuckRedIconLittle;
        this.ivRecruitGoldIconLittle = ivRecruitGoldIconLittle;
        this.ivRecruitRedIconLittle = ivRecruitRedIconLittle;
        this.ivRedClose = ivRedClose;
        this.ivRedIcon = ivRedIcon;
        this.ivRedTopIcon = ivRedTopIcon;
        this.llBottom = llBottom;
        this.llLuckRed = llLuckRed;
        this.llRecruitRed = llRecruitRed;
        this.tabRedType = tabRedType;
        this.tvLuckRedNumTips = tvLuckRedNumTips;
        this.tvLuckRedNumTitle = tvLuckRedNumTitle;
        this.tvLuckRedNumUnit = tvLuckRedNumUnit;
        this.tvLuckRedSumTitle = tvLuckRedSumTitle;
        this.tvMyGold = tvMyGold;
        this.tvRecruitRedNumTips = tvRecruitRedNumTips;
        this.tvRecruitRedNumTitle = tvRecruitRedNumTitle;
        this.tvRecruitRedNumUnit = tvRecruitRedNumUnit;
        this.tvRecruitRedSumDesc = tvRecruitRedSumDesc;
        this.tvRecruitRedSumTitle = tvRecruitRedSumTitle;
        this.tvRiches = tvRiches;
        this.tvSend = tvSend;
        this.tvTotalAmount = tvTotalAmount;
    }

    /**
     * The covariant FrameLayout return type saves callers a cast when they need FrameLayout
     * methods on the root.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FamilyRedAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the returned root is detached and has no
        // container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FamilyRedAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater receives parent only to build layout params for root; attaching is left to
        // the explicit addView below.
        View root = inflater.inflate(R.layout.family_red_adapter, parent, false);
        if (attachToParent) {
            // Precondition: parent must not be null when attachToParent is true, since addView is
            // called on it directly.
            parent.addView(root);
        }
        // Binding runs after the attach, so a missing view throws with root already added to
        // parent.
        return bind(root);
    }

    @NonNull
    public static FamilyRedAdapterBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a failure can name the missing view.
        int id;
        // Each check breaks out of this labeled block on null; the return inside it is the only
        // way bind completes normally.
        missingId: {
            // findChildViewById searches below rootView, not rootView itself, and gives null when
            // no descendant has this id.
            id = R.id_2.clRedPacketContainer;
            RoundConstraintLayout clRedPacketContainer = ViewBindings.findChildViewById(rootView, id);
            if (clRedPacketContainer == null) {
                break missingId;
            }

            id = R.id_2.edLuckContent;
            EditText edLuckContent = ViewBindings.findChildViewById(rootView, id);
            if (edLuckContent == null) {
                break missingId;
            }

            id = R.id_2.edLuckNum;
            EditText edLuckNum = ViewBindings.findChildViewById(rootView, id);
            if (edLuckNum == null) {
                break missingId;
            }

            id = R.id_2.edLuckSum;
            EditText edLuckSum = ViewBindings.findChildViewById(rootView, id);
            if (edLuckSum == null) {
                break missingId;
            }

            id = R.id_2.edRecruitContent;
            EditText edRecruitContent = ViewBindings.findChildViewById(rootView, id);
            if (edRecruitContent == null) {
                break missingId;
            }

            id = R.id_2.edRecruitNum;
            EditText edRecruitNum = ViewBindings.findChildViewById(rootView, id);
            if (edRecruitNum == null) {
                break missingId;
            }

            id = R.id_2.edRecruitSum;
            EditText edRecruitSum = ViewBindings.findChildViewById(rootView, id);
            if (edRecruitSum == null) {
                break missingId;
            }

            id = R.id_2.flRedTypeContainer;
            FrameLayout flRedTypeContainer = ViewBindings.findChildViewById(rootView, id);
            if (flRedTypeContainer == null) {
                break missingId;
            }

            // Because the target type is View, this lookup fails only when the id is absent, never
            // on a class mismatch.
            id = R.id_2.guideLineRedTop;
            View guideLineRedTop = ViewBindings.findChildViewById(rootView, id);
            if (guideLineRedTop == null) {
                break missingId;
            }

            id = R.id_2.ivLuckGoldIconLittle;
            ImageView ivLuckGoldIconLittle = ViewBindings.findChildViewById(rootView, id);
            if (ivLuckGoldIconLittle == null) {
                break missingId;
            }

            id = R.id_2.ivLuckRedIconLittle;
            ImageView ivLuckRedIconLittle = ViewBindings.findChildViewById(rootView, id);
            if (ivLuckRedIconLittle == null) {
                break missingId;
            }

            id = R.id_2.ivRecruitGoldIconLittle;
            ImageView ivRecruitGoldIconLittle = ViewBindings.findChildViewById(rootView, id);
            if (ivRecruitGoldIconLittle == null) {
                break missingId;
            }

            id = R.id_2.ivRecruitRedIconLittle;
            ImageView ivRecruitRedIconLittle = ViewBindings.findChildViewById(rootView, id);
            if (ivRecruitRedIconLittle == null) {
                break missingId;
            }

            id = R.id_2.ivRedClose;
            ImageView ivRedClose = ViewBindings.findChildViewById(rootView, id);
            if (ivRedClose == null) {
                break missingId;
            }

            id = R.id_2.ivRedIcon;
            ImageView ivRedIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivRedIcon == null) {
                break missingId;
            }

            id = R.id_2.ivRedTopIcon;
            ImageView ivRedTopIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivRedTopIcon == null) {
                break missingId;
            }

            id = R.id_2.llBottom;
            LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id_2.llLuckRed;
            LinearLayout llLuckRed = ViewBindings.findChildViewById(rootView, id);
            if (llLuckRed == null) {
                break missingId;
            }

            id = R.id_2.llRecruitRed;
            LinearLayout llRecruitRed = ViewBindings.findChildViewById(rootView, id);
            if (llRecruitRed == null) {
                break missingId;
            }

            // The view with this id must be a Material TabLayout; any other class throws
            // ClassCastException here instead of reaching the null check.
            id = R.id_2.tabRedType;
            TabLayout tabRedType = ViewBindings.findChildViewById(rootView, id);
            if (tabRedType == null) {
                break missingId;
            }

            id = R.id_2.tvLuckRedNumTips;
            TextView tvLuckRedNumTips = ViewBindings.findChildViewById(rootView, id);
            if (tvLuckRedNumTips == null) {
                break missingId;
            }

            id = R.id_2.tvLuckRedNumTitle;
            TextView tvLuckRedNumTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvLuckRedNumTitle == null) {
                break missingId;
            }

            id = R.id_2.tvLuckRedNumUnit;
            TextView tvLuckRedNumUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvLuckRedNumUnit == null) {
                break missingId;
            }

            id = R.id_2.tvLuckRedSumTitle;
            TextView tvLuckRedSumTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvLuckRedSumTitle == null) {
                break missingId;
            }

            id = R.id_2.tvMyGold;
            TextView tvMyGold = ViewBindings.findChildViewById(rootView, id);
            if (tvMyGold == null) {
                break missingId;
            }

            id = R.id_2.tvRecruitRedNumTips;
            TextView tvRecruitRedNumTips = ViewBindings.findChildViewById(rootView, id);
            if (tvRecruitRedNumTips == null) {
                break missingId;
            }

            id = R.id_2.tvRecruitRedNumTitle;
            TextView tvRecruitRedNumTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRecruitRedNumTitle == null) {
                break missingId;
            }

            id = R.id_2.tvRecruitRedNumUnit;
            TextView tvRecruitRedNumUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvRecruitRedNumUnit == null) {
                break missingId;
            }

            // This lookup has no Luck counterpart, so a layout variant that drops only this view
            // still fails bind with its name.
            id = R.id_2.tvRecruitRedSumDesc;
            TextView tvRecruitRedSumDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvRecruitRedSumDesc == null) {
                break missingId;
            }

            id = R.id_2.tvRecruitRedSumTitle;
            TextView tvRecruitRedSumTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRecruitRedSumTitle == null) {
                break missingId;
            }

            id = R.id_2.tvRiches;
            TextView tvRiches = ViewBindings.findChildViewById(rootView, id);
            if (tvRiches == null) {
                break missingId;
            }

            id = R.id_2.tvSend;
            TextView tvSend = ViewBindings.findChildViewById(rootView, id);
            if (tvSend == null) {
                break missingId;
            }

            // This is the last of the thirty-three lookups; reaching the next line means every
            // field resolved to a non-null view.
            id = R.id_2.tvTotalAmount;
            TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalAmount == null) {
                break missingId;
            }

            // rootView itself must be a FrameLayout; a tree with all children present but a
            // different root class throws ClassCastException here.
            return new FamilyRedAdapterBinding((FrameLayout) rootView, clRedPacketContainer, edLuckContent, edLuckNum,
                    edLuckSum, edRecruitContent, edRecruitNum, edRecruitSum, flRedTypeContainer, guideLineRedTop,
                    ivLuckGoldIconLittle, ivLuckRedIconLittle, ivRecruitGoldIconLittle, ivRecruitRedIconLittle,
                    ivRedClose, ivRedIcon, ivRedTopIcon, llBottom, llLuckRed, llRecruitRed, tabRedType,
                    tvLuckRedNumTips, tvLuckRedNumTitle, tvLuckRedNumUnit, tvLuckRedSumTitle, tvMyGold,
                    tvRecruitRedNumTips, tvRecruitRedNumTitle, tvRecruitRedNumUnit, tvRecruitRedSumDesc,
                    tvRecruitRedSumTitle, tvRiches, tvSend, tvTotalAmount);
        }
        // Example: if tvSend is missing, the thirty-one lookups before it succeed, the check
        // breaks with id equal to R.id_2.tvSend, tvTotalAmount is never looked up, and the message
        // carries the resource name of tvSend.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is unchecked and carries only the first missing id, so a layout missing
        // several views has to be fixed and rebound once for each one.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
