/*
 * Binds a view that already holds four required children. bind looks them up in order and throws a
 * NullPointerException naming the first one absent; otherwise it hands them to the private
 * constructor. There is no inflate method, so the caller supplies an existing view, and the root
 * is kept as a plain View with no cast.
 */
package com.daltavia.module_riches.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.widget.round.RoundFrameLayout;
import com.daltavia.module_riches.R;

public final class ThreexdjyRichesDialogArriveAccountItemBinding implements ViewBinding {
  /**
   * Stored without a cast, so any view type can serve as the root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RoundFrameLayout flBgParent;

  @NonNull
  public final ImageView ivArriveAccountFlagIcon;

  @NonNull
  public final TextView tvArriveAccountCoinsDesc;

  @NonNull
  public final ImageView tvArriveAccountCoinsIcon;

  private ThreexdjyRichesDialogArriveAccountItemBinding(@NonNull View rootView,
      @NonNull RoundFrameLayout flBgParent, @NonNull ImageView ivArriveAccountFlagIcon,
      @NonNull TextView tvArriveAccountCoinsDesc, @NonNull ImageView tvArriveAccountCoinsIcon) {
    this.rootView = rootView;
    this.flBgParent = flBgParent;
    this.ivArriveAccountFlagIcon = ivArriveAccountFlagIcon;
    this.tvArriveAccountCoinsDesc = tvArriveAccountCoinsDesc;
    this.tvArriveAccountCoinsIcon = tvArriveAccountCoinsIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Order of checks is flBgParent, ivArriveAccountFlagIcon, tvArriveAccountCoinsDesc,
   * tvArriveAccountCoinsIcon; a view missing both of the last two reports only
   * tvArriveAccountCoinsDesc.
   */
  @NonNull
  public static ThreexdjyRichesDialogArriveAccountItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.flBgParent;
      RoundFrameLayout flBgParent = ViewBindings.findChildViewById(rootView, id);
      if (flBgParent == null) {
        break missingId;
      }

      id = R.id.ivArriveAccountFlagIcon;
      ImageView ivArriveAccountFlagIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivArriveAccountFlagIcon == null) {
        break missingId;
      }

      id = R.id.tvArriveAccountCoinsDesc;
      TextView tvArriveAccountCoinsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvArriveAccountCoinsDesc == null) {
        break missingId;
      }

      id = R.id.tvArriveAccountCoinsIcon;
      ImageView tvArriveAccountCoinsIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvArriveAccountCoinsIcon == null) {
        break missingId;
      }

      // The root is passed through unchanged, whatever its type.
      return new ThreexdjyRichesDialogArriveAccountItemBinding(rootView, flBgParent,
          ivArriveAccountFlagIcon, tvArriveAccountCoinsDesc, tvArriveAccountCoinsIcon);
    }
    // id holds the missing view's resource id, turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
