/*
 * Binds the message_activity_official layout, whose LinearLayout root holds three
 * OfficialHeaderView children and a CommonTitleBarView title bar. inflate creates the tree, and
 * bind resolves the four children by id in field order. A binding is produced only when all four
 * are present; otherwise a NullPointerException names the id that was first found missing.
 */
package com.daltavia.module_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.module_message.R$id;
import com.daltavia.module_message.R$layout;
import com.daltavia.pins_common.widget.titlebar.CommonTitleBarView;
import com.daltavia.pins_conversation.widget.OfficialHeaderView;

public final class MessageActivityOfficialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OfficialHeaderView officialSystemMessage;

  @NonNull
  public final OfficialHeaderView officialSystemMessageNew;

  @NonNull
  public final OfficialHeaderView officialSystemSecretary;

  @NonNull
  public final CommonTitleBarView titleBar;

  /**
   * Reached only from bind once all four views are found, so none of the public fields is ever
   * null.
   */
  private MessageActivityOfficialBinding(@NonNull LinearLayout rootView,
      @NonNull OfficialHeaderView officialSystemMessage,
      @NonNull OfficialHeaderView officialSystemMessageNew,
      @NonNull OfficialHeaderView officialSystemSecretary, @NonNull CommonTitleBarView titleBar) {
    this.rootView = rootView;
    this.officialSystemMessage = officialSystemMessage;
    this.officialSystemMessageNew = officialSystemMessageNew;
    this.officialSystemSecretary = officialSystemSecretary;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageActivityOfficialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageActivityOfficialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply layout params for the root;
    // attaching happens in the next step, and only when the caller asks for it.
    View root = inflater.inflate(R$layout.message_activity_official, parent, false);
    // Setting attachToParent to true with a null parent fails at addView with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageActivityOfficialBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the code after the block knows which view was
    // absent.
    int id;
    missingId: {
      id = R$id.officialSystemMessage;
      OfficialHeaderView officialSystemMessage = ViewBindings.findChildViewById(rootView, id);
      if (officialSystemMessage == null) {
        break missingId;
      }

      id = R$id.officialSystemMessageNew;
      OfficialHeaderView officialSystemMessageNew = ViewBindings.findChildViewById(rootView, id);
      if (officialSystemMessageNew == null) {
        break missingId;
      }

      id = R$id.officialSystemSecretary;
      OfficialHeaderView officialSystemSecretary = ViewBindings.findChildViewById(rootView, id);
      if (officialSystemSecretary == null) {
        break missingId;
      }

      id = R$id.titleBar;
      CommonTitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException even when every
      // child was found.
      return new MessageActivityOfficialBinding((LinearLayout) rootView, officialSystemMessage,
          officialSystemMessageNew, officialSystemSecretary, titleBar);
    }
    // For example, if only officialSystemSecretary is missing, id still holds
    // R$id.officialSystemSecretary here, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
