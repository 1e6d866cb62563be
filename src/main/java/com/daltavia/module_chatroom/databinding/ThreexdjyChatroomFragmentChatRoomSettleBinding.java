/*
 * Binds the views of the threexdjy_chatroom_fragment_chat_room_settle layout to typed final
 * fields, so callers can reach them without their own lookups. inflate(inflater) forwards to the
 * three-argument inflate, which inflates the layout, adds it to a parent only on request and hands
 * the root to bind. bind looks up thirty views by id in a fixed order and passes them, with the
 * root, to the private constructor. bind can also be called directly on a view inflated elsewhere.
 * If any lookup returns null, no binding is made and a NullPointerException naming the first
 * absent id is thrown instead.
 */
package com.daltavia.module_chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.module_chatroom.R;
import com.daltavia.widget.statusview.MultipleStatusView;

public final class ThreexdjyChatroomFragmentChatRoomSettleBinding implements ViewBinding {
  /**
   * The layout's top view, exposed only through getRoot. bind casts the passed view to
   * LinearLayoutCompat, so the layout's root must be of that type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * bind fills each public field with the child whose id matches the field's name, so no field is
   * null once a binding exists. The fields hold the live views of the inflated tree, so changes
   * made through them show on screen.
   */
  @NonNull
  public final MultipleStatusView pageStatusView;

  @NonNull
  public final TextView tvCurrEarnings;

  @NonNull
  public final TextView tvCurrEarningsTitle;

  @NonNull
  public final TextView tvCurrNewFans;

  @NonNull
  public final TextView tvCurrNewFansTitle;

  @NonNull
  public final TextView tvCurrSettleDate;

  @NonNull
  public final TextView tvCurrSettleTitle;

  @NonNull
  public final TextView tvCurrTime;

  @NonNull
  public final TextView tvCurrTimeTitle;

  @NonNull
  public final TextView tvCurrTotalGoldCount;

  @NonNull
  public final TextView tvCurrTotalGoldCountTitle;

  @NonNull
  public final TextView tvCurrTotalNumber;

  @NonNull
  public final TextView tvCurrTotalNumberTitle;

  /**
   * The Month group has earnings, settle and time views with titles, plus an untitled
   * tvMonthTotal. The Week group below has the same seven, while the Curr group above has twelve.
   */
  @NonNull
  public final TextView tvMonthEarnings;

  @NonNull
  public final TextView tvMonthEarningsTitle;

  @NonNull
  public final TextView tvMonthSettleDate;

  @NonNull
  public final TextView tvMonthSettleTitle;

  @NonNull
  public final TextView tvMonthTime;

  @NonNull
  public final TextView tvMonthTimeTitle;

  @NonNull
  public final TextView tvMonthTotal;

  @NonNull
  public final TextView tvWeekEarnings;

  @NonNull
  public final TextView tvWeekEarningsTitle;

  @NonNull
  public final TextView tvWeekSettleDate;

  @NonNull
  public final TextView tvWeekSettleTitle;

  @NonNull
  public final TextView tvWeekTime;

  @NonNull
  public final TextView tvWeekTimeTitle;

  @NonNull
  public final TextView tvWeekTotal;

  /**
   * These three are plain View fields; bind only requires that their ids exist and checks no
   * subtype.
   */
  @NonNull
  public final View viewCurrLine;

  @NonNull
  public final View viewMonthLine;

