/*
 * Binds threexdjy_fate_dialog_guide_new_people to twenty required child views, kept next to its
 * RelativeLayout root. The views are five bg TextViews, one RoundTextView, one ImageView, six img
 * TextViews and seven text TextViews. inflate leads into bind, which looks the IDs up one by one
 * in field order. It stops at the first absent one with a NullPointerException naming it, so every
 * public field of a returned binding is non-null. The binding only holds the views and sets no
 * text, images or listeners on them.
 */
package com.daltavia.module_fate.databinding;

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

import com.callenia.baselibrary.widget.round.RoundTextView;
import com.daltavia.module_fate.R;

public final class ThreexdjyFateDialogGuideNewPeopleBinding implements ViewBinding {
  /**
   * Private root, exposed only through getRoot and cast from the view handed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The five bg fields come from IDs newpeople_bg1 to newpeople_bg5; each Java name drops the
   * underscore and capitalises the next letter.
   */
  @NonNull
  public final TextView newpeopleBg1;

  @NonNull
  public final TextView newpeopleBg2;

  @NonNull
  public final TextView newpeopleBg3;

  @NonNull
  public final TextView newpeopleBg4;

  @NonNull
  public final TextView newpeopleBg5;

  /**
   * The only RoundTextView among the children. A view of an unrelated class at newpeople_btn would
   * throw ClassCastException when bind assigns it.
   */
  @NonNull
  public final RoundTextView newpeopleBtn;

  /**
   * The only ImageView among the children, bound from newpeople_close.
   */
  @NonNull
  public final ImageView newpeopleClose;

  /**
   * Six img fields, each typed TextView, bound from newpeople_img1 to newpeople_img6.
   */
  @NonNull
  public final TextView newpeopleImg1;

  @NonNull
  public final TextView newpeopleImg2;

  @NonNull
  public final TextView newpeopleImg3;

  @NonNull
  public final TextView newpeopleImg4;

  @NonNull
  public final TextView newpeopleImg5;

  @NonNull
  public final TextView newpeopleImg6;

  /**
   * Bound from newpeople_text, with no digit. It is separate from the six numbered text fields
   * that follow.
   */
  @NonNull
  public final TextView newpeopleText;

  @NonNull
  public final TextView newpeopleText1;

  @NonNull
  public final TextView newpeopleText2;

  @NonNull
  public final TextView newpeopleText3;

  @NonNull
  public final TextView newpeopleText4;

  @NonNull
  public final TextView newpeopleText5;

  @NonNull
  public final TextView newpeopleText6;

