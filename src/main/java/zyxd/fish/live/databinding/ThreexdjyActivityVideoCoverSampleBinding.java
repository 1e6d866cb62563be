/*
 * Gives typed access to the five child views of the video cover sample layout, rooted in a
 * LinearLayout, so code can drive the sample video player and the header texts directly. The
 * inflate overloads build the layout and pass its root to bind. bind finds each child by id and
 * then calls the private constructor. If any child is absent, bind throws a NullPointerException
 * naming the first missing id.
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

import com.zenvivik.jml.R;
import com.daltavia.pins_common.widget.titlebar.CommonTitleBarView;

import zyxd.fish.live.ui.view.FixedTextureVideoView;

public final class ThreexdjyActivityVideoCoverSampleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutSampleHeader;

  @NonNull
  public final FixedTextureVideoView sampleVideoView;

  @NonNull
  public final CommonTitleBarView titleBar;

  @NonNull
  public final TextView tvSampleChange;

  @NonNull
  public final TextView tvSampleTitle;

  /**
   * Only bind calls this, after all five views were found, so each public field is non-null and
   * fixed for the life of the object.
   */
  private ThreexdjyActivityVideoCoverSampleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutSampleHeader, @NonNull FixedTextureVideoView sampleVideoView,
      @NonNull CommonTitleBarView titleBar, @NonNull TextView tvSampleChange,
      @NonNull TextView tvSampleTitle) {
    this.rootView = rootView;
    this.layoutSampleHeader = layoutSampleHeader;
    this.sampleVideoView = sampleVideoView;
    this.titleBar = titleBar;
    this.tvSampleChange = tvSampleChange;
    this.tvSampleTitle = tvSampleTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyActivityVideoCoverSampleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyActivityVideoCoverSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false keeps the returned view the layout root. The parent, when
    // given, only supplies layout params until addView below runs.
    View root = inflater.inflate(R.layout.threexdjy_activity_video_cover_sample, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout with the five ids among its descendants. Lookups go in the
   * order layoutSampleHeader, sampleVideoView, titleBar, tvSampleChange, tvSampleTitle, and the
   * first one absent is the one reported.
   */
  @NonNull
  public static ThreexdjyActivityVideoCoverSampleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.layoutSampleHeader;
      LinearLayout layoutSampleHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutSampleHeader == null) {
        break missingId;
      }

      id = R.id.sampleVideoView;
      FixedTextureVideoView sampleVideoView = ViewBindings.findChildViewById(rootView, id);
      if (sampleVideoView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CommonTitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvSampleChange;
      TextView tvSampleChange = ViewBindings.findChildViewById(rootView, id);
      if (tvSampleChange == null) {
        break missingId;
      }

      id = R.id.tvSampleTitle;
      TextView tvSampleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSampleTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; a root of another class throws a
      // ClassCastException here.
      return new ThreexdjyActivityVideoCoverSampleBinding((LinearLayout) rootView,
          layoutSampleHeader, sampleVideoView, titleBar, tvSampleChange, tvSampleTitle);
    }
    // Converts the id left by the failing lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
