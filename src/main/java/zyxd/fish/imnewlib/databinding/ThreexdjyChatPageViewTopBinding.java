/*
 * Binds the chat page's top bar layout, rooted in a FrameLayout. It exposes back and more click
 * areas, left, right, online and medal ImageViews, nickname and intimacy TextViews, an
 * SVGAImageView, a HeartbeatWaveView, a ConstraintLayout Group and a plain status-bar View. Two
 * children are included layouts, so they appear as their own binding objects instead of views.
 * inflate builds the tree and passes its root to bind. bind resolves all nineteen entries by id in
 * field order and constructs the binding only when each one exists; the first missing entry is
 * reported as a NullPointerException naming its resource.
 */
package zyxd.fish.imnewlib.databinding;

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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.daltavia.pins_common.widget.HeartbeatWaveView;

import zyxd.fish.imnewlib.R;

public final class ThreexdjyChatPageViewTopBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; bind casts it to FrameLayout only after every lookup
   * has succeeded.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A binding for the included layout whose root view carries the id chatIncomeDiamondParent; it
   * is built by passing that found view to ThreexdjyChatPageIncomeViewBinding.bind.
   */
  @NonNull
  public final ThreexdjyChatPageIncomeViewBinding chatIncomeDiamondParent;

  /**
   * Built the same way as chatIncomeDiamondParent, from the view with id
   * chatIncomeDiamondParentShrink, but through ThreexdjyChatPageIncomeViewShrinkBinding.bind.
   */
  @NonNull
  public final ThreexdjyChatPageIncomeViewShrinkBinding chatIncomeDiamondParentShrink;

  @NonNull
  public final LinearLayout chatPageBackClick;

  @NonNull
  public final ImageView chatPageBackIcon;

  @NonNull
  public final ImageView chatPageIconLeft;

  @NonNull
  public final ConstraintLayout chatPageIconLeftGroup;

  @NonNull
  public final ImageView chatPageIconRight;

  @NonNull
  public final LinearLayout chatPageMoreClick;

  @NonNull
  public final ImageView chatPageMoreIcon;

  @NonNull
  public final ImageView chatPageOnlineIcon;

  @NonNull
  public final ConstraintLayout cosTopBar;

  @NonNull
  public final ConstraintLayout cosTopBarContent;

  @NonNull
  public final ImageView ivHeartMedal;

  /**
   * A ConstraintLayout Group helper; bind requires it to be present like every other entry.
   */
  @NonNull
  public final Group relationGroup;

  @NonNull
  public final SVGAImageView svgaHeartbeat;

  @NonNull
  public final TextView tvIntimacyDesc;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final HeartbeatWaveView viewHeartWave;

  /**
   * Typed as plain View, so callers only get View methods here unless they cast it.
   */
  @NonNull
  public final View viewStatusBar;

  /**
   * Private, so instances come only from bind, which supplies a non-null value for every argument,
   * including the two nested bindings.
   */
  private ThreexdjyChatPageViewTopBinding(@NonNull FrameLayout rootView,
      @NonNull ThreexdjyChatPageIncomeViewBinding chatIncomeDiamondParent,
      @NonNull ThreexdjyChatPageIncomeViewShrinkBinding chatIncomeDiamondParentShrink,
      @NonNull LinearLayout chatPageBackClick, @NonNull ImageView chatPageBackIcon,
      @NonNull ImageView chatPageIconLeft, @NonNull ConstraintLayout chatPageIconLeftGroup,
      @NonNull ImageView chatPageIconRight, @NonNull LinearLayout chatPageMoreClick,
      @NonNull ImageView chatPageMoreIcon, @NonNull ImageView chatPageOnlineIcon,
      @NonNull ConstraintLayout cosTopBar, @NonNull ConstraintLayout cosTopBarContent,
      @NonNull ImageView ivHeartMedal, @NonNull Group relationGroup,
      @NonNull SVGAImageView svgaHeartbeat, @NonNull TextView tvIntimacyDesc,
      @NonNull TextView tvNickname, @NonNull HeartbeatWaveView viewHeartWave,
      @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.chatIncomeDiamondParent = chatIncomeDiamondParent;
    this.chatIncomeDiamondParentShrink = chatIncomeDiamondParentShrink;
    this.chatPageBackClick = chatPageBackClick;
    this.chatPageBackIcon = chatPageBackIcon;
    this.chatPageIconLeft = chatPageIconLeft;
    this.chatPageIconLeftGroup = chatPageIconLeftGroup;
    this.chatPageIconRight = chatPageIconRight;
    this.chatPageMoreClick = chatPageMoreClick;
    this.chatPageMoreIcon = chatPageMoreIcon;
    this.chatPageOnlineIcon = chatPageOnlineIcon;
    this.cosTopBar = cosTopBar;
    this.cosTopBarContent = cosTopBarContent;
    this.ivHeartMedal = ivHeartMedal;
    this.relationGroup = relationGroup;
    this.svgaHeartbeat = svgaHeartbeat;
    this.tvIntimacyDesc = tvIntimacyDesc;
    this.tvNickname = tvNickname;
    this.viewHeartWave = viewHeartWave;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no container layout params and stays detached.
   */
  @NonNull
  public static ThreexdjyChatPageViewTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatPageViewTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because inflate would otherwise return parent instead of the
    // FrameLayout root that bind casts. Attaching goes through addView, which throws if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.threexdjy_chat_page_view_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatPageViewTopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name below.
    int id;
    // Only a break reaches the report after this block; each break leaves id set to the entry that
    // could not be found.
    missingId: {
      id = R.id.chatIncomeDiamondParent;
      // Looked up as a plain View because it is the root of an included layout; typed access comes
      // from the nested bind on the next statement.
      View chatIncomeDiamondParent = ViewBindings.findChildViewById(rootView, id);
      if (chatIncomeDiamondParent == null) {
        break missingId;
      }
      // Any exception thrown by this nested bind propagates directly and skips the missing-id
      // report at the end of this method.
      ThreexdjyChatPageIncomeViewBinding binding_chatIncomeDiamondParent = ThreexdjyChatPageIncomeViewBinding.bind(chatIncomeDiamondParent);

      id = R.id.chatIncomeDiamondParentShrink;
      View chatIncomeDiamondParentShrink = ViewBindings.findChildViewById(rootView, id);
      if (chatIncomeDiamondParentShrink == null) {
        break missingId;
      }
      // Runs only after the first included layout has been bound, so a failure here also stops
      // before chatPageBackClick or any later entry is looked up.
      ThreexdjyChatPageIncomeViewShrinkBinding binding_chatIncomeDiamondParentShrink = ThreexdjyChatPageIncomeViewShrinkBinding.bind(chatIncomeDiamondParentShrink);

      id = R.id.chatPageBackClick;
      LinearLayout chatPageBackClick = ViewBindings.findChildViewById(rootView, id);
      if (chatPageBackClick == null) {
        break missingId;
      }

      id = R.id.chatPageBackIcon;
      ImageView chatPageBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatPageBackIcon == null) {
        break missingId;
      }

      id = R.id.chatPageIconLeft;
      ImageView chatPageIconLeft = ViewBindings.findChildViewById(rootView, id);
      if (chatPageIconLeft == null) {
        break missingId;
      }

      id = R.id.chatPageIconLeftGroup;
      ConstraintLayout chatPageIconLeftGroup = ViewBindings.findChildViewById(rootView, id);
      if (chatPageIconLeftGroup == null) {
        break missingId;
      }

      id = R.id.chatPageIconRight;
      ImageView chatPageIconRight = ViewBindings.findChildViewById(rootView, id);
      if (chatPageIconRight == null) {
        break missingId;
      }

      id = R.id.chatPageMoreClick;
      LinearLayout chatPageMoreClick = ViewBindings.findChildViewById(rootView, id);
      if (chatPageMoreClick == null) {
        break missingId;
      }

      id = R.id.chatPageMoreIcon;
      ImageView chatPageMoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatPageMoreIcon == null) {
        break missingId;
      }

      id = R.id.chatPageOnlineIcon;
      ImageView chatPageOnlineIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatPageOnlineIcon == null) {
        break missingId;
      }

      id = R.id.cosTopBar;
      ConstraintLayout cosTopBar = ViewBindings.findChildViewById(rootView, id);
      if (cosTopBar == null) {
        break missingId;
      }

      id = R.id.cosTopBarContent;
      ConstraintLayout cosTopBarContent = ViewBindings.findChildViewById(rootView, id);
      if (cosTopBarContent == null) {
        break missingId;
      }

      id = R.id.ivHeartMedal;
      ImageView ivHeartMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivHeartMedal == null) {
        break missingId;
      }

      id = R.id.relationGroup;
      // Group is found by id like a normal child; a null result is handled the same way as for any
      // other entry.
      Group relationGroup = ViewBindings.findChildViewById(rootView, id);
      if (relationGroup == null) {
        break missingId;
      }

      id = R.id.svgaHeartbeat;
      SVGAImageView svgaHeartbeat = ViewBindings.findChildViewById(rootView, id);
      if (svgaHeartbeat == null) {
        break missingId;
      }

      id = R.id.tvIntimacyDesc;
      TextView tvIntimacyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvIntimacyDesc == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.viewHeartWave;
      HeartbeatWaveView viewHeartWave = ViewBindings.findChildViewById(rootView, id);
      if (viewHeartWave == null) {
        break missingId;
      }

      id = R.id.viewStatusBar;
      // Last lookup; reaching the return below means all nineteen entries, including both nested
      // bindings, are non-null.
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      // The root is cast last, so a missing child is reported before a root that is not a
      // FrameLayout could raise ClassCastException.
      return new ThreexdjyChatPageViewTopBinding((FrameLayout) rootView,
          binding_chatIncomeDiamondParent, binding_chatIncomeDiamondParentShrink,
          chatPageBackClick, chatPageBackIcon, chatPageIconLeft, chatPageIconLeftGroup,
          chatPageIconRight, chatPageMoreClick, chatPageMoreIcon, chatPageOnlineIcon, cosTopBar,
          cosTopBarContent, ivHeartMedal, relationGroup, svgaHeartbeat, tvIntimacyDesc, tvNickname,
          viewHeartWave, viewStatusBar);
    }
    // Example: if tvNickname is missing, the first sixteen entries resolve and the seventeenth
    // breaks with id equal to R.id.tvNickname. Its package:id/tvNickname name is then appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
