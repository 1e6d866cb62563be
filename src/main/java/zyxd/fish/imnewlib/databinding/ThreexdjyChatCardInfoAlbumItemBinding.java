/*
 * Binds an album item that is inflated straight into a caller-supplied parent, so the parent
 * becomes the bound root. bind finds the icon and its CardView holder under that root and throws
 * naming the first one missing.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyxd.fish.imnewlib.R;

public final class ThreexdjyChatCardInfoAlbumItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView chatCardInfoAlbumIcon;

  @NonNull
  public final CardView chatCardInfoAlbumIconParent;

  private ThreexdjyChatCardInfoAlbumItemBinding(@NonNull View rootView,
      @NonNull ImageView chatCardInfoAlbumIcon,
      @NonNull CardView chatCardInfoAlbumIconParent) {
    this.rootView = rootView;
    this.chatCardInfoAlbumIcon = chatCardInfoAlbumIcon;
    this.chatCardInfoAlbumIconParent = chatCardInfoAlbumIconParent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatCardInfoAlbumItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required, and null throws NullPointerException("parent") before anything is
    // inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null root attaches the new views to parent, and parent, not the
    // inflated result, is what gets bound.
    inflater.inflate(R.layout.threexdjy_chat_card_info_album_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ThreexdjyChatCardInfoAlbumItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The icon is checked before its CardView, so when both are absent the icon's ID is reported.
    missingId: {
      id = R.id.chatCardInfoAlbumIcon;
      ImageView chatCardInfoAlbumIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatCardInfoAlbumIcon == null) {
        break missingId;
      }

      id = R.id.chatCardInfoAlbumIconParent;
      CardView chatCardInfoAlbumIconParent = ViewBindings.findChildViewById(rootView, id);
      if (chatCardInfoAlbumIconParent == null) {
        break missingId;
      }

      // No cast is made, so any View subclass works as the root.
      return new ThreexdjyChatCardInfoAlbumItemBinding(rootView, chatCardInfoAlbumIcon,
          chatCardInfoAlbumIconParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
