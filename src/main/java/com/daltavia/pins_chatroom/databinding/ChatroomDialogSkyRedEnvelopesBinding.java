/*
 * Binds the sky red envelopes dialog layout, whose root is a FrameLayout, to typed fields so
 * callers can reach its close image, icon background, top background, animation view and time text
 * without their own lookups. Inflation creates the tree and hands the root to bind. bind reuses
 * the root itself as flSkyRedEnvelopesParent and searches by id for the remaining six children,
 * throwing on the first one that is absent. Because the root fills two fields, getRoot and
 * flSkyRedEnvelopesParent return the same object.
 */
package com.daltavia.pins_chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.widget.round.RoundFrameLayout;
import com.opensource.svgaplayer.SVGAImageView;
import com.daltavia.pins_chatroom.R;

public final class ChatroomDialogSkyRedEnvelopesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView. It is never looked up by id, so bind cannot fail on it the way it can
   * on the six searched children.
   */
  @NonNull
  public final FrameLayout flSkyRedEnvelopesParent;

  @NonNull
  public final ImageView ivRedEnvelopesClose;

  @NonNull
  public final ImageView ivRedEnvelopsIconBg;

  @NonNull
  public final RoundFrameLayout rflRedEnvelopesTopBg;

  /**
   * An SVGAImageView, so the layout must declare that class or a subclass under this id, or bind's
   * assignment fails with ClassCastException.
   */
  @NonNull
  public final SVGAImageView svgaRedEnvelopesBg;

  /**
   * Typed as FrameLayout, so the view declared under the tvRedEnvelopsIconParent id must be a
   * FrameLayout or a subclass.
   */
  @NonNull
  public final FrameLayout tvRedEnvelopsIconParent;

  @NonNull
  public final TextView tvRedEnvelopsTime;

  private ChatroomDialogSkyRedEnvelopesBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flSkyRedEnvelopesParent, @NonNull ImageView ivRedEnvelopesClose,
      @NonNull ImageView ivRedEnvelopsIconBg, @NonNull RoundFrameLayout rflRedEnvelopesTopBg,
      @NonNull SVGAImageView svgaRedEnvelopesBg, @NonNull FrameLayout tvRedEnvelopsIconParent,
      @NonNull TextView tvRedEnvelopsTime) {
    this.rootView = rootView;
    this.flSkyRedEnvelopesParent = flSkyRedEnvelopesParent;
    this.ivRedEnvelopesClose = ivRedEnvelopesClose;
    this.ivRedEnvelopsIconBg = ivRedEnvelopsIconBg;
    this.rflRedEnvelopesTopBg = rflRedEnvelopesTopBg;
    this.svgaRedEnvelopesBg = svgaRedEnvelopesBg;
    this.tvRedEnvelopsIconParent = tvRedEnvelopsIconParent;
    this.tvRedEnvelopsTime = tvRedEnvelopsTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatroomDialogSkyRedEnvelopesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout_ attributes have no
    // container to resolve against until the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatroomDialogSkyRedEnvelopesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attachment happens below so that bind always
    // receives the inflated root, not the parent.
    View root = inflater.inflate(R.layout.chatroom_dialog_sky_red_envelopes, parent, false);
    // parent must be non-null whenever attachToParent is true, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatroomDialogSkyRedEnvelopesBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out so the id of the first missing view is reported.
    int id;
    missingId: {
      // The root view itself is the parent frame.
      FrameLayout flSkyRedEnvelopesParent = (FrameLayout) rootView;

      // The reported id comes only from these six lookups, taken in this order, since the root is
      // never searched for.
      id = R.id.ivRedEnvelopesClose;
      ImageView ivRedEnvelopesClose = ViewBindings.findChildViewById(rootView, id);
      if (ivRedEnvelopesClose == null) {
        break missingId;
      }

      id = R.id.ivRedEnvelopsIconBg;
      ImageView ivRedEnvelopsIconBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRedEnvelopsIconBg == null) {
        break missingId;
      }

      id = R.id.rflRedEnvelopesTopBg;
      RoundFrameLayout rflRedEnvelopesTopBg = ViewBindings.findChildViewById(rootView, id);
      if (rflRedEnvelopesTopBg == null) {
        break missingId;
      }

      id = R.id.svgaRedEnvelopesBg;
      SVGAImageView svgaRedEnvelopesBg = ViewBindings.findChildViewById(rootView, id);
      if (svgaRedEnvelopesBg == null) {
        break missingId;
      }

      id = R.id.tvRedEnvelopsIconParent;
      FrameLayout tvRedEnvelopsIconParent = ViewBindings.findChildViewById(rootView, id);
      if (tvRedEnvelopsIconParent == null) {
        break missingId;
      }

      id = R.id.tvRedEnvelopsTime;
      TextView tvRedEnvelopsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRedEnvelopsTime == null) {
        break missingId;
      }

      // The root is cast a second time for rootView. The earlier cast has already ensured that
      // this cast succeeds.
      return new ChatroomDialogSkyRedEnvelopesBinding((FrameLayout) rootView,
          flSkyRedEnvelopesParent, ivRedEnvelopesClose, ivRedEnvelopsIconBg, rflRedEnvelopesTopBg,
          svgaRedEnvelopesBg, tvRedEnvelopsIconParent, tvRedEnvelopsTime);
    }
    // Reached only after a break, with id holding the first failed lookup's id. The exception
    // message then carries its name in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
