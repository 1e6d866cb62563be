/*
 * Binds the invite-code layout. inflate builds the view tree, and bind resolves each required
 * child by id into a final field: the round text and layout views, an input field, a title bar and
 * two text views. A missing child makes bind throw an exception naming the first absent id.
 * getRoot returns the root, which must be a ConstraintLayout.
 */
package zyxd.fish.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.widget.round.RoundLinearLayout;
import com.callenia.baselibrary.widget.round.RoundTextView;
import com.zenvivik.jml.R;
import com.daltavia.pins_common.widget.titlebar.CommonTitleBarView;

public final class ThreexdjyActivityInviteCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * RoundTextView and RoundLinearLayout come from the base library, and the layout must declare
   * these exact types for the assignments in bind to succeed.
   */
  @NonNull
  public final RoundTextView btnConfirm;

  @NonNull
  public final RoundLinearLayout cardContainer;

  @NonNull
  public final EditText etInviteCode;

  @NonNull
  public final CommonTitleBarView titleBar;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTitle;

  private ThreexdjyActivityInviteCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView btnConfirm, @NonNull RoundLinearLayout cardContainer,
      @NonNull EditText etInviteCode, @NonNull CommonTitleBarView titleBar,
      @NonNull TextView tvHint, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cardContainer = cardContainer;
    this.etInviteCode = etInviteCode;
    this.titleBar = titleBar;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyActivityInviteCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflater; attaching is done separately by
   * addView and needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ThreexdjyActivityInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.threexdjy_activity_invite_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in a fixed order, and id tracks the one being tried, so the first missing view
   * stops the lookups and its id reaches the error below. The root is cast to ConstraintLayout on
   * success.
   */
  @NonNull
  public static ThreexdjyActivityInviteCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      RoundTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cardContainer;
      RoundLinearLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.etInviteCode;
      EditText etInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (etInviteCode == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CommonTitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ThreexdjyActivityInviteCodeBinding((ConstraintLayout) rootView, btnConfirm,
          cardContainer, etInviteCode, titleBar, tvHint, tvTitle);
    }
    // Converts the id to its resource name, so the exception message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
