/*
 * Wraps the threexdjy_chat_page_guard tree and exposes five child views by type. inflate builds
 * the tree and hands it to bind, which looks up the cancel, card, desc, money and sure views in
 * that order. The first id not found ends the search with a NullPointerException naming that id.
 * An instance therefore exists only when all five were found, and its fields are then never null.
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

public final class ThreexdjyChatPageGuardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chatGuardCancel;

  @NonNull
  public final LinearLayout chatGuardCard;

  @NonNull
  public final TextView chatGuardDesc;

  @NonNull
  public final TextView chatGuardMoney;

  @NonNull
  public final LinearLayout chatGuardSure;

  /**
   * Private; it stores the references without checks, because bind has already done them.
   */
  private ThreexdjyChatPageGuardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatGuardCancel, @NonNull LinearLayout chatGuardCard,
      @NonNull TextView chatGuardDesc, @NonNull TextView chatGuardMoney,
      @NonNull LinearLayout chatGuardSure) {
    this.rootView = rootView;
    this.chatGuardCancel = chatGuardCancel;
    this.chatGuardCard = chatGuardCard;
    this.chatGuardDesc = chatGuardDesc;
    this.chatGuardMoney = chatGuardMoney;
    this.chatGuardSure = chatGuardSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatPageGuardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatPageGuardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root; parent, if given, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.threexdjy_chat_page_guard, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatPageGuardBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in declaration order, and each must succeed before the next is tried.
      id = R.id.chatGuardCancel;
      LinearLayout chatGuardCancel = ViewBindings.findChildViewById(rootView, id);
      if (chatGuardCancel == null) {
        break missingId;
      }

      id = R.id.chatGuardCard;
      LinearLayout chatGuardCard = ViewBindings.findChildViewById(rootView, id);
      if (chatGuardCard == null) {
        break missingId;
      }

      id = R.id.chatGuardDesc;
      TextView chatGuardDesc = ViewBindings.findChildViewById(rootView, id);
      if (chatGuardDesc == null) {
        break missingId;
      }

      id = R.id.chatGuardMoney;
      TextView chatGuardMoney = ViewBindings.findChildViewById(rootView, id);
      if (chatGuardMoney == null) {
        break missingId;
      }

      id = R.id.chatGuardSure;
      LinearLayout chatGuardSure = ViewBindings.findChildViewById(rootView, id);
      if (chatGuardSure == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a LinearLayout.
      return new ThreexdjyChatPageGuardBinding((LinearLayout) rootView, chatGuardCancel,
          chatGuardCard, chatGuardDesc, chatGuardMoney, chatGuardSure);
    }
    // For example, if chatGuardMoney is absent, the first three lookups pass. The block then
    // breaks with id equal to R.id.chatGuardMoney, and chatGuardSure is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
