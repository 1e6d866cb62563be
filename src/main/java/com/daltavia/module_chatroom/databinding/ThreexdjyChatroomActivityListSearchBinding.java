/*
 * Binds the chat room list search screen. It exposes the query field with its clear, search and
 * cancel controls, the search-record and browsing-history sections, the empty-state block, a
 * history list and a nested result section. bind walks thirteen ids in a fixed order inside one
 * labeled block, and each miss breaks to a shared exit that turns the last assigned id into its
 * resource name and throws. The included result section is not kept as a raw view: the found view
 * is handed to the nested binding's own bind, and that binding object is what the holder stores.
 * The FrameLayout root is reached only through getRoot.
 */
package com.daltavia.module_chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.view.LimitedFlexboxLayout;
import com.callenia.baselibrary.widget.round.RoundTextView;
import com.daltavia.module_chatroom.R;

public final class ThreexdjyChatroomActivityListSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText edInput;

  @NonNull
  public final LimitedFlexboxLayout flexLSearchRecordContainer;

  /**
   * Holds a binding object for the included section rather than a View, so its children are
   * reached through this object.
   */
  @NonNull
  public final ThreexdjyChatroomSearchResultItemBinding includedSearchResultParent;

  @NonNull
  public final ImageView ivChatRoomSearchClear;

  @NonNull
  public final ImageView ivDeleteSearchRecord;

  @NonNull
  public final LinearLayout llBrowsingHistoryParent;

  @NonNull
  public final LinearLayout llChatRoomSearchResultParent;

  @NonNull
  public final LinearLayout llEmptyParent;

  @NonNull
  public final LinearLayout llSearchRecordParent;

  @NonNull
  public final RecyclerView rvChatRoomSearchHistory;

  @NonNull
  public final RelativeLayout startBarView;

  @NonNull
  public final RoundTextView tvChatRoomSearchBt;

  @NonNull
  public final TextView tvChatRoomSearchCancel;

  /**
   * Private, so instances come only from bind, which has found every argument before this runs.
   */
  private ThreexdjyChatroomActivityListSearchBinding(@NonNull FrameLayout rootView,
      @NonNull EditText edInput, @NonNull LimitedFlexboxLayout flexLSearchRecordContainer,
      @NonNull ThreexdjyChatroomSearchResultItemBinding includedSearchResultParent,
      @NonNull ImageView ivChatRoomSearchClear, @NonNull ImageView ivDeleteSearchRecord,
      @NonNull LinearLayout llBrowsingHistoryParent,
      @NonNull LinearLayout llChatRoomSearchResultParent, @NonNull LinearLayout llEmptyParent,
      @NonNull LinearLayout llSearchRecordParent, @NonNull RecyclerView rvChatRoomSearchHistory,
      @NonNull RelativeLayout startBarView, @NonNull RoundTextView tvChatRoomSearchBt,
      @NonNull TextView tvChatRoomSearchCancel) {
    this.rootView = rootView;
    this.edInput = edInput;
    this.flexLSearchRecordContainer = flexLSearchRecordContainer;
    this.includedSearchResultParent = includedSearchResultParent;
    this.ivChatRoomSearchClear = ivChatRoomSearchClear;
    this.ivDeleteSearchRecord = ivDeleteSearchRecord;
    this.llBrowsingHistoryParent = llBrowsingHistoryParent;
    this.llChatRoomSearchResultParent = llChatRoomSearchResultParent;
    this.llEmptyParent = llEmptyParent;
    this.llSearchRecordParent = llSearchRecordParent;
    this.rvChatRoomSearchHistory = rvChatRoomSearchHistory;
    this.startBarView = startBarView;
    this.tvChatRoomSearchBt = tvChatRoomSearchBt;
    this.tvChatRoomSearchCancel = tvChatRoomSearchCancel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatroomActivityListSearchBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatroomActivityListSearchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind sees the detached root. When attachToParent is true the
    // parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.threexdjy_chatroom_activity_list_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatroomActivityListSearchBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a break anywhere leaves it pointing at the missing
    // view. For example, if llEmptyParent is absent, the first seven lookups succeeded and the
    // message names llEmptyParent.
    missingId: {
      id = R.id.edInput;
      EditText edInput = ViewBindings.findChildViewById(rootView, id);
      if (edInput == null) {
        break missingId;
      }

      id = R.id.flexLSearchRecordContainer;
      LimitedFlexboxLayout flexLSearchRecordContainer = ViewBindings.findChildViewById(rootView, id);
      if (flexLSearchRecordContainer == null) {
        break missingId;
      }

      id = R.id.includedSearchResultParent;
      // Typed as a plain View because only its presence is checked here; its concrete type is left
      // to the nested bind.
      View includedSearchResultParent = ViewBindings.findChildViewById(rootView, id);
      if (includedSearchResultParent == null) {
        break missingId;
      }
      // Called as soon as the include is found, before the remaining lookups, so anything the
      // nested bind throws propagates out before later ids are checked.
      ThreexdjyChatroomSearchResultItemBinding binding_includedSearchResultParent = ThreexdjyChatroomSearchResultItemBinding.bind(includedSearchResultParent);

      id = R.id.ivChatRoomSearchClear;
      ImageView ivChatRoomSearchClear = ViewBindings.findChildViewById(rootView, id);
      if (ivChatRoomSearchClear == null) {
        break missingId;
      }

      id = R.id.ivDeleteSearchRecord;
      ImageView ivDeleteSearchRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteSearchRecord == null) {
        break missingId;
      }

      id = R.id.llBrowsingHistoryParent;
      LinearLayout llBrowsingHistoryParent = ViewBindings.findChildViewById(rootView, id);
      if (llBrowsingHistoryParent == null) {
        break missingId;
      }

      id = R.id.llChatRoomSearchResultParent;
      LinearLayout llChatRoomSearchResultParent = ViewBindings.findChildViewById(rootView, id);
      if (llChatRoomSearchResultParent == null) {
        break missingId;
      }

      id = R.id.llEmptyParent;
      LinearLayout llEmptyParent = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyParent == null) {
        break missingId;
      }

      id = R.id.llSearchRecordParent;
      LinearLayout llSearchRecordParent = ViewBindings.findChildViewById(rootView, id);
      if (llSearchRecordParent == null) {
        break missingId;
      }

      id = R.id.rvChatRoomSearchHistory;
      // Only located here; no adapter or layout manager is attached by this code.
      RecyclerView rvChatRoomSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvChatRoomSearchHistory == null) {
        break missingId;
      }

      id = R.id.startBarView;
      RelativeLayout startBarView = ViewBindings.findChildViewById(rootView, id);
      if (startBarView == null) {
        break missingId;
      }

      id = R.id.tvChatRoomSearchBt;
      RoundTextView tvChatRoomSearchBt = ViewBindings.findChildViewById(rootView, id);
      if (tvChatRoomSearchBt == null) {
        break missingId;
      }

      id = R.id.tvChatRoomSearchCancel;
      TextView tvChatRoomSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvChatRoomSearchCancel == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. Several neighbours share a
      // type, so swapping two LinearLayouts would still compile and wire the wrong fields.
      return new ThreexdjyChatroomActivityListSearchBinding((FrameLayout) rootView, edInput,
          flexLSearchRecordContainer, binding_includedSearchResultParent, ivChatRoomSearchClear,
          ivDeleteSearchRecord, llBrowsingHistoryParent, llChatRoomSearchResultParent, llEmptyParent,
          llSearchRecordParent, rvChatRoomSearchHistory, startBarView, tvChatRoomSearchBt,
          tvChatRoomSearchCancel);
    }
    // Reached only via a break. It converts id to a name ending in, for example,
    // id/tvChatRoomSearchCancel and throws, so callers never get a partly bound holder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
