/*
 * Binds the threexdjy_chat_page_bottom_view_emo_face layout and exposes its one required child, a
 * RecyclerView with id face_list, as faceList. The inflate overloads inflate the layout,
 * optionally add it to a parent, and then call bind. bind finds faceList under the root and wraps
 * both views. If faceList is absent, it throws a NullPointerException that names the missing id.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyxd.fish.imnewlib.R;

public final class ThreexdjyChatPageBottomViewEmoFaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView faceList;

  private ThreexdjyChatPageBottomViewEmoFaceBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView faceList) {
    this.rootView = rootView;
    this.faceList = faceList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatPageBottomViewEmoFaceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatPageBottomViewEmoFaceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view, so the returned view is the layout root
    // rather than parent.
    View root = inflater.inflate(R.layout.threexdjy_chat_page_bottom_view_emo_face, parent, false);
    // A true attachToParent with a null parent throws at addView, so callers that attach must pass
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatPageBottomViewEmoFaceBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out to the error below.
    int id;
    // With only one child to check, a break from this block always means face_list was not found.
    missingId: {
      id = R.id.face_list;
      // The lookup returns RecyclerView by type inference; if a view with this id exists but is
      // not a RecyclerView, the assignment throws ClassCastException rather than breaking out.
      RecyclerView faceList = ViewBindings.findChildViewById(rootView, id);
      if (faceList == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so the layout's root must be that type.
      return new ThreexdjyChatPageBottomViewEmoFaceBinding((LinearLayout) rootView, faceList);
    }
    // The id is resolved to its resource name so the exception message names the missing view
    // instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
