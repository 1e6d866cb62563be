/*
 * Binds the views of layout threexdjy_chat_page_reward_tasks_top_view, whose root is a
 * RoundConstraintLayout, to typed fields. Both inflate overloads build the tree and pass its root
 * to bind. bind looks up five children in a fixed order and throws at the first one missing;
 * otherwise it builds the object through the private constructor. The root is returned by getRoot
 * and also held as rewardTasksTopView.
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

import com.callenia.baselibrary.widget.round.RoundConstraintLayout;
import com.callenia.baselibrary.widget.round.RoundTextView;

import zyxd.fish.imnewlib.R;

public final class ThreexdjyChatPageRewardTasksTopViewBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundTextView rewardTasksBtn;

  @NonNull
  public final LinearLayout rewardTasksBtnLayout;

  @NonNull
  public final ImageView rewardTasksClose;

  @NonNull
  public final TextView rewardTasksDesc;

  @NonNull
  public final TextView rewardTasksName;

  /**
   * Same object as rootView, taken by casting the root rather than by id lookup.
   */
  @NonNull
  public final RoundConstraintLayout rewardTasksTopView;

  /**
   * Private, so an instance exists only once bind has found every view.
   */
  private ThreexdjyChatPageRewardTasksTopViewBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundTextView rewardTasksBtn, @NonNull LinearLayout rewardTasksBtnLayout,
      @NonNull ImageView rewardTasksClose, @NonNull TextView rewardTasksDesc,
      @NonNull TextView rewardTasksName, @NonNull RoundConstraintLayout rewardTasksTopView) {
    this.rootView = rootView;
    this.rewardTasksBtn = rewardTasksBtn;
    this.rewardTasksBtnLayout = rewardTasksBtnLayout;
    this.rewardTasksClose = rewardTasksClose;
    this.rewardTasksDesc = rewardTasksDesc;
    this.rewardTasksName = rewardTasksName;
    this.rewardTasksTopView = rewardTasksTopView;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatPageRewardTasksTopViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatPageRewardTasksTopViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that parent's layout params apply; attaching is a separate
    // addView when attachToParent is true, so the bound root is the inflated view rather than
    // parent.
    View root = inflater.inflate(R.layout.threexdjy_chat_page_reward_tasks_top_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatPageRewardTasksTopViewBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks here with id naming that view. For example, if rewardTasksBtn and
    // rewardTasksBtnLayout are found but rewardTasksClose is not, the exception names
    // rewardTasksClose and the desc and name lookups never run.
    missingId: {
      id = R.id.rewardTasksBtn;
      RoundTextView rewardTasksBtn = ViewBindings.findChildViewById(rootView, id);
      if (rewardTasksBtn == null) {
        break missingId;
      }

      id = R.id.rewardTasksBtnLayout;
      LinearLayout rewardTasksBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardTasksBtnLayout == null) {
        break missingId;
      }

      id = R.id.rewardTasksClose;
      ImageView rewardTasksClose = ViewBindings.findChildViewById(rootView, id);
      if (rewardTasksClose == null) {
        break missingId;
      }

      id = R.id.rewardTasksDesc;
      TextView rewardTasksDesc = ViewBindings.findChildViewById(rootView, id);
      if (rewardTasksDesc == null) {
        break missingId;
      }

      id = R.id.rewardTasksName;
      TextView rewardTasksName = ViewBindings.findChildViewById(rootView, id);
      if (rewardTasksName == null) {
        break missingId;
      }

      // The root is cast only after all five children are found, so with a missing child the
      // NullPointerException comes first, and a wrong root type surfaces as ClassCastException
      // here.
      RoundConstraintLayout rewardTasksTopView = (RoundConstraintLayout) rootView;

      return new ThreexdjyChatPageRewardTasksTopViewBinding((RoundConstraintLayout) rootView,
          rewardTasksBtn, rewardTasksBtnLayout, rewardTasksClose, rewardTasksDesc, rewardTasksName,
          rewardTasksTopView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
