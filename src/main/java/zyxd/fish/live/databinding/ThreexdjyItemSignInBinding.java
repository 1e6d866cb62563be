/*
 * Binds the sign-in item layout, whose root is a RoundConstraintLayout, to typed references for a
 * bubble view, two image views, a day-count text and a stroked reward text. inflate builds the
 * tree and passes its root to bind, which resolves each id in turn and fails on the first one
 * absent. The root is exposed twice: through getRoot and as the public rootLayout field, both the
 * same object.
 */
package zyxd.fish.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.widget.round.RoundConstraintLayout;
import com.zenvivik.jml.R;
import com.daltavia.pins_common.widget.StrokeTextView;

import zyxd.fish.live.function.signIn.SignInBubbleView;

public final class ThreexdjyItemSignInBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final SignInBubbleView bubble;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivSelected;

  /**
   * Same object as rootView: bind fills it from a cast of the root, not from an id lookup, so no
   * child of the layout is needed for it.
   */
  @NonNull
  public final RoundConstraintLayout rootLayout;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final StrokeTextView tvRewards;

  private ThreexdjyItemSignInBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull SignInBubbleView bubble, @NonNull ImageView ivIcon, @NonNull ImageView ivSelected,
      @NonNull RoundConstraintLayout rootLayout, @NonNull TextView tvDays,
      @NonNull StrokeTextView tvRewards) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.ivIcon = ivIcon;
    this.ivSelected = ivSelected;
    this.rootLayout = rootLayout;
    this.tvDays = tvDays;
    this.tvRewards = tvRewards;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyItemSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets parent supply layout params without attaching; the view is added
    // below only when asked, and then parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.threexdjy_item_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyItemSignInBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.bubble;
      SignInBubbleView bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivSelected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      // No id is assigned for this step, so a later failure reports the later view's id, never one
      // for rootLayout. The cast throws ClassCastException when the root has another type.
      RoundConstraintLayout rootLayout = (RoundConstraintLayout) rootView;

      id = R.id.tvDays;
      TextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tvRewards;
      StrokeTextView tvRewards = ViewBindings.findChildViewById(rootView, id);
      if (tvRewards == null) {
        break missingId;
      }

      // Reaching here means all five looked-up children exist; the root is cast again for the
      // private field, so both fields refer to one view.
      return new ThreexdjyItemSignInBinding((RoundConstraintLayout) rootView, bubble, ivIcon,
          ivSelected, rootLayout, tvDays, tvRewards);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
