/*
 * Binds the views of layout threexdjy_chat_page_say_hello_girl to typed fields. The inflate
 * overloads build the tree and pass its root to bind, which finds two required children, an
 * ImageView and a TextView, and throws naming the first missing one. The root LinearLayout is
 * exposed by getRoot and again as chatPageSayHelloGirlParent.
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

public final class ThreexdjyChatPageSayHelloGirlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chatPageSayHelloGirlAddIcon;

  @NonNull
  public final TextView chatPageSayHelloGirlContent;

  /**
   * Same object as rootView, obtained by casting rather than by id.
   */
  @NonNull
  public final LinearLayout chatPageSayHelloGirlParent;

  private ThreexdjyChatPageSayHelloGirlBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView chatPageSayHelloGirlAddIcon,
      @NonNull TextView chatPageSayHelloGirlContent,
      @NonNull LinearLayout chatPageSayHelloGirlParent) {
    this.rootView = rootView;
    this.chatPageSayHelloGirlAddIcon = chatPageSayHelloGirlAddIcon;
    this.chatPageSayHelloGirlContent = chatPageSayHelloGirlContent;
    this.chatPageSayHelloGirlParent = chatPageSayHelloGirlParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatPageSayHelloGirlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatPageSayHelloGirlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here since attachToRoot is false; the root is added to
    // parent below only if attachToParent is true.
    View root = inflater.inflate(R.layout.threexdjy_chat_page_say_hello_girl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatPageSayHelloGirlBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup the break leaves id at the missing view's id; for example, if
    // chatPageSayHelloGirlContent is absent, id is R.id.chatPageSayHelloGirlContent when the
    // message is built.
    missingId: {
      id = R.id.chatPageSayHelloGirlAddIcon;
      ImageView chatPageSayHelloGirlAddIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatPageSayHelloGirlAddIcon == null) {
        break missingId;
      }

      id = R.id.chatPageSayHelloGirlContent;
      TextView chatPageSayHelloGirlContent = ViewBindings.findChildViewById(rootView, id);
      if (chatPageSayHelloGirlContent == null) {
        break missingId;
      }

      // Cast only after both children are found; a root of another type then throws
      // ClassCastException.
      LinearLayout chatPageSayHelloGirlParent = (LinearLayout) rootView;

      return new ThreexdjyChatPageSayHelloGirlBinding((LinearLayout) rootView,
          chatPageSayHelloGirlAddIcon, chatPageSayHelloGirlContent, chatPageSayHelloGirlParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
