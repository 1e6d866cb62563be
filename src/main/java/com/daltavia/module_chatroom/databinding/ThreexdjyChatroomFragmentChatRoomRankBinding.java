/*
 * Wraps the layout R.layout.threexdjy_chatroom_fragment_chat_room_rank and exposes its
 * ConstraintLayout root and ten child views, including a RecyclerView, a SmartRefreshLayout and a
 * Guideline. inflate creates the tree and calls bind. bind resolves the children in field order
 * and either constructs the binding or throws naming the first id it cannot find. The fields are
 * final and assigned only in the private constructor, so each binding refers to exactly one
 * inflated tree.
 */
package com.daltavia.module_chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.daltavia.module_chatroom.R;

public final class ThreexdjyChatroomFragmentChatRoomRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * cosMyRanking and cosUserGrade are ConstraintLayouts found below the root, separate from the
   * root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout cosMyRanking;

  @NonNull
  public final ConstraintLayout cosUserGrade;

  /**
   * A Guideline is an ordinary view in the hierarchy, so bind looks it up and requires it like
   * every other child.
   */
  @NonNull
  public final Guideline horizontalGuideline;

  @NonNull
  public final ImageView ivMyAvatar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvMyDifference;

  @NonNull
  public final TextView tvMyIndex;

  @NonNull
  public final TextView tvMyName;

  @NonNull
  public final TextView tvMyTotal;

  /**
   * Private, so the only way in is bind, which has already checked that every argument is
   * non-null.
   */
  private ThreexdjyChatroomFragmentChatRoomRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cosMyRanking, @NonNull ConstraintLayout cosUserGrade,
      @NonNull Guideline horizontalGuideline, @NonNull ImageView ivMyAvatar,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvMyDifference, @NonNull TextView tvMyIndex, @NonNull TextView tvMyName,
      @NonNull TextView tvMyTotal) {
    this.rootView = rootView;
    this.cosMyRanking = cosMyRanking;
    this.cosUserGrade = cosUserGrade;
    this.horizontalGuideline = horizontalGuideline;
    this.ivMyAvatar = ivMyAvatar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvMyDifference = tvMyDifference;
    this.tvMyIndex = tvMyIndex;
    this.tvMyName = tvMyName;
    this.tvMyTotal = tvMyTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatroomFragmentChatRoomRankBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatroomFragmentChatRoomRankBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; addView attaches afterwards
    // and needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.threexdjy_chatroom_fragment_chat_room_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatroomFragmentChatRoomRankBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ten lookups run in field order, and each stores its id first. If, say, the first nine are
    // found but tvMyTotal is absent, the break leaves id as R.id.tvMyTotal and the message names
    // it. A view found with the wrong class throws ClassCastException at the assignment instead.
    missingId: {
      id = R.id.cosMyRanking;
      ConstraintLayout cosMyRanking = ViewBindings.findChildViewById(rootView, id);
      if (cosMyRanking == null) {
        break missingId;
      }

      id = R.id.cosUserGrade;
      ConstraintLayout cosUserGrade = ViewBindings.findChildViewById(rootView, id);
      if (cosUserGrade == null) {
        break missingId;
      }

      id = R.id.horizontalGuideline;
      Guideline horizontalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideline == null) {
        break missingId;
      }

      id = R.id.ivMyAvatar;
      ImageView ivMyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMyAvatar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvMyDifference;
      TextView tvMyDifference = ViewBindings.findChildViewById(rootView, id);
      if (tvMyDifference == null) {
        break missingId;
      }

      id = R.id.tvMyIndex;
      TextView tvMyIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvMyIndex == null) {
        break missingId;
      }

      id = R.id.tvMyName;
      TextView tvMyName = ViewBindings.findChildViewById(rootView, id);
      if (tvMyName == null) {
        break missingId;
      }

      id = R.id.tvMyTotal;
      TextView tvMyTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvMyTotal == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; otherwise ClassCastException is
      // thrown even though every child was found.
      return new ThreexdjyChatroomFragmentChatRoomRankBinding((ConstraintLayout) rootView,
          cosMyRanking, cosUserGrade, horizontalGuideline, ivMyAvatar, recyclerView, refreshLayout,
          tvMyDifference, tvMyIndex, tvMyName, tvMyTotal);
    }
    // Reached only by a break, so id always holds the failed lookup; getResourceName turns it into
    // the name shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
