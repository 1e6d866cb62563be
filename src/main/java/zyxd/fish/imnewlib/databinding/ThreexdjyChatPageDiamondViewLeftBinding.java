/*
 * Inflates or wraps a LinearLayout-rooted layout showing an image, a count text and an inner
 * LinearLayout. Unlike the chat item bindings, no field refers back to the root; the root is
 * reachable only through getRoot. bind requires all three children. The first one missing, in
 * lookup order, is named in a NullPointerException.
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

public final class ThreexdjyChatPageDiamondViewLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chatPageDiamond;

  @NonNull
  public final TextView chatPageDiamondCount;

  /**
   * A nested child found by id, not the root; getRoot is the only way to reach the outer layout.
   */
  @NonNull
  public final LinearLayout chatPageDiamondParent;

  private ThreexdjyChatPageDiamondViewLeftBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView chatPageDiamond, @NonNull TextView chatPageDiamondCount,
      @NonNull LinearLayout chatPageDiamondParent) {
    this.rootView = rootView;
    this.chatPageDiamond = chatPageDiamond;
    this.chatPageDiamondCount = chatPageDiamondCount;
    this.chatPageDiamondParent = chatPageDiamondParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatPageDiamondViewLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes have no container to produce layout
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatPageDiamondViewLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params; the attaching is done by addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.threexdjy_chat_page_diamond_view_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatPageDiamondViewLeftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.chatPageDiamond;
      ImageView chatPageDiamond = ViewBindings.findChildViewById(rootView, id);
      if (chatPageDiamond == null) {
        break missingId;
      }

      id = R.id.chatPageDiamondCount;
      TextView chatPageDiamondCount = ViewBindings.findChildViewById(rootView, id);
      if (chatPageDiamondCount == null) {
        break missingId;
      }

      // Last in the lookup order, so this view is named only when the image and the count text
      // were both found.
      id = R.id.chatPageDiamondParent;
      LinearLayout chatPageDiamondParent = ViewBindings.findChildViewById(rootView, id);
      if (chatPageDiamondParent == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded, so a missing child is
      // reported before any ClassCastException from a non-LinearLayout root.
      return new ThreexdjyChatPageDiamondViewLeftBinding((LinearLayout) rootView, chatPageDiamond,
          chatPageDiamondCount, chatPageDiamondParent);
    }
    // id holds the view whose lookup broke out of the block; it is resolved to a resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
