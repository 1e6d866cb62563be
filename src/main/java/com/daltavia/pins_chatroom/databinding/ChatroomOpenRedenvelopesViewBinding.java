/*
 * Holds typed references to the views of the opened red envelope layout, which has a
 * RelativeLayout root. inflate builds the tree and passes its root to bind. bind finds nine
 * children by id, throwing with the first missing id if any lookup fails, and the private
 * constructor stores them in final public fields. Four fields are ImageViews, four are TextViews
 * and one is an SVGAImageView. bind's assignments cast each lookup result to these types, so the
 * layout must declare compatible classes under each id.
 */
package com.daltavia.pins_chatroom.databinding;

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

import com.opensource.svgaplayer.SVGAImageView;
import com.daltavia.pins_chatroom.R;

public final class ChatroomOpenRedenvelopesViewBinding implements ViewBinding {
  /**
   * Private, and exposed through getRoot with the narrowed RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRedEnvelopesBg;

  @NonNull
  public final ImageView openRedBtn;

  @NonNull
  public final ImageView openRedClose;

  @NonNull
  public final ImageView openRedImg;

  @NonNull
  public final TextView openRedName;

  @NonNull
  public final TextView openRedNext;

  /**
   * An SVGAImageView, so the view declared under open_red_svga must be that class or a subclass.
   */
  @NonNull
  public final SVGAImageView openRedSvga;

  @NonNull
  public final TextView openRedText;

  @NonNull
  public final TextView tvRedPackOpenTime;

  private ChatroomOpenRedenvelopesViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivRedEnvelopesBg, @NonNull ImageView openRedBtn,
      @NonNull ImageView openRedClose, @NonNull ImageView openRedImg, @NonNull TextView openRedName,
      @NonNull TextView openRedNext, @NonNull SVGAImageView openRedSvga,
      @NonNull TextView openRedText, @NonNull TextView tvRedPackOpenTime) {
    this.rootView = rootView;
    this.ivRedEnvelopesBg = ivRedEnvelopesBg;
    this.openRedBtn = openRedBtn;
    this.openRedClose = openRedClose;
    this.openRedImg = openRedImg;
    this.openRedName = openRedName;
    this.openRedNext = openRedNext;
    this.openRedSvga = openRedSvga;
    this.openRedText = openRedText;
    this.tvRedPackOpenTime = tvRedPackOpenTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatroomOpenRedenvelopesViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes do not apply until the caller
    // attaches it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatroomOpenRedenvelopesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is left to the next step so that bind
    // receives the inflated root instead of the parent.
    View root = inflater.inflate(R.layout.chatroom_open_redenvelopes_view, parent, false);
    // A null parent with attachToParent set to true fails in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatroomOpenRedenvelopesViewBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out so the id of the first missing view is reported.
    int id;
    missingId: {
      // Lookups follow this order, so when several views are missing the error names the earliest
      // of them in this sequence.
      id = R.id.ivRedEnvelopesBg;
      ImageView ivRedEnvelopesBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRedEnvelopesBg == null) {
        break missingId;
      }

      // The ids from here on use underscores while the fields use camelCase. The id-to-field
      // mapping exists only in these assignments, so renaming a field does not change which id is
      // searched.
      id = R.id.open_red_btn;
      ImageView openRedBtn = ViewBindings.findChildViewById(rootView, id);
      if (openRedBtn == null) {
        break missingId;
      }

      id = R.id.open_red_close;
      ImageView openRedClose = ViewBindings.findChildViewById(rootView, id);
      if (openRedClose == null) {
        break missingId;
      }

      id = R.id.open_red_img;
      ImageView openRedImg = ViewBindings.findChildViewById(rootView, id);
      if (openRedImg == null) {
        break missingId;
      }

      id = R.id.open_red_name;
      TextView openRedName = ViewBindings.findChildViewById(rootView, id);
      if (openRedName == null) {
        break missingId;
      }

      id = R.id.open_red_next;
      TextView openRedNext = ViewBindings.findChildViewById(rootView, id);
      if (openRedNext == null) {
        break missingId;
      }

      id = R.id.open_red_svga;
      SVGAImageView openRedSvga = ViewBindings.findChildViewById(rootView, id);
      if (openRedSvga == null) {
        break missingId;
      }

      id = R.id.open_red_text;
      TextView openRedText = ViewBindings.findChildViewById(rootView, id);
      if (openRedText == null) {
        break missingId;
      }

      // Checked last, so its id is reported only when all eight views before it were found.
      id = R.id.tvRedPackOpenTime;
      TextView tvRedPackOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPackOpenTime == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. Any other root type throws ClassCastException here,
      // after all nine lookups have succeeded.
      return new ChatroomOpenRedenvelopesViewBinding((RelativeLayout) rootView, ivRedEnvelopesBg,
          openRedBtn, openRedClose, openRedImg, openRedName, openRedNext, openRedSvga, openRedText,
          tvRedPackOpenTime);
    }
    // Reached only by a break, with id holding the failed lookup's id. getResourceName yields a
    // name like com.daltavia.pins_chatroom:id/open_red_btn for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
