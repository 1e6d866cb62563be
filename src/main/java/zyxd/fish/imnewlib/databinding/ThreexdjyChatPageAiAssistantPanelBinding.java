/*
 * View binding for the AI assistant panel layout. inflate loads the layout and hands its root to
 * bind. bind looks up each required child by id and either keeps direct references to all of them
 * or throws, naming the first id it cannot find. The root is a RoundLinearLayout and also serves
 * as chatPageAiAssistantPanel, so that field and getRoot() return the same object. Every field is
 * final and is set once in the private constructor.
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

public final class ThreexdjyChatPageAiAssistantPanelBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final RoundTextView aiTryAgainBtn;

  /**
   * Not looked up as a child: bind fills this with the root view itself.
   */
  @NonNull
  public final RoundLinearLayout chatPageAiAssistantPanel;

  @NonNull
  public final ImageView ivAiAssistantRefresh;

  @NonNull
  public final ImageView ivAiAssistantTip;

  @NonNull
  public final LinearLayout llAiAssistantTip;

  @NonNull
  public final RecyclerView rvAiAssistantList;

  @NonNull
  public final TextView tvAiAssistantFooter;

  @NonNull
  public final TextView tvAiAssistantTip;

  private ThreexdjyChatPageAiAssistantPanelBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundTextView aiTryAgainBtn, @NonNull RoundLinearLayout chatPageAiAssistantPanel,
      @NonNull ImageView ivAiAssistantRefresh, @NonNull ImageView ivAiAssistantTip,
      @NonNull LinearLayout llAiAssistantTip, @NonNull RecyclerView rvAiAssistantList,
      @NonNull TextView tvAiAssistantFooter, @NonNull TextView tvAiAssistantTip) {
    this.rootView = rootView;
    this.aiTryAgainBtn = aiTryAgainBtn;
    this.chatPageAiAssistantPanel = chatPageAiAssistantPanel;
    this.ivAiAssistantRefresh = ivAiAssistantRefresh;
    this.ivAiAssistantTip = ivAiAssistantTip;
    this.llAiAssistantTip = llAiAssistantTip;
    this.rvAiAssistantList = rvAiAssistantList;
    this.tvAiAssistantFooter = tvAiAssistantFooter;
    this.tvAiAssistantTip = tvAiAssistantTip;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). The result has no parent layout params, and the caller
   * must add the root to a view tree.
   */
  @NonNull
  public static ThreexdjyChatPageAiAssistantPanelBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyChatPageAiAssistantPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so it returns the layout's own root rather than
    // the parent. parent is still passed so the root gets its layout params. When attachToParent
    // is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.threexdjy_chat_page_ai_assistant_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatPageAiAssistantPanelBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up. A failed lookup breaks out of the labeled block with
    // id still set to the failing view, and the code after the block uses it.
    int id;
    missingId: {
      id = R.id.ai_try_again_btn;
      RoundTextView aiTryAgainBtn = ViewBindings.findChildViewById(rootView, id);
      if (aiTryAgainBtn == null) {
        break missingId;
      }

      // If the root is not a RoundLinearLayout, this cast throws ClassCastException rather than
      // the missing-view error.
      RoundLinearLayout chatPageAiAssistantPanel = (RoundLinearLayout) rootView;

      id = R.id.iv_ai_assistant_refresh;
      ImageView ivAiAssistantRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivAiAssistantRefresh == null) {
        break missingId;
      }

      id = R.id.iv_ai_assistant_tip;
      ImageView ivAiAssistantTip = ViewBindings.findChildViewById(rootView, id);
      if (ivAiAssistantTip == null) {
        break missingId;
      }

      id = R.id.ll_ai_assistant_tip;
      LinearLayout llAiAssistantTip = ViewBindings.findChildViewById(rootView, id);
      if (llAiAssistantTip == null) {
        break missingId;
      }

      id = R.id.rv_ai_assistant_list;
      RecyclerView rvAiAssistantList = ViewBindings.findChildViewById(rootView, id);
      if (rvAiAssistantList == null) {
        break missingId;
      }

      id = R.id.tv_ai_assistant_footer;
      TextView tvAiAssistantFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvAiAssistantFooter == null) {
        break missingId;
      }

      id = R.id.tv_ai_assistant_tip;
      TextView tvAiAssistantTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAiAssistantTip == null) {
        break missingId;
      }

      return new ThreexdjyChatPageAiAssistantPanelBinding((RoundLinearLayout) rootView,
          aiTryAgainBtn, chatPageAiAssistantPanel, ivAiAssistantRefresh, ivAiAssistantTip,
          llAiAssistantTip, rvAiAssistantList, tvAiAssistantFooter, tvAiAssistantTip);
    }
    // Lookups run in a fixed order, so only the first missing view is reported. For example, if
    // only iv_ai_assistant_tip is absent, the first two lookups succeed and the break leaves id at
    // R.id.iv_ai_assistant_tip. getResourceName then gives its full "package:id/name" form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
