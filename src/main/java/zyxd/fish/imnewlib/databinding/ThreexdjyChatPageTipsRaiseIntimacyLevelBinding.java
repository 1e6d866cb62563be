/*
 * Binds the raise-intimacy-level chat tip layout. inflate builds its view tree and bind turns it
 * into a holder with the LinearLayout root and one required text child. bind can also be called on
 * a tree inflated elsewhere, provided it has the same root type and child id.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyxd.fish.imnewlib.R;

public final class ThreexdjyChatPageTipsRaiseIntimacyLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chatPageTipsRaiseIntimacyLv;

  private ThreexdjyChatPageTipsRaiseIntimacyLevelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chatPageTipsRaiseIntimacyLv) {
    this.rootView = rootView;
    this.chatPageTipsRaiseIntimacyLv = chatPageTipsRaiseIntimacyLv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatPageTipsRaiseIntimacyLevelBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller decides where and when the root
    // is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatPageTipsRaiseIntimacyLevelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.threexdjy_chat_page_tips_raise_intimacy_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatPageTipsRaiseIntimacyLevelBinding bind(@NonNull View rootView) {
    // On the first missing child, leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.chatPageTipsRaiseIntimacyLv;
      // findChildViewById searches below rootView, so a null result means no descendant carries
      // this id, for example when the layout was edited to remove it.
      TextView chatPageTipsRaiseIntimacyLv = ViewBindings.findChildViewById(rootView, id);
      if (chatPageTipsRaiseIntimacyLv == null) {
        break missingId;
      }

      return new ThreexdjyChatPageTipsRaiseIntimacyLevelBinding((LinearLayout) rootView,
          chatPageTipsRaiseIntimacyLv);
    }
    // getResourceName turns the numeric id into a readable name such as
    // <package>:id/chatPageTipsRaiseIntimacyLv for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
