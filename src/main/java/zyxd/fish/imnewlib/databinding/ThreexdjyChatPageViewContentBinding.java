/*
 * Binds the chat page's central content layout: a LinearLayout root that doubles as
 * chatCenterContent, plus a background FrameLayout and ImageView, nested LinearLayout containers,
 * a message-send ProgressBar, a RecyclerView and a SmartRefreshLayout. inflate builds the tree and
 * passes its root to bind. bind casts the root, then looks up the other eight children by id in a
 * fixed order, and constructs the binding only when all of them exist. A missing child ends the
 * lookups with a NullPointerException naming that child's resource.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import zyxd.fish.imnewlib.R;

public final class ThreexdjyChatPageViewContentBinding implements ViewBinding {
  /**
   * Same object as chatCenterContent, because bind passes the root under both names.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chatCenterContent;

  @NonNull
  public final FrameLayout chatPageBg;

  @NonNull
  public final LinearLayout chatPageContainer;

  @NonNull
  public final LinearLayout chatPageContentContainer;

  @NonNull
  public final ImageView chatPageContentImageBg;

  @NonNull
  public final ProgressBar chatPageMsgSendStateProgress;

  @NonNull
  public final RecyclerView chatPageRecycle;

  @NonNull
  public final SmartRefreshLayout chatPageRefresh;

  @NonNull
  public final ImageView ivTopBarBackground;

  /**
   * Private, so instances come only from bind, with every view argument already checked for null.
   */
  private ThreexdjyChatPageViewContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatCenterContent, @NonNull FrameLayout chatPageBg,
      @NonNull LinearLayout chatPageContainer, @NonNull LinearLayout chatPageContentContainer,
      @NonNull ImageView chatPageContentImageBg,
      @NonNull ProgressBar chatPageMsgSendStateProgress, @NonNull RecyclerView chatPageRecycle,
      @NonNull SmartRefreshLayout chatPageRefresh, @NonNull ImageView ivTopBarBackground) {
    this.rootView = rootView;
    this.chatCenterContent = chatCenterContent;
    this.chatPageBg = chatPageBg;
    this.chatPageContainer = chatPageContainer;
    this.chatPageContentContainer = chatPageContentContainer;
    this.chatPageContentImageBg = chatPageContentImageBg;
    this.chatPageMsgSendStateProgress = chatPageMsgSendStateProgress;
    this.chatPageRecycle = chatPageRecycle;
    this.chatPageRefresh = chatPageRefresh;
    this.ivTopBarBackground = ivTopBarBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no container layout params and is not attached.
   */
  @NonNull
  public static ThreexdjyChatPageViewContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatPageViewContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not parent, reaches bind. parent only supplies
    // layout params until addView attaches the view, which throws if attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.threexdjy_chat_page_view_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatPageViewContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name below.
    int id;
    // The only way out of this block other than the return is a break, which leaves id set to the
    // view that was not found.
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even when every child is present.
      LinearLayout chatCenterContent = (LinearLayout) rootView;

      id = R.id.chatPageBg;
      FrameLayout chatPageBg = ViewBindings.findChildViewById(rootView, id);
      if (chatPageBg == null) {
        break missingId;
      }

      id = R.id.chatPageContainer;
      LinearLayout chatPageContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatPageContainer == null) {
        break missingId;
      }

      id = R.id.chatPageContentContainer;
      LinearLayout chatPageContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatPageContentContainer == null) {
        break missingId;
      }

      id = R.id.chatPageContentImageBg;
      ImageView chatPageContentImageBg = ViewBindings.findChildViewById(rootView, id);
      if (chatPageContentImageBg == null) {
        break missingId;
      }

      id = R.id.chatPageMsgSendStateProgress;
      ProgressBar chatPageMsgSendStateProgress = ViewBindings.findChildViewById(rootView, id);
      if (chatPageMsgSendStateProgress == null) {
        break missingId;
      }

      id = R.id.chatPageRecycle;
      RecyclerView chatPageRecycle = ViewBindings.findChildViewById(rootView, id);
      if (chatPageRecycle == null) {
        break missingId;
      }

      id = R.id.chatPageRefresh;
      SmartRefreshLayout chatPageRefresh = ViewBindings.findChildViewById(rootView, id);
      if (chatPageRefresh == null) {
        break missingId;
      }

      id = R.id.ivTopBarBackground;
      ImageView ivTopBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBarBackground == null) {
        break missingId;
      }

      // All eight lookups succeeded here; the root is passed both as rootView and as
      // chatCenterContent.
      return new ThreexdjyChatPageViewContentBinding((LinearLayout) rootView, chatCenterContent,
          chatPageBg, chatPageContainer, chatPageContentContainer, chatPageContentImageBg,
          chatPageMsgSendStateProgress, chatPageRecycle, chatPageRefresh, ivTopBarBackground);
    }
    // Example: if chatPageRefresh is missing, the first five lookups pass and the sixth breaks
    // with id equal to R.id.chatPageRefresh. That id's package:id/chatPageRefresh name is then put
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
