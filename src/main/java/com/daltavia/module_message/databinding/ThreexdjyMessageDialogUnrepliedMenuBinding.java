/*
 * Binds the threexdjy_message_dialog_unreplied_menu layout, whose root is the base library's
 * RoundConstraintLayout, to a RecyclerView moreRv and a TextView tvMore. inflate builds the tree
 * detached, attaches it only on request, and always returns through bind. bind looks up moreRv and
 * then tvMore. If both are found it builds the binding; otherwise it throws with the resource name
 * of the first one missing.
 */
package com.daltavia.module_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.widget.round.RoundConstraintLayout;
import com.daltavia.module_message.R;

public final class ThreexdjyMessageDialogUnrepliedMenuBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RecyclerView moreRv;

  @NonNull
  public final TextView tvMore;

  private ThreexdjyMessageDialogUnrepliedMenuBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RecyclerView moreRv, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.moreRv = moreRv;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyMessageDialogUnrepliedMenuBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyMessageDialogUnrepliedMenuBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only to build the root's layout parameters; attaching is
    // done by addView below and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.threexdjy_message_dialog_unreplied_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyMessageDialogUnrepliedMenuBinding bind(@NonNull View rootView) {
    // Leaves the missingId block with the id of the first child that is absent.
    int id;
    missingId: {
      id = R.id.moreRv;
      RecyclerView moreRv = ViewBindings.findChildViewById(rootView, id);
      if (moreRv == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // The cast requires the root to be a RoundConstraintLayout; any other root class throws
      // ClassCastException after both children were found.
      return new ThreexdjyMessageDialogUnrepliedMenuBinding((RoundConstraintLayout) rootView,
          moreRv, tvMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
