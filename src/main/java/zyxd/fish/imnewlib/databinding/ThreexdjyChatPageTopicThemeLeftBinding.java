/*
 * Binds the threexdjy_chat_page_topic_theme_left layout to typed fields; its root LinearLayout
 * also serves as chatPageItemParent. inflate passes the inflated root to bind, which casts the
 * root first and then looks up five child views by id in order. The first missing child aborts
 * with an exception naming its id. The finished binding holds final references tied to that one
 * view tree.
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

public final class ThreexdjyChatPageTopicThemeLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind assigns the cast root to it instead of looking it up, so changes
   * made through either field affect one view.
   */
  @NonNull
  public final LinearLayout chatPageItemParent;

  @NonNull
  public final TextView questAnswerButton;

  @NonNull
  public final LinearLayout questAnswerParent;

  @NonNull
  public final TextView questAnswerTitle;

  @NonNull
  public final ImageView questAnswerTitleIcon;

  @NonNull
  public final TextView questAnswerTitleSub;

  private ThreexdjyChatPageTopicThemeLeftBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatPageItemParent, @NonNull TextView questAnswerButton,
      @NonNull LinearLayout questAnswerParent, @NonNull TextView questAnswerTitle,
      @NonNull ImageView questAnswerTitleIcon, @NonNull TextView questAnswerTitleSub) {
    this.rootView = rootView;
    this.chatPageItemParent = chatPageItemParent;
    this.questAnswerButton = questAnswerButton;
    this.questAnswerParent = questAnswerParent;
    this.questAnswerTitle = questAnswerTitle;
    this.questAnswerTitleIcon = questAnswerTitleIcon;
    this.questAnswerTitleSub = questAnswerTitleSub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatPageTopicThemeLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false lets the inflater derive layout params from it. The
   * root is added by hand only when attachToParent is true, so the method returns the inflated
   * layout, not the parent.
   */
  @NonNull
  public static ThreexdjyChatPageTopicThemeLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.threexdjy_chat_page_topic_theme_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatPageTopicThemeLeftBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // The root is taken as chatPageItemParent before any lookup. A root that is not a
      // LinearLayout throws ClassCastException here, before any id is checked.
      LinearLayout chatPageItemParent = (LinearLayout) rootView;

      // Lookup order decides what the error reports. If questAnswerButton is present and
      // questAnswerParent is absent, id still holds questAnswerParent at the break, and that name
      // appears in the message.
      id = R.id.questAnswerButton;
      TextView questAnswerButton = ViewBindings.findChildViewById(rootView, id);
      if (questAnswerButton == null) {
        break missingId;
      }

      id = R.id.questAnswerParent;
      LinearLayout questAnswerParent = ViewBindings.findChildViewById(rootView, id);
      if (questAnswerParent == null) {
        break missingId;
      }

      id = R.id.questAnswerTitle;
      TextView questAnswerTitle = ViewBindings.findChildViewById(rootView, id);
      if (questAnswerTitle == null) {
        break missingId;
      }

      id = R.id.questAnswerTitleIcon;
      ImageView questAnswerTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (questAnswerTitleIcon == null) {
        break missingId;
      }

      id = R.id.questAnswerTitleSub;
      TextView questAnswerTitleSub = ViewBindings.findChildViewById(rootView, id);
      if (questAnswerTitleSub == null) {
        break missingId;
      }

      // Every child has been found, so the constructor receives the root twice, once as rootView
      // and once as chatPageItemParent.
      return new ThreexdjyChatPageTopicThemeLeftBinding((LinearLayout) rootView,
          chatPageItemParent, questAnswerButton, questAnswerParent, questAnswerTitle,
          questAnswerTitleIcon, questAnswerTitleSub);
    }
    // Reached only through a break, so id is the first id whose lookup returned null.
    // getResourceName throws Resources.NotFoundException if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
