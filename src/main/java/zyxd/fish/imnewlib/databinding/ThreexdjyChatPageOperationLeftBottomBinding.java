/*
 * Binds the threexdjy_chat_page_operation_left_bottom layout, which has two custom banner views
 * below a LinearLayout root. inflate builds the layout and passes it to bind, which looks up both
 * banners by id and fills chatPageLeftBottomOperationParent by casting the root. If either banner
 * id is absent, bind throws a NullPointerException naming it, and no binding is returned.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.view.BannerCustomChatLeftDown;
import com.callenia.baselibrary.view.BannerCustomChatLeftUp;

import zyxd.fish.imnewlib.R;

public final class ThreexdjyChatPageOperationLeftBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BannerCustomChatLeftUp chatPageLeftBottomOperation1;

  @NonNull
  public final BannerCustomChatLeftDown chatPageLeftBottomOperation2;

  /**
   * The same object as rootView, stored under a second name.
   */
  @NonNull
  public final LinearLayout chatPageLeftBottomOperationParent;

  private ThreexdjyChatPageOperationLeftBottomBinding(@NonNull LinearLayout rootView,
      @NonNull BannerCustomChatLeftUp chatPageLeftBottomOperation1,
      @NonNull BannerCustomChatLeftDown chatPageLeftBottomOperation2,
      @NonNull LinearLayout chatPageLeftBottomOperationParent) {
    this.rootView = rootView;
    this.chatPageLeftBottomOperation1 = chatPageLeftBottomOperation1;
    this.chatPageLeftBottomOperation2 = chatPageLeftBottomOperation2;
    this.chatPageLeftBottomOperationParent = chatPageLeftBottomOperationParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatPageOperationLeftBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout_ attributes produce no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatPageOperationLeftBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the return value is the root. The parent only shapes
    // its layout params.
    View root = inflater.inflate(R.layout.threexdjy_chat_page_operation_left_bottom, parent, false);
    // When true, this needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatPageOperationLeftBottomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.chatPageLeftBottomOperation1;
      // The result is cast to BannerCustomChatLeftUp through type inference, so a view of another
      // class at this id throws ClassCastException.
      BannerCustomChatLeftUp chatPageLeftBottomOperation1 = ViewBindings.findChildViewById(rootView, id);
      if (chatPageLeftBottomOperation1 == null) {
        break missingId;
      }

      id = R.id.chatPageLeftBottomOperation2;
      // Checked only after the first banner is found. If both are missing, only
      // chatPageLeftBottomOperation1 is reported.
      BannerCustomChatLeftDown chatPageLeftBottomOperation2 = ViewBindings.findChildViewById(rootView, id);
      if (chatPageLeftBottomOperation2 == null) {
        break missingId;
      }

      // Cast rather than looked up, because findChildViewById does not match the root. It is
      // reached only after both banners are found.
      LinearLayout chatPageLeftBottomOperationParent = (LinearLayout) rootView;

      return new ThreexdjyChatPageOperationLeftBottomBinding((LinearLayout) rootView,
          chatPageLeftBottomOperation1, chatPageLeftBottomOperation2, chatPageLeftBottomOperationParent);
    }
    // For example, if only chatPageLeftBottomOperation2 is missing, one lookup passes and the
    // message ends in id/chatPageLeftBottomOperation2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
