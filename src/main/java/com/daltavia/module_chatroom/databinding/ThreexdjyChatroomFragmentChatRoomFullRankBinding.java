/*
 * Holds typed references to every required view of the
 * threexdjy_chatroom_fragment_chat_room_full_rank layout, so callers avoid repeated findViewById
 * calls. inflate builds the view tree and passes its root to bind. bind looks up thirty-eight
 * child views by id in a fixed order and, only when all of them are present, hands them with the
 * root to the private constructor. A single missing id stops the lookup and is reported as a
 * NullPointerException naming that id, so a returned binding has every field set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltavia.module_chatroom.R;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; every reference is
 * final and set at construction, so a binding stays tied to the one view tree it was bound to.
 */
public final class ThreexdjyChatroomFragmentChatRoomFullRankBinding implements ViewBinding {
  /**
   * The inflated layout's root, kept private and exposed through getRoot with its concrete
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cosMyRanking;

  @NonNull
  public final ConstraintLayout cosRoomGrade;

  @NonNull
  public final ConstraintLayout cosUserGrade;

  /**
   * Champion, Second and Third fields recur as parallel triples across the container, avatar,
   * grade image, SVGA and text fields; adding another such place means a new field in each group,
   * a constructor parameter and a lookup in bind.
   */
  @NonNull
  public final ConstraintLayout cosUserGradeChampion;

  @NonNull
  public final ConstraintLayout cosUserGradeSecond;

  @NonNull
  public final ConstraintLayout cosUserGradeThird;

  @NonNull
  public final ConstraintLayout cosUserRichGradeChampion;

  @NonNull
  public final ConstraintLayout cosUserRichGradeSecond;

  @NonNull
  public final ConstraintLayout cosUserRichGradeThird;

  /**
   * Image views are only referenced here; loading images into them is left to the code that owns
   * the binding.
   */
  @NonNull
  public final ImageView ivAvatarChampion;

  @NonNull
  public final ImageView ivAvatarSecond;

  @NonNull
  public final ImageView ivAvatarThird;

  @NonNull
  public final ImageView ivMyAvatar;

  @NonNull
  public final ImageView ivRoomGrade;

  @NonNull
  public final ImageView ivUserGradeChampion;

  @NonNull
  public final ImageView ivUserGradeSecond;

  @NonNull
  public final ImageView ivUserGradeThird;

  @NonNull
  public final ImageView ivUserIdentity;

  /**
   * The only RecyclerView among the bound views; this class sets no adapter or layout manager on
   * it, so whoever uses the binding must.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * SVGAImageView comes from the SVGA player library; the binding only holds these views and
   * starts no animation on them.
   */
  @NonNull
  public final SVGAImageView svgaRoomLiveChampion;

  @NonNull
  public final SVGAImageView svgaRoomLiveMy;

  @NonNull
  public final SVGAImageView svgaRoomLiveSecond;

  @NonNull
  public final SVGAImageView svgaRoomLiveThird;

  @NonNull
  public final TextView tvContributionChampion;

  @NonNull
  public final TextView tvContributionSecond;

  @NonNull
  public final TextView tvContributionThird;

  /**
   * The My-prefixed views (container, avatar, SVGA view and five text views) form a group separate
   * from the Champion, Second and Third triples.
   */
  @NonNull
  public final TextView tvMyDifference;

  @NonNull
  public final TextView tvMyIndex;

  @NonNull
  public final TextView tvMyName;

  @NonNull
  public final TextView tvMyOnlineCount;

  @NonNull
  public final TextView tvMyTotal;

  @NonNull
  public final TextView tvNameChampion;

  @NonNull
  public final TextView tvNameSecond;

  @NonNull
  public final TextView tvNameThird;

  @NonNull
  public final TextView tvRoomGrade;

  @NonNull
  public final TextView tvUserGradeChampion;

  @NonNull
  public final TextView tvUserGradeSecond;

  @NonNull
  public final TextView tvUserGradeThird;

