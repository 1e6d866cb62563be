/*
 * Binds a dialog layout to an object exposing its views as fields. The root is a RoundFrameLayout
 * from a base widget library, holding a RecyclerView of call options and three text views, one of
 * them a RoundTextView. inflate creates the tree from the layout resource and passes it to bind.
 * bind finds the four children by id and wraps them in a new instance, or throws naming the first
 * id not found.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.widget.round.RoundFrameLayout;
import com.callenia.baselibrary.widget.round.RoundTextView;

import zyxd.fish.imnewlib.R;

public final class ThreexdjyDialogCallOnlineBinding implements ViewBinding {
  @NonNull
  private final RoundFrameLayout rootView;

  /**
   * bind only finds this list and attaches no adapter, so it stays empty until a caller sets one.
   */
  @NonNull
  public final RecyclerView rvCallOnlineOptions;

  @NonNull
  public final TextView tvCallOnlineDesc;

  @NonNull
  public final RoundTextView tvQuickCall;

  @NonNull
  public final TextView tvRefundTip;

  /**
   * Private, so only bind creates instances, and only after its null checks; every field is
   * therefore non-null.
   */
  private ThreexdjyDialogCallOnlineBinding(@NonNull RoundFrameLayout rootView,
      @NonNull RecyclerView rvCallOnlineOptions, @NonNull TextView tvCallOnlineDesc,
      @NonNull RoundTextView tvQuickCall, @NonNull TextView tvRefundTip) {
    this.rootView = rootView;
    this.rvCallOnlineOptions = rvCallOnlineOptions;
    this.tvCallOnlineDesc = tvCallOnlineDesc;
    this.tvQuickCall = tvQuickCall;
    this.tvRefundTip = tvRefundTip;
  }

  @Override
  @NonNull
  public RoundFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyDialogCallOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyDialogCallOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with false: the inflater uses it for layout params, and the addView
    // below attaches only on request.
    View root = inflater.inflate(R.layout.threexdjy_dialog_call_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyDialogCallOnlineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id on the view being looked up. With rvCallOnlineOptions found but
    // tvCallOnlineDesc missing, the exception names tvCallOnlineDesc and tvQuickCall is never
    // checked.
    missingId: {
      id = R.id.rvCallOnlineOptions;
      RecyclerView rvCallOnlineOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvCallOnlineOptions == null) {
        break missingId;
      }

      id = R.id.tvCallOnlineDesc;
      TextView tvCallOnlineDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCallOnlineDesc == null) {
        break missingId;
      }

      id = R.id.tvQuickCall;
      RoundTextView tvQuickCall = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickCall == null) {
        break missingId;
      }

      id = R.id.tvRefundTip;
      TextView tvRefundTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundTip == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a RoundFrameLayout; any other type throws
      // ClassCastException here, even after every child was found.
      return new ThreexdjyDialogCallOnlineBinding((RoundFrameLayout) rootView, rvCallOnlineOptions,
          tvCallOnlineDesc, tvQuickCall, tvRefundTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
