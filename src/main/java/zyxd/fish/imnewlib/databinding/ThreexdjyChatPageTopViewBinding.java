/*
 * Binds the views of the threexdjy_chat_page_top_view layout to typed fields so callers can reach
 * them without their own id lookups. Either inflate overload inflates the layout and hands the
 * root to bind. bind looks up sixteen child views by id in a fixed order and passes them, with the
 * root cast to LinearLayout, to the private constructor. Every field is final and set once, so a
 * binding stays tied to the one view tree it was built from. If any required child is absent, bind
 * throws rather than returning a partly filled binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyxd.fish.imnewlib.R;

public final class ThreexdjyChatPageTopViewBinding implements ViewBinding {
  /**
   * Outer LinearLayout of the inflated layout and the value getRoot returns. It is a separate view
   * from chatTopLin, which bind finds beneath the root under its own id.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below holds a view that bind found under rootView by its matching id. None
   * is null once the binding exists, because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final TextView chatInputText;

  @NonNull
  public final LinearLayout chatPageBackClick;

  @NonNull
  public final ImageView chatPageBackIcon;

  @NonNull
  public final LinearLayout chatPageGuardContainer;

  @NonNull
  public final ImageView chatPageIconLeft;

  @NonNull
  public final ImageView chatPageIconRight;

  @NonNull
  public final ImageView chatPageIntimacyBg;

  @NonNull
  public final LinearLayout chatPageIntimacyContainer;

  @NonNull
  public final TextView chatPageIntimacyCount;

  @NonNull
  public final TextView chatPageIntimacyGuardCount;

  @NonNull
  public final FrameLayout chatPageIntimacyParent;

  @NonNull
  public final LinearLayout chatPageMoreClick;

  @NonNull
  public final ImageView chatPageMoreIcon;

  @NonNull
  public final ImageView chatPageOnlineIcon;

  @NonNull
  public final TextView chatPageUserName;

  @NonNull
  public final LinearLayout chatTopLin;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed
   * the null checks there.
   */
  private ThreexdjyChatPageTopViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chatInputText, @NonNull LinearLayout chatPageBackClick,
      @NonNull ImageView chatPageBackIcon, @NonNull LinearLayout chatPageGuardContainer,
      @NonNull ImageView chatPageIconLeft, @NonNull ImageView chatPageIconRight,
      @NonNull ImageView chatPageIntimacyBg, @NonNull LinearLayout chatPageIntimacyContainer,
      @NonNull TextView chatPageIntimacyCount, @NonNull TextView chatPageIntimacyGuardCount,
      @NonNull FrameLayout chatPageIntimacyParent, @NonNull LinearLayout chatPageMoreClick,
      @NonNull ImageView chatPageMoreIcon, @NonNull ImageView chatPageOnlineIcon,
      @NonNull TextView chatPageUserName, @NonNull LinearLayout chatTopLin) {
    this.rootView = rootView;
    this.chatInputText = chatInputText;
    this.chatPageBackClick = chatPageBackClick;
    this.chatPageBackIcon = chatPageBackIcon;
    this.chatPageGuardContainer = chatPageGuardContainer;
    this.chatPageIconLeft = chatPageIconLeft;
    this.chatPageIconRight = chatPageIconRight;
    this.chatPageIntimacyBg = chatPageIntimacyBg;
    this.chatPageIntimacyContainer = chatPageIntimacyContainer;
    this.chatPageIntimacyCount = chatPageIntimacyCount;
    this.chatPageIntimacyGuardCount = chatPageIntimacyGuardCount;
    this.chatPageIntimacyParent = chatPageIntimacyParent;
    this.chatPageMoreClick = chatPageMoreClick;
    this.chatPageMoreIcon = chatPageMoreIcon;
    this.chatPageOnlineIcon = chatPageOnlineIcon;
    this.chatPageUserName = chatPageUserName;
    this.chatTopLin = chatTopLin;
  }

  /**
   * Returns the outer LinearLayout held since construction, which is the view to place on screen
   * or into a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes are not turned into layout params.
   * The caller attaches the returned root itself.
   */
  @NonNull
  public static ThreexdjyChatPageTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatPageTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so LayoutInflater can build layout params that
    // suit the parent type, while the check below decides whether to attach.
    View root = inflater.inflate(R.layout.threexdjy_chat_page_top_view, parent, false);
    // Attaching here rather than in inflate keeps the return value the inflated layout itself.
    // With attachToRoot true the inflater would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups and checks happen in bind, so a layout that lacks a required id fails as soon as
    // it is inflated.
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatPageTopViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Labeled block: each failed lookup breaks out to the throw below, and full success returns
    // from inside. Code after the block therefore runs only on failure.
    missingId: {
      // id is set before each lookup, so after a break it still names the view that was not found.
      // For example, if chat_input_text is found but chatPageBackClick is not, the exception names
      // chatPageBackClick and the later ids are never checked.
      id = R.id.chat_input_text;
      TextView chatInputText = ViewBindings.findChildViewById(rootView, id);
      if (chatInputText == null) {
        break missingId;
      }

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

      id = R.id.chatPageGuardContainer;
      LinearLayout chatPageGuardContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatPageGuardContainer == null) {
        break missingId;
      }

      id = R.id.chatPageIconLeft;
      ImageView chatPageIconLeft = ViewBindings.findChildViewById(rootView, id);
      if (chatPageIconLeft == null) {
        break missingId;
      }

      id = R.id.chatPageIconRight;
      ImageView chatPageIconRight = ViewBindings.findChildViewById(rootView, id);
      if (chatPageIconRight == null) {
        break missingId;
      }

      id = R.id.chatPageIntimacyBg;
      ImageView chatPageIntimacyBg = ViewBindings.findChildViewById(rootView, id);
      if (chatPageIntimacyBg == null) {
        break missingId;
      }

      id = R.id.chatPageIntimacyContainer;
      LinearLayout chatPageIntimacyContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatPageIntimacyContainer == null) {
        break missingId;
      }

      id = R.id.chatPageIntimacyCount;
      TextView chatPageIntimacyCount = ViewBindings.findChildViewById(rootView, id);
      if (chatPageIntimacyCount == null) {
        break missingId;
      }

      id = R.id.chatPageIntimacyGuardCount;
      TextView chatPageIntimacyGuardCount = ViewBindings.findChildViewById(rootView, id);
      if (chatPageIntimacyGuardCount == null) {
        break missingId;
      }

      id = R.id.chatPageIntimacyParent;
      FrameLayout chatPageIntimacyParent = ViewBindings.findChildViewById(rootView, id);
      if (chatPageIntimacyParent == null) {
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

      id = R.id.chatPageUserName;
      TextView chatPageUserName = ViewBindings.findChildViewById(rootView, id);
      if (chatPageUserName == null) {
        break missingId;
      }

      id = R.id.chat_top_lin;
      LinearLayout chatTopLin = ViewBindings.findChildViewById(rootView, id);
      if (chatTopLin == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout. Any other view type throws
      // ClassCastException here, even after all sixteen lookups succeed.
      return new ThreexdjyChatPageTopViewBinding((LinearLayout) rootView, chatInputText,
          chatPageBackClick, chatPageBackIcon, chatPageGuardContainer, chatPageIconLeft,
          chatPageIconRight, chatPageIntimacyBg, chatPageIntimacyContainer, chatPageIntimacyCount,
          chatPageIntimacyGuardCount, chatPageIntimacyParent, chatPageMoreClick, chatPageMoreIcon,
          chatPageOnlineIcon, chatPageUserName, chatTopLin);
    }
    // getResourceName turns the numeric id into a package:type/entry name for the message. It
    // throws Resources.NotFoundException if the id has no matching resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
