/*
 * Binds threexdjy_push_online_app_inner_layout, exposing an icon, an interval view, message and
 * name texts, a reply text and its parent, a second image, and pushInAppParent. bind searches the
 * seven child ids in order and throws naming the first one missing. pushInAppParent is never
 * searched: it is the root itself, cast to LinearLayout. Callers inflate or bind once and then use
 * the final fields, with getRoot and pushInAppParent returning the same object.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyxd.fish.imnewlib.R;

public final class ThreexdjyPushOnlineAppInnerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView pushInAppIcon;

  /**
   * Typed as plain View, so any widget class under this id in the layout is accepted without a
   * cast.
   */
  @NonNull
  public final View pushInAppIntervalView;

  @NonNull
  public final TextView pushInAppMsg;

  @NonNull
  public final TextView pushInAppName;

  /**
   * Refers to the same object as rootView, so changes made through either field affect the whole
   * inflated tree.
   */
  @NonNull
  public final LinearLayout pushInAppParent;

  @NonNull
  public final TextView pushInAppReply;

  @NonNull
  public final LinearLayout pushInAppReplyParent;

  @NonNull
  public final ImageView pushInappBad;

  private ThreexdjyPushOnlineAppInnerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView pushInAppIcon, @NonNull View pushInAppIntervalView,
      @NonNull TextView pushInAppMsg, @NonNull TextView pushInAppName,
      @NonNull LinearLayout pushInAppParent, @NonNull TextView pushInAppReply,
      @NonNull LinearLayout pushInAppReplyParent, @NonNull ImageView pushInappBad) {
    this.rootView = rootView;
    this.pushInAppIcon = pushInAppIcon;
    this.pushInAppIntervalView = pushInAppIntervalView;
    this.pushInAppMsg = pushInAppMsg;
    this.pushInAppName = pushInAppName;
    this.pushInAppParent = pushInAppParent;
    this.pushInAppReply = pushInAppReply;
    this.pushInAppReplyParent = pushInAppReplyParent;
    this.pushInappBad = pushInappBad;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyPushOnlineAppInnerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyPushOnlineAppInnerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. The manual addView does the attach, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.threexdjy_push_online_app_inner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyPushOnlineAppInnerLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id, used to report a missing view.
    int id;
    missingId: {
      id = R.id.pushInAppIcon;
      ImageView pushInAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (pushInAppIcon == null) {
        break missingId;
      }

      id = R.id.pushInAppIntervalView;
      View pushInAppIntervalView = ViewBindings.findChildViewById(rootView, id);
      if (pushInAppIntervalView == null) {
        break missingId;
      }

      id = R.id.pushInAppMsg;
      TextView pushInAppMsg = ViewBindings.findChildViewById(rootView, id);
      if (pushInAppMsg == null) {
        break missingId;
      }

      id = R.id.pushInAppName;
      TextView pushInAppName = ViewBindings.findChildViewById(rootView, id);
      if (pushInAppName == null) {
        break missingId;
      }

      // The cast sits between lookups, so a wrong root type throws ClassCastException only after
      // the first four children were found. This reference goes to the constructor twice, as both
      // root and pushInAppParent.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.pushInAppReply;
      TextView pushInAppReply = ViewBindings.findChildViewById(rootView, id);
      if (pushInAppReply == null) {
        break missingId;
      }

      id = R.id.pushInAppReplyParent;
      LinearLayout pushInAppReplyParent = ViewBindings.findChildViewById(rootView, id);
      if (pushInAppReplyParent == null) {
        break missingId;
      }

      // The id name is pushInapp_bad while the field is pushInappBad. If all earlier ids exist but
      // this one is missing, the message names pushInapp_bad.
      id = R.id.pushInapp_bad;
      ImageView pushInappBad = ViewBindings.findChildViewById(rootView, id);
      if (pushInappBad == null) {
        break missingId;
      }

      return new ThreexdjyPushOnlineAppInnerLayoutBinding(rootView_, pushInAppIcon,
          pushInAppIntervalView, pushInAppMsg, pushInAppName, rootView_, pushInAppReply,
          pushInAppReplyParent, pushInappBad);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
