/*
 * Binds the fourteen named views of one layout to final fields of a single object; these views
 * include two Guideline helpers and three nested ConstraintLayouts. inflate turns the layout into
 * a view tree without attaching it, optionally adds it to a parent, then calls bind. bind resolves
 * each id under the given root in declaration order and builds the object only when all fourteen
 * are found. A missing view stops the lookups at once and ends in an exception that names it, so a
 * half-filled binding is never returned.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.widget.round.RoundTextView;
import com.zenvivik.jml.R;

public final class ThreexdjyDialogReturnGiftPackBinding implements ViewBinding {
  /**
   * The layout's top-level view, exposed through getRoot; bind finds every named child below under
   * this root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout boxLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Guideline glDown;

  @NonNull
  public final Guideline glUp;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivOpenDown;

  @NonNull
  public final ImageView ivOpenUp;

  @NonNull
  public final ConstraintLayout rewardContainer;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final RoundTextView tvOpenContext;

  @NonNull
  public final TextView tvReceive;

  /**
   * Only bind calls this, after every view has been found, so no field ever holds null.
   */
  private ThreexdjyDialogReturnGiftPackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout boxLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull Guideline glDown, @NonNull Guideline glUp, @NonNull ImageView ivIcon,
      @NonNull ImageView ivOpenDown, @NonNull ImageView ivOpenUp,
      @NonNull ConstraintLayout rewardContainer, @NonNull RecyclerView rv,
      @NonNull TextView tvContent, @NonNull TextView tvOpen, @NonNull RoundTextView tvOpenContext,
      @NonNull TextView tvReceive) {
    this.rootView = rootView;
    this.boxLayout = boxLayout;
    this.contentLayout = contentLayout;
    this.glDown = glDown;
    this.glUp = glUp;
    this.ivIcon = ivIcon;
    this.ivOpenDown = ivOpenDown;
    this.ivOpenUp = ivOpenUp;
    this.rewardContainer = rewardContainer;
    this.rv = rv;
    this.tvContent = tvContent;
    this.tvOpen = tvOpen;
    this.tvOpenContext = tvOpenContext;
    this.tvReceive = tvReceive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyDialogReturnGiftPackBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach; the returned root is detached, so the
    // caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyDialogReturnGiftPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded: the inflater gets false, so parent serves only for layout
    // params, and attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.threexdjy_dialog_return_gift_pack, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null, since nothing
      // checks parent before this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyDialogReturnGiftPackBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with break. id is
    // assigned before each lookup, so after the break it still holds the id that was not found.
    missingId: {
      id = R.id.boxLayout;
      ConstraintLayout boxLayout = ViewBindings.findChildViewById(rootView, id);
      if (boxLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.glDown;
      // Guideline is a View in the same tree, so it is found the same way as the visible widgets
      // and is required just like them.
      Guideline glDown = ViewBindings.findChildViewById(rootView, id);
      if (glDown == null) {
        break missingId;
      }

      id = R.id.glUp;
      Guideline glUp = ViewBindings.findChildViewById(rootView, id);
      if (glUp == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivOpenDown;
      ImageView ivOpenDown = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenDown == null) {
        break missingId;
      }

      id = R.id.ivOpenUp;
      ImageView ivOpenUp = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenUp == null) {
        break missingId;
      }

      id = R.id.rewardContainer;
      ConstraintLayout rewardContainer = ViewBindings.findChildViewById(rootView, id);
      if (rewardContainer == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvOpen;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tvOpenContext;
      RoundTextView tvOpenContext = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenContext == null) {
        break missingId;
      }

      id = R.id.tvReceive;
      TextView tvReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvReceive == null) {
        break missingId;
      }

      // The cast needs rootView to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ThreexdjyDialogReturnGiftPackBinding((ConstraintLayout) rootView, boxLayout,
          contentLayout, glDown, glUp, ivIcon, ivOpenDown, ivOpenUp, rewardContainer, rv,
          tvContent, tvOpen, tvOpenContext, tvReceive);
    }
    // getResourceName turns the numeric id into its full name, in package:type/entry form, so the
    // message identifies the missing view rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
