/*
 * Binds the left-side activity message row: a LinearLayout root that doubles as
 * chatPageItemParent, holding a button image, a picture and a text. bind checks three IDs in order
 * and throws on the first missing one, while the root needs no lookup. inflate creates the view
 * detached and adds it to parent only on request.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyxd.fish.imnewlib.R;

/**
 * Field names match those of the right-side binding for the shared views, though the two classes
 * are unrelated types.
 */
public final class ThreexdjyChatPageActivityLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView activityBtn;

  @NonNull
  public final ImageView activityImg;

  @NonNull
  public final TextView activityText;

  /**
   * Same object as rootView, exposed under its layout ID.
   */
  @NonNull
  public final LinearLayout chatPageItemParent;

  private ThreexdjyChatPageActivityLeftBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView activityBtn, @NonNull ImageView activityImg,
      @NonNull TextView activityText, @NonNull LinearLayout chatPageItemParent) {
    this.rootView = rootView;
    this.activityBtn = activityBtn;
    this.activityImg = activityImg;
    this.activityText = activityText;
    this.chatPageItemParent = chatPageItemParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatPageActivityLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatPageActivityLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attachment to the explicit addView; attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.threexdjy_chat_page_activity_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatPageActivityLeftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookup order is button, image, text; a break leaves id at the failed lookup for the
    // error message.
    missingId: {
      id = R.id.activity_btn;
      ImageView activityBtn = ViewBindings.findChildViewById(rootView, id);
      if (activityBtn == null) {
        break missingId;
      }

      id = R.id.activity_img;
      ImageView activityImg = ViewBindings.findChildViewById(rootView, id);
      if (activityImg == null) {
        break missingId;
      }

      id = R.id.activity_text;
      TextView activityText = ViewBindings.findChildViewById(rootView, id);
      if (activityText == null) {
        break missingId;
      }

      // The root is reused as the item parent, so this step cannot fail.
      LinearLayout chatPageItemParent = (LinearLayout) rootView;

      // The cast requires a LinearLayout root, and the same object fills both rootView and
      // chatPageItemParent.
      return new ThreexdjyChatPageActivityLeftBinding((LinearLayout) rootView, activityBtn,
          activityImg, activityText, chatPageItemParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