  /**
   * Private, so instances come only from bind, which ensures every argument is a non-null view of
   * the declared type; the 39 positional arguments in bind must stay in exactly this order, since
   * swapping two of the same type would still compile and would bind the wrong view.
   */
  private ThreexdjyChatroomFragmentChatRoomFullRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cosMyRanking,
      @NonNull ConstraintLayout cosRoomGrade,
      @NonNull ConstraintLayout cosUserGrade,
      @NonNull ConstraintLayout cosUserGradeChampion,
      @NonNull ConstraintLayout cosUserGradeSecond,
      @NonNull ConstraintLayout cosUserGradeThird,
      @NonNull ConstraintLayout cosUserRichGradeChampion,
      @NonNull ConstraintLayout cosUserRichGradeSecond,
      @NonNull ConstraintLayout cosUserRichGradeThird,
      @NonNull ImageView ivAvatarChampion,
      @NonNull ImageView ivAvatarSecond,
      @NonNull ImageView ivAvatarThird,
      @NonNull ImageView ivMyAvatar,
      @NonNull ImageView ivRoomGrade,
      @NonNull ImageView ivUserGradeChampion,
      @NonNull ImageView ivUserGradeSecond,
      @NonNull ImageView ivUserGradeThird,
      @NonNull ImageView ivUserIdentity,
      @NonNull RecyclerView recyclerView,
      @NonNull SVGAImageView svgaRoomLiveChampion,
      @NonNull SVGAImageView svgaRoomLiveMy,
      @NonNull SVGAImageView svgaRoomLiveSecond,
      @NonNull SVGAImageView svgaRoomLiveThird,
      @NonNull TextView tvContributionChampion,
      @NonNull TextView tvContributionSecond,
      @NonNull TextView tvContributionThird,
      @NonNull TextView tvMyDifference,
      @NonNull TextView tvMyIndex,
      @NonNull TextView tvMyName,
      @NonNull TextView tvMyOnlineCount,
      @NonNull TextView tvMyTotal,
      @NonNull TextView tvNameChampion,
      @NonNull TextView tvNameSecond,
      @NonNull TextView tvNameThird,
      @NonNull TextView tvRoomGrade,
      @NonNull TextView tvUserGradeChampion,
      @NonNull TextView tvUserGradeSecond,
      @NonNull TextView tvUserGradeThird) {
    // Stores each argument unchanged, with no checks here, because bind has already checked every
    // view.
    this.rootView = rootView;
    this.cosMyRanking = cosMyRanking;
    this.cosRoomGrade = cosRoomGrade;
    this.cosUserGrade = cosUserGrade;
    this.cosUserGradeChampion = cosUserGradeChampion;
    this.cosUserGradeSecond = cosUserGradeSecond;
    this.cosUserGradeThird = cosUserGradeThird;
    this.cosUserRichGradeChampion = cosUserRichGradeChampion;
    this.cosUserRichGradeSecond = cosUserRichGradeSecond;
    this.cosUserRichGradeThird = cosUserRichGradeThird;
    this.ivAvatarChampion = ivAvatarChampion;
    this.ivAvatarSecond = ivAvatarSecond;
    this.ivAvatarThird = ivAvatarThird;
    this.ivMyAvatar = ivMyAvatar;
    this.ivRoomGrade = ivRoomGrade;
    this.ivUserGradeChampion = ivUserGradeChampion;
    this.ivUserGradeSecond = ivUserGradeSecond;
    this.ivUserGradeThird = ivUserGradeThird;
    this.ivUserIdentity = ivUserIdentity;
    this.recyclerView = recyclerView;
    this.svgaRoomLiveChampion = svgaRoomLiveChampion;
    this.svgaRoomLiveMy = svgaRoomLiveMy;
    this.svgaRoomLiveSecond = svgaRoomLiveSecond;
    this.svgaRoomLiveThird = svgaRoomLiveThird;
    this.tvContributionChampion = tvContributionChampion;
    this.tvContributionSecond = tvContributionSecond;
    this.tvContributionThird = tvContributionThird;
    this.tvMyDifference = tvMyDifference;
    this.tvMyIndex = tvMyIndex;
    this.tvMyName = tvMyName;
    this.tvMyOnlineCount = tvMyOnlineCount;
    this.tvMyTotal = tvMyTotal;
    this.tvNameChampion = tvNameChampion;
    this.tvNameSecond = tvNameSecond;
    this.tvNameThird = tvNameThird;
    this.tvRoomGrade = tvRoomGrade;
    this.tvUserGradeChampion = tvUserGradeChampion;
    this.tvUserGradeSecond = tvUserGradeSecond;
    this.tvUserGradeThird = tvUserGradeThird;
  }

  /**
   * Returns the same root the binding was created from, typed as ConstraintLayout rather than
   * View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes from XML have no container to build
   * layout params from and are ignored; the caller adds the root to a hierarchy itself.
   */
  @NonNull
  public static ThreexdjyChatroomFragmentChatRoomFullRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatroomFragmentChatRoomFullRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and attaches by hand afterwards, so bind runs on the same root
    // either way; parent must be non-null when attachToParent is true, because addView is called
    // on it.
    View root = inflater.inflate(R.layout.threexdjy_chatroom_fragment_chat_room_full_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the exception propagates after the root has already been added to parent
    // when attachToParent is true.
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatroomFragmentChatRoomFullRankBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so its last value is still in scope for the error
    // message after a break.
    int id;
    // The labelled block acts as a structured jump: each failed lookup breaks out of it, skipping
    // the constructor call and falling through to the throw, and reaching the return means all
    // thirty-eight lookups succeeded.
    missingId: {
      // Setting id before each lookup is what ties the error to the right view; e.g. if
      // cosMyRanking is absent, id still equals R.id.cosMyRanking when the break runs, and no
      // later lookup is tried.
      id = R.id.cosMyRanking;
      // findChildViewById searches the root's descendants and returns the match cast to the
      // declared type; a view with this id but a different class fails the cast with
      // ClassCastException instead of reaching the null check.
      ConstraintLayout cosMyRanking = ViewBindings.findChildViewById(rootView, id);
      if (cosMyRanking == null) {
        break missingId;
      }

      id = R.id.cosRoomGrade;
      ConstraintLayout cosRoomGrade = ViewBindings.findChildViewById(rootView, id);
      if (cosRoomGrade == null) {
        break missingId;
      }

      id = R.id.cosUserGrade;
      ConstraintLayout cosUserGrade = ViewBindings.findChildViewById(rootView, id);
      if (cosUserGrade == null) {
        break missingId;
      }

      id = R.id.cosUserGradeChampion;
      ConstraintLayout cosUserGradeChampion = ViewBindings.findChildViewById(rootView, id);
      if (cosUserGradeChampion == null) {
        break missingId;
      }

      id = R.id.cosUserGradeSecond;
      ConstraintLayout cosUserGradeSecond = ViewBindings.findChildViewById(rootView, id);
      if (cosUserGradeSecond == null) {
        break missingId;
      }

      id = R.id.cosUserGradeThird;
      ConstraintLayout cosUserGradeThird = ViewBindings.findChildViewById(rootView, id);
      if (cosUserGradeThird == null) {
        break missingId;
      }

      id = R.id.cosUserRichGradeChampion;
      ConstraintLayout cosUserRichGradeChampion = ViewBindings.findChildViewById(rootView, id);
      if (cosUserRichGradeChampion == null) {
        break missingId;
      }

      id = R.id.cosUserRichGradeSecond;
      ConstraintLayout cosUserRichGradeSecond = ViewBindings.findChildViewById(rootView, id);
      if (cosUserRichGradeSecond == null) {
        break missingId;
      }

      id = R.id.cosUserRichGradeThird;
      ConstraintLayout cosUserRichGradeThird = ViewBindings.findChildViewById(rootView, id);
      if (cosUserRichGradeThird == null) {
        break missingId;
      }

      id = R.id.ivAvatarChampion;
      ImageView ivAvatarChampion = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarChampion == null) {
        break missingId;
      }

      id = R.id.ivAvatarSecond;
      ImageView ivAvatarSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarSecond == null) {
        break missingId;
      }

      id = R.id.ivAvatarThird;
      ImageView ivAvatarThird = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarThird == null) {
        break missingId;
      }

      id = R.id.ivMyAvatar;
      ImageView ivMyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMyAvatar == null) {
        break missingId;
      }

      id = R.id.ivRoomGrade;
      ImageView ivRoomGrade = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomGrade == null) {
        break missingId;
      }

      id = R.id.ivUserGradeChampion;
      ImageView ivUserGradeChampion = ViewBindings.findChildViewById(rootView, id);
      if (ivUserGradeChampion == null) {
        break missingId;
      }

      id = R.id.ivUserGradeSecond;
      ImageView ivUserGradeSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivUserGradeSecond == null) {
        break missingId;
      }

      id = R.id.ivUserGradeThird;
      ImageView ivUserGradeThird = ViewBindings.findChildViewById(rootView, id);
      if (ivUserGradeThird == null) {
        break missingId;
      }

      id = R.id.ivUserIdentity;
      ImageView ivUserIdentity = ViewBindings.findChildViewById(rootView, id);
      if (ivUserIdentity == null) {
        break missingId;
      }

      // Lookups run in declaration order, so when several views are missing only the first one in
      // this sequence is reported.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.svgaRoomLiveChampion;
      SVGAImageView svgaRoomLiveChampion = ViewBindings.findChildViewById(rootView, id);
      if (svgaRoomLiveChampion == null) {
        break missingId;
      }

      id = R.id.svgaRoomLiveMy;
      SVGAImageView svgaRoomLiveMy = ViewBindings.findChildViewById(rootView, id);
      if (svgaRoomLiveMy == null) {
        break missingId;
      }

      id = R.id.svgaRoomLiveSecond;
      SVGAImageView svgaRoomLiveSecond = ViewBindings.findChildViewById(rootView, id);
      if (svgaRoomLiveSecond == null) {
        break missingId;
      }

      id = R.id.svgaRoomLiveThird;
      SVGAImageView svgaRoomLiveThird = ViewBindings.findChildViewById(rootView, id);
      if (svgaRoomLiveThird == null) {
        break missingId;
      }

      id = R.id.tvContributionChampion;
      TextView tvContributionChampion = ViewBindings.findChildViewById(rootView, id);
      if (tvContributionChampion == null) {
        break missingId;
      }

      id = R.id.tvContributionSecond;
      TextView tvContributionSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvContributionSecond == null) {
        break missingId;
      }

      id = R.id.tvContributionThird;
      TextView tvContributionThird = ViewBindings.findChildViewById(rootView, id);
      if (tvContributionThird == null) {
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

      id = R.id.tvMyOnlineCount;
      TextView tvMyOnlineCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMyOnlineCount == null) {
        break missingId;
      }

      id = R.id.tvMyTotal;
      TextView tvMyTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvMyTotal == null) {
        break missingId;
      }

      id = R.id.tvNameChampion;
      TextView tvNameChampion = ViewBindings.findChildViewById(rootView, id);
      if (tvNameChampion == null) {
        break missingId;
      }

      id = R.id.tvNameSecond;
      TextView tvNameSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvNameSecond == null) {
        break missingId;
      }

      id = R.id.tvNameThird;
      TextView tvNameThird = ViewBindings.findChildViewById(rootView, id);
      if (tvNameThird == null) {
        break missingId;
      }

      id = R.id.tvRoomGrade;
      TextView tvRoomGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomGrade == null) {
        break missingId;
      }

      id = R.id.tvUserGradeChampion;
      TextView tvUserGradeChampion = ViewBindings.findChildViewById(rootView, id);
      if (tvUserGradeChampion == null) {
        break missingId;
      }

      id = R.id.tvUserGradeSecond;
      TextView tvUserGradeSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvUserGradeSecond == null) {
        break missingId;
      }

      id = R.id.tvUserGradeThird;
      TextView tvUserGradeThird = ViewBindings.findChildViewById(rootView, id);
      if (tvUserGradeThird == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up, so bind also requires the view passed in to
      // be a ConstraintLayout; the found views are passed in field order.
      return new ThreexdjyChatroomFragmentChatRoomFullRankBinding((ConstraintLayout) rootView, cosMyRanking, cosRoomGrade, cosUserGrade, cosUserGradeChampion, cosUserGradeSecond, cosUserGradeThird, cosUserRichGradeChampion, cosUserRichGradeSecond, cosUserRichGradeThird, ivAvatarChampion, ivAvatarSecond, ivAvatarThird, ivMyAvatar, ivRoomGrade, ivUserGradeChampion, ivUserGradeSecond, ivUserGradeThird, ivUserIdentity, recyclerView, svgaRoomLiveChampion, svgaRoomLiveMy, svgaRoomLiveSecond, svgaRoomLiveThird, tvContributionChampion, tvContributionSecond, tvContributionThird, tvMyDifference, tvMyIndex, tvMyName, tvMyOnlineCount, tvMyTotal, tvNameChampion, tvNameSecond, tvNameThird, tvRoomGrade, tvUserGradeChampion, tvUserGradeSecond, tvUserGradeThird);
    }
    // getResourceName gives the full package:type/entry name; e.g. a missing tvMyTotal is reported
    // with a name ending in id/tvMyTotal.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so bind never returns null; the views found before the
    // failure are dropped.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
