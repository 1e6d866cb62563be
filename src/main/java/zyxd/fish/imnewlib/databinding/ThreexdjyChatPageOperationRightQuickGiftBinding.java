/*
 * Binds a layout with a FrameLayout root whose one required child is a ViewStub, giving callers a
 * typed handle for inflating the stub's content on demand.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyxd.fish.imnewlib.R;

public final class ThreexdjyChatPageOperationRightQuickGiftBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Once inflated, a ViewStub removes itself from its parent. This reference then points at a
   * detached stub, and inflating it a second time throws IllegalStateException, so keep the view
   * returned by inflate instead.
   */
  @NonNull
  public final ViewStub viewStubQuicklyGift;

  private ThreexdjyChatPageOperationRightQuickGiftBinding(@NonNull FrameLayout rootView,
      @NonNull ViewStub viewStubQuicklyGift) {
    this.rootView = rootView;
    this.viewStubQuicklyGift = viewStubQuicklyGift;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatPageOperationRightQuickGiftBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatPageOperationRightQuickGiftBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives LayoutParams only, and addView attaches the root when requested.
    View root = inflater.inflate(R.layout.threexdjy_chat_page_operation_right_quick_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatPageOperationRightQuickGiftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.viewStubQuicklyGift;
      ViewStub viewStubQuicklyGift = ViewBindings.findChildViewById(rootView, id);
      if (viewStubQuicklyGift == null) {
        break missingId;
      }

      // The root is not kept as a named field here and is reachable only through getRoot.
      return new ThreexdjyChatPageOperationRightQuickGiftBinding((FrameLayout) rootView,
          viewStubQuicklyGift);
    }
    // With a single lookup, this error can only name viewStubQuicklyGift.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
