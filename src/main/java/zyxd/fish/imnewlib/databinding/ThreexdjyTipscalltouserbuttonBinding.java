/*
 * Binds threexdjy_tipscalltouserbutton, a LinearLayout root containing chat_tip_btn,
 * chat_tip_btn_text and chat_tip_text. The inflate overloads create the tree and pass it to bind,
 * which finds the three children in that order and throws on the first absent one, so a returned
 * binding has all fields set.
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

public final class ThreexdjyTipscalltouserbuttonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chatTipBtn;

  @NonNull
  public final TextView chatTipBtnText;

  @NonNull
  public final TextView chatTipText;

  private ThreexdjyTipscalltouserbuttonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatTipBtn, @NonNull TextView chatTipBtnText,
      @NonNull TextView chatTipText) {
    this.rootView = rootView;
    this.chatTipBtn = chatTipBtn;
    this.chatTipBtnText = chatTipBtnText;
    this.chatTipText = chatTipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyTipscalltouserbuttonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyTipscalltouserbuttonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets parent shape the layout params only. addView does the
    // attach and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.threexdjy_tipscalltouserbutton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyTipscalltouserbuttonBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id, used to report a missing view.
    int id;
    // Because id is set before each search, the message names the first missing view. With
    // chat_tip_btn present but chat_tip_btn_text absent, it names chat_tip_btn_text and
    // chat_tip_text is never looked up.
    missingId: {
      id = R.id.chat_tip_btn;
      LinearLayout chatTipBtn = ViewBindings.findChildViewById(rootView, id);
      if (chatTipBtn == null) {
        break missingId;
      }

      id = R.id.chat_tip_btn_text;
      TextView chatTipBtnText = ViewBindings.findChildViewById(rootView, id);
      if (chatTipBtnText == null) {
        break missingId;
      }

      id = R.id.chat_tip_text;
      TextView chatTipText = ViewBindings.findChildViewById(rootView, id);
      if (chatTipText == null) {
        break missingId;
      }

      // The root cast runs only after all three lookups succeed, so a wrong root type shows up as
      // ClassCastException, not as the missing-view error.
      return new ThreexdjyTipscalltouserbuttonBinding((LinearLayout) rootView, chatTipBtn,
          chatTipBtnText, chatTipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
