/*
 * Binds the threexdjy_view_targeted_recommend_call_tip layout, whose single required view is
 * tvTargetedRecommendCallText. Unlike a binding with its own root, inflate attaches the layout
 * straight into parent and then binds parent itself. getRoot therefore returns the caller's
 * ViewGroup rather than a newly created view.
 */
package zyxd.fish.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.widget.round.RoundTextView;
import com.zenvivik.jml.R;

public final class ThreexdjyViewTargetedRecommendCallTipBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RoundTextView tvTargetedRecommendCallText;

  private ThreexdjyViewTargetedRecommendCallTipBinding(@NonNull View rootView,
      @NonNull RoundTextView tvTargetedRecommendCallText) {
    this.rootView = rootView;
    this.tvTargetedRecommendCallText = tvTargetedRecommendCallText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyViewTargetedRecommendCallTipBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout is attached to it and it becomes the binding's root; a
    // null parent fails here with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Two-argument inflate attaches the inflated views to parent, which is why bind is then given
    // parent rather than the returned view.
    inflater.inflate(R.layout.threexdjy_view_targeted_recommend_call_tip, parent);
    return bind(parent);
  }

  @NonNull
  public static ThreexdjyViewTargetedRecommendCallTipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.tvTargetedRecommendCallText;
      RoundTextView tvTargetedRecommendCallText = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetedRecommendCallText == null) {
        break missingId;
      }

      return new ThreexdjyViewTargetedRecommendCallTipBinding(rootView, tvTargetedRecommendCallText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
