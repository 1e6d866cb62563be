/*
 * Binds the speed-dating end-of-video dialog layout. Its LinearLayout root contains three included
 * item blocks, like and unlike RoundLinearLayouts with their icons, a report icon, a button row
 * with close and recharge RoundTextViews, and an avatar image with a name TextView. inflate builds
 * the view tree and passes it to bind, which resolves each id in a fixed order. Each included
 * block is found by its include id and handed to
 * ThreexdjySpeedDatingEndVideoItemContentBinding.bind, so the three blocks get separate nested
 * bindings that share one layout. Any absent view, here or inside a block, stops binding with a
 * NullPointerException.
 */
package zyxd.fish.live.databinding;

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

import com.callenia.baselibrary.widget.round.RoundLinearLayout;
import com.callenia.baselibrary.widget.round.RoundTextView;
import com.zenvivik.jml.R;

/**
 * 视频速配结束弹窗界面
 */
public final class ThreexdjySpeedDatingEndVideoDialogBinding implements ViewBinding {
    /**
     * The view given to bind, cast to LinearLayout; getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Nested bindings for the three included blocks. Each holds its own tvTitle and tvContent, so
     * includedItem1.tvTitle and includedItem2.tvTitle are different views.
     */
    @NonNull
    public final ThreexdjySpeedDatingEndVideoItemContentBinding includedItem1;

    @NonNull
    public final ThreexdjySpeedDatingEndVideoItemContentBinding includedItem2;

    @NonNull
    public final ThreexdjySpeedDatingEndVideoItemContentBinding includedItem3;

    @NonNull
    public final ImageView ivSpeedDatingBgLikeIcon;

    @NonNull
    public final ImageView ivSpeedDatingBgReport;

    @NonNull
    public final ImageView ivSpeedDatingBgUnLikeIcon;

    /**
     * Bound as a plain LinearLayout; the view under this id must be a LinearLayout or subclass, or
     * bind throws ClassCastException on assignment.
     */
    @NonNull
    public final LinearLayout llBtParent;

    @NonNull
    public final RoundLinearLayout llSpeedDatingLike;

    @NonNull
    public final RoundLinearLayout llSpeedDatingUnLike;

    @NonNull
    public final RoundTextView rtvSpeedDatingEndVideoBtClose;

    @NonNull
    public final RoundTextView rtvSpeedDatingEndVideoBtRecharge;

    @NonNull
    public final ImageView tvIcon;

    @NonNull
    public final TextView tvName;

