/*
 * Holds typed references to the views of the threexdjy_chatroom_fragment_music_item layout. Its
 * LinearLayout root contains a play board, cover and CD images, two board buttons, a name label, a
 * SmartRefreshLayout with a RecyclerView, and a nested empty-state binding. Both inflate overloads
 * end in bind, which checks every required id. It then either builds the instance through the
 * private constructor or throws, naming the first id it could not find. Every field is final, so
 * an instance stays tied to the one view tree it was bound to.
 */
package com.daltavia.module_chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.daltavia.module_chatroom.R;

public final class ThreexdjyChatroomFragmentMusicItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chatRoomMusicBoardBtLeft;

  @NonNull
  public final ImageView chatRoomMusicBoardBtRight;

  @NonNull
  public final ImageView musicCdIcon;

  @NonNull
  public final ImageView musicCover;

  /**
   * This is a binding of its own rather than a bare view. bind builds it from the view under
   * R.id.musicEmptyParent, so the empty-state children are reached through its fields.
   */
  @NonNull
  public final ThreexdjyChatroomFragmentMusicEmptyBinding musicEmptyParent;

  @NonNull
  public final FrameLayout musicIcon;

  @NonNull
  public final TextView musicName;

  @NonNull
  public final ConstraintLayout musicPlayBoard;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ThreexdjyChatroomFragmentMusicItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView chatRoomMusicBoardBtLeft, @NonNull ImageView chatRoomMusicBoardBtRight,
      @NonNull ImageView musicCdIcon, @NonNull ImageView musicCover,
      @NonNull ThreexdjyChatroomFragmentMusicEmptyBinding musicEmptyParent,
      @NonNull FrameLayout musicIcon, @NonNull TextView musicName,
      @NonNull ConstraintLayout musicPlayBoard, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.chatRoomMusicBoardBtLeft = chatRoomMusicBoardBtLeft;
    this.chatRoomMusicBoardBtRight = chatRoomMusicBoardBtRight;
    this.musicCdIcon = musicCdIcon;
    this.musicCover = musicCover;
    this.musicEmptyParent = musicEmptyParent;
    this.musicIcon = musicIcon;
    this.musicName = musicName;
    this.musicPlayBoard = musicPlayBoard;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatroomFragmentMusicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatroomFragmentMusicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view below keeps the returned root the inflated layout
    // itself, which bind needs to cast and search. parent is still passed so the root's layout
    // params are built for it. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.threexdjy_chatroom_fragment_music_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatroomFragmentMusicItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each failed lookup breaks past the return with id still set to that view's id, so the code
    // after the block can name it. For example, if musicCover is missing, the message names
    // R.id.musicCover and the views after it are never checked.
    missingId: {
      id = R.id.chatRoomMusicBoardBtLeft;
      ImageView chatRoomMusicBoardBtLeft = ViewBindings.findChildViewById(rootView, id);
      if (chatRoomMusicBoardBtLeft == null) {
        break missingId;
      }

      id = R.id.chatRoomMusicBoardBtRight;
      ImageView chatRoomMusicBoardBtRight = ViewBindings.findChildViewById(rootView, id);
      if (chatRoomMusicBoardBtRight == null) {
        break missingId;
      }

      id = R.id.musicCdIcon;
      ImageView musicCdIcon = ViewBindings.findChildViewById(rootView, id);
      if (musicCdIcon == null) {
        break missingId;
      }

      id = R.id.musicCover;
      ImageView musicCover = ViewBindings.findChildViewById(rootView, id);
      if (musicCover == null) {
        break missingId;
      }

      id = R.id.musicEmptyParent;
      View musicEmptyParent = ViewBindings.findChildViewById(rootView, id);
      if (musicEmptyParent == null) {
        break missingId;
      }
      // The empty-state binding is built here, before musicIcon and the later views are checked,
      // so anything its bind throws surfaces first.
      ThreexdjyChatroomFragmentMusicEmptyBinding binding_musicEmptyParent = ThreexdjyChatroomFragmentMusicEmptyBinding.bind(musicEmptyParent);

      id = R.id.musicIcon;
      FrameLayout musicIcon = ViewBindings.findChildViewById(rootView, id);
      if (musicIcon == null) {
        break missingId;
      }

      id = R.id.musicName;
      TextView musicName = ViewBindings.findChildViewById(rootView, id);
      if (musicName == null) {
        break missingId;
      }

      id = R.id.musicPlayBoard;
      ConstraintLayout musicPlayBoard = ViewBindings.findChildViewById(rootView, id);
      if (musicPlayBoard == null) {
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

      // The cast runs only after all lookups succeed. A root of another type fails here with a
      // ClassCastException rather than the missing-view message.
      return new ThreexdjyChatroomFragmentMusicItemBinding((LinearLayout) rootView,
          chatRoomMusicBoardBtLeft, chatRoomMusicBoardBtRight, musicCdIcon, musicCover,
          binding_musicEmptyParent, musicIcon, musicName, musicPlayBoard, recyclerView,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
