/*
 * Binds a page shell whose FrameLayout root contains a content container, baseContentView. Because
 * the root also serves as rootLayout, bind looks up only one child and throws naming that ID when
 * it is missing. inflate creates the view detached and adds it to parent only when asked.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyxd.fish.imnewlib.R;

public final class ThreexdjyBasePageLayoutImBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Child container, located by its ID under the root.
   */
  @NonNull
  public final FrameLayout baseContentView;

  /**
   * Same object as rootView, not a separate child.
   */
  @NonNull
  public final FrameLayout rootLayout;

  private ThreexdjyBasePageLayoutImBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout baseContentView, @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
    this.baseContentView = baseContentView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyBasePageLayoutImBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyBasePageLayoutImBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the view detached so that the explicit addView below controls attachment;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.threexdjy_base_page_layout_im, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyBasePageLayoutImBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Only the content-container lookup can fail, so the exception can name only that ID.
    missingId: {
      id = R.id.baseContentView;
      FrameLayout baseContentView = ViewBindings.findChildViewById(rootView, id);
      if (baseContentView == null) {
        break missingId;
      }

      // No lookup is needed here because the root view itself is rootLayout.
      FrameLayout rootLayout = (FrameLayout) rootView;

      return new ThreexdjyBasePageLayoutImBinding((FrameLayout) rootView, baseContentView,
          rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
