/*
 * Wraps a chat item layout in an object whose public fields point at its child views. The layout
 * has a LinearLayout root holding question and answer text views, icons and an inner LinearLayout.
 * Callers either call inflate, which builds the tree from the layout resource and hands it to
 * bind, or pass an existing tree straight to bind. bind looks up every child by id, then either
 * builds the object or throws, so a constructed instance never holds a null view.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyxd.fish.imnewlib.R;

public final class ThreexdjyChatQuestionMsg2RightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind fills this with the root view itself, so this field and getRoot()
   * return one object.
   */
  @NonNull
  public final LinearLayout chatPageItemParent;

  @NonNull
  public final TextView itemAnswer;

  @NonNull
  public final ImageView itemAnswerIcon;

  @NonNull
  public final LinearLayout itemAnswerLin;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemQuestion;

  @NonNull
  public final ImageView itemQuestionIcon;

  @NonNull
  public final TextView itemQuestionTitle;

  /**
   * Private, so instances come only from bind, after every child reference has passed its null
   * check.
   */
  private ThreexdjyChatQuestionMsg2RightBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatPageItemParent, @NonNull TextView itemAnswer,
      @NonNull ImageView itemAnswerIcon, @NonNull LinearLayout itemAnswerLin,
      @NonNull ImageView itemIcon, @NonNull TextView itemQuestion,
      @NonNull ImageView itemQuestionIcon, @NonNull TextView itemQuestionTitle) {
    this.rootView = rootView;
    this.chatPageItemParent = chatPageItemParent;
    this.itemAnswer = itemAnswer;
    this.itemAnswerIcon = itemAnswerIcon;
    this.itemAnswerLin = itemAnswerLin;
    this.itemIcon = itemIcon;
    this.itemQuestion = itemQuestion;
    this.itemQuestionIcon = itemQuestionIcon;
    this.itemQuestionTitle = itemQuestionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatQuestionMsg2RightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatQuestionMsg2RightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can build layout params from it without
    // adding the view; the addView below attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.threexdjy_chat_question_msg2_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatQuestionMsg2RightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so a break out of this block leaves id holding the
    // first missing view's id. For example, if item_answer is found but item_answer_icon is not,
    // the exception below names item_answer_icon and the later lookups never run.
    missingId: {
      // Casting the root requires the layout's top view to be a LinearLayout; any other type
      // throws ClassCastException here, before any child lookup.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.item_answer;
      TextView itemAnswer = ViewBindings.findChildViewById(rootView, id);
      if (itemAnswer == null) {
        break missingId;
      }

      id = R.id.item_answer_icon;
      ImageView itemAnswerIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemAnswerIcon == null) {
        break missingId;
      }

      id = R.id.item_answer_lin;
      LinearLayout itemAnswerLin = ViewBindings.findChildViewById(rootView, id);
      if (itemAnswerLin == null) {
        break missingId;
      }

      id = R.id.item_icon;
      ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.item_question;
      TextView itemQuestion = ViewBindings.findChildViewById(rootView, id);
      if (itemQuestion == null) {
        break missingId;
      }

      id = R.id.item_question_icon;
      ImageView itemQuestionIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemQuestionIcon == null) {
        break missingId;
      }

      id = R.id.item_question_title;
      TextView itemQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemQuestionTitle == null) {
        break missingId;
      }

      return new ThreexdjyChatQuestionMsg2RightBinding((LinearLayout) rootView, linearLayout,
          itemAnswer, itemAnswerIcon, itemAnswerLin, itemIcon, itemQuestion, itemQuestionIcon,
          itemQuestionTitle);
    }
    // getResourceName turns the numeric id into its "package:id/name" form, so the message names
    // the view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
