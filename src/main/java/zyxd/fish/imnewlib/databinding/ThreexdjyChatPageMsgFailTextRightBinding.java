/*
 * Binds the threexdjy_chat_page_msg_fail_text_right layout to typed fields: a background
 * FrameLayout, a content TextView, and a FrameLayout holding a failure ImageView and a
 * ProgressBar. inflate builds the layout and passes it to bind, which looks up five ids in order
 * and casts the root to fill chatPageItemParent. A missing id stops bind with a
 * NullPointerException, so a returned binding always has every field set.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyxd.fish.imnewlib.R;

public final class ThreexdjyChatPageMsgFailTextRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout chatPageBg;

  @NonNull
  public final TextView chatPageContent;

  /**
   * Holds the root LinearLayout itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout chatPageItemParent;

  @NonNull
  public final ImageView chatPageMsgSendStateFail;

  @NonNull
  public final FrameLayout chatPageMsgSendStateParent;

  @NonNull
  public final ProgressBar chatPageMsgSendStateProgress;

  /**
   * Private, so callers reach it only through bind, after every view has been checked.
   */
  private ThreexdjyChatPageMsgFailTextRightBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout chatPageBg, @NonNull TextView chatPageContent,
      @NonNull LinearLayout chatPageItemParent, @NonNull ImageView chatPageMsgSendStateFail,
      @NonNull FrameLayout chatPageMsgSendStateParent,
      @NonNull ProgressBar chatPageMsgSendStateProgress) {
    this.rootView = rootView;
    this.chatPageBg = chatPageBg;
    this.chatPageContent = chatPageContent;
    this.chatPageItemParent = chatPageItemParent;
    this.chatPageMsgSendStateFail = chatPageMsgSendStateFail;
    this.chatPageMsgSendStateParent = chatPageMsgSendStateParent;
    this.chatPageMsgSendStateProgress = chatPageMsgSendStateProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatPageMsgFailTextRightBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout params from its XML layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatPageMsgFailTextRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater here, so inflate returns the root, not the parent.
    // The parent still decides the root's layout params.
    View root = inflater.inflate(R.layout.threexdjy_chat_page_msg_fail_text_right, parent, false);
    // True with a null parent would call addView on null, so a parent must be given with it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatPageMsgFailTextRightBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.chatPageBg;
      // The first of five lookups. The generic return type is cast to FrameLayout, so a view of
      // another class at this id throws ClassCastException.
      FrameLayout chatPageBg = ViewBindings.findChildViewById(rootView, id);
      if (chatPageBg == null) {
        break missingId;
      }

      id = R.id.chatPageContent;
      TextView chatPageContent = ViewBindings.findChildViewById(rootView, id);
      if (chatPageContent == null) {
        break missingId;
      }

      // Cast instead of looked up, because findChildViewById does not match the root itself. It
      // runs after two lookups, so a missing chatPageBg or chatPageContent is reported before any
      // cast error.
      LinearLayout chatPageItemParent = (LinearLayout) rootView;

      id = R.id.chatPageMsgSendStateFail;
      ImageView chatPageMsgSendStateFail = ViewBindings.findChildViewById(rootView, id);
      if (chatPageMsgSendStateFail == null) {
        break missingId;
      }

      id = R.id.chatPageMsgSendStateParent;
      FrameLayout chatPageMsgSendStateParent = ViewBindings.findChildViewById(rootView, id);
      if (chatPageMsgSendStateParent == null) {
        break missingId;
      }

      id = R.id.chatPageMsgSendStateProgress;
      ProgressBar chatPageMsgSendStateProgress = ViewBindings.findChildViewById(rootView, id);
      if (chatPageMsgSendStateProgress == null) {
        break missingId;
      }

      // rootView is cast again here, so rootView and chatPageItemParent are one object.
      return new ThreexdjyChatPageMsgFailTextRightBinding((LinearLayout) rootView, chatPageBg,
          chatPageContent, chatPageItemParent, chatPageMsgSendStateFail,
          chatPageMsgSendStateParent, chatPageMsgSendStateProgress);
    }
    // id is whatever was assigned last. For example, if only chatPageMsgSendStateProgress is
    // missing, four lookups pass and the message ends in id/chatPageMsgSendStateProgress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
