/*
 * Holds references to the three named children of the video-cover layout, whose root is a
 * LinearLayout. inflate creates the tree and hands it to bind. bind builds the binding only when
 * all three lookups succeed and otherwise throws, naming the first view it could not find.
 */
package zyxd.fish.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.widget.MaxHeightRecyclerView;
import com.zenvivik.jml.R;
import com.daltavia.pins_common.widget.titlebar.CommonTitleBarView;

public final class ThreexdjyActivityVideoCoverBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found through the id cover_list, not a name matching this field, so an error message for it
   * names cover_list.
   */
  @NonNull
  public final MaxHeightRecyclerView coverList;

  @NonNull
  public final TextView showSample;

  @NonNull
  public final CommonTitleBarView titleBar;

  private ThreexdjyActivityVideoCoverBinding(@NonNull LinearLayout rootView,
      @NonNull MaxHeightRecyclerView coverList, @NonNull TextView showSample,
      @NonNull CommonTitleBarView titleBar) {
    this.rootView = rootView;
    this.coverList = coverList;
    this.showSample = showSample;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyActivityVideoCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is left to addView instead of the inflater, and a true attachToParent needs a
   * non-null parent.
   */
  @NonNull
  public static ThreexdjyActivityVideoCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.threexdjy_activity_video_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up cover_list, showSample and titleBar in that order; the first null one is named in the
   * exception, and later ones are not checked.
   */
  @NonNull
  public static ThreexdjyActivityVideoCoverBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cover_list;
      MaxHeightRecyclerView coverList = ViewBindings.findChildViewById(rootView, id);
      if (coverList == null) {
        break missingId;
      }

      id = R.id.showSample;
      TextView showSample = ViewBindings.findChildViewById(rootView, id);
      if (showSample == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CommonTitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all three lookups
      // succeeded.
      return new ThreexdjyActivityVideoCoverBinding((LinearLayout) rootView, coverList, showSample,
          titleBar);
    }
    // For example, an absent list gives a message ending in ":id/cover_list".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
