/*
 * Wraps the threexdjy_chat_page_topic_theme_item layout, whose root is itself the only bound view,
 * a single TextView. inflate hands the inflated view to bind, which does no id lookups and simply
 * casts the root, so one object backs both getRoot and questAnswerItemTv.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zyxd.fish.imnewlib.R;

public final class ThreexdjyChatPageTopicThemeItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView questAnswerItemTv;

  /**
   * When called from bind, both arguments are the same TextView instance.
   */
  private ThreexdjyChatPageTopicThemeItemBinding(@NonNull TextView rootView,
      @NonNull TextView questAnswerItemTv) {
    this.rootView = rootView;
    this.questAnswerItemTv = questAnswerItemTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatPageTopicThemeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatPageTopicThemeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.threexdjy_chat_page_topic_theme_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatPageTopicThemeItemBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException naming the parameter, since the NonNull
    // annotation alone does not stop a null from arriving.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup step: the root must itself be a TextView, or this cast throws ClassCastException.
    TextView questAnswerItemTv = (TextView) rootView;

    return new ThreexdjyChatPageTopicThemeItemBinding((TextView) rootView, questAnswerItemTv);
  }
}
