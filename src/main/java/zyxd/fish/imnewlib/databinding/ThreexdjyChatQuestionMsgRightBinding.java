/*
 * Binds a right-side question message layout to an object exposing its views as public final
 * fields. The layout is a LinearLayout root holding a background FrameLayout, content and question
 * text views, several icons, nested LinearLayout and RelativeLayout containers, and a RecyclerView
 * for listed questions. inflate creates the tree from the layout resource and passes it to bind,
 * or a caller gives bind an existing tree. bind fetches each child by id, checks it against null,
 * and either constructs the instance or throws with the name of the first id not found.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyxd.fish.imnewlib.R;

public final class ThreexdjyChatQuestionMsgRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout chatPageBg2;

  @NonNull
  public final TextView chatPageContent;

  /**
   * Filled with the root view itself rather than a looked-up child, so it is the same object that
   * getRoot() returns.
   */
  @NonNull
  public final LinearLayout chatPageItemParent;

  @NonNull
  public final ImageView chatPageQuestionIcon;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemQuestion;

  @NonNull
  public final LinearLayout itemQuestionLin;

  /**
   * Only located by bind, with no adapter attached here, so it displays nothing until a caller
   * configures it.
   */
  @NonNull
  public final RecyclerView itemQuestionList;

  @NonNull
  public final RelativeLayout itemQuestionRe;

  @NonNull
  public final TextView itemQuestionTip;

  @NonNull
  public final ImageView itemQuestionTipIcon;

  @NonNull
  public final LinearLayout itemQuestionTipLin;

  @NonNull
  public final TextView itemQuestionTitle;

  /**
   * Private, so bind is the only creator. Because many parameters share a type, their order must
   * match the call in bind exactly; a swap compiles but misassigns views.
   */
  private ThreexdjyChatQuestionMsgRightBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout chatPageBg2, @NonNull TextView chatPageContent,
      @NonNull LinearLayout chatPageItemParent, @NonNull ImageView chatPageQuestionIcon,
      @NonNull ImageView itemIcon, @NonNull TextView itemQuestion,
      @NonNull LinearLayout itemQuestionLin, @NonNull RecyclerView itemQuestionList,
      @NonNull RelativeLayout itemQuestionRe, @NonNull TextView itemQuestionTip,
      @NonNull ImageView itemQuestionTipIcon, @NonNull LinearLayout itemQuestionTipLin,
      @NonNull TextView itemQuestionTitle) {
    this.rootView = rootView;
    this.chatPageBg2 = chatPageBg2;
    this.chatPageContent = chatPageContent;
    this.chatPageItemParent = chatPageItemParent;
    this.chatPageQuestionIcon = chatPageQuestionIcon;
    this.itemIcon = itemIcon;
    this.itemQuestion = itemQuestion;
    this.itemQuestionLin = itemQuestionLin;
    this.itemQuestionList = itemQuestionList;
    this.itemQuestionRe = itemQuestionRe;
    this.itemQuestionTip = itemQuestionTip;
    this.itemQuestionTipIcon = itemQuestionTipIcon;
    this.itemQuestionTipLin = itemQuestionTipLin;
    this.itemQuestionTitle = itemQuestionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatQuestionMsgRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not resolved against any
    // container and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatQuestionMsgRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while false keeps the inflater from attaching; the addView
    // below attaches only when attachToParent is true.
    View root = inflater.inflate(R.layout.threexdjy_chat_question_msg_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatQuestionMsgRightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so leaving the block by break keeps the first missing view's
    // id. For example, if every view through item_question_lin exists but item_question_list does
    // not, the exception names item_question_list and the remaining lookups are skipped.
    missingId: {
      id = R.id.chatPageBg2;
      FrameLayout chatPageBg2 = ViewBindings.findChildViewById(rootView, id);
      if (chatPageBg2 == null) {
        break missingId;
      }

      id = R.id.chatPageContent;
      TextView chatPageContent = ViewBindings.findChildViewById(rootView, id);
      if (chatPageContent == null) {
        break missingId;
      }

      // This cast does not touch id, so it does not affect which missing view is reported. It runs
      // only after chatPageBg2 and chatPageContent are found, and a non-LinearLayout root fails
      // here with ClassCastException.
      LinearLayout chatPageItemParent = (LinearLayout) rootView;

      id = R.id.chatPage_QuestionIcon;
      ImageView chatPageQuestionIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatPageQuestionIcon == null) {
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

      id = R.id.item_question_lin;
      LinearLayout itemQuestionLin = ViewBindings.findChildViewById(rootView, id);
      if (itemQuestionLin == null) {
        break missingId;
      }

      id = R.id.item_question_list;
      RecyclerView itemQuestionList = ViewBindings.findChildViewById(rootView, id);
      if (itemQuestionList == null) {
        break missingId;
      }

      id = R.id.item_question_re;
      RelativeLayout itemQuestionRe = ViewBindings.findChildViewById(rootView, id);
      if (itemQuestionRe == null) {
        break missingId;
      }

      id = R.id.item_question_tip;
      TextView itemQuestionTip = ViewBindings.findChildViewById(rootView, id);
      if (itemQuestionTip == null) {
        break missingId;
      }

      id = R.id.item_question_tip_icon;
      ImageView itemQuestionTipIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemQuestionTipIcon == null) {
        break missingId;
      }

      id = R.id.item_question_tip_lin;
      LinearLayout itemQuestionTipLin = ViewBindings.findChildViewById(rootView, id);
      if (itemQuestionTipLin == null) {
        break missingId;
      }

      id = R.id.item_question_title;
      TextView itemQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemQuestionTitle == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so rootView and chatPageItemParent refer
      // to one object.
      return new ThreexdjyChatQuestionMsgRightBinding((LinearLayout) rootView, chatPageBg2,
          chatPageContent, chatPageItemParent, chatPageQuestionIcon, itemIcon, itemQuestion,
          itemQuestionLin, itemQuestionList, itemQuestionRe, itemQuestionTip, itemQuestionTipIcon,
          itemQuestionTipLin, itemQuestionTitle);
    }
    // getResourceName converts the id left by the break into its "package:id/name" form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
