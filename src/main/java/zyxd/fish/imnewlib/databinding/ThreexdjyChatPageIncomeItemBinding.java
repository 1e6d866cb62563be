/*
 * Wraps the threexdjy_chat_page_income_item layout: a LinearLayout root, two RoundLinearLayouts
 * from the base library, two RelativeLayouts and three TextViews. Both inflate overloads funnel
 * into bind, which finds seven children by ID in order and reuses the root as
 * chatPageIncomeItemParent. It returns the binding, or throws naming the first ID it could not
 * find.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.widget.round.RoundLinearLayout;

import zyxd.fish.imnewlib.R;

public final class ThreexdjyChatPageIncomeItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object is also published as chatPageIncomeItemParent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundLinearLayout chatPageIncomeBgNor;

  @NonNull
  public final RelativeLayout chatPageIncomeBgNor1;

  @NonNull
  public final RoundLinearLayout chatPageIncomeBgProgress;

  @NonNull
  public final TextView chatPageIncomeItemContent;

  @NonNull
  public final TextView chatPageIncomeItemCountEnd;

  @NonNull
  public final TextView chatPageIncomeItemCountStart;

  @NonNull
  public final RelativeLayout chatPageIncomeItemLine;

  /**
   * Not a child lookup: bind assigns the root here, so this field and getRoot() return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout chatPageIncomeItemParent;

  private ThreexdjyChatPageIncomeItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundLinearLayout chatPageIncomeBgNor,
      @NonNull RelativeLayout chatPageIncomeBgNor1,
      @NonNull RoundLinearLayout chatPageIncomeBgProgress,
      @NonNull TextView chatPageIncomeItemContent, @NonNull TextView chatPageIncomeItemCountEnd,
      @NonNull TextView chatPageIncomeItemCountStart, @NonNull RelativeLayout chatPageIncomeItemLine,
      @NonNull LinearLayout chatPageIncomeItemParent) {
    this.rootView = rootView;
    this.chatPageIncomeBgNor = chatPageIncomeBgNor;
    this.chatPageIncomeBgNor1 = chatPageIncomeBgNor1;
    this.chatPageIncomeBgProgress = chatPageIncomeBgProgress;
    this.chatPageIncomeItemContent = chatPageIncomeItemContent;
    this.chatPageIncomeItemCountEnd = chatPageIncomeItemCountEnd;
    this.chatPageIncomeItemCountStart = chatPageIncomeItemCountStart;
    this.chatPageIncomeItemLine = chatPageIncomeItemLine;
    this.chatPageIncomeItemParent = chatPageIncomeItemParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, leaving the view detached.
   */
  @NonNull
  public static ThreexdjyChatPageIncomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes attachToRoot false so that bind receives the inflated root itself;
   * when attachToParent is true the view is then added to parent, which must not be null.
   */
  @NonNull
  public static ThreexdjyChatPageIncomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.threexdjy_chat_page_income_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatPageIncomeItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The seven lookups share id, so after a break it holds the failing one; if
    // chatPageIncomeItemCountEnd is absent, the first four succeed and the message ends in
    // :id/chatPageIncomeItemCountEnd.
    missingId: {
      id = R.id.chatPageIncomeBgNor;
      // The lookup is generic, so a view of another type under this ID fails with
      // ClassCastException, not with the missing-view error.
      RoundLinearLayout chatPageIncomeBgNor = ViewBindings.findChildViewById(rootView, id);
      if (chatPageIncomeBgNor == null) {
        break missingId;
      }

      id = R.id.chatPageIncomeBgNor1;
      RelativeLayout chatPageIncomeBgNor1 = ViewBindings.findChildViewById(rootView, id);
      if (chatPageIncomeBgNor1 == null) {
        break missingId;
      }

      id = R.id.chatPageIncomeBgProgress;
      RoundLinearLayout chatPageIncomeBgProgress = ViewBindings.findChildViewById(rootView, id);
      if (chatPageIncomeBgProgress == null) {
        break missingId;
      }

      id = R.id.chatPageIncomeItemContent;
      TextView chatPageIncomeItemContent = ViewBindings.findChildViewById(rootView, id);
      if (chatPageIncomeItemContent == null) {
        break missingId;
      }

      id = R.id.chatPageIncomeItemCountEnd;
      TextView chatPageIncomeItemCountEnd = ViewBindings.findChildViewById(rootView, id);
      if (chatPageIncomeItemCountEnd == null) {
        break missingId;
      }

      id = R.id.chatPageIncomeItemCountStart;
      TextView chatPageIncomeItemCountStart = ViewBindings.findChildViewById(rootView, id);
      if (chatPageIncomeItemCountStart == null) {
        break missingId;
      }

      id = R.id.chatPageIncomeItemLine;
      RelativeLayout chatPageIncomeItemLine = ViewBindings.findChildViewById(rootView, id);
      if (chatPageIncomeItemLine == null) {
        break missingId;
      }

      // No lookup and no break are possible here; the cast is the same one used for the
      // constructor's root argument.
      LinearLayout chatPageIncomeItemParent = (LinearLayout) rootView;

      return new ThreexdjyChatPageIncomeItemBinding((LinearLayout) rootView, chatPageIncomeBgNor,
          chatPageIncomeBgNor1, chatPageIncomeBgProgress, chatPageIncomeItemContent,
          chatPageIncomeItemCountEnd, chatPageIncomeItemCountStart, chatPageIncomeItemLine,
          chatPageIncomeItemParent);
    }
    // Converted to package:type/name so the exception text names the layout ID rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
