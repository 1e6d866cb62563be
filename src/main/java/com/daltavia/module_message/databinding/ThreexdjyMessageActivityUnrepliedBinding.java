/*
 * Binds the unreplied-messages screen: a ConstraintLayout root with a title bar, a
 * SmartRefreshLayout, a RecyclerView and an empty-state text view. Both inflate overloads pass the
 * inflated root to bind, and bind can also be called directly on an existing view. bind looks up
 * four children by id in the order recyclerView, refreshLayout, titleBar, tvEmpty. It throws on
 * the first one that is absent and names it, so it never returns a partial binding.
 */
package com.daltavia.module_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.daltavia.module_message.R;
import com.daltavia.pins_common.widget.titlebar.CommonTitleBarView;

public final class ThreexdjyMessageActivityUnrepliedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Located by id as a child of the root; getRoot returns the ConstraintLayout, not this view.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CommonTitleBarView titleBar;

  /**
   * Only the reference is kept; nothing here sets its text or visibility.
   */
  @NonNull
  public final TextView tvEmpty;

  private ThreexdjyMessageActivityUnrepliedBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull CommonTitleBarView titleBar, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyMessageActivityUnrepliedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root's layout_ attributes are not applied
    // as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyMessageActivityUnrepliedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the view is added to it below.
    View root = inflater.inflate(R.layout.threexdjy_message_activity_unreplied, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyMessageActivityUnrepliedBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order fixes which id is reported. With both refreshLayout and tvEmpty missing,
    // the block breaks at refreshLayout, and tvEmpty is never checked.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CommonTitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all four children are found.
      return new ThreexdjyMessageActivityUnrepliedBinding((ConstraintLayout) rootView, recyclerView,
          refreshLayout, titleBar, tvEmpty);
    }
    // id still holds the failed lookup's id here, because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
