/*
 * Binds a chat-row layout to typed fields. inflate loads the layout and passes its root to bind.
 * bind casts the root first, then looks up seven children in field order, building the holder only
 * when every one is found. The root must be a LinearLayout and is exposed both by getRoot() and as
 * chatPageItemParent; a missing child ends in a NullPointerException naming its id.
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

public final class ThreexdjyChatQuestionMsg2LeftBinding implements ViewBinding {
  /**
   * Root of the row; chatPageItemParent refers to the same object.
   */
  @NonNull
  private final LinearLayout rootView;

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
   * Private: only bind calls it, once all seven looked-up children are non-null.
   */
  private ThreexdjyChatQuestionMsg2LeftBinding(@NonNull LinearLayout rootView,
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
  public static ThreexdjyChatQuestionMsg2LeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatQuestionMsg2LeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching, so root is the row itself. It is added
    // to parent below only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.threexdjy_chat_question_msg2_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatQuestionMsg2LeftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any id is checked.
      LinearLayout chatPageItemParent = (LinearLayout) rootView;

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
      // itemAnswerLin is a LinearLayout inside the row, found by lookup, unlike the root, which is
      // cast above.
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

      return new ThreexdjyChatQuestionMsg2LeftBinding((LinearLayout) rootView,
          chatPageItemParent, itemAnswer, itemAnswerIcon, itemAnswerLin, itemIcon, itemQuestion,
          itemQuestionIcon, itemQuestionTitle);
    }
    // Example: with item_question missing, the first four lookups pass and id holds
    // R.id.item_question. The message is the prefix plus that id's full resource name, and the
    // later views are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
