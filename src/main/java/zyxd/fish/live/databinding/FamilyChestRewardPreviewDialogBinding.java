/*
 * Binds the family chest reward preview dialog layout, exposing its ConstraintLayout root and five
 * child views as typed fields. inflate creates the layout from a LayoutInflater and hands it to
 * bind, which resolves the child ids one by one. bind returns a new object only when every id is
 * found; the first id that cannot be found is reported through a NullPointerException.
 */
package zyxd.fish.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivik.jml.R;

public final class FamilyChestRewardPreviewDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * btnKnow is bound as a Button, so a layout entry with this id of another view class fails the
     * implicit cast in bind.
     */
    @NonNull
    public final Button btnKnow;

    @NonNull
    public final ImageView ivClose;

    /**
     * No adapter or layout manager is attached here; the RecyclerView is passed on exactly as the
     * layout inflated it.
     */
    @NonNull
    public final RecyclerView rvActiveChest;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    private FamilyChestRewardPreviewDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnKnow,
            @NonNull ImageView ivClose, @NonNull RecyclerView rvActiveChest, @NonNull TextView tvContent,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnKnow = btnKnow;
        this.ivClose = ivClose;
        this.rvActiveChest = rvActiveChest;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FamilyChestRewardPreviewDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false: the root comes back detached and has no
        // container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FamilyChestRewardPreviewDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the inflater parent but false sizes root against parent's layout params without
        // adding it; adding, if requested, happens on the next line.
        View root = inflater.inflate(R.layout.family_chest_reward_preview_dialog, parent, false);
        if (attachToParent) {
            // Precondition: parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FamilyChestRewardPreviewDialogBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a failure can name the missing view.
        int id;
        missingId: {
            id = R.id_2.btnKnow;
            // findChildViewById searches below rootView, not rootView itself, and returns null
            // when no descendant has this id.
            Button btnKnow = ViewBindings.findChildViewById(rootView, id);
            if (btnKnow == null) {
                break missingId;
            }

            id = R.id_2.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id_2.rvActiveChest;
            RecyclerView rvActiveChest = ViewBindings.findChildViewById(rootView, id);
            if (rvActiveChest == null) {
                break missingId;
            }

            id = R.id_2.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id_2.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Also requires rootView itself to be a ConstraintLayout; any other root class throws
            // ClassCastException here.
            return new FamilyChestRewardPreviewDialogBinding((ConstraintLayout) rootView, btnKnow, ivClose,
                    rvActiveChest, tvContent, tvTitle);
        }
        // Example: with ivClose missing, btnKnow resolves, the second check breaks with id equal
        // to R.id_2.ivClose, and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
