/*
 * Holds typed references to the views of the upload-avatar tip dialog layout so callers can reach
 * them without repeated lookups. Either inflate overload builds the layout and hands its root to
 * bind. bind finds each required child by id and throws a NullPointerException naming the first
 * one that is absent. When all are found, it builds the instance through the private constructor.
 * The fields are final and set once, so a binding reflects the view tree as it was when bound.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivik.jml.R;

/**
 * 上传头像提示弹窗 Binding
 */
public final class ThreexdjyDialogUploadAvatarTipBinding implements ViewBinding {
    /**
     * Root of the inflated layout; bind casts the given view to ConstraintLayout, so a root of
     * another type fails there with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnConfirm;

    @NonNull
    public final ImageView ivError1;

    @NonNull
    public final ImageView ivError2;

    @NonNull
    public final ImageView ivError3;

    @NonNull
    public final ImageView ivError4;

    @NonNull
    public final ImageView ivRight;

    @NonNull
    public final LinearLayout llError;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View vLine;

    /**
     * Private so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private ThreexdjyDialogUploadAvatarTipBinding(@NonNull ConstraintLayout rootView,
                                                  @NonNull TextView btnConfirm,
                                                  @NonNull ImageView ivError1,
                                                  @NonNull ImageView ivError2,
                                                  @NonNull ImageView ivError3,
                                                  @NonNull ImageView ivError4,
                                                  @NonNull ImageView ivRight,
                                                  @NonNull LinearLayout llError,
                                                  @NonNull TextView tvSubTitle,
                                                  @NonNull TextView tvTip,
                                                  @NonNull TextView tvTitle,
                                                  @NonNull View vLine) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.ivError1 = ivError1;
        this.ivError2 = ivError2;
        this.ivError3 = ivError3;
        this.ivError4 = ivError4;
        this.ivRight = ivRight;
        this.llError = llError;
        this.tvSubTitle = tvSubTitle;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
        this.vLine = vLine;
    }

    /**
     * Returns the same root view that was passed to bind, which is the object inflate produced.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ThreexdjyDialogUploadAvatarTipBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ThreexdjyDialogUploadAvatarTipBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent,
                                                                boolean attachToParent) {
        // Passing parent while forcing attach to false lets the inflater build layout params from
        // parent but return the layout's own root, which bind needs; with attach true the inflater
        // would return parent instead.
        View root = inflater.inflate(R.layout.threexdjy_dialog_upload_avatar_tip, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ThreexdjyDialogUploadAvatarTipBinding bind(@NonNull View rootView) {
        // id is reused for each lookup so the error message can name the resource that was not
        // found.
        int id;
        id = R.id.btnConfirm;
        // The cast assumes the layout declares this id on a TextView; a different view type would
        // fail here with a ClassCastException rather than the missing-view error.
        TextView btnConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (btnConfirm == null) {
            // Lookups run in field order and stop at the first absent view, so with both
            // btnConfirm and tvTip missing only btnConfirm is reported.
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        id = R.id.ivError1;
        ImageView ivError1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivError1 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        id = R.id.ivError2;
        ImageView ivError2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivError2 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        id = R.id.ivError3;
        ImageView ivError3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivError3 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        id = R.id.ivError4;
        ImageView ivError4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivError4 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        id = R.id.ivRight;
        ImageView ivRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivRight == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        id = R.id.llError;
        LinearLayout llError = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (llError == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        id = R.id.tvSubTitle;
        TextView tvSubTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvSubTitle == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        id = R.id.tvTip;
        TextView tvTip = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvTip == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        id = R.id.tvTitle;
        TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        id = R.id.vLine;
        // No cast is needed since the field is typed as plain View, so any view type with this id
        // is accepted.
        View vLine = ViewBindings.findChildViewById(rootView, id);
        if (vLine == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // Reached only after all eleven children were found, so every field of the new binding is
        // non-null.
        return new ThreexdjyDialogUploadAvatarTipBinding((ConstraintLayout) rootView,
                btnConfirm,
                ivError1,
                ivError2,
                ivError3,
                ivError4,
                ivRight,
                llError,
                tvSubTitle,
                tvTip,
                tvTitle,
                vLine);
    }
}
