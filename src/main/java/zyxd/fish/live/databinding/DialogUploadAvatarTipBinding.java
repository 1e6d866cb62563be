/*
 * Binds the views of the upload-avatar tip dialog layout so callers can reach eleven child views
 * through typed fields instead of repeated id lookups. Callers use inflate to build the layout
 * from a LayoutInflater, or bind to wrap a view tree that already exists; inflate always ends in
 * bind. bind looks up each child id in a fixed order and builds the object only when all eleven
 * are present. The first missing view aborts with a NullPointerException that names its resource.
 * The object only holds references: it sets no text, images, visibility or listeners.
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

public final class DialogUploadAvatarTipBinding implements ViewBinding {
    /**
     * Private, and reached only through getRoot, which returns it as a ConstraintLayout so callers
     * need no cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The declared type is enforced in bind: findChildViewById is generic, so the assignment casts
     * implicitly, and a layout entry with this id that is not a TextView throws ClassCastException
     * there rather than returning null.
     */
    @NonNull
    public final TextView btnConfirm;

    /**
     * The four ivError views and ivRight are separate ImageView references; nothing in this class
     * sets their drawables or visibility.
     */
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
     * Only bind calls this, and only after every lookup has returned non-null, so none of these
     * arguments is null in practice.
     */
    private DialogUploadAvatarTipBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnConfirm,
            @NonNull ImageView ivError1, @NonNull ImageView ivError2, @NonNull ImageView ivError3,
            @NonNull ImageView ivError4, @NonNull ImageView ivRight, @NonNull LinearLayout llError,
            @NonNull TextView tvSubTitle, @NonNull TextView tvTip, @NonNull TextView tvTitle, @NonNull View vLine) {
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

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUploadAvatarTipBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUploadAvatarTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is never passed to the inflater; passing parent with false lets the
        // inflater build layout params for root from parent without adding root to it.
        View root = inflater.inflate(R.layout.dialog_upload_avatar_tip, parent, false);
        if (attachToParent) {
            // Precondition: parent must be non-null when attachToParent is true, because addView
            // is called on it directly.
            parent.addView(root);
        }
        // Attaching happens before binding, so if bind throws, root has already been added to
        // parent.
        return bind(root);
    }

    @NonNull
    public static DialogUploadAvatarTipBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a failure can name the missing view.
        int id;
        // The success path returns from inside this labeled block; a break is the only way to
        // reach the throw after it.
        missingId: {
            id = R.id_2.btnConfirm;
            TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id_2.ivError1;
            ImageView ivError1 = ViewBindings.findChildViewById(rootView, id);
            if (ivError1 == null) {
                break missingId;
            }

            id = R.id_2.ivError2;
            ImageView ivError2 = ViewBindings.findChildViewById(rootView, id);
            if (ivError2 == null) {
                break missingId;
            }

            id = R.id_2.ivError3;
            ImageView ivError3 = ViewBindings.findChildViewById(rootView, id);
            if (ivError3 == null) {
                break missingId;
            }

            id = R.id_2.ivError4;
            ImageView ivError4 = ViewBindings.findChildViewById(rootView, id);
            if (ivError4 == null) {
                break missingId;
            }

            id = R.id_2.ivRight;
            ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
            if (ivRight == null) {
                break missingId;
            }

            id = R.id_2.llError;
            LinearLayout llError = ViewBindings.findChildViewById(rootView, id);
            if (llError == null) {
                break missingId;
            }

            id = R.id_2.tvSubTitle;
            TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id_2.tvTip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id_2.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id_2.vLine;
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            // The cast requires rootView itself to be a ConstraintLayout; a tree whose children
            // all match but whose root is another class fails here with ClassCastException.
            return new DialogUploadAvatarTipBinding((ConstraintLayout) rootView, btnConfirm, ivError1, ivError2,
                    ivError3, ivError4, ivRight, llError, tvSubTitle, tvTip, tvTitle, vLine);
        }
        // Example: if btnConfirm and tvTip were both absent, the first check breaks while id still
        // holds R.id_2.btnConfirm, so only that name is reported and the later views are never
        // looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
