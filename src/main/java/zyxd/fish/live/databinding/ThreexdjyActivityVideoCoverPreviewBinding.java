/*
 * Holds direct references to the views of the video cover preview layout, so an activity can reach
 * its buttons, profile card texts, title bars and video player without doing its own id lookups.
 * Either inflate overload builds the layout and hands its root to bind. bind looks up all 24 child
 * views by id in a fixed order and passes them to the private constructor. A missing view aborts
 * binding with a NullPointerException naming its id, so the object holds nothing beyond these
 * final references once built.
 */
package zyxd.fish.live.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.widget.round.RoundLinearLayout;
import com.callenia.baselibrary.widget.round.RoundTextView;
import com.zenvivik.jml.R;
import com.daltavia.pins_common.widget.titlebar.CommonTitleBarView;

import zyxd.fish.live.ui.view.FixedTextureVideoView;

public final class ThreexdjyActivityVideoCoverPreviewBinding implements ViewBinding {
  /**
   * The layout's outermost view is typed as ConstraintLayout because bind casts the inflated root
   * to that class; it stays private and is reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is final and set once by the constructor, so callers can change what
   * the views show but can never swap a reference. Each field is non-null because bind refuses to
   * construct the object if any lookup fails.
   */
  @NonNull
  public final LinearLayout bottomButtons;

  @NonNull
  public final RoundTextView btnReselect;

  @NonNull
  public final RoundTextView btnSubmit;

  @NonNull
  public final RoundLinearLayout dynamicCard;

  @NonNull
  public final TextView personaAge;

  @NonNull
  public final LinearLayout personaAgeLl;

  @NonNull
  public final TextView personaDynamicTitle;

  @NonNull
  public final ImageView personaExcellentIcon;

  @NonNull
  public final TextView personaGender;

  @NonNull
  public final TextView personaNickName;

  @NonNull
  public final LinearLayout personaOnlineBg;

  @NonNull
  public final TextView personaOnlineDesc;

  @NonNull
  public final TextView personaStar;

  @NonNull
  public final LinearLayout personaStarBg;

  @NonNull
  public final ImageView personaVerifyIcon;

  @NonNull
  public final ImageView titleBackIc;

  @NonNull
  public final CommonTitleBarView titleBar;

  @NonNull
  public final ConstraintLayout titleBarSecond;

  @NonNull
  public final ImageView titleMoreIc;

  @NonNull
  public final TextView tvVideoCoverHint;

  @NonNull
  public final TextView userIdTxt;

  @NonNull
  public final TextView userNameTxt;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final FixedTextureVideoView videoView;

