/*
 * Wraps a layout whose root is a MoveView and keeps the root and one ImageView as final fields.
 * Inflate builds the tree from the layout resource and hands it to bind, which makes a single id
 * lookup and throws if that icon is absent.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.view.MoveView;

import zyxd.fish.imnewlib.R;

public final class ThreexdjyChatPageOperationRightGuardBinding implements ViewBinding {
  @NonNull
  private final MoveView rootView;

  @NonNull
  public final MoveView operationGuardContainer;

  @NonNull
  public final ImageView operationGuardIcon;

  private ThreexdjyChatPageOperationRightGuardBinding(@NonNull MoveView rootView,
      @NonNull MoveView operationGuardContainer, @NonNull ImageView operationGuardIcon) {
    this.rootView = rootView;
    this.operationGuardContainer = operationGuardContainer;
    this.operationGuardIcon = operationGuardIcon;
  }

  @Override
  @NonNull
  public MoveView getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatPageOperationRightGuardBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatPageOperationRightGuardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies LayoutParams. Passing attachToParent as
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.threexdjy_chat_page_operation_right_guard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatPageOperationRightGuardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast needs no lookup, and only one child is searched, so the break path can only
      // report operationGuardIcon. A root of another type fails here with ClassCastException.
      MoveView operationGuardContainer = (MoveView) rootView;

      id = R.id.operationGuardIcon;
      ImageView operationGuardIcon = ViewBindings.findChildViewById(rootView, id);
      if (operationGuardIcon == null) {
        break missingId;
      }

      return new ThreexdjyChatPageOperationRightGuardBinding((MoveView) rootView,
          operationGuardContainer, operationGuardIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
