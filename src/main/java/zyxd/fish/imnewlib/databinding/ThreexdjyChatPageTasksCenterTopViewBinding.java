/*
 * Binds the task-center header layout, whose root is a FrameLayout holding two ImageViews, a
 * HorizontalScrollView and twelve TextViews. Both inflate overloads build the tree and pass it to
 * bind. bind finds each child by id in the order the fields are declared and builds the binding
 * only if all fifteen lookups succeed. Otherwise it throws, naming the first absent id. The
 * binding keeps no state beyond these references.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyxd.fish.imnewlib.R;

public final class ThreexdjyChatPageTasksCenterTopViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView chatActive;

  @NonNull
  public final HorizontalScrollView chatActive2;

  @NonNull
  public final ImageView chatActiveImg;

  /**
   * chatNum1 is the first of six numbered TextViews (chat_num1 to chat_num6), and chatText1 starts
   * a parallel series. Each is a separate field, not an array, so code that updates all of them
   * must name each field.
   */
  @NonNull
  public final TextView chatNum1;

  @NonNull
  public final TextView chatNum2;

  @NonNull
  public final TextView chatNum3;

  @NonNull
  public final TextView chatNum4;

  @NonNull
  public final TextView chatNum5;

  @NonNull
  public final TextView chatNum6;

  @NonNull
  public final TextView chatText1;

  @NonNull
  public final TextView chatText2;

  @NonNull
  public final TextView chatText3;

  @NonNull
  public final TextView chatText4;

  @NonNull
  public final TextView chatText5;

  @NonNull
  public final TextView chatText6;

  /**
   * This is the root view again. bind fills it with the same cast object that becomes rootView.
   */
  @NonNull
  public final FrameLayout tasksCenterTopView;

  /**
   * The constructor takes seventeen arguments by position. Many of them share the TextView type,
   * so swapping two of them would still compile but would bind a field to the wrong view. bind's
   * argument order must stay in step with this list.
   */
  private ThreexdjyChatPageTasksCenterTopViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView chatActive, @NonNull HorizontalScrollView chatActive2,
      @NonNull ImageView chatActiveImg, @NonNull TextView chatNum1, @NonNull TextView chatNum2,
      @NonNull TextView chatNum3, @NonNull TextView chatNum4, @NonNull TextView chatNum5,
      @NonNull TextView chatNum6, @NonNull TextView chatText1, @NonNull TextView chatText2,
      @NonNull TextView chatText3, @NonNull TextView chatText4, @NonNull TextView chatText5,
      @NonNull TextView chatText6, @NonNull FrameLayout tasksCenterTopView) {
    this.rootView = rootView;
    this.chatActive = chatActive;
    this.chatActive2 = chatActive2;
    this.chatActiveImg = chatActiveImg;
    this.chatNum1 = chatNum1;
    this.chatNum2 = chatNum2;
    this.chatNum3 = chatNum3;
    this.chatNum4 = chatNum4;
    this.chatNum5 = chatNum5;
    this.chatNum6 = chatNum6;
    this.chatText1 = chatText1;
    this.chatText2 = chatText2;
    this.chatText3 = chatText3;
    this.chatText4 = chatText4;
    this.chatText5 = chatText5;
    this.chatText6 = chatText6;
    this.tasksCenterTopView = tasksCenterTopView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatPageTasksCenterTopViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToParent false so the parent's layout params still apply,
   * and then attached manually. A null parent with attachToParent true throws a
   * NullPointerException at addView.
   */
  @NonNull
  public static ThreexdjyChatPageTasksCenterTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.threexdjy_chat_page_tasks_center_top_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of the fifteen lookups is the two ImageViews and the scroll view, then chat_num1 to
   * chat_num6, then chat_text1 to chat_text6. For example, if chat_text3 is the only view missing,
   * the eleven lookups before it succeed, the twelfth fails, and the message names chat_text3.
   */
  @NonNull
  public static ThreexdjyChatPageTasksCenterTopViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.chat_active;
      ImageView chatActive = ViewBindings.findChildViewById(rootView, id);
      if (chatActive == null) {
        break missingId;
      }

      id = R.id.chat_active2;
      HorizontalScrollView chatActive2 = ViewBindings.findChildViewById(rootView, id);
      if (chatActive2 == null) {
        break missingId;
      }

      id = R.id.chat_active_img;
      ImageView chatActiveImg = ViewBindings.findChildViewById(rootView, id);
      if (chatActiveImg == null) {
        break missingId;
      }

      id = R.id.chat_num1;
      TextView chatNum1 = ViewBindings.findChildViewById(rootView, id);
      if (chatNum1 == null) {
        break missingId;
      }

      id = R.id.chat_num2;
      TextView chatNum2 = ViewBindings.findChildViewById(rootView, id);
      if (chatNum2 == null) {
        break missingId;
      }

      id = R.id.chat_num3;
      TextView chatNum3 = ViewBindings.findChildViewById(rootView, id);
      if (chatNum3 == null) {
        break missingId;
      }

      id = R.id.chat_num4;
      TextView chatNum4 = ViewBindings.findChildViewById(rootView, id);
      if (chatNum4 == null) {
        break missingId;
      }

      id = R.id.chat_num5;
      TextView chatNum5 = ViewBindings.findChildViewById(rootView, id);
      if (chatNum5 == null) {
        break missingId;
      }

      id = R.id.chat_num6;
      TextView chatNum6 = ViewBindings.findChildViewById(rootView, id);
      if (chatNum6 == null) {
        break missingId;
      }

      id = R.id.chat_text1;
      TextView chatText1 = ViewBindings.findChildViewById(rootView, id);
      if (chatText1 == null) {
        break missingId;
      }

      id = R.id.chat_text2;
      TextView chatText2 = ViewBindings.findChildViewById(rootView, id);
      if (chatText2 == null) {
        break missingId;
      }

      id = R.id.chat_text3;
      TextView chatText3 = ViewBindings.findChildViewById(rootView, id);
      if (chatText3 == null) {
        break missingId;
      }

      id = R.id.chat_text4;
      TextView chatText4 = ViewBindings.findChildViewById(rootView, id);
      if (chatText4 == null) {
        break missingId;
      }

      id = R.id.chat_text5;
      TextView chatText5 = ViewBindings.findChildViewById(rootView, id);
      if (chatText5 == null) {
        break missingId;
      }

      id = R.id.chat_text6;
      TextView chatText6 = ViewBindings.findChildViewById(rootView, id);
      if (chatText6 == null) {
        break missingId;
      }

      // The cast comes after every lookup, so a ClassCastException from a wrong root type can only
      // occur once all fifteen children were found.
      FrameLayout tasksCenterTopView = (FrameLayout) rootView;

      return new ThreexdjyChatPageTasksCenterTopViewBinding((FrameLayout) rootView, chatActive,
          chatActive2, chatActiveImg, chatNum1, chatNum2, chatNum3, chatNum4, chatNum5, chatNum6,
          chatText1, chatText2, chatText3, chatText4, chatText5, chatText6, tasksCenterTopView);
    }
    // id is always assigned before any break, so at this point it holds the id of the lookup that
    // failed. getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
