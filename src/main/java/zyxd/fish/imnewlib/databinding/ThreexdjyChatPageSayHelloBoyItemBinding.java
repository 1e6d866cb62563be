/*
 * Binds the views of layout threexdjy_chat_page_say_hello_boy_item to typed fields. The inflate
 * overloads build the tree and pass the root to bind, which finds three required children by id
 * and throws on the first missing one. The root LinearLayout then serves both as getRoot's result
 * and as chatPageHelloBoyParent.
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

public final class ThreexdjyChatPageSayHelloBoyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chatPageHelloBoyBg;

  @NonNull
  public final TextView chatPageHelloBoyContent;

  @NonNull
  public final ImageView chatPageHelloBoyIcon;

  /**
   * Same object as rootView; bind casts the root rather than looking it up.
   */
  @NonNull
  public final LinearLayout chatPageHelloBoyParent;

  private ThreexdjyChatPageSayHelloBoyItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatPageHelloBoyBg, @NonNull TextView chatPageHelloBoyContent,
      @NonNull ImageView chatPageHelloBoyIcon, @NonNull LinearLayout chatPageHelloBoyParent) {
    this.rootView = rootView;
    this.chatPageHelloBoyBg = chatPageHelloBoyBg;
    this.chatPageHelloBoyContent = chatPageHelloBoyContent;
    this.chatPageHelloBoyIcon = chatPageHelloBoyIcon;
    this.chatPageHelloBoyParent = chatPageHelloBoyParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatPageSayHelloBoyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatPageSayHelloBoyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the root detached while parent supplies its layout params; addView
    // below attaches it when attachToParent is true.
    View root = inflater.inflate(R.layout.threexdjy_chat_page_say_hello_boy_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatPageSayHelloBoyItemBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks here with id naming that view. For example, if the background and
    // content are found but chatPageHelloBoyIcon is missing, the message carries
    // R.id.chatPageHelloBoyIcon's resource name.
    missingId: {
      id = R.id.chatPageHelloBoyBg;
      LinearLayout chatPageHelloBoyBg = ViewBindings.findChildViewById(rootView, id);
      if (chatPageHelloBoyBg == null) {
        break missingId;
      }

      id = R.id.chatPageHelloBoyContent;
      TextView chatPageHelloBoyContent = ViewBindings.findChildViewById(rootView, id);
      if (chatPageHelloBoyContent == null) {
        break missingId;
      }

      id = R.id.chatPageHelloBoyIcon;
      ImageView chatPageHelloBoyIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatPageHelloBoyIcon == null) {
        break missingId;
      }

      // The cast follows all three lookups, so a non-LinearLayout root reaches ClassCastException
      // only when every child exists.
      LinearLayout chatPageHelloBoyParent = (LinearLayout) rootView;

      return new ThreexdjyChatPageSayHelloBoyItemBinding((LinearLayout) rootView,
          chatPageHelloBoyBg, chatPageHelloBoyContent, chatPageHelloBoyIcon, chatPageHelloBoyParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
