/*
 * Holds typed references to the views of the threexdjy_chat_page_love_apply layout, so callers do
 * not make their own findViewById calls. Each inflate overload builds the layout and passes its
 * root to bind. bind looks up every required child by id in a fixed order and either returns a
 * binding with all fields set or throws, naming the first id it could not find. The root
 * LinearLayout is kept twice, as rootView and as chatPageItemParent, so both refer to one object.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyxd.fish.imnewlib.R;

public final class ThreexdjyChatPageLoveApplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chatPageItemParent;

  @NonNull
  public final TextView confessionAgree;

  @NonNull
  public final LinearLayout confessionAgreeParent;

  @NonNull
  public final TextView confessionContent;

  @NonNull
  public final TextView confessionDiamond;

  @NonNull
  public final TextView confessionOutTimeTips;

  @NonNull
  public final TextView confessionRefuse;

  @NonNull
  public final TextView confessionTitle;

  /**
   * Private so that every instance comes from bind, which has already checked that each argument
   * is non-null.
   */
  private ThreexdjyChatPageLoveApplyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatPageItemParent, @NonNull TextView confessionAgree,
      @NonNull LinearLayout confessionAgreeParent, @NonNull TextView confessionContent,
      @NonNull TextView confessionDiamond, @NonNull TextView confessionOutTimeTips,
      @NonNull TextView confessionRefuse, @NonNull TextView confessionTitle) {
    this.rootView = rootView;
    this.chatPageItemParent = chatPageItemParent;
    this.confessionAgree = confessionAgree;
    this.confessionAgreeParent = confessionAgreeParent;
    this.confessionContent = confessionContent;
    this.confessionDiamond = confessionDiamond;
    this.confessionOutTimeTips = confessionOutTimeTips;
    this.confessionRefuse = confessionRefuse;
    this.confessionTitle = confessionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatPageLoveApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from XML are not turned into layout
    // params, so whoever adds the view later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatPageLoveApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for that container.
    // Attaching is left to addView below, which keeps the returned view the inflated root rather
    // than the parent.
    View root = inflater.inflate(R.layout.threexdjy_chat_page_love_apply, parent, false);
    // When true, a non-null parent is required, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatPageLoveApplyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Taken by cast rather than by id lookup, because findChildViewById searches only below the
      // root. A root that is not a LinearLayout throws ClassCastException here, before any lookup
      // runs.
      LinearLayout chatPageItemParent = (LinearLayout) rootView;

      id = R.id.confessionAgree;
      // The view type is inferred from the variable, so a view with this id but of another class
      // fails with ClassCastException, not with the missing-view error.
      TextView confessionAgree = ViewBindings.findChildViewById(rootView, id);
      if (confessionAgree == null) {
        break missingId;
      }

      id = R.id.confessionAgreeParent;
      LinearLayout confessionAgreeParent = ViewBindings.findChildViewById(rootView, id);
      if (confessionAgreeParent == null) {
        break missingId;
      }

      id = R.id.confessionContent;
      TextView confessionContent = ViewBindings.findChildViewById(rootView, id);
      if (confessionContent == null) {
        break missingId;
      }

      id = R.id.confessionDiamond;
      TextView confessionDiamond = ViewBindings.findChildViewById(rootView, id);
      if (confessionDiamond == null) {
        break missingId;
      }

      id = R.id.confessionOutTimeTips;
      TextView confessionOutTimeTips = ViewBindings.findChildViewById(rootView, id);
      if (confessionOutTimeTips == null) {
        break missingId;
      }

      id = R.id.confessionRefuse;
      TextView confessionRefuse = ViewBindings.findChildViewById(rootView, id);
      if (confessionRefuse == null) {
        break missingId;
      }

      id = R.id.confessionTitle;
      TextView confessionTitle = ViewBindings.findChildViewById(rootView, id);
      if (confessionTitle == null) {
        break missingId;
      }

      return new ThreexdjyChatPageLoveApplyBinding((LinearLayout) rootView, chatPageItemParent,
          confessionAgree, confessionAgreeParent, confessionContent, confessionDiamond,
          confessionOutTimeTips, confessionRefuse, confessionTitle);
    }
    // id still holds the last id tried, and getResourceName turns it into a name of the form
    // package:id/entry. For example, if only confessionTitle is absent, six lookups pass and the
    // message ends in id/confessionTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
