/*
 * Binds the threexdjy_chat_page_topic_theme_right layout, whose ids and field types match the
 * left-hand topic theme binding but come from a separate layout resource. The root LinearLayout is
 * bound both as rootView and as chatPageItemParent. bind then resolves the question-and-answer
 * title, subtitle, icon, button and parent views by id in order. bind throws at the first id not
 * found, so a returned binding always has every field set.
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

public final class ThreexdjyChatPageTopicThemeRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a lookup result: bind stores the root itself here, so this field and getRoot return the
   * same view.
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

  private ThreexdjyChatPageTopicThemeRightBinding(@NonNull LinearLayout rootView,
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
  public static ThreexdjyChatPageTopicThemeRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatPageTopicThemeRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lets the inflater pick matching layout params without attaching. The explicit addView
    // below keeps the inflated layout as the value passed to bind.
    View root = inflater.inflate(R.layout.threexdjy_chat_page_topic_theme_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatPageTopicThemeRightBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // Casting the root first means a non-LinearLayout root fails with ClassCastException before
      // any child id is checked.
      LinearLayout chatPageItemParent = (LinearLayout) rootView;

      // id changes before each lookup so that a break leaves it naming the missing view. If only
      // questAnswerTitleSub is absent, the four earlier lookups succeed and the message reports
      // questAnswerTitleSub.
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

      // The root appears twice in this call, as rootView and as chatPageItemParent, which is what
      // makes those two fields one object.
      return new ThreexdjyChatPageTopicThemeRightBinding((LinearLayout) rootView,
          chatPageItemParent, questAnswerButton, questAnswerParent, questAnswerTitle,
          questAnswerTitleIcon, questAnswerTitleSub);
    }
    // Runs only after a break, with id still naming the first child whose lookup returned null.
    // getResourceName builds the readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
