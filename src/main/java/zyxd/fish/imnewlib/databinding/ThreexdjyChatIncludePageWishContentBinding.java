/*
 * Binds a wish detail row: a LinearLayout root with an icon and four text views for the title,
 * description, distance and a to-complete label. bind looks each one up under the root in a fixed
 * order and throws on the first absent view, naming its resource. Both inflate overloads create
 * the view detached, and the three-argument form adds it to parent afterwards when attachToParent
 * is true.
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

/**
 * Keeps direct references to the five child views so callers avoid repeated ID lookups.
 */
public final class ThreexdjyChatIncludePageWishContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivWishIcon;

  @NonNull
  public final TextView tvToComplete;

  @NonNull
  public final TextView tvWishDesc;

  @NonNull
  public final TextView tvWishDistance;

  @NonNull
  public final TextView tvWishTitle;

  /**
   * Every argument is non-null, because bind only reaches this constructor after all five lookups
   * succeed.
   */
  private ThreexdjyChatIncludePageWishContentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivWishIcon, @NonNull TextView tvToComplete, @NonNull TextView tvWishDesc,
      @NonNull TextView tvWishDistance, @NonNull TextView tvWishTitle) {
    this.rootView = rootView;
    this.ivWishIcon = ivWishIcon;
    this.tvToComplete = tvToComplete;
    this.tvWishDesc = tvWishDesc;
    this.tvWishDistance = tvWishDistance;
    this.tvWishTitle = tvWishTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatIncludePageWishContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatIncludePageWishContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attachment to addView below; attachToParent true with a null parent would fail
    // there.
    View root = inflater.inflate(R.layout.threexdjy_chat_include_page_wish_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatIncludePageWishContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookup order is icon, to-complete, description, distance, title; if the description and
    // the title are both missing, the description's ID is reported.
    missingId: {
      id = R.id.ivWishIcon;
      ImageView ivWishIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWishIcon == null) {
        break missingId;
      }

      id = R.id.tvToComplete;
      TextView tvToComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvToComplete == null) {
        break missingId;
      }

      id = R.id.tvWishDesc;
      TextView tvWishDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWishDesc == null) {
        break missingId;
      }

      id = R.id.tvWishDistance;
      TextView tvWishDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvWishDistance == null) {
        break missingId;
      }

      id = R.id.tvWishTitle;
      TextView tvWishTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWishTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new ThreexdjyChatIncludePageWishContentBinding((LinearLayout) rootView, ivWishIcon,
          tvToComplete, tvWishDesc, tvWishDistance, tvWishTitle);
    }
    // The resource name comes from the last assigned id, the view whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
