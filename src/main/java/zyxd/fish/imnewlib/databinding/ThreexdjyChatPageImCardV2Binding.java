/*
 * Wraps the threexdjy_chat_page_im_card_v2 layout, holding typed references to its LinearLayout
 * root and six child views, including two RoundTextViews. Both inflate overloads end in bind,
 * which is the only place the children are resolved. bind either returns a fully populated
 * instance or throws, so no field is ever null.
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

import com.callenia.baselibrary.widget.round.RoundTextView;

import zyxd.fish.imnewlib.R;

public final class ThreexdjyChatPageImCardV2Binding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same object bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImCardV2Bg;

  @NonNull
  public final LinearLayout llImCardV2Buttons;

  @NonNull
  public final TextView tvImCardV2Content;

  @NonNull
  public final RoundTextView tvImCardV2Like;

  @NonNull
  public final RoundTextView tvImCardV2Pin;

  @NonNull
  public final TextView tvImCardV2Title;

  private ThreexdjyChatPageImCardV2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivImCardV2Bg, @NonNull LinearLayout llImCardV2Buttons,
      @NonNull TextView tvImCardV2Content, @NonNull RoundTextView tvImCardV2Like,
      @NonNull RoundTextView tvImCardV2Pin, @NonNull TextView tvImCardV2Title) {
    this.rootView = rootView;
    this.ivImCardV2Bg = ivImCardV2Bg;
    this.llImCardV2Buttons = llImCardV2Buttons;
    this.tvImCardV2Content = tvImCardV2Content;
    this.tvImCardV2Like = tvImCardV2Like;
    this.tvImCardV2Pin = tvImCardV2Pin;
    this.tvImCardV2Title = tvImCardV2Title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no container layout parameters are applied and the view stays
   * detached.
   */
  @NonNull
  public static ThreexdjyChatPageImCardV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent still reaches the inflater so its layout parameters apply, but attaching is done
   * here by hand; attachToParent true requires a non-null parent.
   */
  @NonNull
  public static ThreexdjyChatPageImCardV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.threexdjy_chat_page_im_card_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatPageImCardV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so a break leaves it naming the first absent view: if
    // tv_im_card_v2_pin is missing, four lookups succeed and the message ends in
    // :id/tv_im_card_v2_pin.
    missingId: {
      id = R.id.iv_im_card_v2_bg;
      ImageView ivImCardV2Bg = ViewBindings.findChildViewById(rootView, id);
      if (ivImCardV2Bg == null) {
        break missingId;
      }

      id = R.id.ll_im_card_v2_buttons;
      LinearLayout llImCardV2Buttons = ViewBindings.findChildViewById(rootView, id);
      if (llImCardV2Buttons == null) {
        break missingId;
      }

      id = R.id.tv_im_card_v2_content;
      TextView tvImCardV2Content = ViewBindings.findChildViewById(rootView, id);
      if (tvImCardV2Content == null) {
        break missingId;
      }

      id = R.id.tv_im_card_v2_like;
      RoundTextView tvImCardV2Like = ViewBindings.findChildViewById(rootView, id);
      if (tvImCardV2Like == null) {
        break missingId;
      }

      id = R.id.tv_im_card_v2_pin;
      RoundTextView tvImCardV2Pin = ViewBindings.findChildViewById(rootView, id);
      if (tvImCardV2Pin == null) {
        break missingId;
      }

      id = R.id.tv_im_card_v2_title;
      TextView tvImCardV2Title = ViewBindings.findChildViewById(rootView, id);
      if (tvImCardV2Title == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ThreexdjyChatPageImCardV2Binding((LinearLayout) rootView, ivImCardV2Bg,
          llImCardV2Buttons, tvImCardV2Content, tvImCardV2Like, tvImCardV2Pin, tvImCardV2Title);
    }
    // getResourceName gives the package:type/name form of the ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
