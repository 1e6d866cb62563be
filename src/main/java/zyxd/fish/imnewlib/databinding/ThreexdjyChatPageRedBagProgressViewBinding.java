/*
 * Binds a layout whose LinearLayout root holds two TextViews, a SeekBar and an inner LinearLayout.
 * Bind resolves all four children by their snake_case ids, and the fields carry camelCase names
 * built from the same words.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyxd.fish.imnewlib.R;

public final class ThreexdjyChatPageRedBagProgressViewBinding implements ViewBinding {
  /**
   * Not exposed as a named field, so reach the root through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chatProgessText2;

  @NonNull
  public final TextView chatProgessText3;

  @NonNull
  public final SeekBar chatSeekbar;

  @NonNull
  public final LinearLayout chatSeekbarLin;

  private ThreexdjyChatPageRedBagProgressViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chatProgessText2, @NonNull TextView chatProgessText3,
      @NonNull SeekBar chatSeekbar, @NonNull LinearLayout chatSeekbarLin) {
    this.rootView = rootView;
    this.chatProgessText2 = chatProgessText2;
    this.chatProgessText3 = chatProgessText3;
    this.chatSeekbar = chatSeekbar;
    this.chatSeekbarLin = chatSeekbarLin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatPageRedBagProgressViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form with no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatPageRedBagProgressViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is consulted only for LayoutParams here, and attaching waits for addView.
    View root = inflater.inflate(R.layout.threexdjy_chat_page_red_bag_progress_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatPageRedBagProgressViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Resource ids use underscores. The lookup for chat_progess_text2 fills chatProgessText2,
      // and if it fails the message names chat_progess_text2.
      id = R.id.chat_progess_text2;
      TextView chatProgessText2 = ViewBindings.findChildViewById(rootView, id);
      if (chatProgessText2 == null) {
        break missingId;
      }

      id = R.id.chat_progess_text3;
      TextView chatProgessText3 = ViewBindings.findChildViewById(rootView, id);
      if (chatProgessText3 == null) {
        break missingId;
      }

      id = R.id.chat_seekbar;
      // The id must resolve to a SeekBar or a subclass of it. Any other view type under this id
      // throws ClassCastException on assignment.
      SeekBar chatSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (chatSeekbar == null) {
        break missingId;
      }

      id = R.id.chat_seekbar_lin;
      LinearLayout chatSeekbarLin = ViewBindings.findChildViewById(rootView, id);
      if (chatSeekbarLin == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups pass, so a wrong root type
      // shows up after the id checks rather than before them.
      return new ThreexdjyChatPageRedBagProgressViewBinding((LinearLayout) rootView, chatProgessText2,
          chatProgessText3, chatSeekbar, chatSeekbarLin);
    }
    // id holds the failed lookup because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
