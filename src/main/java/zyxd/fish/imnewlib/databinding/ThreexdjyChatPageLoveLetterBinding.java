/*
 * Gives typed, final references to the five required descendants of the
 * threexdjy_chat_page_love_letter layout, plus its LinearLayout root. inflate builds the layout
 * and passes it to bind, which checks the ids in order and throws on the first one that is absent.
 * Unlike the other bindings here, no field aliases the root, and the root is cast only when the
 * constructor is called.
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

public final class ThreexdjyChatPageLoveLetterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chatCardBg;

  @NonNull
  public final TextView chatCardContent;

  @NonNull
  public final TextView chatCardName;

  @NonNull
  public final FrameLayout chatCardParent;

  @NonNull
  public final TextView chatCardTitle;

  /**
   * Private, so the only way in is bind, after all five lookups have succeeded.
   */
  private ThreexdjyChatPageLoveLetterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView chatCardBg, @NonNull TextView chatCardContent,
      @NonNull TextView chatCardName, @NonNull FrameLayout chatCardParent,
      @NonNull TextView chatCardTitle) {
    this.rootView = rootView;
    this.chatCardBg = chatCardBg;
    this.chatCardContent = chatCardContent;
    this.chatCardName = chatCardName;
    this.chatCardParent = chatCardParent;
    this.chatCardTitle = chatCardTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatPageLoveLetterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout_ attributes yield no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatPageLoveLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps the return value the inflated root. The parent only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.threexdjy_chat_page_love_letter, parent, false);
    // Calls addView on parent directly, so true with a null parent cannot work.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatPageLoveLetterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.chatCardBg;
      // Lookups run from chatCardBg to chatCardTitle. The first null stops the sequence, so only
      // that id is reported even if later ones are also missing.
      ImageView chatCardBg = ViewBindings.findChildViewById(rootView, id);
      if (chatCardBg == null) {
        break missingId;
      }

      id = R.id.chatCardContent;
      TextView chatCardContent = ViewBindings.findChildViewById(rootView, id);
      if (chatCardContent == null) {
        break missingId;
      }

      id = R.id.chatCardName;
      TextView chatCardName = ViewBindings.findChildViewById(rootView, id);
      if (chatCardName == null) {
        break missingId;
      }

      id = R.id.chatCardParent;
      // A FrameLayout found below the root like the other views, so it is a separate view from
      // rootView.
      FrameLayout chatCardParent = ViewBindings.findChildViewById(rootView, id);
      if (chatCardParent == null) {
        break missingId;
      }

      id = R.id.chatCardTitle;
      TextView chatCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatCardTitle == null) {
        break missingId;
      }

      // The root is cast only at this point. A root that is not a LinearLayout fails with
      // ClassCastException only after all five children were found, while a missing child is
      // reported first.
      return new ThreexdjyChatPageLoveLetterBinding((LinearLayout) rootView, chatCardBg,
          chatCardContent, chatCardName, chatCardParent, chatCardTitle);
    }
    // If chatCardName alone is missing, two lookups pass, id holds R.id.chatCardName, and the
    // message ends in id/chatCardName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
