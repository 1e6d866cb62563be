/*
 * Binds the speed-dating tips dialog layout: a LinearLayout root holding a confirm RoundTextView
 * plus title and content TextViews. inflate creates the tree from the layout resource and passes
 * its root to bind. bind searches the three child ids in order and builds the binding only when
 * all are found; otherwise it throws a NullPointerException naming the first absent id.
 */
package zyxd.fish.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.widget.round.RoundTextView;
import com.zenvivik.jml.R;

/**
 * 视频匹配弹窗内容界面
 */
public final class ThreexdjySpeedDatingDialogTipsViewBinding implements ViewBinding {
    /**
     * The view given to bind, cast to LinearLayout and returned unchanged by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoundTextView tvSpeedDatingConfirm;

    @NonNull
    public final TextView tvSpeedDatingContent;

    @NonNull
    public final TextView tvSpeedDatingTitle;

    private ThreexdjySpeedDatingDialogTipsViewBinding(@NonNull LinearLayout rootView,
                                                      @NonNull RoundTextView tvSpeedDatingConfirm, @NonNull TextView tvSpeedDatingContent,
                                                      @NonNull TextView tvSpeedDatingTitle) {
        this.rootView = rootView;
        this.tvSpeedDatingConfirm = tvSpeedDatingConfirm;
        this.tvSpeedDatingContent = tvSpeedDatingContent;
        this.tvSpeedDatingTitle = tvSpeedDatingTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ThreexdjySpeedDatingDialogTipsViewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the inflated root is neither attached nor given a parent's layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ThreexdjySpeedDatingDialogTipsViewBinding inflate(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach; when the caller asks for attachment, addView
        // below does it, which requires a non-null parent.
        View root = inflater.inflate(R.layout.threexdjy_speed_dating_dialog_tips_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ThreexdjySpeedDatingDialogTipsViewBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds its resource id.
        int id;
        missingId:
        {
            id = R.id.tvSpeedDatingConfirm;
            RoundTextView tvSpeedDatingConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeedDatingConfirm == null) {
                break missingId;
            }

            // Content is looked up after confirm, so if both are missing the message names
            // tvSpeedDatingConfirm.
            id = R.id.tvSpeedDatingContent;
            TextView tvSpeedDatingContent = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeedDatingContent == null) {
                break missingId;
            }

            id = R.id.tvSpeedDatingTitle;
            TextView tvSpeedDatingTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeedDatingTitle == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded; the root must be a LinearLayout or
            // the cast throws ClassCastException.
            return new ThreexdjySpeedDatingDialogTipsViewBinding((LinearLayout) rootView,
                    tvSpeedDatingConfirm, tvSpeedDatingContent, tvSpeedDatingTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix joined with the full resource name that getResourceName
        // returns for the id held at the break.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
