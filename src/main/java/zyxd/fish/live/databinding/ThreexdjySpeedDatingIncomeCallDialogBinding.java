/*
 * Binds the speed-dating incoming-call dialog layout: a LinearLayout root with three included tag
 * blocks, a camera container, price text, an accept RoundLinearLayout, the RoundTextView
 * tvSpeedDatingDownTime, a title and a user image. inflate builds the tree from the layout
 * resource and passes it to bind. bind resolves the include ids first, binding each block with
 * ThreexdjySpeedDatingIncomeCallTagItemBinding.bind, and then the remaining views in a fixed
 * order. A single absent view ends binding with a NullPointerException naming it.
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
 * 视频速配收到通话界面
 */
public final class ThreexdjySpeedDatingIncomeCallDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each tag block has its own nested binding. Its root, icon and name are distinct from the
     * other two blocks', even though all three come from one layout.
     */
    @NonNull
    public final ThreexdjySpeedDatingIncomeCallTagItemBinding includedTag1;

    @NonNull
    public final ThreexdjySpeedDatingIncomeCallTagItemBinding includedTag2;

    @NonNull
    public final ThreexdjySpeedDatingIncomeCallTagItemBinding includedTag3;

    @NonNull
    public final LinearLayout llSpeedDatingCameraParent;

    @NonNull
    public final TextView tvPriceDesc;

    /**
     * Typed as RoundLinearLayout; the view under this id must be one or a subclass, or bind throws
     * ClassCastException.
     */
    @NonNull
    public final RoundLinearLayout tvSpeedDatingAccept;

    @NonNull
    public final RoundTextView tvSpeedDatingDownTime;

    @NonNull
    public final TextView tvSpeedDatingTitle;

    @NonNull
    public final ImageView tvSpeedDatingUserIcon;

    private ThreexdjySpeedDatingIncomeCallDialogBinding(@NonNull LinearLayout rootView,
                                                        @NonNull ThreexdjySpeedDatingIncomeCallTagItemBinding includedTag1,
                                                        @NonNull ThreexdjySpeedDatingIncomeCallTagItemBinding includedTag2,
                                                        @NonNull ThreexdjySpeedDatingIncomeCallTagItemBinding includedTag3,
                                                        @NonNull LinearLayout llSpeedDatingCameraParent, @NonNull TextView tvPriceDesc,
                                                        @NonNull RoundLinearLayout tvSpeedDatingAccept,
                                                        @NonNull RoundTextView tvSpeedDatingDownTime, @NonNull TextView tvSpeedDatingTitle,
                                                        @NonNull ImageView tvSpeedDatingUserIcon) {
        this.rootView = rootView;
        this.includedTag1 = includedTag1;
        this.includedTag2 = includedTag2;
        this.includedTag3 = includedTag3;
        this.llSpeedDatingCameraParent = llSpeedDatingCameraParent;
        this.tvPriceDesc = tvPriceDesc;
        this.tvSpeedDatingAccept = tvSpeedDatingAccept;
        this.tvSpeedDatingDownTime = tvSpeedDatingDownTime;
        this.tvSpeedDatingTitle = tvSpeedDatingTitle;
        this.tvSpeedDatingUserIcon = tvSpeedDatingUserIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ThreexdjySpeedDatingIncomeCallDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so nothing is attached and no parent layout params apply.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ThreexdjySpeedDatingIncomeCallDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs layout params here. Attachment is done manually afterwards and
        // needs a non-null parent when requested.
        View root = inflater.inflate(R.layout.threexdjy_speed_dating_income_call_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ThreexdjySpeedDatingIncomeCallDialogBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds its resource id.
        int id;
        missingId:
        {
            // The include id sits on the included block's root, which is found from the dialog
            // root and then bound on its own.
            id = R.id.includedTag1;
            View includedTag1 = ViewBindings.findChildViewById(rootView, id);
            if (includedTag1 == null) {
                break missingId;
            }
            // The nested bind casts the include root to RoundLinearLayout and checks ivTagIcon and
            // tvTagName. A failure there throws before includedTag2 is looked up.
            ThreexdjySpeedDatingIncomeCallTagItemBinding binding_includedTag1 = ThreexdjySpeedDatingIncomeCallTagItemBinding.bind(includedTag1);

            id = R.id.includedTag2;
            View includedTag2 = ViewBindings.findChildViewById(rootView, id);
            if (includedTag2 == null) {
                break missingId;
            }
            ThreexdjySpeedDatingIncomeCallTagItemBinding binding_includedTag2 = ThreexdjySpeedDatingIncomeCallTagItemBinding.bind(includedTag2);

            id = R.id.includedTag3;
            View includedTag3 = ViewBindings.findChildViewById(rootView, id);
            if (includedTag3 == null) {
                break missingId;
            }
            ThreexdjySpeedDatingIncomeCallTagItemBinding binding_includedTag3 = ThreexdjySpeedDatingIncomeCallTagItemBinding.bind(includedTag3);

            // Plain views follow the three tags; if a tag block and tvPriceDesc are both absent,
            // the message names the tag block.
            id = R.id.llSpeedDatingCameraParent;
            LinearLayout llSpeedDatingCameraParent = ViewBindings.findChildViewById(rootView, id);
            if (llSpeedDatingCameraParent == null) {
                break missingId;
            }

            id = R.id.tvPriceDesc;
            TextView tvPriceDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceDesc == null) {
                break missingId;
            }

            id = R.id.tvSpeedDatingAccept;
            RoundLinearLayout tvSpeedDatingAccept = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeedDatingAccept == null) {
                break missingId;
            }

            id = R.id.tvSpeedDatingDownTime;
            RoundTextView tvSpeedDatingDownTime = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeedDatingDownTime == null) {
                break missingId;
            }

            id = R.id.tvSpeedDatingTitle;
            TextView tvSpeedDatingTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeedDatingTitle == null) {
                break missingId;
            }

            id = R.id.tvSpeedDatingUserIcon;
            ImageView tvSpeedDatingUserIcon = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeedDatingUserIcon == null) {
                break missingId;
            }

            // Ten references are passed in constructor order, with nested bindings for the tags;
            // the root must be a LinearLayout.
            return new ThreexdjySpeedDatingIncomeCallDialogBinding((LinearLayout) rootView, binding_includedTag1,
                    binding_includedTag2, binding_includedTag3, llSpeedDatingCameraParent, tvPriceDesc,
                    tvSpeedDatingAccept, tvSpeedDatingDownTime, tvSpeedDatingTitle, tvSpeedDatingUserIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Example: with every view present except tvSpeedDatingUserIcon, the last lookup breaks
        // out with id equal to R.id.tvSpeedDatingUserIcon, and that resource name is appended to
        // the prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
