/*
 * Binds the views of layout threexdjy_chat_page_remind_recharge_bg to typed fields. Either inflate
 * overload builds the tree and passes its root to bind. bind finds each required child by id and
 * throws on the first one missing. The root LinearLayout is exposed both by getRoot and as
 * chatPageRemindChargeParent.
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

public final class ThreexdjyChatPageRemindRechargeBgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chatPageRemindCharge;

  /**
   * Same object as rootView, because bind casts the root instead of searching for it.
   */
  @NonNull
  public final LinearLayout chatPageRemindChargeParent;

  @NonNull
  public final TextView goldBg;

  private ThreexdjyChatPageRemindRechargeBgBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chatPageRemindCharge, @NonNull LinearLayout chatPageRemindChargeParent,
      @NonNull TextView goldBg) {
    this.rootView = rootView;
    this.chatPageRemindCharge = chatPageRemindCharge;
    this.chatPageRemindChargeParent = chatPageRemindChargeParent;
    this.goldBg = goldBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatPageRemindRechargeBgBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatPageRemindRechargeBgBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params to the root; the view is added
    // to parent below only when attachToParent is true.
    View root = inflater.inflate(R.layout.threexdjy_chat_page_remind_recharge_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatPageRemindRechargeBgBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block with id still set to that view's id, so the message
    // names it; if gold_bg is absent, id is R.id.gold_bg when the throw runs.
    missingId: {
      id = R.id.chatPageRemindCharge;
      TextView chatPageRemindCharge = ViewBindings.findChildViewById(rootView, id);
      if (chatPageRemindCharge == null) {
        break missingId;
      }

      // This cast runs after chatPageRemindCharge is found, so a root that is not a LinearLayout
      // gives ClassCastException only when that child exists.
      LinearLayout chatPageRemindChargeParent = (LinearLayout) rootView;

      id = R.id.gold_bg;
      TextView goldBg = ViewBindings.findChildViewById(rootView, id);
      if (goldBg == null) {
        break missingId;
      }

      return new ThreexdjyChatPageRemindRechargeBgBinding((LinearLayout) rootView,
          chatPageRemindCharge, chatPageRemindChargeParent, goldBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
