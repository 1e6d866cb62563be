/*
 * Binds the threexdjy_chat_page_bottom_view_input layout, giving typed access to seven required
 * children: the left icon, the SafeDragEditText input, the right-side FrameLayout, the press-voice
 * and send TextViews, an SVGAImageView and an ImageView under operationIcebreakerContainer. The
 * inflate overloads inflate the layout and optionally add it to a parent before calling bind. bind
 * resolves the children in a fixed order and stops at the first one that is missing. The root
 * LinearLayout is reached only through getRoot().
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

import com.opensource.svgaplayer.SVGAImageView;

import zyxd.fish.imnewlib.R;
import zyxd.fish.imnewlib.chatpage.widget.SafeDragEditText;

public final class ThreexdjyChatPageBottomViewInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chatPageInoutLeftIcon;

  /**
   * The type is the project's own SafeDragEditText, so the view with id chatPageInput in the
   * layout must be that class or a subclass.
   */
  @NonNull
  public final SafeDragEditText chatPageInput;

  @NonNull
  public final FrameLayout chatPageInputRightParent;

  @NonNull
  public final TextView chatPagePressVoice;

  @NonNull
  public final TextView chatPageSend;

  /**
   * This field is an SVGAImageView from the svgaplayer library rather than a plain ImageView, so
   * the layout must declare that type for this id.
   */
  @NonNull
  public final SVGAImageView chatPageSmile2;

  /**
   * The view under this id is an ImageView, not a container layout; the field keeps the id's name
   * as it stands.
   */
  @NonNull
  public final ImageView operationIcebreakerContainer;

  private ThreexdjyChatPageBottomViewInputBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView chatPageInoutLeftIcon, @NonNull SafeDragEditText chatPageInput,
      @NonNull FrameLayout chatPageInputRightParent, @NonNull TextView chatPagePressVoice,
      @NonNull TextView chatPageSend, @NonNull SVGAImageView chatPageSmile2,
      @NonNull ImageView operationIcebreakerContainer) {
    this.rootView = rootView;
    this.chatPageInoutLeftIcon = chatPageInoutLeftIcon;
    this.chatPageInput = chatPageInput;
    this.chatPageInputRightParent = chatPageInputRightParent;
    this.chatPagePressVoice = chatPagePressVoice;
    this.chatPageSend = chatPageSend;
    this.chatPageSmile2 = chatPageSmile2;
    this.operationIcebreakerContainer = operationIcebreakerContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatPageBottomViewInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatPageBottomViewInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the new view, not parent, so bind always receives the layout's
    // root LinearLayout.
    View root = inflater.inflate(R.layout.threexdjy_chat_page_bottom_view_input, parent, false);
    // A true attachToParent needs a non-null parent; the one-argument overload never takes this
    // branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatPageBottomViewInputBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out to the error below.
    int id;
    // The seven lookups run in declaration order, and only the first missing one is reported. For
    // example, if chatPageSend is absent, id is left as R.id.chatPageSend, and chatPageSmile2 and
    // operationIcebreakerContainer are never looked up.
    missingId: {
      // Each id is stored before its lookup so that, after a break, id holds the view that failed.
      id = R.id.chatPageInoutLeftIcon;
      ImageView chatPageInoutLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatPageInoutLeftIcon == null) {
        break missingId;
      }

      id = R.id.chatPageInput;
      // The result type comes from the assignment target, so a view with this id that is not a
      // SafeDragEditText throws ClassCastException rather than a missing-view error.
      SafeDragEditText chatPageInput = ViewBindings.findChildViewById(rootView, id);
      if (chatPageInput == null) {
        break missingId;
      }

      id = R.id.chatPageInputRightParent;
      FrameLayout chatPageInputRightParent = ViewBindings.findChildViewById(rootView, id);
      if (chatPageInputRightParent == null) {
        break missingId;
      }

      id = R.id.chatPagePressVoice;
      TextView chatPagePressVoice = ViewBindings.findChildViewById(rootView, id);
      if (chatPagePressVoice == null) {
        break missingId;
      }

      id = R.id.chatPageSend;
      TextView chatPageSend = ViewBindings.findChildViewById(rootView, id);
      if (chatPageSend == null) {
        break missingId;
      }

      id = R.id.chatPageSmile2;
      SVGAImageView chatPageSmile2 = ViewBindings.findChildViewById(rootView, id);
      if (chatPageSmile2 == null) {
        break missingId;
      }

      id = R.id.operationIcebreakerContainer;
      ImageView operationIcebreakerContainer = ViewBindings.findChildViewById(rootView, id);
      if (operationIcebreakerContainer == null) {
        break missingId;
      }

      // This is reached only when all seven lookups succeeded, so no @NonNull field is left null;
      // a non-LinearLayout root still fails the cast.
      return new ThreexdjyChatPageBottomViewInputBinding((LinearLayout) rootView,
          chatPageInoutLeftIcon, chatPageInput, chatPageInputRightParent, chatPagePressVoice,
          chatPageSend, chatPageSmile2, operationIcebreakerContainer);
    }
    // getResourceName gives a readable name such as package:id/chatPageSend for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
