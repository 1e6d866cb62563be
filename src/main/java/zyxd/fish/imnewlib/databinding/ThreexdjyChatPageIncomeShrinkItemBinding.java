/*
 * Wraps the threexdjy_chat_page_income_shrink_item layout: a LinearLayout root and two TextViews.
 * The inflate overloads end in bind, which finds both TextViews by ID and returns the binding, or
 * throws a NullPointerException naming the first one that is missing.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyxd.fish.imnewlib.R;

public final class ThreexdjyChatPageIncomeShrinkItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chatIncomeDiamondShrinkContent;

  @NonNull
  public final TextView chatIncomeDiamondShrinkName;

  private ThreexdjyChatPageIncomeShrinkItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chatIncomeDiamondShrinkContent,
      @NonNull TextView chatIncomeDiamondShrinkName) {
    this.rootView = rootView;
    this.chatIncomeDiamondShrinkContent = chatIncomeDiamondShrinkContent;
    this.chatIncomeDiamondShrinkName = chatIncomeDiamondShrinkName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and without attaching.
   */
  @NonNull
  public static ThreexdjyChatPageIncomeShrinkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is kept false at the inflater so the returned view is the layout root that bind
   * expects; attaching to parent happens afterwards, and only when asked.
   */
  @NonNull
  public static ThreexdjyChatPageIncomeShrinkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.threexdjy_chat_page_income_shrink_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatPageIncomeShrinkItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Content is checked before name, so when both are absent the message names
    // chatIncomeDiamondShrinkContent.
    missingId: {
      id = R.id.chatIncomeDiamondShrinkContent;
      TextView chatIncomeDiamondShrinkContent = ViewBindings.findChildViewById(rootView, id);
      if (chatIncomeDiamondShrinkContent == null) {
        break missingId;
      }

      id = R.id.chatIncomeDiamondShrinkName;
      TextView chatIncomeDiamondShrinkName = ViewBindings.findChildViewById(rootView, id);
      if (chatIncomeDiamondShrinkName == null) {
        break missingId;
      }

      // Both TextViews were found; the root must be a LinearLayout or this cast throws
      // ClassCastException.
      return new ThreexdjyChatPageIncomeShrinkItemBinding((LinearLayout) rootView,
          chatIncomeDiamondShrinkContent, chatIncomeDiamondShrinkName);
    }
    // getResourceName yields the package:type/name of the failing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
