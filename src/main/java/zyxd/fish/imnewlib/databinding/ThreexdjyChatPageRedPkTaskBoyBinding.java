/*
 * Binds a layout with a FrameLayout root, a LinearLayout, three TextViews and an ImageView, each
 * found once by id and kept in a final field. Inflate builds the tree from the layout resource and
 * delegates to bind. Bind returns a complete binding or throws an exception naming the first child
 * it could not find.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyxd.fish.imnewlib.R;

public final class ThreexdjyChatPageRedPkTaskBoyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout redPkgTaskBoyParent;

  @NonNull
  public final LinearLayout redPkgTaskClickView;

  @NonNull
  public final TextView redPkgTaskContent;

  @NonNull
  public final TextView redPkgTaskCount;

  @NonNull
  public final ImageView redPkgTaskIcon;

  @NonNull
  public final TextView redPkgTaskUnit;

  /**
   * Private, so the arguments arrive from bind already checked against null.
   */
  private ThreexdjyChatPageRedPkTaskBoyBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout redPkgTaskBoyParent, @NonNull LinearLayout redPkgTaskClickView,
      @NonNull TextView redPkgTaskContent, @NonNull TextView redPkgTaskCount,
      @NonNull ImageView redPkgTaskIcon, @NonNull TextView redPkgTaskUnit) {
    this.rootView = rootView;
    this.redPkgTaskBoyParent = redPkgTaskBoyParent;
    this.redPkgTaskClickView = redPkgTaskClickView;
    this.redPkgTaskContent = redPkgTaskContent;
    this.redPkgTaskCount = redPkgTaskCount;
    this.redPkgTaskIcon = redPkgTaskIcon;
    this.redPkgTaskUnit = redPkgTaskUnit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatPageRedPkTaskBoyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatPageRedPkTaskBoyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the caller's flag decides whether to attach. The parent, when
    // given, still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.threexdjy_chat_page_red_pk_task_boy, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatPageRedPkTaskBoyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This field is taken by cast, not by lookup, so it never causes the missing-view error. A
      // root of another type throws ClassCastException instead.
      FrameLayout redPkgTaskBoyParent = (FrameLayout) rootView;

      id = R.id.redPkgTaskClickView;
      // Lookups run top to bottom and stop at the first null, so views further down are not
      // searched once one lookup fails.
      LinearLayout redPkgTaskClickView = ViewBindings.findChildViewById(rootView, id);
      if (redPkgTaskClickView == null) {
        break missingId;
      }

      id = R.id.redPkgTaskContent;
      TextView redPkgTaskContent = ViewBindings.findChildViewById(rootView, id);
      if (redPkgTaskContent == null) {
        break missingId;
      }

      id = R.id.redPkgTaskCount;
      TextView redPkgTaskCount = ViewBindings.findChildViewById(rootView, id);
      if (redPkgTaskCount == null) {
        break missingId;
      }

      id = R.id.redPkgTaskIcon;
      ImageView redPkgTaskIcon = ViewBindings.findChildViewById(rootView, id);
      if (redPkgTaskIcon == null) {
        break missingId;
      }

      id = R.id.redPkgTaskUnit;
      TextView redPkgTaskUnit = ViewBindings.findChildViewById(rootView, id);
      if (redPkgTaskUnit == null) {
        break missingId;
      }

      // Reached only when all five lookups have succeeded.
      return new ThreexdjyChatPageRedPkTaskBoyBinding((FrameLayout) rootView, redPkgTaskBoyParent,
          redPkgTaskClickView, redPkgTaskContent, redPkgTaskCount, redPkgTaskIcon, redPkgTaskUnit);
    }
    // For example, with redPkgTaskCount absent, id was last set to R.id.redPkgTaskCount, so the
    // message ends in id/redPkgTaskCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
