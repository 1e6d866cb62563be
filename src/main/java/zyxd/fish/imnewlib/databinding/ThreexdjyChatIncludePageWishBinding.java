/*
 * Binds a wish banner whose RelativeLayout root is also exposed as chatWishBg, with a contact
 * button and a content text found by ID. bind runs the lookups in field order and stops at the
 * first missing view, naming its resource in the thrown exception. inflate creates the view
 * detached and optionally adds it to parent.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyxd.fish.imnewlib.R;

public final class ThreexdjyChatIncludePageWishBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnViewContact;

  /**
   * Same object as rootView, not a child found by lookup.
   */
  @NonNull
  public final RelativeLayout chatWishBg;

  @NonNull
  public final TextView tvWishContent;

  private ThreexdjyChatIncludePageWishBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnViewContact, @NonNull RelativeLayout chatWishBg,
      @NonNull TextView tvWishContent) {
    this.rootView = rootView;
    this.btnViewContact = btnViewContact;
    this.chatWishBg = chatWishBg;
    this.tvWishContent = tvWishContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatIncludePageWishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatIncludePageWishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attachment to the explicit addView below; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.threexdjy_chat_include_page_wish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatIncludePageWishBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the ID of the most recent lookup, so a break reports exactly the view that
    // was not found.
    missingId: {
      id = R.id.btnViewContact;
      TextView btnViewContact = ViewBindings.findChildViewById(rootView, id);
      if (btnViewContact == null) {
        break missingId;
      }

      // The root is reused as the background without a lookup, so nothing can fail between the two
      // checks.
      RelativeLayout chatWishBg = (RelativeLayout) rootView;

      id = R.id.tvWishContent;
      // A missing content text is reported after the button check has passed; when both are
      // missing, only btnViewContact is named.
      TextView tvWishContent = ViewBindings.findChildViewById(rootView, id);
      if (tvWishContent == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, and the same object fills both rootView and
      // chatWishBg.
      return new ThreexdjyChatIncludePageWishBinding((RelativeLayout) rootView, btnViewContact,
          chatWishBg, tvWishContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
