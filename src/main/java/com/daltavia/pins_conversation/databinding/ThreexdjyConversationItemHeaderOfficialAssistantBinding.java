// Stand-in for the ViewBinding class generated from threexdjy_conversation_item_header_official_assistant.xml.
package com.daltavia.pins_conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltavia.pins_common.widget.AvatarDressView;
import com.daltavia.pins_conversation.R;

/**
 * Holds direct references to the header's avatar, name, time and content views. Instances come
 * only from bind, which throws rather than leave any field null.
 */
public final class ThreexdjyConversationItemHeaderOfficialAssistantBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AvatarDressView ivAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvContent;

  /**
   * Private, so every instance has passed all the lookups in bind.
   */
  private ThreexdjyConversationItemHeaderOfficialAssistantBinding(@NonNull View rootView, @NonNull AvatarDressView ivAvatar, @NonNull TextView tvName, @NonNull TextView tvTime, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyConversationItemHeaderOfficialAssistantBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The two-argument inflate attaches the layout's views to parent, and bind then searches
    // parent, so parent itself becomes the root that getRoot returns.
    inflater.inflate(R.layout.threexdjy_conversation_item_header_official_assistant, parent);
    return bind(parent);
  }

  @NonNull
  public static ThreexdjyConversationItemHeaderOfficialAssistantBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      // findChildViewById searches below rootView; a missing tvTime, for example, stops the chain
      // with id still set to R.id.tvTime.
      AvatarDressView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }
      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }
      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }
      // Reached only when all four lookups found a view.
      return new ThreexdjyConversationItemHeaderOfficialAssistantBinding(rootView, ivAvatar, tvName, tvTime, tvContent);
    }
    // getResourceName turns the numeric ID into its resource name for the message; the exception
    // leaves both bind and inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
