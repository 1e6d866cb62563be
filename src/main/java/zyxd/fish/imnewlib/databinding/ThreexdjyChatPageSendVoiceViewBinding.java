/*
 * Gives typed access to the views of the send-voice layout, so callers do not have to look up ids
 * again and again. Both inflate overloads build the view tree and pass it to bind. bind looks up
 * each required child by id in a fixed order and builds the binding only when every one is found.
 * Code that inflated the layout some other way can call bind directly. A binding never changes
 * after it is built.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.widget.round.RoundFrameLayout;
import com.callenia.baselibrary.widget.round.RoundLinearLayout;

import zyxd.fish.imnewlib.R;

public final class ThreexdjyChatPageSendVoiceViewBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final RoundFrameLayout flFastVoice;

  @NonNull
  public final RoundFrameLayout flQuickVoice;

  @NonNull
  public final RoundFrameLayout llFirstSendVoice;

  @NonNull
  public final LinearLayout llVoiceBtn;

  /**
   * This is the same object as the root view. bind casts rootView itself instead of looking this
   * view up, so this field and getRoot() return one instance.
   */
  @NonNull
  public final RoundLinearLayout remindVoiceSendView;

  @NonNull
  public final TextView tvFastVoice;

  @NonNull
  public final TextView tvFirstSendVoice;

  @NonNull
  public final TextView tvQuickVoice;

  @NonNull
  public final TextView tvVoiceTip;

  private ThreexdjyChatPageSendVoiceViewBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundFrameLayout flFastVoice, @NonNull RoundFrameLayout flQuickVoice,
      @NonNull RoundFrameLayout llFirstSendVoice, @NonNull LinearLayout llVoiceBtn,
      @NonNull RoundLinearLayout remindVoiceSendView, @NonNull TextView tvFastVoice,
      @NonNull TextView tvFirstSendVoice, @NonNull TextView tvQuickVoice,
      @NonNull TextView tvVoiceTip) {
    this.rootView = rootView;
    this.flFastVoice = flFastVoice;
    this.flQuickVoice = flQuickVoice;
    this.llFirstSendVoice = llFirstSendVoice;
    this.llVoiceBtn = llVoiceBtn;
    this.remindVoiceSendView = remindVoiceSendView;
    this.tvFastVoice = tvFastVoice;
    this.tvFirstSendVoice = tvFirstSendVoice;
    this.tvQuickVoice = tvQuickVoice;
    this.tvVoiceTip = tvVoiceTip;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  public static ThreexdjyChatPageSendVoiceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToParent false even when the caller asked to attach, so the
   * parent still supplies layout params; the view is then attached by hand below. Passing a null
   * parent with attachToParent true throws a NullPointerException at addView.
   */
  public static ThreexdjyChatPageSendVoiceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.threexdjy_chat_page_send_voice_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in the order below and stop at the first miss, so when several views are
   * absent only the earliest is reported. For example, if only tvQuickVoice is missing, the first
   * two lookups succeed and id holds R.id.tvQuickVoice at the break.
   */
  public static ThreexdjyChatPageSendVoiceViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.flFastVoice;
      RoundFrameLayout flFastVoice = ViewBindings.findChildViewById(rootView, id);
      if (flFastVoice == null) {
        break missingId;
      }

      id = R.id.flQuickVoice;
      RoundFrameLayout flQuickVoice = ViewBindings.findChildViewById(rootView, id);
      if (flQuickVoice == null) {
        break missingId;
      }

      id = R.id.llFirstSendVoice;
      RoundFrameLayout llFirstSendVoice = ViewBindings.findChildViewById(rootView, id);
      if (llFirstSendVoice == null) {
        break missingId;
      }

      id = R.id.llVoiceBtn;
      LinearLayout llVoiceBtn = ViewBindings.findChildViewById(rootView, id);
      if (llVoiceBtn == null) {
        break missingId;
      }

      // This cast comes after the first four lookups. A layout that lacks one of those views
      // therefore fails with the NullPointerException below, before a root of the wrong type could
      // raise a ClassCastException here.
      RoundLinearLayout remindVoiceSendView = (RoundLinearLayout) rootView;

      id = R.id.tvFastVoice;
      TextView tvFastVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvFastVoice == null) {
        break missingId;
      }

      id = R.id.tvFirstSendVoice;
      TextView tvFirstSendVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstSendVoice == null) {
        break missingId;
      }

      id = R.id.tvQuickVoice;
      TextView tvQuickVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickVoice == null) {
        break missingId;
      }

      id = R.id.tvVoiceTip;
      TextView tvVoiceTip = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceTip == null) {
        break missingId;
      }

      return new ThreexdjyChatPageSendVoiceViewBinding((RoundLinearLayout) rootView, flFastVoice,
          flQuickVoice, llFirstSendVoice, llVoiceBtn, remindVoiceSendView, tvFastVoice,
          tvFirstSendVoice, tvQuickVoice, tvVoiceTip);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view in readable text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
