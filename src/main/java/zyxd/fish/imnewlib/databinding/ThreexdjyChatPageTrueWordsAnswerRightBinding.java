/*
 * Wraps the threexdjy_chat_page_true_words_answer_right layout in typed fields: a LinearLayout
 * root, a FrameLayout holding a ProgressBar and a failure ImageView, plus the question and answer
 * TextViews and a tag ImageView. The inflate overloads produce the root view and hand it to bind,
 * which resolves six children by id in a fixed order and either builds the binding or throws.
 * Fields are final and set once in the private constructor, so a binding always reflects the view
 * tree it was created from.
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

public final class ThreexdjyChatPageTrueWordsAnswerRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind passes the root itself here, so this field and rootView are one
   * object.
   */
  @NonNull
  public final LinearLayout chatPageItemParent;

  @NonNull
  public final ImageView chatPageMsgSendStateFail;

  @NonNull
  public final FrameLayout chatPageMsgSendStateParent;

  @NonNull
  public final ProgressBar chatPageMsgSendStateProgress;

  @NonNull
  public final TextView tureWordAnswer;

  @NonNull
  public final TextView tureWordQuestion;

  @NonNull
  public final ImageView tureWordTagIcon;

  private ThreexdjyChatPageTrueWordsAnswerRightBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatPageItemParent, @NonNull ImageView chatPageMsgSendStateFail,
      @NonNull FrameLayout chatPageMsgSendStateParent,
      @NonNull ProgressBar chatPageMsgSendStateProgress, @NonNull TextView tureWordAnswer,
      @NonNull TextView tureWordQuestion, @NonNull ImageView tureWordTagIcon) {
    this.rootView = rootView;
    this.chatPageItemParent = chatPageItemParent;
    this.chatPageMsgSendStateFail = chatPageMsgSendStateFail;
    this.chatPageMsgSendStateParent = chatPageMsgSendStateParent;
    this.chatPageMsgSendStateProgress = chatPageMsgSendStateProgress;
    this.tureWordAnswer = tureWordAnswer;
    this.tureWordQuestion = tureWordQuestion;
    this.tureWordTagIcon = tureWordTagIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatPageTrueWordsAnswerRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatPageTrueWordsAnswerRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the root; parent only contributes layout params, and
    // attaching happens in the next step.
    View root = inflater.inflate(R.layout.threexdjy_chat_page_true_words_answer_right, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatPageTrueWordsAnswerRightBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    LinearLayout rootView1 = (LinearLayout) rootView;

    int id;
    // Lookups run in the order fail icon, state container, progress bar, answer, question, tag
    // icon; a layout missing both the progress bar and the answer reports only the progress bar,
    // because the break comes on the first null.
    missingId: {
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

      id = R.id.tureWordAnswer;
      TextView tureWordAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tureWordAnswer == null) {
        break missingId;
      }

      id = R.id.tureWordQuestion;
      TextView tureWordQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tureWordQuestion == null) {
        break missingId;
      }

      id = R.id.tureWordTagIcon;
      ImageView tureWordTagIcon = ViewBindings.findChildViewById(rootView, id);
      if (tureWordTagIcon == null) {
        break missingId;
      }

      return new ThreexdjyChatPageTrueWordsAnswerRightBinding(rootView1,
          rootView1, chatPageMsgSendStateFail, chatPageMsgSendStateParent,
          chatPageMsgSendStateProgress, tureWordAnswer, tureWordQuestion, tureWordTagIcon);
    }
    // getResourceName turns the saved int id into the resource's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
