/*
 * Binds a layout whose only bound child, tvNum, is inflated directly into a caller-supplied
 * parent, and that parent serves as the root. inflate attaches the layout to parent and binds
 * parent. bind fails with a NullPointerException naming the id when tvNum is absent.
 */
package com.daltavia.module_fate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.module_fate.R;

public final class ThreexdjyFateViewOnlineNotifyBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvNum;

  private ThreexdjyFateViewOnlineNotifyBinding(@NonNull View rootView, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyFateViewOnlineNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with the message "parent" before the inflater is touched.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.threexdjy_fate_view_online_notify, parent);
    return bind(parent);
  }

  @NonNull
  public static ThreexdjyFateViewOnlineNotifyBinding bind(@NonNull View rootView) {
    // With a single child there is no labeled block: the one lookup either succeeds or throws on
    // the spot.
    int id = R.id.tvNum;
    TextView tvNum = ViewBindings.findChildViewById(rootView, id);
    if (tvNum == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is the view passed in, so on inflate's path getRoot returns the parent container
    // itself.
    return new ThreexdjyFateViewOnlineNotifyBinding(rootView, tvNum);
  }
}
