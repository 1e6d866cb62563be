/*
 * Holds typed references to the views of the threexdjy_chat_page_next_un_read layout: two
 * LinearLayouts, a TextView and the LinearLayout root. inflate builds the layout and passes it to
 * bind, which looks up three ids in order and takes chatPageNextParent by casting the root.
 * Because of that cast, chatPageNextParent and rootView are the same object.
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

public final class ThreexdjyChatPageNextUnReadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chatPageNextContent;

  @NonNull
  public final LinearLayout chatPageNextIcon;

  @NonNull
  public final LinearLayout chatPageNextParent;

  @NonNull
  public final TextView chatPageNextTv;

  private ThreexdjyChatPageNextUnReadBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatPageNextContent, @NonNull LinearLayout chatPageNextIcon,
      @NonNull LinearLayout chatPageNextParent, @NonNull TextView chatPageNextTv) {
    this.rootView = rootView;
    this.chatPageNextContent = chatPageNextContent;
    this.chatPageNextIcon = chatPageNextIcon;
    this.chatPageNextParent = chatPageNextParent;
    this.chatPageNextTv = chatPageNextTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatPageNextUnReadBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from its XML layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatPageNextUnReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching sizes the root for that container, while inflate still
    // returns the root, not the parent.
    View root = inflater.inflate(R.layout.threexdjy_chat_page_next_un_read, parent, false);
    // When true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatPageNextUnReadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.chatPageNextContent;
      // The first of three lookups. A null here ends the block with this id, and later ids are not
      // checked.
      LinearLayout chatPageNextContent = ViewBindings.findChildViewById(rootView, id);
      if (chatPageNextContent == null) {
        break missingId;
      }

      id = R.id.chatPageNextIcon;
      LinearLayout chatPageNextIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatPageNextIcon == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root is cast. A root that is not a
      // LinearLayout throws ClassCastException after the first two lookups succeed.
      LinearLayout chatPageNextParent = (LinearLayout) rootView;

      id = R.id.chatPageNextTv;
      TextView chatPageNextTv = ViewBindings.findChildViewById(rootView, id);
      if (chatPageNextTv == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views.
      return new ThreexdjyChatPageNextUnReadBinding((LinearLayout) rootView, chatPageNextContent,
          chatPageNextIcon, chatPageNextParent, chatPageNextTv);
    }
    // If only chatPageNextTv is missing, two lookups pass and the message ends in
    // id/chatPageNextTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
