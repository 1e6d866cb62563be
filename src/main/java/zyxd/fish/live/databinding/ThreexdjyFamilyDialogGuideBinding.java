/*
 * Binds the family guide dialog layout, whose root FrameLayout is exposed twice, through getRoot
 * and as guideParent, alongside a skip control. bind takes guideParent straight from the root
 * instead of searching for it by id. It then looks up the only other required child, tvJumpGuide,
 * and throws a NullPointerException naming that id if it is absent.
 */
package zyxd.fish.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.widget.round.RoundTextView;
import com.zenvivik.jml.R;

/**
 * 家族引导弹窗
 */
public final class ThreexdjyFamilyDialogGuideBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * The parent for guide view (the root layout itself)
     */
    @NonNull
    public final FrameLayout guideParent;

    /**
     * 跳过
     */
    @NonNull
    public final RoundTextView tvJumpGuide;

    private ThreexdjyFamilyDialogGuideBinding(@NonNull FrameLayout rootView,
                                              @NonNull FrameLayout guideParent,
                                              @NonNull RoundTextView tvJumpGuide) {
        this.rootView = rootView;
        this.guideParent = guideParent;
        this.tvJumpGuide = tvJumpGuide;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ThreexdjyFamilyDialogGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ThreexdjyFamilyDialogGuideBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent,
                                                            boolean attachToParent) {
        // Inflated without attaching so bind receives the layout root, not parent; when
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.threexdjy_family_dialog_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ThreexdjyFamilyDialogGuideBinding bind(@NonNull View rootView) {
        // The cast comes before the child lookup, so a root that is not a FrameLayout fails with a
        // ClassCastException even if tvJumpGuide exists.
        FrameLayout guideParent = (FrameLayout) rootView;
        int id;
        id = R.id.tvJumpGuide;
        RoundTextView tvJumpGuide = (RoundTextView) ViewBindings.findChildViewById(rootView, id);
        if (tvJumpGuide == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // rootView and guideParent are the same object, so getRoot() == guideParent holds for
        // every binding returned here.
        return new ThreexdjyFamilyDialogGuideBinding((FrameLayout) rootView,
                guideParent,
                tvJumpGuide);
    }
}
