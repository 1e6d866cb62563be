/*
 * Wraps the bind-phone layout. inflate builds the view tree, and bind resolves every required
 * child by id into a final field, so callers reach the text fields, image, title bar and other
 * children without repeated lookups. bind throws an exception naming the first id it cannot find.
 * getRoot returns the root, which must be a LinearLayout.
 */
package zyxd.fish.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivik.jml.R;
import com.daltavia.pins_common.widget.titlebar.CommonTitleBarView;

public final class ThreexdjyActivityBindPhoneLayoutBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText bindCodeInput;

  @NonNull
  public final TextView bindGetCodeBtn;

  @NonNull
  public final ImageView bindPhoneClear;

  @NonNull
  public final EditText bindPhoneInput;

  @NonNull
  public final TextView bindPhoneTip;

  @NonNull
  public final TextView bindSubmitBtn;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View bindSubmitBtnPress;

  @NonNull
  public final CommonTitleBarView titleBar;

  private ThreexdjyActivityBindPhoneLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText bindCodeInput, @NonNull TextView bindGetCodeBtn,
      @NonNull ImageView bindPhoneClear, @NonNull EditText bindPhoneInput,
      @NonNull TextView bindPhoneTip, @NonNull TextView bindSubmitBtn,
      @NonNull View bindSubmitBtnPress, @NonNull CommonTitleBarView titleBar) {
    this.rootView = rootView;
    this.bindCodeInput = bindCodeInput;
    this.bindGetCodeBtn = bindGetCodeBtn;
    this.bindPhoneClear = bindPhoneClear;
    this.bindPhoneInput = bindPhoneInput;
    this.bindPhoneTip = bindPhoneTip;
    this.bindSubmitBtn = bindSubmitBtn;
    this.bindSubmitBtnPress = bindSubmitBtnPress;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given layout params by a
   * container.
   */
  @NonNull
  public static ThreexdjyActivityBindPhoneLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only to build layout params, with attach set to false;
   * addView then attaches the root when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static ThreexdjyActivityBindPhoneLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.threexdjy_activity_bind_phone_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the ids in a fixed order, and id always holds the one being tried, so breaking out of
   * the labelled block leaves the first missing id there. On success the root is cast, so it must
   * itself be a LinearLayout.
   */
  @NonNull
  public static ThreexdjyActivityBindPhoneLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.bindCodeInput;
      EditText bindCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (bindCodeInput == null) {
        break missingId;
      }

      id = R.id.bindGetCodeBtn;
      TextView bindGetCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (bindGetCodeBtn == null) {
        break missingId;
      }

      id = R.id.bindPhoneClear;
      ImageView bindPhoneClear = ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneClear == null) {
        break missingId;
      }

      id = R.id.bindPhoneInput;
      EditText bindPhoneInput = ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneInput == null) {
        break missingId;
      }

      id = R.id.bindPhoneTip;
      TextView bindPhoneTip = ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneTip == null) {
        break missingId;
      }

      id = R.id.bindSubmitBtn;
      TextView bindSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (bindSubmitBtn == null) {
        break missingId;
      }

      id = R.id.bindSubmitBtnPress;
      View bindSubmitBtnPress = ViewBindings.findChildViewById(rootView, id);
      if (bindSubmitBtnPress == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CommonTitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ThreexdjyActivityBindPhoneLayoutBinding((LinearLayout) rootView, bindCodeInput,
          bindGetCodeBtn, bindPhoneClear, bindPhoneInput, bindPhoneTip, bindSubmitBtn,
          bindSubmitBtnPress, titleBar);
    }
    // getResourceName turns the numeric id into its package:type/name string, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
