/*
 * Binds the views of layout threexdjy_chat_page_say_hello_boy to typed fields. The inflate
 * overloads build the tree and hand the root to bind, which looks up seven required children in a
 * fixed order. It throws a NullPointerException naming the first one it cannot find. Only after
 * all seven are found is the root cast to LinearLayout and passed, with the children, to the
 * private constructor; getRoot returns that root.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.widget.round.RoundLinearLayout;
import com.callenia.baselibrary.widget.round.RoundTextView;

import zyxd.fish.imnewlib.R;

public final class ThreexdjyChatPageSayHelloBoyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView chatFreelyEntra;

  @NonNull
  public final RoundLinearLayout chatPageGuardEnter;

  @NonNull
  public final TextView chatPageGuardText;

  @NonNull
  public final LinearLayout chatPageHelloBoyContainer;

  @NonNull
  public final RoundLinearLayout chatPageLoveHouseEnter;

  @NonNull
  public final ImageView chatPageQuickHelloTip;

  @NonNull
  public final FrameLayout chatPageQuickHelloTipView;

  /**
   * Private; instances come only from bind, so every field is non-null once an object exists.
   */
  private ThreexdjyChatPageSayHelloBoyBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView chatFreelyEntra, @NonNull RoundLinearLayout chatPageGuardEnter,
      @NonNull TextView chatPageGuardText, @NonNull LinearLayout chatPageHelloBoyContainer,
      @NonNull RoundLinearLayout chatPageLoveHouseEnter, @NonNull ImageView chatPageQuickHelloTip,
      @NonNull FrameLayout chatPageQuickHelloTipView) {
    this.rootView = rootView;
    this.chatFreelyEntra = chatFreelyEntra;
    this.chatPageGuardEnter = chatPageGuardEnter;
    this.chatPageGuardText = chatPageGuardText;
    this.chatPageHelloBoyContainer = chatPageHelloBoyContainer;
    this.chatPageLoveHouseEnter = chatPageLoveHouseEnter;
    this.chatPageQuickHelloTip = chatPageQuickHelloTip;
    this.chatPageQuickHelloTipView = chatPageQuickHelloTipView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatPageSayHelloBoyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root stays detached and gets no layout params generated from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatPageSayHelloBoyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent generate layout params for the root
    // without adding it; addView then attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.threexdjy_chat_page_say_hello_boy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatPageSayHelloBoyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. For example, if chatFreelyEntra and
    // chatPageGuardEnter are found but chatPageGuardText is not, id is R.id.chatPageGuardText at
    // the break and the four later lookups are skipped.
    missingId: {
      id = R.id.chatFreelyEntra;
      RoundTextView chatFreelyEntra = ViewBindings.findChildViewById(rootView, id);
      if (chatFreelyEntra == null) {
        break missingId;
      }

      id = R.id.chatPageGuardEnter;
      RoundLinearLayout chatPageGuardEnter = ViewBindings.findChildViewById(rootView, id);
      if (chatPageGuardEnter == null) {
        break missingId;
      }

      id = R.id.chatPageGuardText;
      TextView chatPageGuardText = ViewBindings.findChildViewById(rootView, id);
      if (chatPageGuardText == null) {
        break missingId;
      }

      id = R.id.chatPageHelloBoyContainer;
      LinearLayout chatPageHelloBoyContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatPageHelloBoyContainer == null) {
        break missingId;
      }

      id = R.id.chatPageLoveHouseEnter;
      RoundLinearLayout chatPageLoveHouseEnter = ViewBindings.findChildViewById(rootView, id);
      if (chatPageLoveHouseEnter == null) {
        break missingId;
      }

      id = R.id.chatPageQuickHelloTip;
      ImageView chatPageQuickHelloTip = ViewBindings.findChildViewById(rootView, id);
      if (chatPageQuickHelloTip == null) {
        break missingId;
      }

      id = R.id.chatPageQuickHelloTipView;
      FrameLayout chatPageQuickHelloTipView = ViewBindings.findChildViewById(rootView, id);
      if (chatPageQuickHelloTipView == null) {
        break missingId;
      }

      // The cast comes last, so a root that is not a LinearLayout fails with ClassCastException
      // only after all seven children were found.
      return new ThreexdjyChatPageSayHelloBoyBinding((LinearLayout) rootView, chatFreelyEntra,
          chatPageGuardEnter, chatPageGuardText, chatPageHelloBoyContainer, chatPageLoveHouseEnter,
          chatPageQuickHelloTip, chatPageQuickHelloTipView);
    }
    // getResourceName turns the id left in id into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
