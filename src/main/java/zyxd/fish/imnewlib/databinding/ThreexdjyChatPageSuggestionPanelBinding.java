/*
 * Binds the views of the suggestion panel layout, whose root is a rounded linear layout holding a
 * refresh icon, a tip row, a list, a retry button and a footer. inflate builds the tree and hands
 * it to bind. bind casts the root, then looks up the seven children one by one and builds the
 * binding only when all are present. A missing child makes bind throw, and the exception names the
 * resource of that child. Once built, the binding only holds references and has no other state.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.widget.round.RoundLinearLayout;
import com.callenia.baselibrary.widget.round.RoundTextView;

import zyxd.fish.imnewlib.R;

public final class ThreexdjyChatPageSuggestionPanelBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  /**
   * This is the root view under a second name. bind fills it from the same cast as rootView, so it
   * is identical to getRoot().
   */
  @NonNull
  public final RoundLinearLayout chatPageSuggestionPanel;

  @NonNull
  public final ImageView ivSuggestionRefresh;

  @NonNull
  public final ImageView ivSuggestionTip;

  @NonNull
  public final LinearLayout llSuggestionTip;

  @NonNull
  public final RecyclerView rvSuggestionList;

  @NonNull
  public final RoundTextView suggestionTryAgainBtn;

  @NonNull
  public final TextView tvSuggestionFooter;

  @NonNull
  public final TextView tvSuggestionTip;

  private ThreexdjyChatPageSuggestionPanelBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundLinearLayout chatPageSuggestionPanel, @NonNull ImageView ivSuggestionRefresh,
      @NonNull ImageView ivSuggestionTip, @NonNull LinearLayout llSuggestionTip,
      @NonNull RecyclerView rvSuggestionList, @NonNull RoundTextView suggestionTryAgainBtn,
      @NonNull TextView tvSuggestionFooter, @NonNull TextView tvSuggestionTip) {
    this.rootView = rootView;
    this.chatPageSuggestionPanel = chatPageSuggestionPanel;
    this.ivSuggestionRefresh = ivSuggestionRefresh;
    this.ivSuggestionTip = ivSuggestionTip;
    this.llSuggestionTip = llSuggestionTip;
    this.rvSuggestionList = rvSuggestionList;
    this.suggestionTryAgainBtn = suggestionTryAgainBtn;
    this.tvSuggestionFooter = tvSuggestionFooter;
    this.tvSuggestionTip = tvSuggestionTip;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is left unattached.
   */
  @NonNull
  public static ThreexdjyChatPageSuggestionPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated unattached and added to the parent by hand. Because of that,
   * attachToParent true requires a non-null parent, or addView throws a NullPointerException.
   */
  @NonNull
  public static ThreexdjyChatPageSuggestionPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.threexdjy_chat_page_suggestion_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root cast runs first, before any lookup. A root of the wrong type therefore fails with a
   * ClassCastException even when every child is present.
   */
  @NonNull
  public static ThreexdjyChatPageSuggestionPanelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Nothing has been assigned to id yet, but no break can happen before the first assignment
      // below, so the throw after the block always has a defined id.
      RoundLinearLayout chatPageSuggestionPanel = (RoundLinearLayout) rootView;

      id = R.id.iv_suggestion_refresh;
      ImageView ivSuggestionRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivSuggestionRefresh == null) {
        break missingId;
      }

      id = R.id.iv_suggestion_tip;
      ImageView ivSuggestionTip = ViewBindings.findChildViewById(rootView, id);
      if (ivSuggestionTip == null) {
        break missingId;
      }

      id = R.id.ll_suggestion_tip;
      LinearLayout llSuggestionTip = ViewBindings.findChildViewById(rootView, id);
      if (llSuggestionTip == null) {
        break missingId;
      }

      id = R.id.rv_suggestion_list;
      RecyclerView rvSuggestionList = ViewBindings.findChildViewById(rootView, id);
      if (rvSuggestionList == null) {
        break missingId;
      }

      id = R.id.suggestion_try_again_btn;
      RoundTextView suggestionTryAgainBtn = ViewBindings.findChildViewById(rootView, id);
      if (suggestionTryAgainBtn == null) {
        break missingId;
      }

      id = R.id.tv_suggestion_footer;
      TextView tvSuggestionFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestionFooter == null) {
        break missingId;
      }

      id = R.id.tv_suggestion_tip;
      TextView tvSuggestionTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestionTip == null) {
        break missingId;
      }

      // The root is passed twice, once as the private rootView and once as
      // chatPageSuggestionPanel, so the two fields share one view.
      return new ThreexdjyChatPageSuggestionPanelBinding((RoundLinearLayout) rootView,
          chatPageSuggestionPanel, ivSuggestionRefresh, ivSuggestionTip, llSuggestionTip,
          rvSuggestionList, suggestionTryAgainBtn, tvSuggestionFooter, tvSuggestionTip);
    }
    // For example, if only rv_suggestion_list is missing, the three lookups before it succeed and
    // the block exits with id equal to R.id.rv_suggestion_list. The message then ends with that
    // resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
