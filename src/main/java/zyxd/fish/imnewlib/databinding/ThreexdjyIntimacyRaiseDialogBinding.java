/*
 * Wraps the views of the threexdjy_intimacy_raise_dialog layout, whose root is a LinearLayout.
 * bind finds plain child views by ID. For eight of them (intimacyItem1 to intimacyItem6,
 * intimacyItemTwo1 and intimacyItemTwo2), it also builds a
 * ThreexdjyInitimacyRewardsItemViewBinding, so each of those entries must itself contain
 * intimacyDes and intimacyRewardCard. The inflate overloads inflate the layout and delegate to
 * bind, and the private constructor only stores what bind found. Callers read the finished
 * bindings through the public fields, and getRoot returns the outer LinearLayout.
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

import com.opensource.svgaplayer.SVGAImageView;

import zyxd.fish.imnewlib.R;

public final class ThreexdjyIntimacyRaiseDialogBinding implements ViewBinding {
  /**
   * Outer root; each nested item binding has its own root, reachable through its getRoot, and
   * every one of them sits below this view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SVGAImageView intimacyBgAnimation;

  @NonNull
  public final TextView intimacyClose;

  @NonNull
  public final TextView intimacyCount;

  @NonNull
  public final ImageView intimacyIconLeft;

  @NonNull
  public final ImageView intimacyIconRight;

  /**
   * Holds a full item binding rather than a bare View, so callers reach intimacyDes and
   * intimacyRewardCard of this entry without another lookup.
   */
  @NonNull
  public final ThreexdjyInitimacyRewardsItemViewBinding intimacyItem1;

  @NonNull
  public final ThreexdjyInitimacyRewardsItemViewBinding intimacyItem2;

  @NonNull
  public final ThreexdjyInitimacyRewardsItemViewBinding intimacyItem3;

  @NonNull
  public final ThreexdjyInitimacyRewardsItemViewBinding intimacyItem4;

  @NonNull
  public final ThreexdjyInitimacyRewardsItemViewBinding intimacyItem5;

  @NonNull
  public final ThreexdjyInitimacyRewardsItemViewBinding intimacyItem6;

  /**
   * intimacyItemTwo1 and intimacyItemTwo2 use the same item type as intimacyItem1 to intimacyItem6
   * but are bound under their own IDs.
   */
  @NonNull
  public final ThreexdjyInitimacyRewardsItemViewBinding intimacyItemTwo1;

  @NonNull
  public final ThreexdjyInitimacyRewardsItemViewBinding intimacyItemTwo2;

  @NonNull
  public final TextView intimacyLevel;

  @NonNull
  public final ImageView intimacyMedalIcon;

  /**
   * bind looks up each of these four LinearLayouts from rootView like any other view; the item
   * bindings above are also found from rootView, not through these containers.
   */
  @NonNull
  public final LinearLayout intimacyRewardsParent1;

  @NonNull
  public final LinearLayout intimacyRewardsParent2;

  @NonNull
  public final LinearLayout intimacyRewardsParentSizeTwo;

  @NonNull
  public final LinearLayout rewardsParent;

  /**
   * Private; bind is its only caller, after every argument, nested bindings included, has passed
   * its null check.
   */
  private ThreexdjyIntimacyRaiseDialogBinding(@NonNull LinearLayout rootView,
      @NonNull SVGAImageView intimacyBgAnimation, @NonNull TextView intimacyClose,
      @NonNull TextView intimacyCount, @NonNull ImageView intimacyIconLeft,
      @NonNull ImageView intimacyIconRight,
      @NonNull ThreexdjyInitimacyRewardsItemViewBinding intimacyItem1,
      @NonNull ThreexdjyInitimacyRewardsItemViewBinding intimacyItem2,
      @NonNull ThreexdjyInitimacyRewardsItemViewBinding intimacyItem3,
      @NonNull ThreexdjyInitimacyRewardsItemViewBinding intimacyItem4,
      @NonNull ThreexdjyInitimacyRewardsItemViewBinding intimacyItem5,
      @NonNull ThreexdjyInitimacyRewardsItemViewBinding intimacyItem6,
      @NonNull ThreexdjyInitimacyRewardsItemViewBinding intimacyItemTwo1,
      @NonNull ThreexdjyInitimacyRewardsItemViewBinding intimacyItemTwo2,
      @NonNull TextView intimacyLevel, @NonNull ImageView intimacyMedalIcon,
      @NonNull LinearLayout intimacyRewardsParent1, @NonNull LinearLayout intimacyRewardsParent2,
      @NonNull LinearLayout intimacyRewardsParentSizeTwo, @NonNull LinearLayout rewardsParent) {
    this.rootView = rootView;
    this.intimacyBgAnimation = intimacyBgAnimation;
    this.intimacyClose = intimacyClose;
    this.intimacyCount = intimacyCount;
    this.intimacyIconLeft = intimacyIconLeft;
    this.intimacyIconRight = intimacyIconRight;
    this.intimacyItem1 = intimacyItem1;
    this.intimacyItem2 = intimacyItem2;
    this.intimacyItem3 = intimacyItem3;
    this.intimacyItem4 = intimacyItem4;
    this.intimacyItem5 = intimacyItem5;
    this.intimacyItem6 = intimacyItem6;
    this.intimacyItemTwo1 = intimacyItemTwo1;
    this.intimacyItemTwo2 = intimacyItemTwo2;
    this.intimacyLevel = intimacyLevel;
    this.intimacyMedalIcon = intimacyMedalIcon;
    this.intimacyRewardsParent1 = intimacyRewardsParent1;
    this.intimacyRewardsParent2 = intimacyRewardsParent2;
    this.intimacyRewardsParentSizeTwo = intimacyRewardsParentSizeTwo;
    this.rewardsParent = rewardsParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching: the caller must add getRoot() to a container, and the root gets no
   * layout params from a parent.
   */
  @NonNull
  public static ThreexdjyIntimacyRaiseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyIntimacyRaiseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attaching off, so that the layout root, not parent, goes to bind;
    // parent must be non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.threexdjy_intimacy_raise_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException when a view is missing, either here or inside one of the eight
   * items. Fails with ClassCastException when rootView is not a LinearLayout or a found view is
   * not of its field's type.
   */
  @NonNull
  public static ThreexdjyIntimacyRaiseDialogBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its ID.
    int id;
    // id is set before every lookup, so after a break it names the view just searched for; the
    // order below decides which missing ID is reported first.
    missingId: {
      id = R.id.intimacyBgAnimation;
      SVGAImageView intimacyBgAnimation = ViewBindings.findChildViewById(rootView, id);
      if (intimacyBgAnimation == null) {
        break missingId;
      }

      id = R.id.intimacyClose;
      TextView intimacyClose = ViewBindings.findChildViewById(rootView, id);
      if (intimacyClose == null) {
        break missingId;
      }

      id = R.id.intimacyCount;
      TextView intimacyCount = ViewBindings.findChildViewById(rootView, id);
      if (intimacyCount == null) {
        break missingId;
      }

      id = R.id.intimacyIconLeft;
      ImageView intimacyIconLeft = ViewBindings.findChildViewById(rootView, id);
      if (intimacyIconLeft == null) {
        break missingId;
      }

      id = R.id.intimacyIconRight;
      ImageView intimacyIconRight = ViewBindings.findChildViewById(rootView, id);
      if (intimacyIconRight == null) {
        break missingId;
      }

      id = R.id.intimacyItem1;
      // The entry's root is fetched as a plain View because checking its contents belongs to the
      // item binding; only its presence is tested here.
      View intimacyItem1 = ViewBindings.findChildViewById(rootView, id);
      if (intimacyItem1 == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException if this entry lacks intimacyDes or
      // intimacyRewardCard, so that inner ID is reported and the lookups after this one never run.
      ThreexdjyInitimacyRewardsItemViewBinding binding_intimacyItem1 = ThreexdjyInitimacyRewardsItemViewBinding.bind(intimacyItem1);

      id = R.id.intimacyItem2;
      View intimacyItem2 = ViewBindings.findChildViewById(rootView, id);
      if (intimacyItem2 == null) {
        break missingId;
      }
      ThreexdjyInitimacyRewardsItemViewBinding binding_intimacyItem2 = ThreexdjyInitimacyRewardsItemViewBinding.bind(intimacyItem2);

      id = R.id.intimacyItem3;
      View intimacyItem3 = ViewBindings.findChildViewById(rootView, id);
      if (intimacyItem3 == null) {
        break missingId;
      }
      ThreexdjyInitimacyRewardsItemViewBinding binding_intimacyItem3 = ThreexdjyInitimacyRewardsItemViewBinding.bind(intimacyItem3);

      id = R.id.intimacyItem4;
      View intimacyItem4 = ViewBindings.findChildViewById(rootView, id);
      if (intimacyItem4 == null) {
        break missingId;
      }
      ThreexdjyInitimacyRewardsItemViewBinding binding_intimacyItem4 = ThreexdjyInitimacyRewardsItemViewBinding.bind(intimacyItem4);

      id = R.id.intimacyItem5;
      View intimacyItem5 = ViewBindings.findChildViewById(rootView, id);
      if (intimacyItem5 == null) {
        break missingId;
      }
      ThreexdjyInitimacyRewardsItemViewBinding binding_intimacyItem5 = ThreexdjyInitimacyRewardsItemViewBinding.bind(intimacyItem5);

      id = R.id.intimacyItem6;
      View intimacyItem6 = ViewBindings.findChildViewById(rootView, id);
      if (intimacyItem6 == null) {
        break missingId;
      }
      ThreexdjyInitimacyRewardsItemViewBinding binding_intimacyItem6 = ThreexdjyInitimacyRewardsItemViewBinding.bind(intimacyItem6);

      // Same two steps as for the numbered items: presence is checked here, and contents are
      // checked by the nested bind.
      id = R.id.intimacyItemTwo1;
      View intimacyItemTwo1 = ViewBindings.findChildViewById(rootView, id);
      if (intimacyItemTwo1 == null) {
        break missingId;
      }
      ThreexdjyInitimacyRewardsItemViewBinding binding_intimacyItemTwo1 = ThreexdjyInitimacyRewardsItemViewBinding.bind(intimacyItemTwo1);

      id = R.id.intimacyItemTwo2;
      View intimacyItemTwo2 = ViewBindings.findChildViewById(rootView, id);
      if (intimacyItemTwo2 == null) {
        break missingId;
      }
      ThreexdjyInitimacyRewardsItemViewBinding binding_intimacyItemTwo2 = ThreexdjyInitimacyRewardsItemViewBinding.bind(intimacyItemTwo2);

      // From here on, the lookups are plain typed views again, with no nested binding.
      id = R.id.intimacyLevel;
      TextView intimacyLevel = ViewBindings.findChildViewById(rootView, id);
      if (intimacyLevel == null) {
        break missingId;
      }

      id = R.id.intimacyMedalIcon;
      ImageView intimacyMedalIcon = ViewBindings.findChildViewById(rootView, id);
      if (intimacyMedalIcon == null) {
        break missingId;
      }

      id = R.id.intimacyRewardsParent1;
      LinearLayout intimacyRewardsParent1 = ViewBindings.findChildViewById(rootView, id);
      if (intimacyRewardsParent1 == null) {
        break missingId;
      }

      id = R.id.intimacyRewardsParent2;
      LinearLayout intimacyRewardsParent2 = ViewBindings.findChildViewById(rootView, id);
      if (intimacyRewardsParent2 == null) {
        break missingId;
      }

      id = R.id.intimacyRewardsParentSizeTwo;
      LinearLayout intimacyRewardsParentSizeTwo = ViewBindings.findChildViewById(rootView, id);
      if (intimacyRewardsParentSizeTwo == null) {
        break missingId;
      }

      id = R.id.rewardsParent;
      LinearLayout rewardsParent = ViewBindings.findChildViewById(rootView, id);
      if (rewardsParent == null) {
        break missingId;
      }

      // Receives the nested bindings, not the raw entry views, so the fields expose each item's
      // inner views directly.
      return new ThreexdjyIntimacyRaiseDialogBinding((LinearLayout) rootView, intimacyBgAnimation,
          intimacyClose, intimacyCount, intimacyIconLeft, intimacyIconRight, binding_intimacyItem1,
          binding_intimacyItem2, binding_intimacyItem3, binding_intimacyItem4, binding_intimacyItem5,
          binding_intimacyItem6, binding_intimacyItemTwo1, binding_intimacyItemTwo2, intimacyLevel,
          intimacyMedalIcon, intimacyRewardsParent1, intimacyRewardsParent2,
          intimacyRewardsParentSizeTwo, rewardsParent);
    }
    // Example: if all eight items bind but intimacyLevel is absent, id equals R.id.intimacyLevel
    // and the message ends with id/intimacyLevel; a failure inside an item never reaches this
    // line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
