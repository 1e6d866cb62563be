/*
 * Binds a dialog layout to an object exposing its views as fields. The root is a RelativeLayout
 * holding a close ImageView and three TextViews. Callers either use inflate, which creates the
 * tree from the layout resource and then calls bind, or call bind on an existing tree. bind finds
 * all four children by id and builds an instance, or throws naming the first id it could not find.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyxd.fish.imnewlib.R;

public final class ThreexdjyDialogLoveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView loveClose;

  @NonNull
  public final TextView loveContent;

  @NonNull
  public final TextView loveTitle;

  @NonNull
  public final TextView loveYes;

  /**
   * Private, so only bind constructs it. Three parameters are TextViews, so their order here must
   * match the call in bind or fields would point at the wrong views.
   */
  private ThreexdjyDialogLoveBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView loveClose, @NonNull TextView loveContent, @NonNull TextView loveTitle,
      @NonNull TextView loveYes) {
    this.rootView = rootView;
    this.loveClose = loveClose;
    this.loveContent = loveContent;
    this.loveTitle = loveTitle;
    this.loveYes = loveYes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyDialogLoveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyDialogLoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false: layout params come from the parent, and attaching is left
    // to the addView below.
    View root = inflater.inflate(R.layout.threexdjy_dialog_love, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyDialogLoveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the view currently being looked up. For example, if loveClose and loveContent exist
    // but loveTitle does not, the exception names loveTitle and loveYes is never checked.
    missingId: {
      id = R.id.love_close;
      ImageView loveClose = ViewBindings.findChildViewById(rootView, id);
      if (loveClose == null) {
        break missingId;
      }

      id = R.id.love_content;
      TextView loveContent = ViewBindings.findChildViewById(rootView, id);
      if (loveContent == null) {
        break missingId;
      }

      id = R.id.love_title;
      TextView loveTitle = ViewBindings.findChildViewById(rootView, id);
      if (loveTitle == null) {
        break missingId;
      }

      id = R.id.love_yes;
      TextView loveYes = ViewBindings.findChildViewById(rootView, id);
      if (loveYes == null) {
        break missingId;
      }

      // Casting requires a RelativeLayout root; any other type throws ClassCastException after all
      // four lookups pass.
      return new ThreexdjyDialogLoveBinding((RelativeLayout) rootView, loveClose, loveContent,
          loveTitle, loveYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
