/*
 * Holds typed references to the eight named views of one layout so callers read fields instead of
 * searching the view tree. An instance comes from inflate, which inflates the layout and hands the
 * new root to bind, or from calling bind directly on a tree inflated elsewhere. bind looks the
 * views up in a fixed order and either builds the object or throws an exception naming the first
 * view it could not find. The references are set once in the constructor and never change.
 */
package zyxd.fish.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.widget.round.RoundLinearLayout;
import com.zenvivik.jml.R;

public final class ThreexdjyDialogReturnGiftPackAccostBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is private, so callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundLinearLayout btnLayout;

  @NonNull
  public final RoundLinearLayout contentLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTopIcon;

  @NonNull
  public final RecyclerView rv1;

  @NonNull
  public final RecyclerView rv2;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  /**
   * Private, so bind is the only way in, and bind passes only lookups that came back non-null.
   */
  private ThreexdjyDialogReturnGiftPackAccostBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundLinearLayout btnLayout, @NonNull RoundLinearLayout contentLayout,
      @NonNull ImageView ivClose, @NonNull ImageView ivTopIcon, @NonNull RecyclerView rv1,
      @NonNull RecyclerView rv2, @NonNull TextView tvTitle1, @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.btnLayout = btnLayout;
    this.contentLayout = contentLayout;
    this.ivClose = ivClose;
    this.ivTopIcon = ivTopIcon;
    this.rv1 = rv1;
    this.rv2 = rv2;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyDialogReturnGiftPackAccostBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyDialogReturnGiftPackAccostBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent only supplies layout params, and the
    // attach, when requested, is done separately just below.
    View root = inflater.inflate(R.layout.threexdjy_dialog_return_gift_pack_accost, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyDialogReturnGiftPackAccostBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup, so when a lookup returns null and breaks out of this
    // block, id still holds that view's id for the message below.
    missingId: {
      id = R.id.btnLayout;
      RoundLinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      RoundLinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivTopIcon;
      ImageView ivTopIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTopIcon == null) {
        break missingId;
      }

      id = R.id.rv1;
      RecyclerView rv1 = ViewBindings.findChildViewById(rootView, id);
      if (rv1 == null) {
        break missingId;
      }

      id = R.id.rv2;
      RecyclerView rv2 = ViewBindings.findChildViewById(rootView, id);
      if (rv2 == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout; otherwise this cast fails with
      // ClassCastException even though all eight lookups succeeded.
      return new ThreexdjyDialogReturnGiftPackAccostBinding((ConstraintLayout) rootView, btnLayout,
          contentLayout, ivClose, ivTopIcon, rv1, rv2, tvTitle1, tvTitle2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
