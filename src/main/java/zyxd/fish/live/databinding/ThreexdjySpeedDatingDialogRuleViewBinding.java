/*
 * Holds typed references to the views of the speed-dating rule dialog layout: a LinearLayout root,
 * a confirm RoundTextView, a title TextView and two WebViews. The inflate methods build the view
 * tree from the layout resource and hand its root to bind. bind finds each child by id in a fixed
 * order and either returns a binding holding all of them or throws when one is absent. Every field
 * is final and set once in the private constructor, so the references never change after bind
 * returns.
 */
package zyxd.fish.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.widget.round.RoundTextView;
import com.zenvivik.jml.R;

/**
 * 视频速配弹窗规则界面
 */
public final class ThreexdjySpeedDatingDialogRuleViewBinding implements ViewBinding {
    /**
     * The same view bind was given, cast to LinearLayout; getRoot returns this object.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoundTextView tvSpeedDatingConfirm;

    @NonNull
    public final TextView tvSpeedDatingTitle;

    /**
     * Both WebViews are required; bind fails if either id is not found below the root.
     */
    @NonNull
    public final WebView tvSpeedDatingWeb;

    @NonNull
    public final WebView tvSpeedDatingWeb2;

    private ThreexdjySpeedDatingDialogRuleViewBinding(@NonNull LinearLayout rootView,
                                                      @NonNull RoundTextView tvSpeedDatingConfirm, @NonNull TextView tvSpeedDatingTitle,
                                                      @NonNull WebView tvSpeedDatingWeb, @NonNull WebView tvSpeedDatingWeb2) {
        this.rootView = rootView;
        this.tvSpeedDatingConfirm = tvSpeedDatingConfirm;
        this.tvSpeedDatingTitle = tvSpeedDatingTitle;
        this.tvSpeedDatingWeb = tvSpeedDatingWeb;
        this.tvSpeedDatingWeb2 = tvSpeedDatingWeb2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ThreexdjySpeedDatingDialogRuleViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a parent and is attached
        // nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ThreexdjySpeedDatingDialogRuleViewBinding inflate(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params, and
        // attachment is always refused here. If attachToParent is true, parent must be non-null,
        // because addView is then called on it.
        View root = inflater.inflate(R.layout.threexdjy_speed_dating_dialog_rule_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ThreexdjySpeedDatingDialogRuleViewBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds its resource id.
        int id;
        missingId:
        {
            id = R.id.tvSpeedDatingConfirm;
            // findChildViewById searches below rootView, not rootView itself, so the root view
            // cannot supply this id.
            RoundTextView tvSpeedDatingConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeedDatingConfirm == null) {
                break missingId;
            }

            id = R.id.tvSpeedDatingTitle;
            TextView tvSpeedDatingTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeedDatingTitle == null) {
                break missingId;
            }

            id = R.id.tvSpeedDatingWeb;
            WebView tvSpeedDatingWeb = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeedDatingWeb == null) {
                break missingId;
            }

            id = R.id.tvSpeedDatingWeb2;
            WebView tvSpeedDatingWeb2 = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeedDatingWeb2 == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded; the cast throws ClassCastException if
            // the given view is not a LinearLayout.
            return new ThreexdjySpeedDatingDialogRuleViewBinding((LinearLayout) rootView, tvSpeedDatingConfirm,
                    tvSpeedDatingTitle, tvSpeedDatingWeb, tvSpeedDatingWeb2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Example: if the confirm and title views exist but tvSpeedDatingWeb does not, id still
        // holds R.id.tvSpeedDatingWeb, so its resource name goes into the message and
        // tvSpeedDatingWeb2 is never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
