/*
 * Binds the threexdjy_chat_page_bottom_view_emo_face3 layout and exposes its one required child,
 * the ImageView with id face_img, as faceImg. The inflate overloads inflate the layout and
 * optionally attach it, then call bind. bind finds the child under the root, and when it is absent
 * it throws a NullPointerException that names the id.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyxd.fish.imnewlib.R;

public final class ThreexdjyChatPageBottomViewEmoFace3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView faceImg;

  private ThreexdjyChatPageBottomViewEmoFace3Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView faceImg) {
    this.rootView = rootView;
    this.faceImg = faceImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatPageBottomViewEmoFace3Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatPageBottomViewEmoFace3Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated view instead of parent, whose only role is
    // to provide layout params.
    View root = inflater.inflate(R.layout.threexdjy_chat_page_bottom_view_emo_face3, parent, false);
    // When this is true, parent must not be null, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatPageBottomViewEmoFace3Binding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out to the error below.
    int id;
    // With a single lookup, any break from this block always reports face_img.
    missingId: {
      // The same face_img id appears in the Face2 binding; the lookup is scoped to this rootView,
      // so the two layouts do not clash.
      id = R.id.face_img;
      ImageView faceImg = ViewBindings.findChildViewById(rootView, id);
      if (faceImg == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type fails this cast with ClassCastException
      // after the child was found.
      return new ThreexdjyChatPageBottomViewEmoFace3Binding((LinearLayout) rootView, faceImg);
    }
    // The failing id is mapped back to a name of the form package:id/face_img for the message
    // below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
