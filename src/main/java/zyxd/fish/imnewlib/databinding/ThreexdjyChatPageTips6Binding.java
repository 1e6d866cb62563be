/*
 * Binds the sixth tips layout. Next to the tips background and content, it adds two button blocks
 * inside chatPageTipsBtParent, each a RoundLinearLayout with its own icon and title. bind runs
 * seven lookups, aliases the FrameLayout root as chatPageTipsParentV3, then runs two more, and
 * throws at the first missing ID. The instance is created only when all nine lookups succeed. The
 * inflate overloads inflate the layout and pass its root to bind, and getRoot returns that same
 * root.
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

import zyxd.fish.imnewlib.R;

public final class ThreexdjyChatPageTips6Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * First button container. Its icon and title are separate fields found by their own IDs, not
   * through this view.
   */
  @NonNull
  public final RoundLinearLayout chatPageTipsBt1;

  @NonNull
  public final ImageView chatPageTipsBt1Icon;

  @NonNull
  public final TextView chatPageTipsBt1Title;

  @NonNull
  public final RoundLinearLayout chatPageTipsBt2;

  @NonNull
  public final ImageView chatPageTipsBt2Icon;

  @NonNull
  public final TextView chatPageTipsBt2Title;

  @NonNull
  public final LinearLayout chatPageTipsBtParent;

  @NonNull
  public final FrameLayout chatPageTipsParentV3;

  @NonNull
  public final FrameLayout chatPageTipsThreeBg;

  @NonNull
  public final TextView chatPageTipsThreeContent;

  private ThreexdjyChatPageTips6Binding(@NonNull FrameLayout rootView,
      @NonNull RoundLinearLayout chatPageTipsBt1, @NonNull ImageView chatPageTipsBt1Icon,
      @NonNull TextView chatPageTipsBt1Title, @NonNull RoundLinearLayout chatPageTipsBt2,
      @NonNull ImageView chatPageTipsBt2Icon, @NonNull TextView chatPageTipsBt2Title,
      @NonNull LinearLayout chatPageTipsBtParent, @NonNull FrameLayout chatPageTipsParentV3,
      @NonNull FrameLayout chatPageTipsThreeBg, @NonNull TextView chatPageTipsThreeContent) {
    this.rootView = rootView;
    this.chatPageTipsBt1 = chatPageTipsBt1;
    this.chatPageTipsBt1Icon = chatPageTipsBt1Icon;
    this.chatPageTipsBt1Title = chatPageTipsBt1Title;
    this.chatPageTipsBt2 = chatPageTipsBt2;
    this.chatPageTipsBt2Icon = chatPageTipsBt2Icon;
    this.chatPageTipsBt2Title = chatPageTipsBt2Title;
    this.chatPageTipsBtParent = chatPageTipsBtParent;
    this.chatPageTipsParentV3 = chatPageTipsParentV3;
    this.chatPageTipsThreeBg = chatPageTipsThreeBg;
    this.chatPageTipsThreeContent = chatPageTipsThreeContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatPageTips6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatPageTips6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets the layout root rather than the parent. A true
    // flag adds the root afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.threexdjy_chat_page_tips6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatPageTips6Binding bind(@NonNull View rootView) {
    int id;
    // A failed lookup jumps past the return with id still naming the view that was not found.
    missingId: {
      id = R.id.chatPageTipsBt1;
      // Each lookup searches independently from the root, so a button's icon or title is found
      // wherever its ID sits below the root, not only inside that button.
      RoundLinearLayout chatPageTipsBt1 = ViewBindings.findChildViewById(rootView, id);
      if (chatPageTipsBt1 == null) {
        break missingId;
      }

      id = R.id.chatPageTipsBt1Icon;
      ImageView chatPageTipsBt1Icon = ViewBindings.findChildViewById(rootView, id);
      if (chatPageTipsBt1Icon == null) {
        break missingId;
      }

      id = R.id.chatPageTipsBt1Title;
      TextView chatPageTipsBt1Title = ViewBindings.findChildViewById(rootView, id);
      if (chatPageTipsBt1Title == null) {
        break missingId;
      }

      id = R.id.chatPageTipsBt2;
      RoundLinearLayout chatPageTipsBt2 = ViewBindings.findChildViewById(rootView, id);
      if (chatPageTipsBt2 == null) {
        break missingId;
      }

      id = R.id.chatPageTipsBt2Icon;
      ImageView chatPageTipsBt2Icon = ViewBindings.findChildViewById(rootView, id);
      if (chatPageTipsBt2Icon == null) {
        break missingId;
      }

      id = R.id.chatPageTipsBt2Title;
      TextView chatPageTipsBt2Title = ViewBindings.findChildViewById(rootView, id);
      if (chatPageTipsBt2Title == null) {
        break missingId;
      }

      id = R.id.chatPageTipsBtParent;
      LinearLayout chatPageTipsBtParent = ViewBindings.findChildViewById(rootView, id);
      if (chatPageTipsBtParent == null) {
        break missingId;
      }

      // The root aliasing sits between the lookups. A root that is not a FrameLayout fails here
      // only after the first seven views are found, and a missing earlier view is reported first.
      FrameLayout chatPageTipsParentV3 = (FrameLayout) rootView;

      id = R.id.chatPageTipsThreeBg;
      FrameLayout chatPageTipsThreeBg = ViewBindings.findChildViewById(rootView, id);
      if (chatPageTipsThreeBg == null) {
        break missingId;
      }

      id = R.id.chatPageTipsThreeContent;
      TextView chatPageTipsThreeContent = ViewBindings.findChildViewById(rootView, id);
      if (chatPageTipsThreeContent == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as chatPageTipsParentV3, so both fields refer to
      // the same view.
      return new ThreexdjyChatPageTips6Binding((FrameLayout) rootView, chatPageTipsBt1,
          chatPageTipsBt1Icon, chatPageTipsBt1Title, chatPageTipsBt2, chatPageTipsBt2Icon,
          chatPageTipsBt2Title, chatPageTipsBtParent, chatPageTipsParentV3, chatPageTipsThreeBg,
          chatPageTipsThreeContent);
    }
    // Example: if chatPageTipsBt2Icon is missing, the first button, its icon and title, and the
    // second button are all found. id is left at R.id.chatPageTipsBt2Icon, and that name appears
    // in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
