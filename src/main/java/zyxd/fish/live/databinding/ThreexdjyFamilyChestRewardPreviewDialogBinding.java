/*
 * Binds the views of the family chest reward preview dialog layout: a button, a close image, a
 * RecyclerView and two text views. inflate builds the layout and passes its root to bind. bind
 * looks up each child by id and returns a binding only when all five exist; otherwise it throws a
 * NullPointerException naming the missing id.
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

public final class ThreexdjyFamilyChestRewardPreviewDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnKnow;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvActiveChest;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private ThreexdjyFamilyChestRewardPreviewDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnKnow, @NonNull ImageView ivClose, @NonNull RecyclerView rvActiveChest,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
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
  public static ThreexdjyFamilyChestRewardPreviewDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyFamilyChestRewardPreviewDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching so the returned view is the layout root, which
    // bind expects; attaching happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.threexdjy_family_chest_reward_preview_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyFamilyChestRewardPreviewDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, so control falls
    // to the shared throw below with id still holding the resource that was not found.
    missingId: {
      id = R.id.btnKnow;
      // The element type is inferred from the assignment, so a view of another class under this id
      // fails with a ClassCastException instead of the missing-view error.
      Button btnKnow = ViewBindings.findChildViewById(rootView, id);
      if (btnKnow == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvActiveChest;
      RecyclerView rvActiveChest = ViewBindings.findChildViewById(rootView, id);
      if (rvActiveChest == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ThreexdjyFamilyChestRewardPreviewDialogBinding((ConstraintLayout) rootView, btnKnow,
          ivClose, rvActiveChest, tvContent, tvTitle);
    }
    // getResourceName turns the numeric id into its resource name, for example the entry for
    // tvTitle if that was the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