    private ThreexdjySpeedDatingEndVideoDialogBinding(@NonNull LinearLayout rootView,
                                                      @NonNull ThreexdjySpeedDatingEndVideoItemContentBinding includedItem1,
                                                      @NonNull ThreexdjySpeedDatingEndVideoItemContentBinding includedItem2,
                                                      @NonNull ThreexdjySpeedDatingEndVideoItemContentBinding includedItem3, @NonNull ImageView ivSpeedDatingBgLikeIcon,
                                                      @NonNull ImageView ivSpeedDatingBgReport, @NonNull ImageView ivSpeedDatingBgUnLikeIcon,
                                                      @NonNull LinearLayout llBtParent, @NonNull RoundLinearLayout llSpeedDatingLike,
                                                      @NonNull RoundLinearLayout llSpeedDatingUnLike,
                                                      @NonNull RoundTextView rtvSpeedDatingEndVideoBtClose,
                                                      @NonNull RoundTextView rtvSpeedDatingEndVideoBtRecharge, @NonNull ImageView tvIcon,
                                                      @NonNull TextView tvName) {
        this.rootView = rootView;
        this.includedItem1 = includedItem1;
        this.includedItem2 = includedItem2;
        this.includedItem3 = includedItem3;
        this.ivSpeedDatingBgLikeIcon = ivSpeedDatingBgLikeIcon;
        this.ivSpeedDatingBgReport = ivSpeedDatingBgReport;
        this.ivSpeedDatingBgUnLikeIcon = ivSpeedDatingBgUnLikeIcon;
        this.llBtParent = llBtParent;
        this.llSpeedDatingLike = llSpeedDatingLike;
        this.llSpeedDatingUnLike = llSpeedDatingUnLike;
        this.rtvSpeedDatingEndVideoBtClose = rtvSpeedDatingEndVideoBtClose;
        this.rtvSpeedDatingEndVideoBtRecharge = rtvSpeedDatingEndVideoBtRecharge;
        this.tvIcon = tvIcon;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ThreexdjySpeedDatingEndVideoDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ThreexdjySpeedDatingEndVideoDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent for layout params but never attaches. Attachment happens in
        // the next step, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.threexdjy_speed_dating_end_video_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ThreexdjySpeedDatingEndVideoDialogBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds its resource id.
        int id;
        missingId:
        {
            // Only the include's own id is searched here. Searching tvTitle from the dialog root
            // would reach just the first of the three blocks, so each block's children are bound
            // from its own include root instead.
            id = R.id.includedItem1;
            View includedItem1 = ViewBindings.findChildViewById(rootView, id);
            if (includedItem1 == null) {
                break missingId;
            }
            // The nested bind runs before the next lookup, so a block missing tvContent throws
            // with that inner id even when later dialog views are also absent. It also casts the
            // include root to FrameLayout.
            ThreexdjySpeedDatingEndVideoItemContentBinding binding_includedItem1 = ThreexdjySpeedDatingEndVideoItemContentBinding.bind(includedItem1);

            id = R.id.includedItem2;
            View includedItem2 = ViewBindings.findChildViewById(rootView, id);
            if (includedItem2 == null) {
                break missingId;
            }
            ThreexdjySpeedDatingEndVideoItemContentBinding binding_includedItem2 = ThreexdjySpeedDatingEndVideoItemContentBinding.bind(includedItem2);

            id = R.id.includedItem3;
            View includedItem3 = ViewBindings.findChildViewById(rootView, id);
            if (includedItem3 == null) {
                break missingId;
            }
            // Third block, bound the same way; all three must be present or bind fails at the
            // first absent one.
            ThreexdjySpeedDatingEndVideoItemContentBinding binding_includedItem3 = ThreexdjySpeedDatingEndVideoItemContentBinding.bind(includedItem3);

            // From here on each view is looked up directly below the dialog root, and its type is
            // fixed by the variable it is assigned to. A view of another class under the id throws
            // ClassCastException instead of being reported missing.
            id = R.id.ivSpeedDatingBgLikeIcon;
            ImageView ivSpeedDatingBgLikeIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivSpeedDatingBgLikeIcon == null) {
                break missingId;
            }

            id = R.id.ivSpeedDatingBgReport;
            ImageView ivSpeedDatingBgReport = ViewBindings.findChildViewById(rootView, id);
            if (ivSpeedDatingBgReport == null) {
                break missingId;
            }

            id = R.id.ivSpeedDatingBgUnLikeIcon;
            ImageView ivSpeedDatingBgUnLikeIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivSpeedDatingBgUnLikeIcon == null) {
                break missingId;
            }

            id = R.id.llBtParent;
            LinearLayout llBtParent = ViewBindings.findChildViewById(rootView, id);
            if (llBtParent == null) {
                break missingId;
            }

            id = R.id.llSpeedDatingLike;
            RoundLinearLayout llSpeedDatingLike = ViewBindings.findChildViewById(rootView, id);
            if (llSpeedDatingLike == null) {
                break missingId;
            }

            id = R.id.llSpeedDatingUnLike;
            RoundLinearLayout llSpeedDatingUnLike = ViewBindings.findChildViewById(rootView, id);
            if (llSpeedDatingUnLike == null) {
                break missingId;
            }

            // The buttons are searched from the dialog root, not from llBtParent, so the lookup
            // still finds them wherever they sit in the tree below the root.
            id = R.id.rtvSpeedDatingEndVideoBtClose;
            RoundTextView rtvSpeedDatingEndVideoBtClose = ViewBindings.findChildViewById(rootView, id);
            if (rtvSpeedDatingEndVideoBtClose == null) {
                break missingId;
            }

            id = R.id.rtvSpeedDatingEndVideoBtRecharge;
            RoundTextView rtvSpeedDatingEndVideoBtRecharge = ViewBindings.findChildViewById(rootView, id);
            if (rtvSpeedDatingEndVideoBtRecharge == null) {
                break missingId;
            }

            id = R.id.tvIcon;
            ImageView tvIcon = ViewBindings.findChildViewById(rootView, id);
            if (tvIcon == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // All fourteen references are passed in the constructor's parameter order, with the
            // three nested bindings in place of the raw include views; the root cast requires a
            // LinearLayout.
            return new ThreexdjySpeedDatingEndVideoDialogBinding((LinearLayout) rootView, binding_includedItem1,
                    binding_includedItem2, binding_includedItem3, ivSpeedDatingBgLikeIcon, ivSpeedDatingBgReport,
                    ivSpeedDatingBgUnLikeIcon, llBtParent, llSpeedDatingLike, llSpeedDatingUnLike,
                    rtvSpeedDatingEndVideoBtClose, rtvSpeedDatingEndVideoBtRecharge, tvIcon, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Example: if includedItem2 is absent, id still equals R.id.includedItem2 and
        // includedItem1 has already been bound. The message names includedItem2's resource, and
        // includedItem3 and all later views are never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
