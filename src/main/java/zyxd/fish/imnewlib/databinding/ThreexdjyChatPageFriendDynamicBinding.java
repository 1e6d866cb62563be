/*
 * Wraps the friend-dynamic chat item layout, holding typed references to its root LinearLayout and
 * four views inside it so callers need no repeated view lookups. Either inflate overload creates
 * the view tree and hands it to bind, which looks up each required child by id in a fixed order
 * and builds the instance. bind can also be called directly on a tree inflated elsewhere. All
 * fields are final and set once, so a binding reflects one view tree for its whole life.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyxd.fish.imnewlib.R;

public final class ThreexdjyChatPageFriendDynamicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chatPageFriendDynamicContent;

  @NonNull
  public final TextView chatPageFriendDynamicDate;

  @NonNull
  public final ImageView chatPageFriendDynamicPicture;

  /**
   * Same object as the root: bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout chatPageItemParent;

  @NonNull
  public final LinearLayout circleFriendsLin;

  private ThreexdjyChatPageFriendDynamicBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chatPageFriendDynamicContent, @NonNull TextView chatPageFriendDynamicDate,
      @NonNull ImageView chatPageFriendDynamicPicture, @NonNull LinearLayout chatPageItemParent,
      @NonNull LinearLayout circleFriendsLin) {
    this.rootView = rootView;
    this.chatPageFriendDynamicContent = chatPageFriendDynamicContent;
    this.chatPageFriendDynamicDate = chatPageFriendDynamicDate;
    this.chatPageFriendDynamicPicture = chatPageFriendDynamicPicture;
    this.chatPageItemParent = chatPageItemParent;
    this.circleFriendsLin = circleFriendsLin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatPageFriendDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container until it is added
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatPageFriendDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets LayoutParams from it. Attachment is false here
    // and done by addView below, so with attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.threexdjy_chat_page_friend_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatPageFriendDynamicBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. When a lookup returns null the block is left with id
    // still naming that view, and the code after the block turns it into the resource name for the
    // error.
    int id;
    missingId: {
      id = R.id.chatPageFriendDynamicContent;
      TextView chatPageFriendDynamicContent = ViewBindings.findChildViewById(rootView, id);
      if (chatPageFriendDynamicContent == null) {
        break missingId;
      }

      id = R.id.chatPageFriendDynamicDate;
      TextView chatPageFriendDynamicDate = ViewBindings.findChildViewById(rootView, id);
      if (chatPageFriendDynamicDate == null) {
        break missingId;
      }

      id = R.id.chatPageFriendDynamicPicture;
      ImageView chatPageFriendDynamicPicture = ViewBindings.findChildViewById(rootView, id);
      if (chatPageFriendDynamicPicture == null) {
        break missingId;
      }

      // The root is cast rather than searched, so a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view error.
      LinearLayout chatPageItemParent = (LinearLayout) rootView;

      id = R.id.circle_friends_lin;
      LinearLayout circleFriendsLin = ViewBindings.findChildViewById(rootView, id);
      if (circleFriendsLin == null) {
        break missingId;
      }

      return new ThreexdjyChatPageFriendDynamicBinding((LinearLayout) rootView,
          chatPageFriendDynamicContent, chatPageFriendDynamicDate, chatPageFriendDynamicPicture,
          chatPageItemParent, circleFriendsLin);
    }
    // Reached only by a break. For example, if the content and date views exist but the picture
    // does not, id is the picture's id and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
