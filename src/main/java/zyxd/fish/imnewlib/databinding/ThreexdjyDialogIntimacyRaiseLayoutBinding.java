/*
 * Binds a small dialog layout to an object exposing its views as fields: a LinearLayout root with
 * two LinearLayout children. inflate turns the layout resource into views and hands them to bind.
 * bind finds both children by id and returns a new instance, or throws naming the first missing
 * id.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyxd.fish.imnewlib.R;

public final class ThreexdjyDialogIntimacyRaiseLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dialogIntimacyChat;

  @NonNull
  public final LinearLayout dialogIntimacyGift;

  /**
   * Both children have the same type, so swapping the two arguments would compile yet point each
   * field at the other view; bind passes them in declaration order.
   */
  private ThreexdjyDialogIntimacyRaiseLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogIntimacyChat, @NonNull LinearLayout dialogIntimacyGift) {
    this.rootView = rootView;
    this.dialogIntimacyChat = dialogIntimacyChat;
    this.dialogIntimacyGift = dialogIntimacyGift;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyDialogIntimacyRaiseLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyDialogIntimacyRaiseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The addView below does the attaching, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.threexdjy_dialog_intimacy_raise_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyDialogIntimacyRaiseLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If dialogIntimacyChat is missing, the break happens with id still equal to its id, so the
    // gift lookup is skipped and the message names dialogIntimacyChat.
    missingId: {
      id = R.id.dialogIntimacyChat;
      LinearLayout dialogIntimacyChat = ViewBindings.findChildViewById(rootView, id);
      if (dialogIntimacyChat == null) {
        break missingId;
      }

      id = R.id.dialogIntimacyGift;
      LinearLayout dialogIntimacyGift = ViewBindings.findChildViewById(rootView, id);
      if (dialogIntimacyGift == null) {
        break missingId;
      }

      // Casting requires a LinearLayout root; any other root type throws ClassCastException after
      // both lookups succeed.
      return new ThreexdjyDialogIntimacyRaiseLayoutBinding((LinearLayout) rootView,
          dialogIntimacyChat, dialogIntimacyGift);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