  /**
   * Private, so instances come only from bind, after all twenty lookups have succeeded; parameters
   * follow field declaration order.
   */
  private ThreexdjyFateDialogGuideNewPeopleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView newpeopleBg1, @NonNull TextView newpeopleBg2,
      @NonNull TextView newpeopleBg3, @NonNull TextView newpeopleBg4,
      @NonNull TextView newpeopleBg5, @NonNull RoundTextView newpeopleBtn,
      @NonNull ImageView newpeopleClose, @NonNull TextView newpeopleImg1,
      @NonNull TextView newpeopleImg2, @NonNull TextView newpeopleImg3,
      @NonNull TextView newpeopleImg4, @NonNull TextView newpeopleImg5,
      @NonNull TextView newpeopleImg6, @NonNull TextView newpeopleText,
      @NonNull TextView newpeopleText1, @NonNull TextView newpeopleText2,
      @NonNull TextView newpeopleText3, @NonNull TextView newpeopleText4,
      @NonNull TextView newpeopleText5, @NonNull TextView newpeopleText6) {
    this.rootView = rootView;
    this.newpeopleBg1 = newpeopleBg1;
    this.newpeopleBg2 = newpeopleBg2;
    this.newpeopleBg3 = newpeopleBg3;
    this.newpeopleBg4 = newpeopleBg4;
    this.newpeopleBg5 = newpeopleBg5;
    this.newpeopleBtn = newpeopleBtn;
    this.newpeopleClose = newpeopleClose;
    this.newpeopleImg1 = newpeopleImg1;
    this.newpeopleImg2 = newpeopleImg2;
    this.newpeopleImg3 = newpeopleImg3;
    this.newpeopleImg4 = newpeopleImg4;
    this.newpeopleImg5 = newpeopleImg5;
    this.newpeopleImg6 = newpeopleImg6;
    this.newpeopleText = newpeopleText;
    this.newpeopleText1 = newpeopleText1;
    this.newpeopleText2 = newpeopleText2;
    this.newpeopleText3 = newpeopleText3;
    this.newpeopleText4 = newpeopleText4;
    this.newpeopleText5 = newpeopleText5;
    this.newpeopleText6 = newpeopleText6;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that was passed to bind, already cast to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static ThreexdjyFateDialogGuideNewPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's XML layout_ attributes produce no layout params until the view
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyFateDialogGuideNewPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root returns for bind. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.threexdjy_fate_dialog_guide_new_people, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the freshly inflated tree, so a layout lacking any of the twenty IDs fails here,
    // at inflation time.
    return bind(root);
  }

  @NonNull
  public static ThreexdjyFateDialogGuideNewPeopleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id first, so a break leaves id naming the view that failed; views already
    // found are discarded.
    missingId: {
      // Lookups run in the same order as the fields: the bg views first, then btn, close, img and
      // text.
      id = R.id.newpeople_bg1;
      TextView newpeopleBg1 = ViewBindings.findChildViewById(rootView, id);
      if (newpeopleBg1 == null) {
        break missingId;
      }

      id = R.id.newpeople_bg2;
      TextView newpeopleBg2 = ViewBindings.findChildViewById(rootView, id);
      if (newpeopleBg2 == null) {
        break missingId;
      }

      id = R.id.newpeople_bg3;
      TextView newpeopleBg3 = ViewBindings.findChildViewById(rootView, id);
      if (newpeopleBg3 == null) {
        break missingId;
      }

      id = R.id.newpeople_bg4;
      TextView newpeopleBg4 = ViewBindings.findChildViewById(rootView, id);
      if (newpeopleBg4 == null) {
        break missingId;
      }

      id = R.id.newpeople_bg5;
      TextView newpeopleBg5 = ViewBindings.findChildViewById(rootView, id);
      if (newpeopleBg5 == null) {
        break missingId;
      }

      // Typed as RoundTextView to match the field; the generic lookup casts the found view to this
      // type on assignment.
      id = R.id.newpeople_btn;
      RoundTextView newpeopleBtn = ViewBindings.findChildViewById(rootView, id);
      if (newpeopleBtn == null) {
        break missingId;
      }

      id = R.id.newpeople_close;
      ImageView newpeopleClose = ViewBindings.findChildViewById(rootView, id);
      if (newpeopleClose == null) {
        break missingId;
      }

      id = R.id.newpeople_img1;
      TextView newpeopleImg1 = ViewBindings.findChildViewById(rootView, id);
      if (newpeopleImg1 == null) {
        break missingId;
      }

      id = R.id.newpeople_img2;
      TextView newpeopleImg2 = ViewBindings.findChildViewById(rootView, id);
      if (newpeopleImg2 == null) {
        break missingId;
      }

      id = R.id.newpeople_img3;
      TextView newpeopleImg3 = ViewBindings.findChildViewById(rootView, id);
      if (newpeopleImg3 == null) {
        break missingId;
      }

      id = R.id.newpeople_img4;
      TextView newpeopleImg4 = ViewBindings.findChildViewById(rootView, id);
      if (newpeopleImg4 == null) {
        break missingId;
      }

      id = R.id.newpeople_img5;
      TextView newpeopleImg5 = ViewBindings.findChildViewById(rootView, id);
      if (newpeopleImg5 == null) {
        break missingId;
      }

      id = R.id.newpeople_img6;
      TextView newpeopleImg6 = ViewBindings.findChildViewById(rootView, id);
      if (newpeopleImg6 == null) {
        break missingId;
      }

      // The unnumbered text view is checked before newpeople_text1 to newpeople_text6.
      id = R.id.newpeople_text;
      TextView newpeopleText = ViewBindings.findChildViewById(rootView, id);
      if (newpeopleText == null) {
        break missingId;
      }

      id = R.id.newpeople_text1;
      TextView newpeopleText1 = ViewBindings.findChildViewById(rootView, id);
      if (newpeopleText1 == null) {
        break missingId;
      }

      id = R.id.newpeople_text2;
      TextView newpeopleText2 = ViewBindings.findChildViewById(rootView, id);
      if (newpeopleText2 == null) {
        break missingId;
      }

      id = R.id.newpeople_text3;
      TextView newpeopleText3 = ViewBindings.findChildViewById(rootView, id);
      if (newpeopleText3 == null) {
        break missingId;
      }

      id = R.id.newpeople_text4;
      TextView newpeopleText4 = ViewBindings.findChildViewById(rootView, id);
      if (newpeopleText4 == null) {
        break missingId;
      }

      id = R.id.newpeople_text5;
      TextView newpeopleText5 = ViewBindings.findChildViewById(rootView, id);
      if (newpeopleText5 == null) {
        break missingId;
      }

      id = R.id.newpeople_text6;
      TextView newpeopleText6 = ViewBindings.findChildViewById(rootView, id);
      if (newpeopleText6 == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout, and the twenty views are passed
      // in constructor parameter order.
      return new ThreexdjyFateDialogGuideNewPeopleBinding((RelativeLayout) rootView, newpeopleBg1,
          newpeopleBg2, newpeopleBg3, newpeopleBg4, newpeopleBg5, newpeopleBtn, newpeopleClose,
          newpeopleImg1, newpeopleImg2, newpeopleImg3, newpeopleImg4, newpeopleImg5, newpeopleImg6,
          newpeopleText, newpeopleText1, newpeopleText2, newpeopleText3, newpeopleText4,
          newpeopleText5, newpeopleText6);
    }
    // Reached only via break missingId; e.g. a missing newpeople_img4 leaves id at
    // R.id.newpeople_img4, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
