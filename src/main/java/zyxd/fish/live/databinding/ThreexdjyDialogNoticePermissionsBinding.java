/*
 * Binds the notice-permissions dialog layout, rooted in a RoundConstraintLayout, to nine typed
 * child views: an info row, three images, four text views and the round text view tvOpen. inflate
 * builds the view tree and delegates to bind. bind resolves each id in a fixed order and calls the
 * private constructor only when all nine were found. The first absent id ends binding with a
 * NullPointerException that carries its resource name.
 */
package zyxd.fish.live.databinding;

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

import com.callenia.baselibrary.widget.round.RoundConstraintLayout;
import com.callenia.baselibrary.widget.round.RoundTextView;
import com.zenvivik.jml.R;

public final class ThreexdjyDialogNoticePermissionsBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  /**
   * All fields are public and final: callers may change the views' content but never replace a
   * reference after bind.
   */
  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final RoundTextView tvOpen;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind, so each argument has already passed its null check.
   */
  private ThreexdjyDialogNoticePermissionsBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull LinearLayout infoLayout, @NonNull ImageView ivAppIcon, @NonNull ImageView ivGuide,
      @NonNull ImageView ivTop, @NonNull TextView tvAppName, @NonNull TextView tvAppVersion,
      @NonNull TextView tvContent, @NonNull RoundTextView tvOpen, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.infoLayout = infoLayout;
    this.ivAppIcon = ivAppIcon;
    this.ivGuide = ivGuide;
    this.ivTop = ivTop;
    this.tvAppName = tvAppName;
    this.tvAppVersion = tvAppVersion;
    this.tvContent = tvContent;
    this.tvOpen = tvOpen;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyDialogNoticePermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root's layout attributes have no container to resolve
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyDialogNoticePermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout root here because attachToRoot is false. Attaching afterwards
    // with addView keeps that root as the value that gets bound.
    View root = inflater.inflate(R.layout.threexdjy_dialog_notice_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyDialogNoticePermissionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Order matters only for reporting: if both ivGuide and tvOpen were missing, the break at
    // ivGuide fires first and tvOpen is never looked up.
    missingId: {
      id = R.id.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.ivAppIcon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.ivGuide;
      ImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvAppVersion;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvOpen;
      RoundTextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All nine references are known non-null at this point; the cast still fails with a
      // ClassCastException if the root is not a RoundConstraintLayout.
      return new ThreexdjyDialogNoticePermissionsBinding((RoundConstraintLayout) rootView,
          infoLayout, ivAppIcon, ivGuide, ivTop, tvAppName, tvAppVersion, tvContent, tvOpen,
          tvTitle);
    }
    // Uses the id from the lookup that broke out. getResourceName throws
    // Resources.NotFoundException if the id is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
