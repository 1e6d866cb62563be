/*
 * Binds the chat page's bottom panel layout: LinearLayout containers holding a
 * BannerCustomChatEmoji, a RecyclerView, two icon ImageViews and a delete ImageView. inflate
 * builds the view tree and passes its root to bind. bind looks up each required child by id in a
 * fixed order and constructs the binding only when all eight are found. The first child that is
 * absent stops the lookups, and bind reports it as a NullPointerException naming that id's
 * resource.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.view.BannerCustomChatEmoji;

import zyxd.fish.imnewlib.R;

public final class ThreexdjyChatPageViewBottomBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts it to LinearLayout only after every
   * child lookup has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chatBottomBgViewLine;

  @NonNull
  public final LinearLayout chatPageBottomParentContainer;

  @NonNull
  public final BannerCustomChatEmoji chatPageFaceBanner;

  @NonNull
  public final LinearLayout chatPageFaceBottomLin;

  @NonNull
  public final ImageView chatPageFaceIcon1;

  @NonNull
  public final ImageView chatPageFaceIcon2;

  @NonNull
  public final RecyclerView chatgifList;

  @NonNull
  public final ImageView faceDelete;

  /**
   * Private, so instances come only from bind, which passes non-null views for every argument.
   */
  private ThreexdjyChatPageViewBottomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatBottomBgViewLine,
      @NonNull LinearLayout chatPageBottomParentContainer,
      @NonNull BannerCustomChatEmoji chatPageFaceBanner,
      @NonNull LinearLayout chatPageFaceBottomLin, @NonNull ImageView chatPageFaceIcon1,
      @NonNull ImageView chatPageFaceIcon2, @NonNull RecyclerView chatgifList,
      @NonNull ImageView faceDelete) {
    this.rootView = rootView;
    this.chatBottomBgViewLine = chatBottomBgViewLine;
    this.chatPageBottomParentContainer = chatPageBottomParentContainer;
    this.chatPageFaceBanner = chatPageFaceBanner;
    this.chatPageFaceBottomLin = chatPageFaceBottomLin;
    this.chatPageFaceIcon1 = chatPageFaceIcon1;
    this.chatPageFaceIcon2 = chatPageFaceIcon2;
    this.chatgifList = chatgifList;
    this.faceDelete = faceDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no container layout params and is not attached anywhere.
   */
  @NonNull
  public static ThreexdjyChatPageViewBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatPageViewBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because inflate would otherwise return parent
    // instead of the layout root that bind needs. parent is still used for layout params, and
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.threexdjy_chat_page_view_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatPageViewBottomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name below.
    int id;
    // Breaking out of this block is the only way to reach the throw below. The lookups run in
    // field order, so when several children are missing only the first one is reported;
    // chatBottomBgViewLine is checked first.
    missingId: {
      id = R.id.chatBottomBgViewLine;
      LinearLayout chatBottomBgViewLine = ViewBindings.findChildViewById(rootView, id);
      if (chatBottomBgViewLine == null) {
        break missingId;
      }

      id = R.id.chatPageBottomParentContainer;
      LinearLayout chatPageBottomParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatPageBottomParentContainer == null) {
        break missingId;
      }

      id = R.id.chatPageFaceBanner;
      BannerCustomChatEmoji chatPageFaceBanner = ViewBindings.findChildViewById(rootView, id);
      if (chatPageFaceBanner == null) {
        break missingId;
      }

      id = R.id.chatPageFaceBottomLin;
      LinearLayout chatPageFaceBottomLin = ViewBindings.findChildViewById(rootView, id);
      if (chatPageFaceBottomLin == null) {
        break missingId;
      }

      id = R.id.chatPageFaceIcon1;
      ImageView chatPageFaceIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (chatPageFaceIcon1 == null) {
        break missingId;
      }

      id = R.id.chatPageFaceIcon2;
      ImageView chatPageFaceIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (chatPageFaceIcon2 == null) {
        break missingId;
      }

      id = R.id.chatgif_list;
      RecyclerView chatgifList = ViewBindings.findChildViewById(rootView, id);
      if (chatgifList == null) {
        break missingId;
      }

      id = R.id.face_delete;
      ImageView faceDelete = ViewBindings.findChildViewById(rootView, id);
      if (faceDelete == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a missing child is reported before a wrong root
      // type could raise ClassCastException.
      return new ThreexdjyChatPageViewBottomBinding((LinearLayout) rootView, chatBottomBgViewLine,
          chatPageBottomParentContainer, chatPageFaceBanner, chatPageFaceBottomLin,
          chatPageFaceIcon1, chatPageFaceIcon2, chatgifList, faceDelete);
    }
    // Example: if chatgif_list is absent, id still equals R.id.chatgif_list at the break.
    // getResourceName returns its full package:id/chatgif_list form, which is appended to the
    // message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
