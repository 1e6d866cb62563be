/*
 * Binds four views (a close ImageView, a description TextView, an open RoundTextView and a title
 * TextView) that a layout inflates into a parent the caller supplies. inflate attaches the content
 * to that parent and binds the parent, so getRoot returns it. bind finds each view by id in a
 * fixed order. It returns a binding only when all four exist; otherwise it throws, naming the
 * first id it failed to find.
 */
package com.daltavia.module_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.widget.round.RoundTextView;
import com.daltavia.module_message.R;

public final class ThreexdjyMessageViewOpenSystemNotifyBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivNotifyClose;

  @NonNull
  public final TextView tvNotifyDesc;

  @NonNull
  public final RoundTextView tvNotifyOpen;

  @NonNull
  public final TextView tvNotifyTitle;

  private ThreexdjyMessageViewOpenSystemNotifyBinding(@NonNull View rootView,
      @NonNull ImageView ivNotifyClose, @NonNull TextView tvNotifyDesc,
      @NonNull RoundTextView tvNotifyOpen, @NonNull TextView tvNotifyTitle) {
    this.rootView = rootView;
    this.ivNotifyClose = ivNotifyClose;
    this.tvNotifyDesc = tvNotifyDesc;
    this.tvNotifyOpen = tvNotifyOpen;
    this.tvNotifyTitle = tvNotifyTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyMessageViewOpenSystemNotifyBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // parent is required because the content is merged into it and it becomes the root that bind
    // searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views under parent; bind below must receive parent rather than the
    // inflated result.
    inflater.inflate(R.layout.threexdjy_message_view_open_system_notify, parent);
    return bind(parent);
  }

  @NonNull
  public static ThreexdjyMessageViewOpenSystemNotifyBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is ivNotifyClose, tvNotifyDesc, tvNotifyOpen, then tvNotifyTitle. Each miss
    // sets id and breaks. If tvNotifyOpen and tvNotifyTitle are both missing, only tvNotifyOpen is
    // reported, because its check runs first.
    missingId: {
      ImageView ivNotifyClose = ViewBindings.findChildViewById(rootView, R.id.ivNotifyClose);
      if (ivNotifyClose == null) {
        id = R.id.ivNotifyClose;
        break missingId;
      }
      TextView tvNotifyDesc = ViewBindings.findChildViewById(rootView, R.id.tvNotifyDesc);
      if (tvNotifyDesc == null) {
        id = R.id.tvNotifyDesc;
        break missingId;
      }
      // The found view is assigned to a RoundTextView variable without a visible cast, so a view
      // of another type under this id fails with ClassCastException rather than this message.
      RoundTextView tvNotifyOpen = ViewBindings.findChildViewById(rootView, R.id.tvNotifyOpen);
      if (tvNotifyOpen == null) {
        id = R.id.tvNotifyOpen;
        break missingId;
      }
      TextView tvNotifyTitle = ViewBindings.findChildViewById(rootView, R.id.tvNotifyTitle);
      if (tvNotifyTitle == null) {
        id = R.id.tvNotifyTitle;
        break missingId;
      }
      // Reached only after all four lookups succeed, so no field of the binding is ever null.
      return new ThreexdjyMessageViewOpenSystemNotifyBinding(rootView, ivNotifyClose, tvNotifyDesc,
          tvNotifyOpen, tvNotifyTitle);
    }
    // Runs only after a break, which means id always holds the first missing view's id when the
    // name is resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
