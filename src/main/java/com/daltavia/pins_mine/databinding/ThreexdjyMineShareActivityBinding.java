/*
 * Holds typed references to the threexdjy_mine_share_activity layout, whose root is a
 * LinearLayout. Its children are a title bar, an EditText for input with a search RoundTextView
 * and a clear ImageView, a result-title TextView, and two FragmentContainerViews. The inflate
 * overloads build the tree and delegate to bind. bind finds the seven children by id and throws a
 * NullPointerException naming the first one absent.
 */
package com.daltavia.pins_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.widget.round.RoundTextView;
import com.daltavia.pins_common.widget.titlebar.CommonTitleBarView;
import com.daltavia.pins_mine.R;

public final class ThreexdjyMineShareActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found through the fragment_container id; the underscore id is exposed as this camel-case
   * field.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * Found through the fragment_container2 id. Both containers are required, so each must exist in
   * the layout for binding to succeed.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer2;

  @NonNull
  public final TextView searchResultTitle;

  /**
   * Typed as EditText, so callers can read and change the entered text directly through this
   * field.
   */
  @NonNull
  public final EditText shareInput;

  @NonNull
  public final RoundTextView shareSearch;

  @NonNull
  public final ImageView shareSearchClear;

  @NonNull
  public final CommonTitleBarView titleBar;

  private ThreexdjyMineShareActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView fragmentContainer,
      @NonNull FragmentContainerView fragmentContainer2, @NonNull TextView searchResultTitle,
      @NonNull EditText shareInput, @NonNull RoundTextView shareSearch,
      @NonNull ImageView shareSearchClear, @NonNull CommonTitleBarView titleBar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.fragmentContainer2 = fragmentContainer2;
    this.searchResultTitle = searchResultTitle;
    this.shareInput = shareInput;
    this.shareSearch = shareSearch;
    this.shareSearchClear = shareSearchClear;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyMineShareActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the returned root has no parent ViewGroup, and the
    // caller attaches it, for example as an activity's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyMineShareActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation; attaching happens through addView, so bind
    // receives the inflated LinearLayout. A null parent with attachToParent true throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.threexdjy_mine_share_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyMineShareActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so leaving the block early makes id name the missing child.
    // The check order is fragment_container, fragment_container2, searchResultTitle, shareInput,
    // shareSearch, shareSearchClear, titleBar.
    missingId: {
      // The lookup uses the underscore id fragment_container while the local variable uses camel
      // case, so renaming the id in the layout also requires changing this reference.
      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.fragment_container2;
      FragmentContainerView fragmentContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer2 == null) {
        break missingId;
      }

      id = R.id.searchResultTitle;
      TextView searchResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchResultTitle == null) {
        break missingId;
      }

      id = R.id.shareInput;
      EditText shareInput = ViewBindings.findChildViewById(rootView, id);
      if (shareInput == null) {
        break missingId;
      }

      id = R.id.shareSearch;
      RoundTextView shareSearch = ViewBindings.findChildViewById(rootView, id);
      if (shareSearch == null) {
        break missingId;
      }

      id = R.id.shareSearchClear;
      ImageView shareSearchClear = ViewBindings.findChildViewById(rootView, id);
      if (shareSearchClear == null) {
        break missingId;
      }

      // titleBar is checked last, so a missing title bar is reported only after all six other
      // children have been found.
      id = R.id.titleBar;
      CommonTitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; a different root type throws
      // ClassCastException.
      return new ThreexdjyMineShareActivityBinding((LinearLayout) rootView, fragmentContainer,
          fragmentContainer2, searchResultTitle, shareInput, shareSearch, shareSearchClear,
          titleBar);
    }
    // The missing id's resource name is placed in the exception message so the absent view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
