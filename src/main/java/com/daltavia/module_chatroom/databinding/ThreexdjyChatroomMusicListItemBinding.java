/*
 * Holds direct references to twelve views of a music list row under a ConstraintLayout root: two
 * RoundTextViews, a Guideline, three ImageViews, an SVGAImageView, four TextViews and a
 * RelativeLayout. inflate produces the tree detached, attaches it by hand if asked, and passes it
 * to bind. bind resolves the twelve IDs in the order the fields are declared and returns a binding
 * only when all are present. The public final fields never change after construction.
 */
package com.daltavia.module_chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.widget.round.RoundTextView;
import com.opensource.svgaplayer.SVGAImageView;
import com.daltavia.module_chatroom.R;

public final class ThreexdjyChatroomMusicListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView chooseLeft;

  @NonNull
  public final RoundTextView chooseRight;

  /**
   * A Guideline is a ConstraintLayout helper that is not drawn, yet it is still required here:
   * bind fails if the layout lacks it.
   */
  @NonNull
  public final Guideline horGuideline;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * Typed as SVGAImageView, so the view with this ID must be one; an ordinary ImageView would fail
   * with ClassCastException in bind.
   */
  @NonNull
  public final SVGAImageView musicDownloadIcon;

  @NonNull
  public final ImageView musicError;

  @NonNull
  public final TextView musicName;

  @NonNull
  public final ImageView musicReport;

  @NonNull
  public final TextView musicShareUser;

  @NonNull
  public final TextView musicSize;

  @NonNull
  public final TextView singerName;

  @NonNull
  public final RelativeLayout singerNameLine;

  private ThreexdjyChatroomMusicListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView chooseLeft, @NonNull RoundTextView chooseRight,
      @NonNull Guideline horGuideline, @NonNull ImageView ivAvatar,
      @NonNull SVGAImageView musicDownloadIcon, @NonNull ImageView musicError,
      @NonNull TextView musicName, @NonNull ImageView musicReport,
      @NonNull TextView musicShareUser, @NonNull TextView musicSize, @NonNull TextView singerName,
      @NonNull RelativeLayout singerNameLine) {
    this.rootView = rootView;
    this.chooseLeft = chooseLeft;
    this.chooseRight = chooseRight;
    this.horGuideline = horGuideline;
    this.ivAvatar = ivAvatar;
    this.musicDownloadIcon = musicDownloadIcon;
    this.musicError = musicError;
    this.musicName = musicName;
    this.musicReport = musicReport;
    this.musicShareUser = musicShareUser;
    this.musicSize = musicSize;
    this.singerName = singerName;
    this.singerNameLine = singerNameLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatroomMusicListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the row root itself; with true it would return parent,
    // and bind would search the wrong view. A null parent together with attachToParent true fails
    // at addView.
    View root = inflater.inflate(R.layout.threexdjy_chatroom_music_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatroomMusicListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom and the first null breaks out; e.g. if only musicSize is absent,
    // nine lookups succeed, the exception names musicSize, and singerName and singerNameLine are
    // never checked.
    missingId: {
      id = R.id.chooseLeft;
      RoundTextView chooseLeft = ViewBindings.findChildViewById(rootView, id);
      if (chooseLeft == null) {
        break missingId;
      }

      id = R.id.chooseRight;
      RoundTextView chooseRight = ViewBindings.findChildViewById(rootView, id);
      if (chooseRight == null) {
        break missingId;
      }

      id = R.id.horGuideline;
      Guideline horGuideline = ViewBindings.findChildViewById(rootView, id);
      if (horGuideline == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.musicDownloadIcon;
      SVGAImageView musicDownloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (musicDownloadIcon == null) {
        break missingId;
      }

      id = R.id.musicError;
      ImageView musicError = ViewBindings.findChildViewById(rootView, id);
      if (musicError == null) {
        break missingId;
      }

      id = R.id.musicName;
      TextView musicName = ViewBindings.findChildViewById(rootView, id);
      if (musicName == null) {
        break missingId;
      }

      id = R.id.musicReport;
      ImageView musicReport = ViewBindings.findChildViewById(rootView, id);
      if (musicReport == null) {
        break missingId;
      }

      id = R.id.musicShareUser;
      TextView musicShareUser = ViewBindings.findChildViewById(rootView, id);
      if (musicShareUser == null) {
        break missingId;
      }

      id = R.id.musicSize;
      TextView musicSize = ViewBindings.findChildViewById(rootView, id);
      if (musicSize == null) {
        break missingId;
      }

      id = R.id.singerName;
      TextView singerName = ViewBindings.findChildViewById(rootView, id);
      if (singerName == null) {
        break missingId;
      }

      id = R.id.singerNameLine;
      RelativeLayout singerNameLine = ViewBindings.findChildViewById(rootView, id);
      if (singerNameLine == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a row whose root is another type throws
      // ClassCastException even after all twelve children were found.
      return new ThreexdjyChatroomMusicListItemBinding((ConstraintLayout) rootView, chooseLeft,
          chooseRight, horGuideline, ivAvatar, musicDownloadIcon, musicError, musicName,
          musicReport, musicShareUser, musicSize, singerName, singerNameLine);
    }
    // Only a break reaches this point, so id is always the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
