/*
 * Wraps the music-switch dialog layout: a ConstraintLayout root with twelve required children.
 * These are three RoundTextViews, three TextViews, two SeekBars, two LinearLayouts, one nested
 * ConstraintLayout and one CommonTitleBarView. Both inflate overloads delegate to bind, which
 * resolves every child by ID and builds the instance only when all twelve exist. A missing child
 * causes a NullPointerException that names it. Nothing here configures the views; callers set
 * text, progress and listeners through the public fields.
 */
package com.daltavia.module_chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.widget.round.RoundTextView;
import com.daltavia.module_chatroom.R;
import com.daltavia.pins_common.widget.titlebar.CommonTitleBarView;

public final class ThreexdjyChatroomDialogChatRoomMusicSwitchBinding implements ViewBinding {
  /**
   * Must be a ConstraintLayout because bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView hideLrcButton;

  @NonNull
  public final LinearLayout llMusic;

  /**
   * This tab container is a ConstraintLayout while micTabParent is a LinearLayout. Changing either
   * container's class in the layout means changing the field type too, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout lrcTabParent;

  @NonNull
  public final TextView lrcTitle;

  /**
   * Only the reference is held here; the SeekBar keeps whatever range and progress the layout
   * declares until a caller changes them.
   */
  @NonNull
  public final SeekBar micSeekBar;

  @NonNull
  public final LinearLayout micTabParent;

  @NonNull
  public final TextView micTitle;

  @NonNull
  public final RoundTextView musicRoomSwitch;

  @NonNull
  public final SeekBar musicSeekBar;

  @NonNull
  public final TextView musicTitle;

  /**
   * showLrcButton and hideLrcButton are separate required views. Lookup by ID finds views whatever
   * their visibility, so the layout must contain both.
   */
  @NonNull
  public final RoundTextView showLrcButton;

  @NonNull
  public final CommonTitleBarView titleBar;

  /**
   * Called only from bind with twelve views already checked for null.
   */
  private ThreexdjyChatroomDialogChatRoomMusicSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView hideLrcButton, @NonNull LinearLayout llMusic,
      @NonNull ConstraintLayout lrcTabParent, @NonNull TextView lrcTitle,
      @NonNull SeekBar micSeekBar, @NonNull LinearLayout micTabParent, @NonNull TextView micTitle,
      @NonNull RoundTextView musicRoomSwitch, @NonNull SeekBar musicSeekBar,
      @NonNull TextView musicTitle, @NonNull RoundTextView showLrcButton,
      @NonNull CommonTitleBarView titleBar) {
    this.rootView = rootView;
    this.hideLrcButton = hideLrcButton;
    this.llMusic = llMusic;
    this.lrcTabParent = lrcTabParent;
    this.lrcTitle = lrcTitle;
    this.micSeekBar = micSeekBar;
    this.micTabParent = micTabParent;
    this.micTitle = micTitle;
    this.musicRoomSwitch = musicRoomSwitch;
    this.musicSeekBar = musicSeekBar;
    this.musicTitle = musicTitle;
    this.showLrcButton = showLrcButton;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatroomDialogChatRoomMusicSwitchBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means no parent LayoutParams and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatroomDialogChatRoomMusicSwitchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always detached at inflate time, so the returned view is this layout's root.
    View root = inflater.inflate(R.layout.threexdjy_chatroom_dialog_chat_room_music_switch, parent, false);
    if (attachToParent) {
      // Manual attach; a true flag with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatroomDialogChatRoomMusicSwitchBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID for the error message.
    int id;
    missingId: {
      // Lookups follow alphabetical ID order. For example, if micTitle and titleBar are both
      // missing, micTitle comes seventh and titleBar twelfth, so the message names micTitle.
      id = R.id.hideLrcButton;
      RoundTextView hideLrcButton = ViewBindings.findChildViewById(rootView, id);
      if (hideLrcButton == null) {
        break missingId;
      }

      id = R.id.llMusic;
      LinearLayout llMusic = ViewBindings.findChildViewById(rootView, id);
      if (llMusic == null) {
        break missingId;
      }

      id = R.id.lrcTabParent;
      ConstraintLayout lrcTabParent = ViewBindings.findChildViewById(rootView, id);
      if (lrcTabParent == null) {
        break missingId;
      }

      id = R.id.lrcTitle;
      TextView lrcTitle = ViewBindings.findChildViewById(rootView, id);
      if (lrcTitle == null) {
        break missingId;
      }

      id = R.id.micSeekBar;
      SeekBar micSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (micSeekBar == null) {
        break missingId;
      }

      id = R.id.micTabParent;
      LinearLayout micTabParent = ViewBindings.findChildViewById(rootView, id);
      if (micTabParent == null) {
        break missingId;
      }

      id = R.id.micTitle;
      TextView micTitle = ViewBindings.findChildViewById(rootView, id);
      if (micTitle == null) {
        break missingId;
      }

      id = R.id.musicRoomSwitch;
      RoundTextView musicRoomSwitch = ViewBindings.findChildViewById(rootView, id);
      if (musicRoomSwitch == null) {
        break missingId;
      }

      id = R.id.musicSeekBar;
      SeekBar musicSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (musicSeekBar == null) {
        break missingId;
      }

      id = R.id.musicTitle;
      TextView musicTitle = ViewBindings.findChildViewById(rootView, id);
      if (musicTitle == null) {
        break missingId;
      }

      id = R.id.showLrcButton;
      RoundTextView showLrcButton = ViewBindings.findChildViewById(rootView, id);
      if (showLrcButton == null) {
        break missingId;
      }

      // Other layouts may use the same titleBar ID, but the search covers only this root's
      // subtree, so views outside it are never picked up.
      id = R.id.titleBar;
      CommonTitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child lookup has succeeded.
      return new ThreexdjyChatroomDialogChatRoomMusicSwitchBinding((ConstraintLayout) rootView,
          hideLrcButton, llMusic, lrcTabParent, lrcTitle, micSeekBar, micTabParent, micTitle,
          musicRoomSwitch, musicSeekBar, musicTitle, showLrcButton, titleBar);
    }
    // Gives the exception a readable resource name instead of the bare integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
