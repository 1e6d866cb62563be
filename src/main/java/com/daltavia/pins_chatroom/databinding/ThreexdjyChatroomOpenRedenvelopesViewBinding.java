/*
 * Gives typed access to the twelve child views of a layout whose root is a RelativeLayout. Either
 * inflate overload builds the view tree from the layout resource and hands its root to bind. bind
 * looks up every child by id in a fixed order and stops at the first one it cannot find. Only a
 * complete set of views reaches the private constructor, so every field of a returned binding is
 * non-null and fixed for its lifetime.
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

import com.callenia.baselibrary.widget.round.RoundLinearLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.opensource.svgaplayer.SVGAImageView;
import com.daltavia.pins_chatroom.R;

/**
 * Holds references only; it sets no listeners, text or images on the views it exposes.
 */
public final class ThreexdjyChatroomOpenRedenvelopesViewBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, so getRoot returns it without another lookup.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircularProgressIndicator chatRoomEnvelopesProgress;

  @NonNull
  public final RoundLinearLayout chatRoomEnvelopesProgressBg;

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

  @NonNull
  public final SVGAImageView openRedSvga;

  @NonNull
  public final TextView openRedText;

  @NonNull
  public final TextView tvOpenDesc;

  @NonNull
  public final TextView tvRedPackOpenTime;

  /**
   * Private, so instances come only from bind, after each argument there has passed its null
   * check.
   */
  private ThreexdjyChatroomOpenRedenvelopesViewBinding(@NonNull RelativeLayout rootView,
      @NonNull CircularProgressIndicator chatRoomEnvelopesProgress,
      @NonNull RoundLinearLayout chatRoomEnvelopesProgressBg, @NonNull ImageView ivRedEnvelopesBg,
      @NonNull ImageView openRedBtn, @NonNull ImageView openRedClose, @NonNull ImageView openRedImg,
      @NonNull TextView openRedName, @NonNull TextView openRedNext,
      @NonNull SVGAImageView openRedSvga, @NonNull TextView openRedText,
      @NonNull TextView tvOpenDesc, @NonNull TextView tvRedPackOpenTime) {
    this.rootView = rootView;
    this.chatRoomEnvelopesProgress = chatRoomEnvelopesProgress;
    this.chatRoomEnvelopesProgressBg = chatRoomEnvelopesProgressBg;
    this.ivRedEnvelopesBg = ivRedEnvelopesBg;
    this.openRedBtn = openRedBtn;
    this.openRedClose = openRedClose;
    this.openRedImg = openRedImg;
    this.openRedName = openRedName;
    this.openRedNext = openRedNext;
    this.openRedSvga = openRedSvga;
    this.openRedText = openRedText;
    this.tvOpenDesc = tvOpenDesc;
    this.tvRedPackOpenTime = tvRedPackOpenTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatroomOpenRedenvelopesViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a container, and the caller must
    // attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatroomOpenRedenvelopesViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // while leaving attachment to the next step, and it makes inflate return the layout's own root
    // rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.threexdjy_chatroom_open_redenvelopes_view, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView, so callers
    // asking for attachment must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatroomOpenRedenvelopesViewBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view so a failure can report which one is missing.
    int id;
    // A break inside this labelled block skips the return and lands on the error lines after it;
    // the return is the block's only normal exit.
    missingId: {
      id = R.id.chatRoomEnvelopesProgress;
      // A view found under this id but of a different class fails with a ClassCastException at
      // this assignment instead of taking the missing-view path.
      CircularProgressIndicator chatRoomEnvelopesProgress = ViewBindings.findChildViewById(rootView, id);
      if (chatRoomEnvelopesProgress == null) {
        break missingId;
      }

      id = R.id.chatRoomEnvelopesProgressBg;
      RoundLinearLayout chatRoomEnvelopesProgressBg = ViewBindings.findChildViewById(rootView, id);
      if (chatRoomEnvelopesProgressBg == null) {
        break missingId;
      }

      id = R.id.ivRedEnvelopesBg;
      ImageView ivRedEnvelopesBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRedEnvelopesBg == null) {
        break missingId;
      }

      // Lookup order decides what is reported: if both open_red_btn and open_red_name were absent,
      // the error names open_red_btn and open_red_name is never searched.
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

      id = R.id.tvOpenDesc;
      TextView tvOpenDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenDesc == null) {
        break missingId;
      }

      id = R.id.tvRedPackOpenTime;
      TextView tvRedPackOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPackOpenTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a RelativeLayout, even
      // after every lookup succeeded.
      return new ThreexdjyChatroomOpenRedenvelopesViewBinding((RelativeLayout) rootView,
          chatRoomEnvelopesProgress, chatRoomEnvelopesProgressBg, ivRedEnvelopesBg, openRedBtn,
          openRedClose, openRedImg, openRedName, openRedNext, openRedSvga, openRedText, tvOpenDesc,
          tvRedPackOpenTime);
    }
    // getResourceName yields a "package:type/entry" string, so a missing tvOpenDesc is reported as
    // the package name followed by ":id/tvOpenDesc".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
