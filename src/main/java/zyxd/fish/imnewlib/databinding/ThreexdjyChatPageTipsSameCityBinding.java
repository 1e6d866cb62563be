/*
 * Binds the same-city chat tip layout, pulling one text view, three images and a rounded frame
 * from the base library out of a LinearLayout root. inflate builds the tree and delegates to bind,
 * which resolves the five children in a fixed order and builds the holder only once all five are
 * found. A missing child stops the search at that point and turns into a NullPointerException
 * carrying that child's resource name.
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

import com.callenia.baselibrary.widget.round.RoundFrameLayout;

import zyxd.fish.imnewlib.R;

public final class ThreexdjyChatPageTipsSameCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chatCityContent;

  /**
   * chatCityIcon1 and chatCityIcon2 share a type, so they are told apart only by their ids in the
   * layout.
   */
  @NonNull
  public final ImageView chatCityIcon1;

  @NonNull
  public final ImageView chatCityIcon2;

  @NonNull
  public final ImageView chatSameCityBg;

  @NonNull
  public final RoundFrameLayout chatSameCityLl;

  private ThreexdjyChatPageTipsSameCityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chatCityContent, @NonNull ImageView chatCityIcon1,
      @NonNull ImageView chatCityIcon2, @NonNull ImageView chatSameCityBg,
      @NonNull RoundFrameLayout chatSameCityLl) {
    this.rootView = rootView;
    this.chatCityContent = chatCityContent;
    this.chatCityIcon1 = chatCityIcon1;
    this.chatCityIcon2 = chatCityIcon2;
    this.chatSameCityBg = chatSameCityBg;
    this.chatSameCityLl = chatSameCityLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatPageTipsSameCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatPageTipsSameCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params suited to that
    // parent, while the attach decision stays with the caller.
    View root = inflater.inflate(R.layout.threexdjy_chat_page_tips_same_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatPageTipsSameCityBinding bind(@NonNull View rootView) {
    // On the first missing child, leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.chatCityContent;
      TextView chatCityContent = ViewBindings.findChildViewById(rootView, id);
      if (chatCityContent == null) {
        break missingId;
      }

      id = R.id.chatCityIcon1;
      ImageView chatCityIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (chatCityIcon1 == null) {
        break missingId;
      }

      id = R.id.chatCityIcon2;
      ImageView chatCityIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (chatCityIcon2 == null) {
        break missingId;
      }

      // Trace: if chatCityIcon2 and chatSameCityBg were both missing, the break happens at
      // chatCityIcon2, so the message names only that id and this lookup never runs.
      id = R.id.chatSameCityBg;
      ImageView chatSameCityBg = ViewBindings.findChildViewById(rootView, id);
      if (chatSameCityBg == null) {
        break missingId;
      }

      id = R.id.chatSameCityLl;
      RoundFrameLayout chatSameCityLl = ViewBindings.findChildViewById(rootView, id);
      if (chatSameCityLl == null) {
        break missingId;
      }

      // Argument order must match the constructor: the text view, the two icons and the background
      // image, then the rounded frame.
      return new ThreexdjyChatPageTipsSameCityBinding((LinearLayout) rootView, chatCityContent,
          chatCityIcon1, chatCityIcon2, chatSameCityBg, chatSameCityLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
