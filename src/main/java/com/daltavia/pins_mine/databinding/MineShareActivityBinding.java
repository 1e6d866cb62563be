/*
 * Wraps the mine_share_activity layout in one holder under a plain LinearLayout root. The holder
 * has seven children: a title bar, an EditText with search and clear controls, a result title and
 * two FragmentContainerViews. Either inflate overload creates the tree and passes its root to
 * bind. bind looks up each child by id in a fixed order and throws a NullPointerException naming
 * the first one it cannot find. Success returns a holder whose final fields all reference views
 * inside that one tree.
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
import com.daltavia.pins_mine.R$id;
import com.daltavia.pins_mine.R$layout;

public final class MineShareActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final FragmentContainerView fragmentContainer2;

  @NonNull
  public final TextView searchResultTitle;

  @NonNull
  public final EditText shareInput;

  @NonNull
  public final RoundTextView shareSearch;

  @NonNull
  public final ImageView shareSearchClear;

  @NonNull
  public final CommonTitleBarView titleBar;

  private MineShareActivityBinding(@NonNull LinearLayout rootView,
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
  public static MineShareActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container during inflation and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineShareActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false; when attachToParent is true, the addView below does the attaching
    // and requires a non-null parent.
    View root = inflater.inflate(R$layout.mine_share_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineShareActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // The two fragment containers are checked first. A layout missing fragment_container2 fails
      // after one successful lookup and names fragment_container2, and none of the search widgets
      // are examined.
      id = R$id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R$id.fragment_container2;
      FragmentContainerView fragmentContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer2 == null) {
        break missingId;
      }

      id = R$id.searchResultTitle;
      TextView searchResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchResultTitle == null) {
        break missingId;
      }

      id = R$id.shareInput;
      EditText shareInput = ViewBindings.findChildViewById(rootView, id);
      if (shareInput == null) {
        break missingId;
      }

      id = R$id.shareSearch;
      RoundTextView shareSearch = ViewBindings.findChildViewById(rootView, id);
      if (shareSearch == null) {
        break missingId;
      }

      id = R$id.shareSearchClear;
      ImageView shareSearchClear = ViewBindings.findChildViewById(rootView, id);
      if (shareSearchClear == null) {
        break missingId;
      }

      id = R$id.titleBar;
      CommonTitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a LinearLayout (or a subclass of it);
      // otherwise it throws ClassCastException.
      return new MineShareActivityBinding((LinearLayout) rootView, fragmentContainer,
          fragmentContainer2, searchResultTitle, shareInput, shareSearch, shareSearchClear,
          titleBar);
    }
    // id is left at the failed lookup, e.g. R$id.titleBar when only the last check fails, and
    // getResourceName expands it into the resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
