/*
 * Wraps the threexdjy_chat_page_user_info_v_item layout, whose root is a single TextView with no
 * children to look up. Both inflate overloads end in bind, which only checks for null and casts
 * the root, so the binding's two fields name the same TextView.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zyxd.fish.imnewlib.R;

public final class ThreexdjyChatPageUserInfoVItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView vItemTv;

  private ThreexdjyChatPageUserInfoVItemBinding(@NonNull TextView rootView,
      @NonNull TextView vItemTv) {
    this.rootView = rootView;
    this.vItemTv = vItemTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatPageUserInfoVItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatPageUserInfoVItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.threexdjy_chat_page_user_info_v_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatPageUserInfoVItemBinding bind(@NonNull View rootView) {
    // Without this check a null rootView would pass the cast and produce a binding with null
    // fields; the exception message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView rootView1 = (TextView) rootView;

    return new ThreexdjyChatPageUserInfoVItemBinding(rootView1, rootView1);
  }
}
