/*
 * Binds the conversation operation dialog layout: a LinearLayout root with a close ImageView, two
 * RoundTextView options and a plain content TextView. Callers inflate it through either overload
 * or bind an existing view. Every path ends in bind, which resolves the four children in field
 * order and returns a binding only when all are present.
 */
package com.daltavia.pins_conversation.databinding;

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

import com.callenia.baselibrary.widget.round.RoundTextView;
import com.daltavia.pins_conversation.R;

public final class ThreexdjyConversationDialogOperationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is set once when bind succeeds and is never null afterwards.
   */
  @NonNull
  public final ImageView ivConversationOperationClose;

  @NonNull
  public final RoundTextView tvConversationOperationChatRoom;

  @NonNull
  public final TextView tvConversationOperationContent;

  @NonNull
  public final RoundTextView tvConversationOperationFamily;

  private ThreexdjyConversationDialogOperationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivConversationOperationClose,
      @NonNull RoundTextView tvConversationOperationChatRoom,
      @NonNull TextView tvConversationOperationContent,
      @NonNull RoundTextView tvConversationOperationFamily) {
    this.rootView = rootView;
    this.ivConversationOperationClose = ivConversationOperationClose;
    this.tvConversationOperationChatRoom = tvConversationOperationChatRoom;
    this.tvConversationOperationContent = tvConversationOperationContent;
    this.tvConversationOperationFamily = tvConversationOperationFamily;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyConversationDialogOperationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyConversationDialogOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the inflated view. attachToParent then adds
    // it with addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.threexdjy_conversation_dialog_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyConversationDialogOperationBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block used as an early exit: each null lookup breaks here and leaves id at the ID
    // that failed.
    missingId: {
      id = R.id.ivConversationOperationClose;
      ImageView ivConversationOperationClose = ViewBindings.findChildViewById(rootView, id);
      if (ivConversationOperationClose == null) {
        break missingId;
      }

      id = R.id.tvConversationOperationChatRoom;
      // The variable is typed as RoundTextView, so the view under this ID must be that class or a
      // subclass, or the assignment throws ClassCastException.
      RoundTextView tvConversationOperationChatRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvConversationOperationChatRoom == null) {
        break missingId;
      }

      id = R.id.tvConversationOperationContent;
      TextView tvConversationOperationContent = ViewBindings.findChildViewById(rootView, id);
      if (tvConversationOperationContent == null) {
        break missingId;
      }

      id = R.id.tvConversationOperationFamily;
      RoundTextView tvConversationOperationFamily = ViewBindings.findChildViewById(rootView, id);
      if (tvConversationOperationFamily == null) {
        break missingId;
      }

      return new ThreexdjyConversationDialogOperationBinding((LinearLayout) rootView,
          ivConversationOperationClose, tvConversationOperationChatRoom,
          tvConversationOperationContent, tvConversationOperationFamily);
    }
    // Turns the failing ID into its package:type/entry resource name, so the exception message
    // names the missing view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
