/*
 * Binds the right-side activity message row: the same button, image and text as the left row, plus
 * a background frame and a send-state group with a failure icon and a progress bar. The
 * LinearLayout root doubles as chatPageItemParent. bind performs six ID lookups in field order and
 * throws naming the first missing view. inflate creates the view detached and adds it to parent
 * only when asked.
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

public final class ThreexdjyChatPageActivityRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView activityBtn;

  @NonNull
  public final ImageView activityImg;

  @NonNull
  public final TextView activityText;

  /**
   * Background frame, found by its own ID under the root.
   */
  @NonNull
  public final FrameLayout chatPageBg;

  /**
   * Same object as rootView, not a separate child.
   */
  @NonNull
  public final LinearLayout chatPageItemParent;

  /**
   * Failure icon; like the progress bar it is looked up from the root, and no code here ties it to
   * the send-state group.
   */
  @NonNull
  public final ImageView chatPageMsgSendStateFail;

  /**
   * Send-state group, found independently of the icon and progress bar even if the layout nests
   * them inside it.
   */
  @NonNull
  public final FrameLayout chatPageMsgSendStateParent;

  @NonNull
  public final ProgressBar chatPageMsgSendStateProgress;

  /**
   * Every argument is non-null, because the constructor is reached only after all six lookups
   * succeed.
   */
  private ThreexdjyChatPageActivityRightBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView activityBtn, @NonNull ImageView activityImg, @NonNull TextView activityText,
      @NonNull FrameLayout chatPageBg, @NonNull LinearLayout chatPageItemParent,
      @NonNull ImageView chatPageMsgSendStateFail,
      @NonNull FrameLayout chatPageMsgSendStateParent,
      @NonNull ProgressBar chatPageMsgSendStateProgress) {
    this.rootView = rootView;
    this.activityBtn = activityBtn;
    this.activityImg = activityImg;
    this.activityText = activityText;
    this.chatPageBg = chatPageBg;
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
  public static ThreexdjyChatPageActivityRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatPageActivityRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attachment to addView below; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.threexdjy_chat_page_activity_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatPageActivityRightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Six lookups run in this order: button, image, text, background, failure icon, state group,
    // progress bar. A break leaves id at the one that failed.
    missingId: {
      id = R.id.activity_btn;
      ImageView activityBtn = ViewBindings.findChildViewById(rootView, id);
      if (activityBtn == null) {
        break missingId;
      }

      id = R.id.activity_img;
      ImageView activityImg = ViewBindings.findChildViewById(rootView, id);
      if (activityImg == null) {
        break missingId;
      }

      id = R.id.activity_text;
      TextView activityText = ViewBindings.findChildViewById(rootView, id);
      if (activityText == null) {
        break missingId;
      }

      id = R.id.chatPageBg;
      FrameLayout chatPageBg = ViewBindings.findChildViewById(rootView, id);
      if (chatPageBg == null) {
        break missingId;
      }

      // The root is reused as the item parent with no lookup, so no failure can occur between the
      // background and failure-icon checks.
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

      // The cast requires a LinearLayout root, and the same object is passed as both rootView and
      // chatPageItemParent.
      return new ThreexdjyChatPageActivityRightBinding((LinearLayout) rootView, activityBtn,
          activityImg, activityText, chatPageBg, chatPageItemParent, chatPageMsgSendStateFail,
          chatPageMsgSendStateParent, chatPageMsgSendStateProgress);
    }
    // The resource name is looked up from the failing id, so the message names the view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
