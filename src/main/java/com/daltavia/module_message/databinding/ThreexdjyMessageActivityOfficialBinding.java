/*
 * Binds the official-accounts screen, a LinearLayout root holding four OfficialHeaderView rows and
 * a title bar. Both inflate overloads end in bind. bind looks up the five children by id in
 * declaration order and throws on the first one that is absent, naming its resource. All four rows
 * share one class, so only their ids tell them apart: swapping two ids in the layout would still
 * bind without error but attach each field to the other row.
 */
package com.daltavia.module_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.module_message.R;
import com.daltavia.pins_common.widget.titlebar.CommonTitleBarView;
import com.daltavia.pins_conversation.widget.OfficialHeaderView;

public final class ThreexdjyMessageActivityOfficialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OfficialHeaderView officialActivityHelper;

  @NonNull
  public final OfficialHeaderView officialOnlineNotify;

  @NonNull
  public final OfficialHeaderView officialSystemMessageNew;

  @NonNull
  public final OfficialHeaderView officialSystemSecretary;

  @NonNull
  public final CommonTitleBarView titleBar;

  private ThreexdjyMessageActivityOfficialBinding(@NonNull LinearLayout rootView,
      @NonNull OfficialHeaderView officialActivityHelper,
      @NonNull OfficialHeaderView officialOnlineNotify,
      @NonNull OfficialHeaderView officialSystemMessageNew,
      @NonNull OfficialHeaderView officialSystemSecretary, @NonNull CommonTitleBarView titleBar) {
    this.rootView = rootView;
    this.officialActivityHelper = officialActivityHelper;
    this.officialOnlineNotify = officialOnlineNotify;
    this.officialSystemMessageNew = officialSystemMessageNew;
    this.officialSystemSecretary = officialSystemSecretary;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyMessageActivityOfficialBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the attach branch below is never taken on
    // this path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyMessageActivityOfficialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; with attachToParent true it must be
    // non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.threexdjy_message_activity_official, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyMessageActivityOfficialBinding bind(@NonNull View rootView) {
    int id;
    // Any of the five may be the one reported. For example, if officialSystemSecretary is absent,
    // the first three lookups pass, id is set to its id, and the block breaks before titleBar is
    // tried.
    missingId: {
      id = R.id.officialActivityHelper;
      OfficialHeaderView officialActivityHelper = ViewBindings.findChildViewById(rootView, id);
      if (officialActivityHelper == null) {
        break missingId;
      }

      id = R.id.officialOnlineNotify;
      OfficialHeaderView officialOnlineNotify = ViewBindings.findChildViewById(rootView, id);
      if (officialOnlineNotify == null) {
        break missingId;
      }

      id = R.id.officialSystemMessageNew;
      OfficialHeaderView officialSystemMessageNew = ViewBindings.findChildViewById(rootView, id);
      if (officialSystemMessageNew == null) {
        break missingId;
      }

      id = R.id.officialSystemSecretary;
      OfficialHeaderView officialSystemSecretary = ViewBindings.findChildViewById(rootView, id);
      if (officialSystemSecretary == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CommonTitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after all five lookups, so a wrong root type surfaces as
      // ClassCastException only once every child has been found.
      return new ThreexdjyMessageActivityOfficialBinding((LinearLayout) rootView,
          officialActivityHelper, officialOnlineNotify, officialSystemMessageNew,
          officialSystemSecretary, titleBar);
    }
    // Reached only through a break, because the successful path returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
