/*
 * Binds threexdjy_tipsnotgoldbutton, whose LinearLayout root holds two LinearLayout containers,
 * chat_tip_btn and chat_tip_btn2, plus the chat_tip_text view. bind resolves them in that order
 * and throws naming the first absent id. The ids chat_tip_btn and chat_tip_text share their names
 * with those in ThreexdjyTipscalltouserbuttonBinding, but each binding searches only under the
 * root it is given.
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

public final class ThreexdjyTipsnotgoldbuttonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chatTipBtn;

  @NonNull
  public final LinearLayout chatTipBtn2;

  @NonNull
  public final TextView chatTipText;

  private ThreexdjyTipsnotgoldbuttonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatTipBtn, @NonNull LinearLayout chatTipBtn2,
      @NonNull TextView chatTipText) {
    this.rootView = rootView;
    this.chatTipBtn = chatTipBtn;
    this.chatTipBtn2 = chatTipBtn2;
    this.chatTipText = chatTipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyTipsnotgoldbuttonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyTipsnotgoldbuttonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent contributes layout params only. The attach is done by addView, so a null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.threexdjy_tipsnotgoldbutton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyTipsnotgoldbuttonBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id, used to report a missing view.
    int id;
    // If chat_tip_btn2 is missing, id still holds R.id.chat_tip_btn2 when the block breaks, and
    // the chat_tip_text lookup is skipped.
    missingId: {
      id = R.id.chat_tip_btn;
      LinearLayout chatTipBtn = ViewBindings.findChildViewById(rootView, id);
      if (chatTipBtn == null) {
        break missingId;
      }

      id = R.id.chat_tip_btn2;
      LinearLayout chatTipBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (chatTipBtn2 == null) {
        break missingId;
      }

      id = R.id.chat_tip_text;
      TextView chatTipText = ViewBindings.findChildViewById(rootView, id);
      if (chatTipText == null) {
        break missingId;
      }

      // Casts only after every child is found, so a root of another type throws ClassCastException
      // instead.
      return new ThreexdjyTipsnotgoldbuttonBinding((LinearLayout) rootView, chatTipBtn, chatTipBtn2,
          chatTipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
