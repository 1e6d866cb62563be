/*
 * Binds the room window layout, which has nine seat item views and six mic-link effect views, each
 * reached through a final public field. Both inflate overloads build the layout and pass its root
 * to bind. bind resolves all fifteen children by id before the constructor runs, so a binding
 * exists only when every child was found. A missing id raises an exception carrying its resource
 * name. The root must be a ConstraintLayout.
 */
package com.daltavia.module_chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.module_chatroom.R;
import com.daltavia.module_chatroom.micview.ChatRoomMicLinkEffectView;
import com.daltavia.module_chatroom.micview.ChatRoomVoiceRoomSeatItemView;

/**
 * All fields are final and assigned once by the private constructor, which only bind calls after
 * every lookup succeeds.
 */
public final class ThreexdjyChatroomVoiceRoomWindowViewBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; it is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Seat fields are declared in alphabetical order of their names rather than in seat order, and
   * the constructor and bind follow that same order.
   */
  @NonNull
  public final ChatRoomVoiceRoomSeatItemView seatEight;

  @NonNull
  public final ChatRoomVoiceRoomSeatItemView seatFive;

  @NonNull
  public final ChatRoomVoiceRoomSeatItemView seatFour;

  /**
   * seatHost has no number in its name and none of the link fields names it.
   */
  @NonNull
  public final ChatRoomVoiceRoomSeatItemView seatHost;

  @NonNull
  public final ChatRoomVoiceRoomSeatItemView seatOne;

  @NonNull
  public final ChatRoomVoiceRoomSeatItemView seatSeven;

  @NonNull
  public final ChatRoomVoiceRoomSeatItemView seatSix;

  @NonNull
  public final ChatRoomVoiceRoomSeatItemView seatThree;

  @NonNull
  public final ChatRoomVoiceRoomSeatItemView seatTwo;

  /**
   * The link views are named for seat pairs 1-2, 2-3, 3-4, 5-6, 6-7 and 7-8; no field joins seats
   * four and five, so a link there would need a new id in the layout and a new field here.
   */
  @NonNull
  public final ChatRoomMicLinkEffectView svgaMicLink1To2;

  @NonNull
  public final ChatRoomMicLinkEffectView svgaMicLink2To3;

  @NonNull
  public final ChatRoomMicLinkEffectView svgaMicLink3To4;

  @NonNull
  public final ChatRoomMicLinkEffectView svgaMicLink5To6;

  @NonNull
  public final ChatRoomMicLinkEffectView svgaMicLink6To7;

  @NonNull
  public final ChatRoomMicLinkEffectView svgaMicLink7To8;

  /**
   * Arguments arrive already checked for null by bind and are stored as given.
   */
  private ThreexdjyChatroomVoiceRoomWindowViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChatRoomVoiceRoomSeatItemView seatEight,
      @NonNull ChatRoomVoiceRoomSeatItemView seatFive,
      @NonNull ChatRoomVoiceRoomSeatItemView seatFour,
      @NonNull ChatRoomVoiceRoomSeatItemView seatHost, @NonNull ChatRoomVoiceRoomSeatItemView seatOne,
      @NonNull ChatRoomVoiceRoomSeatItemView seatSeven,
      @NonNull ChatRoomVoiceRoomSeatItemView seatSix,
      @NonNull ChatRoomVoiceRoomSeatItemView seatThree,
      @NonNull ChatRoomVoiceRoomSeatItemView seatTwo,
      @NonNull ChatRoomMicLinkEffectView svgaMicLink1To2,
      @NonNull ChatRoomMicLinkEffectView svgaMicLink2To3,
      @NonNull ChatRoomMicLinkEffectView svgaMicLink3To4,
      @NonNull ChatRoomMicLinkEffectView svgaMicLink5To6,
      @NonNull ChatRoomMicLinkEffectView svgaMicLink6To7,
      @NonNull ChatRoomMicLinkEffectView svgaMicLink7To8) {
    this.rootView = rootView;
    this.seatEight = seatEight;
    this.seatFive = seatFive;
    this.seatFour = seatFour;
    this.seatHost = seatHost;
    this.seatOne = seatOne;
    this.seatSeven = seatSeven;
    this.seatSix = seatSix;
    this.seatThree = seatThree;
    this.seatTwo = seatTwo;
    this.svgaMicLink1To2 = svgaMicLink1To2;
    this.svgaMicLink2To3 = svgaMicLink2To3;
    this.svgaMicLink3To4 = svgaMicLink3To4;
    this.svgaMicLink5To6 = svgaMicLink5To6;
    this.svgaMicLink6To7 = svgaMicLink6To7;
    this.svgaMicLink7To8 = svgaMicLink7To8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent: the root gets no parent-derived layout params and is not attached.
   */
  @NonNull
  public static ThreexdjyChatroomVoiceRoomWindowViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static ThreexdjyChatroomVoiceRoomWindowViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still uses parent for layout params but returns the root
    // itself, which is what bind must receive.
    View root = inflater.inflate(R.layout.threexdjy_chatroom_voice_room_window_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before binding, so a missing child throws after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere, provided it is a ConstraintLayout containing all
   * fifteen ids.
   */
  @NonNull
  public static ThreexdjyChatroomVoiceRoomWindowViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Any null lookup breaks out of this block with id still set to the id that failed; the return
    // is the block's only normal exit.
    missingId: {
      // Lookups follow field order, so a layout missing both seatEight and svgaMicLink7To8 reports
      // seatEight.
      id = R.id.seatEight;
      ChatRoomVoiceRoomSeatItemView seatEight = ViewBindings.findChildViewById(rootView, id);
      if (seatEight == null) {
        break missingId;
      }

      id = R.id.seatFive;
      ChatRoomVoiceRoomSeatItemView seatFive = ViewBindings.findChildViewById(rootView, id);
      if (seatFive == null) {
        break missingId;
      }

      id = R.id.seatFour;
      ChatRoomVoiceRoomSeatItemView seatFour = ViewBindings.findChildViewById(rootView, id);
      if (seatFour == null) {
        break missingId;
      }

      id = R.id.seatHost;
      ChatRoomVoiceRoomSeatItemView seatHost = ViewBindings.findChildViewById(rootView, id);
      if (seatHost == null) {
        break missingId;
      }

      id = R.id.seatOne;
      ChatRoomVoiceRoomSeatItemView seatOne = ViewBindings.findChildViewById(rootView, id);
      if (seatOne == null) {
        break missingId;
      }

      id = R.id.seatSeven;
      ChatRoomVoiceRoomSeatItemView seatSeven = ViewBindings.findChildViewById(rootView, id);
      if (seatSeven == null) {
        break missingId;
      }

      id = R.id.seatSix;
      ChatRoomVoiceRoomSeatItemView seatSix = ViewBindings.findChildViewById(rootView, id);
      if (seatSix == null) {
        break missingId;
      }

      id = R.id.seatThree;
      ChatRoomVoiceRoomSeatItemView seatThree = ViewBindings.findChildViewById(rootView, id);
      if (seatThree == null) {
        break missingId;
      }

      id = R.id.seatTwo;
      ChatRoomVoiceRoomSeatItemView seatTwo = ViewBindings.findChildViewById(rootView, id);
      if (seatTwo == null) {
        break missingId;
      }

      id = R.id.svgaMicLink1To2;
      ChatRoomMicLinkEffectView svgaMicLink1To2 = ViewBindings.findChildViewById(rootView, id);
      if (svgaMicLink1To2 == null) {
        break missingId;
      }

      id = R.id.svgaMicLink2To3;
      ChatRoomMicLinkEffectView svgaMicLink2To3 = ViewBindings.findChildViewById(rootView, id);
      if (svgaMicLink2To3 == null) {
        break missingId;
      }

      id = R.id.svgaMicLink3To4;
      ChatRoomMicLinkEffectView svgaMicLink3To4 = ViewBindings.findChildViewById(rootView, id);
      if (svgaMicLink3To4 == null) {
        break missingId;
      }

      id = R.id.svgaMicLink5To6;
      ChatRoomMicLinkEffectView svgaMicLink5To6 = ViewBindings.findChildViewById(rootView, id);
      if (svgaMicLink5To6 == null) {
        break missingId;
      }

      id = R.id.svgaMicLink6To7;
      ChatRoomMicLinkEffectView svgaMicLink6To7 = ViewBindings.findChildViewById(rootView, id);
      if (svgaMicLink6To7 == null) {
        break missingId;
      }

      id = R.id.svgaMicLink7To8;
      ChatRoomMicLinkEffectView svgaMicLink7To8 = ViewBindings.findChildViewById(rootView, id);
      if (svgaMicLink7To8 == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes only after all lookups, so a root of another type fails
      // here with ClassCastException rather than with the missing-view message.
      return new ThreexdjyChatroomVoiceRoomWindowViewBinding((ConstraintLayout) rootView, seatEight,
          seatFive, seatFour, seatHost, seatOne, seatSeven, seatSix, seatThree, seatTwo,
          svgaMicLink1To2, svgaMicLink2To3, svgaMicLink3To4, svgaMicLink5To6, svgaMicLink6To7,
          svgaMicLink7To8);
    }
    // getResourceName maps the numeric id to its qualified name of the form package:id/name, so
    // the exception message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
