/*
 * Binds threexdjy_love_house_main_layout, whose LinearLayout root must contain a WebView with id
 * loveHouseWebMain. inflate creates the tree and passes it to bind, which looks up that single
 * child and fails fast if it is absent, so loveHouseWebMain is always set on a returned instance.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyxd.fish.imnewlib.R;

public final class ThreexdjyLoveHouseMainLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView loveHouseWebMain;

  private ThreexdjyLoveHouseMainLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull WebView loveHouseWebMain) {
    this.rootView = rootView;
    this.loveHouseWebMain = loveHouseWebMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyLoveHouseMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyLoveHouseMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching happens through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.threexdjy_love_house_main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyLoveHouseMainLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id, used to report a missing view.
    int id;
    // With only one lookup, id can only be R.id.loveHouseWebMain when the message is built.
    missingId: {
      id = R.id.loveHouseWebMain;
      WebView loveHouseWebMain = ViewBindings.findChildViewById(rootView, id);
      if (loveHouseWebMain == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new ThreexdjyLoveHouseMainLayoutBinding((LinearLayout) rootView, loveHouseWebMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
