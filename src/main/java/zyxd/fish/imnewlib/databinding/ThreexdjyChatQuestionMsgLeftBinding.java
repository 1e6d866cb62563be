/*
 * Binds a left-side question message layout to an object whose public fields point at its views.
 * The root is a LinearLayout whose descendants include a background FrameLayout, text views,
 * icons, nested linear and relative layouts, and a RecyclerView for a question list. inflate
 * builds the view tree from the layout resource and passes it to bind. bind resolves each required
 * child by id, then stores them in final fields of a new instance, or throws naming the first id
 * it could not find. Apart from the root, every field comes from an id lookup checked against
 * null, so a built instance holds no null view.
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

public final class ThreexdjyChatQuestionMsgLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout chatPageBg2;

  @NonNull
  public final TextView chatPageContent;

  /**
   * Holds the root view itself, not a child found by id, so it and getRoot() are the same object.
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
   * bind only locates this RecyclerView and sets no adapter or layout manager, so it shows no
   * items until a caller provides them.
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
   * Private, so only bind constructs it. Several parameters share a type (four TextViews, three
   * LinearLayouts), so a swapped argument in bind would still compile but point a field at the
   * wrong view.
   */
  private ThreexdjyChatQuestionMsgLeftBinding(@NonNull LinearLayout rootView,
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
  public static ThreexdjyChatQuestionMsgLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not resolved against any
    // container and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatQuestionMsgLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false lets the inflater derive layout params from it without
    // attaching; addView below attaches only when attachToParent is true.
    View root = inflater.inflate(R.layout.threexdjy_chat_question_msg_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatQuestionMsgLeftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so a break leaves it on the first missing view. With
    // chatPageBg2 present but chatPageContent absent, the message names chatPageContent and
    // nothing after it is looked up.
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

      // This cast is reached only when the two lookups above succeed. It leaves id unchanged, so
      // its place in the sequence has no effect on which missing view is reported. A root that is
      // not a LinearLayout throws ClassCastException here.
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

      // The root is cast again for the rootView parameter, so rootView and chatPageItemParent end
      // up as the same object.
      return new ThreexdjyChatQuestionMsgLeftBinding((LinearLayout) rootView, chatPageBg2,
          chatPageContent, chatPageItemParent, chatPageQuestionIcon, itemIcon, itemQuestion,
          itemQuestionLin, itemQuestionList, itemQuestionRe, itemQuestionTip, itemQuestionTipIcon,
          itemQuestionTipLin, itemQuestionTitle);
    }
    // getResourceName yields the "package:id/name" form of the id left by the break, for use in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
