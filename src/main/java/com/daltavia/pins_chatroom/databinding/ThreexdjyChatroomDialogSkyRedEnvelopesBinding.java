/*
 * Binds the sky red envelopes dialog layout to typed references for its FrameLayout root and six
 * children. Both inflate overloads end in bind, which resolves the children by id in a fixed
 * order. It throws a NullPointerException naming the first absent id, so a returned binding holds
 * no null view. flSkyRedEnvelopesParent is never searched for: it is the root view itself, so
 * getRoot and that field return the same FrameLayout.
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

public final class ThreexdjyChatroomDialogSkyRedEnvelopesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flSkyRedEnvelopesParent;

  @NonNull
  public final ImageView ivRedEnvelopesClose;

  @NonNull
  public final ImageView ivRedEnvelopsIconBg;

  @NonNull
  public final RoundFrameLayout rflRedEnvelopesTopBg;

  @NonNull
  public final SVGAImageView svgaRedEnvelopesBg;

  @NonNull
  public final FrameLayout tvRedEnvelopsIconParent;

  @NonNull
  public final TextView tvRedEnvelopsTime;

  private ThreexdjyChatroomDialogSkyRedEnvelopesBinding(@NonNull FrameLayout rootView,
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
  public static ThreexdjyChatroomDialogSkyRedEnvelopesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatroomDialogSkyRedEnvelopesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params derived from the parent
    // while keeping the returned view the dialog root. The attach is done by hand below, so bind
    // receives the right view.
    View root = inflater.inflate(R.layout.threexdjy_chatroom_dialog_sky_red_envelopes, parent, false);
    // A null parent with attachToParent true fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatroomDialogSkyRedEnvelopesBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one reported below.
    int id;
    missingId: {
      // No lookup and no null check: the root is cast directly. A root that is not a FrameLayout
      // throws ClassCastException before any child is searched.
      FrameLayout flSkyRedEnvelopesParent = (FrameLayout) rootView;

      id = R.id.ivRedEnvelopesClose;
      // findChildViewById searches only below the root, so the root's own id could not be found
      // this way. A failed check leaves id set to the view just tried.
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

      return new ThreexdjyChatroomDialogSkyRedEnvelopesBinding((FrameLayout) rootView,
          flSkyRedEnvelopesParent, ivRedEnvelopesClose, ivRedEnvelopsIconBg, rflRedEnvelopesTopBg,
          svgaRedEnvelopesBg, tvRedEnvelopsIconParent, tvRedEnvelopsTime);
    }
    // Turns the failing id into its resource name. For example, a layout lacking
    // svgaRedEnvelopesBg gets past ivRedEnvelopesClose through rflRedEnvelopesTopBg, then reports
    // a name ending in id/svgaRedEnvelopesBg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
