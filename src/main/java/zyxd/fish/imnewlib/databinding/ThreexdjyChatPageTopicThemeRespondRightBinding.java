/*
 * Binds the threexdjy_chat_page_topic_theme_respond_right layout, which has the same four ids and
 * field types as the left-hand variant but is inflated from its own layout resource. inflate hands
 * the inflated root to bind. bind finds the receiver SVGAImageView, its container, the sender
 * SVGAImageView and its container, in that order. bind returns a binding only when all four exist
 * and otherwise throws with the first missing id.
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

import com.opensource.svgaplayer.SVGAImageView;

import zyxd.fish.imnewlib.R;

public final class ThreexdjyChatPageTopicThemeRespondRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id beneath the root rather than being the root, so the root LinearLayout and the
   * player are always different views.
   */
  @NonNull
  public final SVGAImageView topicThemeResultReceiver;

  @NonNull
  public final LinearLayout topicThemeResultReceiverContainer;

  @NonNull
  public final SVGAImageView topicThemeResultSender;

  @NonNull
  public final LinearLayout topicThemeResultSenderContainer;

  private ThreexdjyChatPageTopicThemeRespondRightBinding(@NonNull LinearLayout rootView,
      @NonNull SVGAImageView topicThemeResultReceiver,
      @NonNull LinearLayout topicThemeResultReceiverContainer,
      @NonNull SVGAImageView topicThemeResultSender,
      @NonNull LinearLayout topicThemeResultSenderContainer) {
    this.rootView = rootView;
    this.topicThemeResultReceiver = topicThemeResultReceiver;
    this.topicThemeResultReceiverContainer = topicThemeResultReceiverContainer;
    this.topicThemeResultSender = topicThemeResultSender;
    this.topicThemeResultSenderContainer = topicThemeResultSenderContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatPageTopicThemeRespondRightBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatPageTopicThemeRespondRightBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params. The attach step is explicit so the inflated view,
    // not the parent, reaches bind.
    View root = inflater.inflate(R.layout.threexdjy_chat_page_topic_theme_respond_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatPageTopicThemeRespondRightBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // Each id assignment precedes its lookup so a break reports the right view. For example, if
      // both receiver views exist but topicThemeResultSender is missing, id holds
      // topicThemeResultSender when the exception is built.
      id = R.id.topicThemeResultReceiver;
      SVGAImageView topicThemeResultReceiver = ViewBindings.findChildViewById(rootView, id);
      if (topicThemeResultReceiver == null) {
        break missingId;
      }

      id = R.id.topicThemeResultReceiverContainer;
      LinearLayout topicThemeResultReceiverContainer = ViewBindings.findChildViewById(rootView, id);
      if (topicThemeResultReceiverContainer == null) {
        break missingId;
      }

      id = R.id.topicThemeResultSender;
      SVGAImageView topicThemeResultSender = ViewBindings.findChildViewById(rootView, id);
      if (topicThemeResultSender == null) {
        break missingId;
      }

      id = R.id.topicThemeResultSenderContainer;
      LinearLayout topicThemeResultSenderContainer = ViewBindings.findChildViewById(rootView, id);
      if (topicThemeResultSenderContainer == null) {
        break missingId;
      }

      // Construction happens only after all four checks. The root cast needs a LinearLayout and
      // throws ClassCastException for any other root type.
      return new ThreexdjyChatPageTopicThemeRespondRightBinding((LinearLayout) rootView,
          topicThemeResultReceiver, topicThemeResultReceiverContainer, topicThemeResultSender,
          topicThemeResultSenderContainer);
    }
    // Only a break reaches this point, so id is the first unresolved child. getResourceName builds
    // the readable name and throws Resources.NotFoundException if the id is absent from the
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
