/*
 * Holds references to the close icon, main icon, completion button and description text of the
 * complete-info-tasks view. inflate adds the layout's views straight into the given parent and
 * binds against that parent, so the parent itself becomes the root. bind returns a binding only
 * when all four ids are found.
 */
package com.daltavia.module_fate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.widget.round.RoundTextView;
import com.daltavia.module_fate.R;

public final class ThreexdjyFateViewCompleteInfoTasksBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RoundTextView tvBtnComplete;

  @NonNull
  public final TextView tvDesc;

  private ThreexdjyFateViewCompleteInfoTasksBinding(@NonNull View rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivIcon, @NonNull RoundTextView tvBtnComplete,
      @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.tvBtnComplete = tvBtnComplete;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The two-argument inflate attaches the inflated content to parent, and bind then searches
   * parent. The views with these ids must therefore end up under it.
   */
  @NonNull
  public static ThreexdjyFateViewCompleteInfoTasksBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation, so this check makes a null parent fail at once with the
    // message parent, before any inflation runs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.threexdjy_fate_view_complete_info_tasks, parent);
    // Binding parent rather than a separate inflated root is what makes getRoot return the
    // caller's container.
    return bind(parent);
  }

  @NonNull
  public static ThreexdjyFateViewCompleteInfoTasksBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Example: a missing tvBtnComplete leaves id at R.id.tvBtnComplete after ivClose and ivIcon
    // were found, and tvDesc is never looked up.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvBtnComplete;
      RoundTextView tvBtnComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnComplete == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      return new ThreexdjyFateViewCompleteInfoTasksBinding(rootView, ivClose, ivIcon, tvBtnComplete,
          tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
