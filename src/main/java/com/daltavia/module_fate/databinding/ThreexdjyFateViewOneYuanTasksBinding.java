/*
 * Binds a layout that is inflated straight into a caller's parent, so the parent itself becomes
 * the binding's root and directly holds the progress bar and three text views. inflate adds the
 * layout's views to parent and then calls bind on parent. bind looks up the four children in order
 * and throws a NullPointerException naming the first id that is absent.
 */
package com.daltavia.module_fate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.module_fate.R;

public final class ThreexdjyFateViewOneYuanTasksBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root here is whatever container received the layout's views,
   * not a view the layout creates.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvProgressText;

  @NonNull
  public final TextView tvUnit;

  private ThreexdjyFateViewOneYuanTasksBinding(@NonNull View rootView,
      @NonNull ProgressBar progressBar, @NonNull TextView tvAmount, @NonNull TextView tvProgressText,
      @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tvAmount = tvAmount;
    this.tvProgressText = tvProgressText;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Takes no attach flag because the parent always receives the views. The explicit check turns a
   * null parent into a NullPointerException with the message "parent" before any inflation
   * happens.
   */
  @NonNull
  public static ThreexdjyFateViewOneYuanTasksBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no third argument, the inflater attaches the inflated content to
    // parent, which is why bind is given parent and not the returned view.
    inflater.inflate(R.layout.threexdjy_fate_view_one_yuan_tasks, parent);
    return bind(parent);
  }

  @NonNull
  public static ThreexdjyFateViewOneYuanTasksBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    // Falling out of this block is possible only through a break, so the code after it always sees
    // the id of the first child not found.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvProgressText;
      TextView tvProgressText = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressText == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Reached only after all four lookups succeeded, so no field of the binding is null.
      return new ThreexdjyFateViewOneYuanTasksBinding(rootView, progressBar, tvAmount,
          tvProgressText, tvUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
