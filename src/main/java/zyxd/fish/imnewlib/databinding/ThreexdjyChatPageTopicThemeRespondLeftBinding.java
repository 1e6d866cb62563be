/*
 * Binds the threexdjy_chat_page_topic_theme_respond_left layout, which holds two SVGAImageView
 * widgets, each paired with a LinearLayout container, one pair for receiver and one for sender.
 * inflate feeds the inflated root to bind. bind resolves the four children by id in the order
 * receiver, receiver container, sender, sender container, and only then builds the binding. A
 * failed lookup stops the sequence and throws an exception naming that id, so a binding never
 * holds a null child.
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

public final class ThreexdjyChatPageTopicThemeRespondLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The SVGAImageView is found beneath the root by its own id. Its container is a separate lookup,
   * so code can reach both the player and its wrapper without walking the hierarchy.
   */
  @NonNull
  public final SVGAImageView topicThemeResultReceiver;

  @NonNull
  public final LinearLayout topicThemeResultReceiverContainer;

  @NonNull
  public final SVGAImageView topicThemeResultSender;

  @NonNull
  public final LinearLayout topicThemeResultSenderContainer;

  private ThreexdjyChatPageTopicThemeRespondLeftBinding(@NonNull LinearLayout rootView,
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
  public static ThreexdjyChatPageTopicThemeRespondLeftBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatPageTopicThemeRespondLeftBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching waits for the check below, so the
    // returned view is always the inflated layout.
    View root = inflater.inflate(R.layout.threexdjy_chat_page_topic_theme_respond_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatPageTopicThemeRespondLeftBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // id is updated before every lookup. If the receiver is found but its container is not, the
      // break leaves id at topicThemeResultReceiverContainer and the sender lookups never run.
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

      // The root must be a LinearLayout. The cast runs only after all four lookups pass, so a
      // wrong root type shows up as ClassCastException rather than as a missing-id error.
      return new ThreexdjyChatPageTopicThemeRespondLeftBinding((LinearLayout) rootView,
          topicThemeResultReceiver, topicThemeResultReceiverContainer, topicThemeResultSender,
          topicThemeResultSenderContainer);
    }
    // Only a break reaches this point, and id then names the first child not found. The resource
    // name fills the message, and an unknown id makes getResourceName throw
    // Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
