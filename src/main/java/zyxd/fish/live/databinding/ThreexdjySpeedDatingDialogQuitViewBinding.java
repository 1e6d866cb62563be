/*
 * Binds the speed-dating quit dialog layout, rooted at a LinearLayout, to a FrameLayout, two
 * rounded text views and a content text view. Besides the three-argument inflate, it offers a
 * one-argument form that builds the view with no parent. bind resolves the four ids in order and
 * throws with the first missing one's name.
 */
package zyxd.fish.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.widget.round.RoundTextView;
import com.zenvivik.jml.R;

public final class ThreexdjySpeedDatingDialogQuitViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the child whose id is parent. It is unrelated to the ViewGroup parameter of inflate,
   * which only supplies layout params or a container.
   */
  @NonNull
  public final FrameLayout parent;

  @NonNull
  public final RoundTextView tvSpeedDatingCancel;

  @NonNull
  public final RoundTextView tvSpeedDatingConfirm;

  @NonNull
  public final TextView tvSpeedDatingContent;

  private ThreexdjySpeedDatingDialogQuitViewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout parent, @NonNull RoundTextView tvSpeedDatingCancel,
      @NonNull RoundTextView tvSpeedDatingConfirm, @NonNull TextView tvSpeedDatingContent) {
    this.rootView = rootView;
    this.parent = parent;
    this.tvSpeedDatingCancel = tvSpeedDatingCancel;
    this.tvSpeedDatingConfirm = tvSpeedDatingConfirm;
    this.tvSpeedDatingContent = tvSpeedDatingContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjySpeedDatingDialogQuitViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so addView is never reached. With no
    // container, the root's layout_width and layout_height attributes are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjySpeedDatingDialogQuitViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets a non-null parent supply layout params without attaching; if
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.threexdjy_speed_dating_dialog_quit_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjySpeedDatingDialogQuitViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.parent;
      FrameLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.tvSpeedDatingCancel;
      RoundTextView tvSpeedDatingCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedDatingCancel == null) {
        break missingId;
      }

      id = R.id.tvSpeedDatingConfirm;
      RoundTextView tvSpeedDatingConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedDatingConfirm == null) {
        break missingId;
      }

      id = R.id.tvSpeedDatingContent;
      TextView tvSpeedDatingContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedDatingContent == null) {
        break missingId;
      }

      return new ThreexdjySpeedDatingDialogQuitViewBinding((LinearLayout) rootView, parent,
          tvSpeedDatingCancel, tvSpeedDatingConfirm, tvSpeedDatingContent);
    }
    // Example: if parent and tvSpeedDatingCancel are found but tvSpeedDatingConfirm is not, id
    // holds R.id.tvSpeedDatingConfirm, and the message ends with that
    // package:id/tvSpeedDatingConfirm name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