  /**
   * The constructor is private so that bind is the only way in, and bind reaches it only after
   * every view was found, which is what backs the non-null fields. Parameters arrive in the same
   * order in which bind looks them up.
   */
  private ThreexdjyActivityVideoCoverPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomButtons, @NonNull RoundTextView btnReselect,
      @NonNull RoundTextView btnSubmit, @NonNull RoundLinearLayout dynamicCard,
      @NonNull TextView personaAge, @NonNull LinearLayout personaAgeLl,
      @NonNull TextView personaDynamicTitle, @NonNull ImageView personaExcellentIcon,
      @NonNull TextView personaGender, @NonNull TextView personaNickName,
      @NonNull LinearLayout personaOnlineBg, @NonNull TextView personaOnlineDesc,
      @NonNull TextView personaStar, @NonNull LinearLayout personaStarBg,
      @NonNull ImageView personaVerifyIcon, @NonNull ImageView titleBackIc,
      @NonNull CommonTitleBarView titleBar, @NonNull ConstraintLayout titleBarSecond,
      @NonNull ImageView titleMoreIc, @NonNull TextView tvVideoCoverHint,
      @NonNull TextView userIdTxt, @NonNull TextView userNameTxt,
      @NonNull FrameLayout videoContainer, @NonNull FixedTextureVideoView videoView) {
    this.rootView = rootView;
    this.bottomButtons = bottomButtons;
    this.btnReselect = btnReselect;
    this.btnSubmit = btnSubmit;
    this.dynamicCard = dynamicCard;
    this.personaAge = personaAge;
    this.personaAgeLl = personaAgeLl;
    this.personaDynamicTitle = personaDynamicTitle;
    this.personaExcellentIcon = personaExcellentIcon;
    this.personaGender = personaGender;
    this.personaNickName = personaNickName;
    this.personaOnlineBg = personaOnlineBg;
    this.personaOnlineDesc = personaOnlineDesc;
    this.personaStar = personaStar;
    this.personaStarBg = personaStarBg;
    this.personaVerifyIcon = personaVerifyIcon;
    this.titleBackIc = titleBackIc;
    this.titleBar = titleBar;
    this.titleBarSecond = titleBarSecond;
    this.titleMoreIc = titleMoreIc;
    this.tvVideoCoverHint = tvVideoCoverHint;
    this.userIdTxt = userIdTxt;
    this.userNameTxt = userNameTxt;
    this.videoContainer = videoContainer;
    this.videoView = videoView;
  }

  /**
   * Returns the root stored at construction, the view to place on screen; every public field
   * refers to a view beneath it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attaching, so the root's layout
   * params are not resolved against any container.
   */
  @NonNull
  public static ThreexdjyActivityVideoCoverPreviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyActivityVideoCoverPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested. The parent, if given,
    // still supplies the root's layout params, and the add is done by hand below so that bind
    // receives the layout root rather than the parent, which inflate would return if it attached.
    View root = inflater.inflate(R.layout.threexdjy_activity_video_cover_preview, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view that is already inflated, such as the one built by inflate above. The view
   * must be a ConstraintLayout holding a descendant for each of the 24 ids, or the missing-view
   * check or the final cast fails.
   */
  @NonNull
  public static ThreexdjyActivityVideoCoverPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block acts as a single failure exit: every null check breaks out to the throw
    // below, and only a full set of views reaches the return inside the block.
    missingId: {
      id = R.id.bottomButtons;
      // findChildViewById returns null when no descendant has this id. Its result is assigned to
      // the declared type without a check, so a view of a different class under this id fails here
      // with a ClassCastException.
      LinearLayout bottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtons == null) {
        break missingId;
      }

      // Lookups stop at the first gap, so only the earliest missing id in this order is reported:
      // if btnReselect and videoView were both absent, the message would name only btnReselect.
      id = R.id.btnReselect;
      RoundTextView btnReselect = ViewBindings.findChildViewById(rootView, id);
      if (btnReselect == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      RoundTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.dynamicCard;
      RoundLinearLayout dynamicCard = ViewBindings.findChildViewById(rootView, id);
      if (dynamicCard == null) {
        break missingId;
      }

      id = R.id.personaAge;
      TextView personaAge = ViewBindings.findChildViewById(rootView, id);
      if (personaAge == null) {
        break missingId;
      }

      id = R.id.personaAgeLl;
      LinearLayout personaAgeLl = ViewBindings.findChildViewById(rootView, id);
      if (personaAgeLl == null) {
        break missingId;
      }

      id = R.id.personaDynamicTitle;
      TextView personaDynamicTitle = ViewBindings.findChildViewById(rootView, id);
      if (personaDynamicTitle == null) {
        break missingId;
      }

      id = R.id.personaExcellentIcon;
      ImageView personaExcellentIcon = ViewBindings.findChildViewById(rootView, id);
      if (personaExcellentIcon == null) {
        break missingId;
      }

      id = R.id.personaGender;
      TextView personaGender = ViewBindings.findChildViewById(rootView, id);
      if (personaGender == null) {
        break missingId;
      }

      id = R.id.personaNickName;
      TextView personaNickName = ViewBindings.findChildViewById(rootView, id);
      if (personaNickName == null) {
        break missingId;
      }

      id = R.id.personaOnlineBg;
      LinearLayout personaOnlineBg = ViewBindings.findChildViewById(rootView, id);
      if (personaOnlineBg == null) {
        break missingId;
      }

      id = R.id.personaOnlineDesc;
      TextView personaOnlineDesc = ViewBindings.findChildViewById(rootView, id);
      if (personaOnlineDesc == null) {
        break missingId;
      }

      id = R.id.personaStar;
      TextView personaStar = ViewBindings.findChildViewById(rootView, id);
      if (personaStar == null) {
        break missingId;
      }

      id = R.id.personaStarBg;
      LinearLayout personaStarBg = ViewBindings.findChildViewById(rootView, id);
      if (personaStarBg == null) {
        break missingId;
      }

      id = R.id.personaVerifyIcon;
      ImageView personaVerifyIcon = ViewBindings.findChildViewById(rootView, id);
      if (personaVerifyIcon == null) {
        break missingId;
      }

      id = R.id.titleBackIc;
      ImageView titleBackIc = ViewBindings.findChildViewById(rootView, id);
      if (titleBackIc == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CommonTitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.titleBarSecond;
      ConstraintLayout titleBarSecond = ViewBindings.findChildViewById(rootView, id);
      if (titleBarSecond == null) {
        break missingId;
      }

      id = R.id.titleMoreIc;
      ImageView titleMoreIc = ViewBindings.findChildViewById(rootView, id);
      if (titleMoreIc == null) {
        break missingId;
      }

      id = R.id.tvVideoCoverHint;
      TextView tvVideoCoverHint = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCoverHint == null) {
        break missingId;
      }

      id = R.id.userIdTxt;
      TextView userIdTxt = ViewBindings.findChildViewById(rootView, id);
      if (userIdTxt == null) {
        break missingId;
      }

      id = R.id.userNameTxt;
      TextView userNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (userNameTxt == null) {
        break missingId;
      }

      id = R.id.videoContainer;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.videoView;
      FixedTextureVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when all 24 lookups returned views. The cast to ConstraintLayout throws a
      // ClassCastException if the layout's root is of another class.
      return new ThreexdjyActivityVideoCoverPreviewBinding((ConstraintLayout) rootView,
          bottomButtons, btnReselect, btnSubmit, dynamicCard, personaAge, personaAgeLl,
          personaDynamicTitle, personaExcellentIcon, personaGender, personaNickName,
          personaOnlineBg, personaOnlineDesc, personaStar, personaStarBg, personaVerifyIcon,
          titleBackIc, titleBar, titleBarSecond, titleMoreIc, tvVideoCoverHint, userIdTxt,
          userNameTxt, videoContainer, videoView);
    }
    // id still holds the value from the failed lookup, and getResourceName turns it into a
    // readable package, type and entry name. An id unknown to these resources would make this call
    // throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying the resource name, which points to
    // the layout entry that lacks or renamed the view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