  @NonNull
  public final View viewWeekLine;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument. The
   * parameter order must match the argument order of the single call in bind: most parameters
   * share the TextView type, so a swap would still compile.
   */
  private ThreexdjyChatroomFragmentChatRoomSettleBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MultipleStatusView pageStatusView, @NonNull TextView tvCurrEarnings,
      @NonNull TextView tvCurrEarningsTitle, @NonNull TextView tvCurrNewFans,
      @NonNull TextView tvCurrNewFansTitle, @NonNull TextView tvCurrSettleDate,
      @NonNull TextView tvCurrSettleTitle, @NonNull TextView tvCurrTime,
      @NonNull TextView tvCurrTimeTitle, @NonNull TextView tvCurrTotalGoldCount,
      @NonNull TextView tvCurrTotalGoldCountTitle, @NonNull TextView tvCurrTotalNumber,
      @NonNull TextView tvCurrTotalNumberTitle, @NonNull TextView tvMonthEarnings,
      @NonNull TextView tvMonthEarningsTitle, @NonNull TextView tvMonthSettleDate,
      @NonNull TextView tvMonthSettleTitle, @NonNull TextView tvMonthTime,
      @NonNull TextView tvMonthTimeTitle, @NonNull TextView tvMonthTotal,
      @NonNull TextView tvWeekEarnings, @NonNull TextView tvWeekEarningsTitle,
      @NonNull TextView tvWeekSettleDate, @NonNull TextView tvWeekSettleTitle,
      @NonNull TextView tvWeekTime, @NonNull TextView tvWeekTimeTitle,
      @NonNull TextView tvWeekTotal, @NonNull View viewCurrLine, @NonNull View viewMonthLine,
      @NonNull View viewWeekLine) {
    this.rootView = rootView;
    this.pageStatusView = pageStatusView;
    this.tvCurrEarnings = tvCurrEarnings;
    this.tvCurrEarningsTitle = tvCurrEarningsTitle;
    this.tvCurrNewFans = tvCurrNewFans;
    this.tvCurrNewFansTitle = tvCurrNewFansTitle;
    this.tvCurrSettleDate = tvCurrSettleDate;
    this.tvCurrSettleTitle = tvCurrSettleTitle;
    this.tvCurrTime = tvCurrTime;
    this.tvCurrTimeTitle = tvCurrTimeTitle;
    this.tvCurrTotalGoldCount = tvCurrTotalGoldCount;
    this.tvCurrTotalGoldCountTitle = tvCurrTotalGoldCountTitle;
    this.tvCurrTotalNumber = tvCurrTotalNumber;
    this.tvCurrTotalNumberTitle = tvCurrTotalNumberTitle;
    this.tvMonthEarnings = tvMonthEarnings;
    this.tvMonthEarningsTitle = tvMonthEarningsTitle;
    this.tvMonthSettleDate = tvMonthSettleDate;
    this.tvMonthSettleTitle = tvMonthSettleTitle;
    this.tvMonthTime = tvMonthTime;
    this.tvMonthTimeTitle = tvMonthTimeTitle;
    this.tvMonthTotal = tvMonthTotal;
    this.tvWeekEarnings = tvWeekEarnings;
    this.tvWeekEarningsTitle = tvWeekEarningsTitle;
    this.tvWeekSettleDate = tvWeekSettleDate;
    this.tvWeekSettleTitle = tvWeekSettleTitle;
    this.tvWeekTime = tvWeekTime;
    this.tvWeekTimeTitle = tvWeekTimeTitle;
    this.tvWeekTotal = tvWeekTotal;
    this.viewCurrLine = viewCurrLine;
    this.viewMonthLine = viewMonthLine;
    this.viewWeekLine = viewWeekLine;
  }

  /**
   * Returns the root handed to bind, typed as LinearLayoutCompat, which narrows the View return
   * type of the ViewBinding contract.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Form for a layout with no parent: the root takes no layout params from a parent and is
   * attached nowhere.
   */
  @NonNull
  public static ThreexdjyChatroomFragmentChatRoomSettleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must not be null, because parent.addView is
   * called on it directly.
   */
  @NonNull
  public static ThreexdjyChatroomFragmentChatRoomSettleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attachment in this method, while LayoutInflater still uses a non-null
    // parent to build the root's layout params. With false, the returned view is the layout's own
    // root rather than parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.threexdjy_chatroom_fragment_chat_room_settle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child id throws only after the root is already
    // attached to parent.
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry the expected ids, including one inflated elsewhere;
   * it neither inflates nor attaches.
   */
  @NonNull
  public static ThreexdjyChatroomFragmentChatRoomSettleBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // not found.
    int id;
    // A labeled block: any break skips the return at its end and falls through to the error path
    // below. A binding is produced only when the block is run to its end with all thirty views
    // found.
    missingId: {
      // Lookups run in field order, so the first absent id is the one reported. Example: if the
      // layout lacked tvMonthTime, the first seventeen lookups succeed, the eighteenth stores
      // R.id.tvMonthTime in id and breaks, and the message ends with that resource name.
      id = R.id.pageStatusView;
      // findChildViewById searches the root's descendants, not the root itself. Its generic return
      // type is inferred from the local variable, so a view with a matching id but the wrong class
      // fails here with a ClassCastException instead of reaching the null check.
      MultipleStatusView pageStatusView = ViewBindings.findChildViewById(rootView, id);
      if (pageStatusView == null) {
        break missingId;
      }

      id = R.id.tvCurrEarnings;
      TextView tvCurrEarnings = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrEarnings == null) {
        break missingId;
      }

      id = R.id.tvCurrEarningsTitle;
      TextView tvCurrEarningsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrEarningsTitle == null) {
        break missingId;
      }

      id = R.id.tvCurrNewFans;
      TextView tvCurrNewFans = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrNewFans == null) {
        break missingId;
      }

      id = R.id.tvCurrNewFansTitle;
      TextView tvCurrNewFansTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrNewFansTitle == null) {
        break missingId;
      }

      id = R.id.tvCurrSettleDate;
      TextView tvCurrSettleDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrSettleDate == null) {
        break missingId;
      }

      id = R.id.tvCurrSettleTitle;
      TextView tvCurrSettleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrSettleTitle == null) {
        break missingId;
      }

      id = R.id.tvCurrTime;
      TextView tvCurrTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrTime == null) {
        break missingId;
      }

      id = R.id.tvCurrTimeTitle;
      TextView tvCurrTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvCurrTotalGoldCount;
      TextView tvCurrTotalGoldCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrTotalGoldCount == null) {
        break missingId;
      }

      id = R.id.tvCurrTotalGoldCountTitle;
      TextView tvCurrTotalGoldCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrTotalGoldCountTitle == null) {
        break missingId;
      }

      id = R.id.tvCurrTotalNumber;
      TextView tvCurrTotalNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrTotalNumber == null) {
        break missingId;
      }

      id = R.id.tvCurrTotalNumberTitle;
      TextView tvCurrTotalNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrTotalNumberTitle == null) {
        break missingId;
      }

      id = R.id.tvMonthEarnings;
      TextView tvMonthEarnings = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthEarnings == null) {
        break missingId;
      }

      id = R.id.tvMonthEarningsTitle;
      TextView tvMonthEarningsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthEarningsTitle == null) {
        break missingId;
      }

      id = R.id.tvMonthSettleDate;
      TextView tvMonthSettleDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthSettleDate == null) {
        break missingId;
      }

      id = R.id.tvMonthSettleTitle;
      TextView tvMonthSettleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthSettleTitle == null) {
        break missingId;
      }

      id = R.id.tvMonthTime;
      TextView tvMonthTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthTime == null) {
        break missingId;
      }

      id = R.id.tvMonthTimeTitle;
      TextView tvMonthTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvMonthTotal;
      TextView tvMonthTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthTotal == null) {
        break missingId;
      }

      id = R.id.tvWeekEarnings;
      TextView tvWeekEarnings = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekEarnings == null) {
        break missingId;
      }

      id = R.id.tvWeekEarningsTitle;
      TextView tvWeekEarningsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekEarningsTitle == null) {
        break missingId;
      }

      id = R.id.tvWeekSettleDate;
      TextView tvWeekSettleDate = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekSettleDate == null) {
        break missingId;
      }

      id = R.id.tvWeekSettleTitle;
      TextView tvWeekSettleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekSettleTitle == null) {
        break missingId;
      }

      id = R.id.tvWeekTime;
      TextView tvWeekTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekTime == null) {
        break missingId;
      }

      id = R.id.tvWeekTimeTitle;
      TextView tvWeekTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvWeekTotal;
      TextView tvWeekTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekTotal == null) {
        break missingId;
      }

      // The last three lookups are typed as plain View, so a view of any class with these ids
      // passes.
      id = R.id.viewCurrLine;
      View viewCurrLine = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrLine == null) {
        break missingId;
      }

      id = R.id.viewMonthLine;
      View viewMonthLine = ViewBindings.findChildViewById(rootView, id);
      if (viewMonthLine == null) {
        break missingId;
      }

      id = R.id.viewWeekLine;
      View viewWeekLine = ViewBindings.findChildViewById(rootView, id);
      if (viewWeekLine == null) {
        break missingId;
      }

      // The cast to LinearLayoutCompat throws ClassCastException if the root is of another type.
      // It runs only after all thirty children have been found.
      return new ThreexdjyChatroomFragmentChatRoomSettleBinding((LinearLayoutCompat) rootView,
          pageStatusView, tvCurrEarnings, tvCurrEarningsTitle, tvCurrNewFans, tvCurrNewFansTitle,
          tvCurrSettleDate, tvCurrSettleTitle, tvCurrTime, tvCurrTimeTitle, tvCurrTotalGoldCount,
          tvCurrTotalGoldCountTitle, tvCurrTotalNumber, tvCurrTotalNumberTitle, tvMonthEarnings,
          tvMonthEarningsTitle, tvMonthSettleDate, tvMonthSettleTitle, tvMonthTime,
          tvMonthTimeTitle, tvMonthTotal, tvWeekEarnings, tvWeekEarningsTitle, tvWeekSettleDate,
          tvWeekSettleTitle, tvWeekTime, tvWeekTimeTitle, tvWeekTotal, viewCurrLine, viewMonthLine,
          viewWeekLine);
    }
    // Reached only through a break. The local String may share the label's name because Java keeps
    // labels and variables in separate namespaces. getResourceName turns the int id into a
    // readable name of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding escapes: the caller gets this exception, whose message carries the
    // resource name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
