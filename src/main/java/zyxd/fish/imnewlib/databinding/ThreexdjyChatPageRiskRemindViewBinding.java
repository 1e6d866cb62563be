/*
 * Binds the views of layout threexdjy_chat_page_risk_remind_view, whose content is inflated
 * straight into a caller's parent. That parent then serves as the binding root: getRoot returns it
 * and bind searches it for the three required children.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyxd.fish.imnewlib.R;

public final class ThreexdjyChatPageRiskRemindViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout chatNoticeLin;

  @NonNull
  public final TextView noticeContent;

  @NonNull
  public final TextView noticeContentExtra;

  private ThreexdjyChatPageRiskRemindViewBinding(@NonNull View rootView,
      @NonNull LinearLayout chatNoticeLin, @NonNull TextView noticeContent,
      @NonNull TextView noticeContentExtra) {
    this.rootView = rootView;
    this.chatNoticeLin = chatNoticeLin;
    this.noticeContent = noticeContent;
    this.noticeContentExtra = noticeContentExtra;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatPageRiskRemindViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front with a NullPointerException naming it, before any
    // inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Two-argument inflate with a non-null parent attaches the inflated content to parent, so no
    // addView is needed here.
    inflater.inflate(R.layout.threexdjy_chat_page_risk_remind_view, parent);
    // bind receives parent, not the inflated view, so the lookups search everything under parent.
    return bind(parent);
  }

  @NonNull
  public static ThreexdjyChatPageRiskRemindViewBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id naming that view; for example, a missing notice_content
    // gives a message with its resource name and skips the notice_content_extra lookup.
    missingId: {
      id = R.id.chat_notice_lin;
      LinearLayout chatNoticeLin = ViewBindings.findChildViewById(rootView, id);
      if (chatNoticeLin == null) {
        break missingId;
      }

      id = R.id.notice_content;
      TextView noticeContent = ViewBindings.findChildViewById(rootView, id);
      if (noticeContent == null) {
        break missingId;
      }

      id = R.id.notice_content_extra;
      TextView noticeContentExtra = ViewBindings.findChildViewById(rootView, id);
      if (noticeContentExtra == null) {
        break missingId;
      }

      return new ThreexdjyChatPageRiskRemindViewBinding(rootView, chatNoticeLin, noticeContent,
          noticeContentExtra);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
