/*
 * Binds the views of the threexdjy_view_stub_chat_quickly_gift layout, whose root is a
 * ConstraintLayout, to final fields. Both inflate methods build the layout and pass its root to
 * bind. bind looks up nine children in a fixed order and throws a NullPointerException naming the
 * first id it cannot find, so a built instance has no null fields.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.view.MyCircleProgressView;
import com.callenia.baselibrary.widget.round.RoundTextView;
import com.opensource.svgaplayer.SVGAImageView;

import zyxd.fish.imnewlib.R;

public final class ThreexdjyViewStubChatQuicklyGiftBinding implements ViewBinding {
    public final Group guideGroup;
    public final SVGAImageView ivGiftDeliverSendSvga;
    public final ImageView ivGiftIcon;
    public final TextView ivGiftPrice;
    public final MyCircleProgressView pbGiftDeliverCountdown;
    private final ConstraintLayout rootView;
    public final ImageView triangle;
    public final RoundTextView tvGiftGuide;
    public final TextView tvGiftName;
    /**
     * Typed as plain View, so its lookup in bind needs no cast and accepts any view type carrying
     * that id.
     */
    public final View viewContainer;

    /**
     * Private, and called only from bind after all nine lookups have succeeded.
     */
    private ThreexdjyViewStubChatQuicklyGiftBinding(ConstraintLayout rootView, Group guideGroup, SVGAImageView ivGiftDeliverSendSvga, ImageView ivGiftIcon, TextView ivGiftPrice, MyCircleProgressView pbGiftDeliverCountdown, ImageView triangle, RoundTextView tvGiftGuide, TextView tvGiftName, View viewContainer) {
        this.rootView = rootView;
        this.guideGroup = guideGroup;
        this.ivGiftDeliverSendSvga = ivGiftDeliverSendSvga;
        this.ivGiftIcon = ivGiftIcon;
        this.ivGiftPrice = ivGiftPrice;
        this.pbGiftDeliverCountdown = pbGiftDeliverCountdown;
        this.triangle = triangle;
        this.tvGiftGuide = tvGiftGuide;
        this.tvGiftName = tvGiftName;
        this.viewContainer = viewContainer;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ThreexdjyViewStubChatQuicklyGiftBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so that the inflated root, not the parent, reaches bind. A
     * true attachToParent requires a non-null parent.
     */
    public static ThreexdjyViewStubChatQuicklyGiftBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.threexdjy_view_stub_chat_quickly_gift, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ThreexdjyViewStubChatQuicklyGiftBinding bind(View rootView) {
        // Declared before the lookups because it is assigned inside the if condition below, not in
        // its own statement.
        View viewContainer;
        int id = R.id.guideGroup;
        Group guideGroup = (Group) ViewBindings.findChildViewById(rootView, id);
        if (guideGroup != null) {
            id = R.id.iv_gift_deliver_send_svga;
            SVGAImageView ivGiftDeliverSendSvga = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivGiftDeliverSendSvga != null) {
                id = R.id.iv_gift_icon;
                ImageView ivGiftIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivGiftIcon != null) {
                    id = R.id.iv_gift_price;
                    TextView ivGiftPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (ivGiftPrice != null) {
                        id = R.id.pb_gift_deliver_countdown;
                        MyCircleProgressView pbGiftDeliverCountdown = (MyCircleProgressView) ViewBindings.findChildViewById(rootView, id);
                        if (pbGiftDeliverCountdown != null) {
                            id = R.id.triangle;
                            ImageView triangle = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (triangle != null) {
                                id = R.id.tv_gift_guide;
                                RoundTextView tvGiftGuide = (RoundTextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvGiftGuide != null) {
                                    id = R.id.tv_gift_name;
                                    TextView tvGiftName = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    // The && short-circuits: if tvGiftName is null, the
                                    // view_container lookup never runs and id stays
                                    // R.id.tv_gift_name. Otherwise id is set to
                                    // R.id.view_container before that lookup, so a missing
                                    // container is the view that gets reported.
                                    if (tvGiftName != null && (viewContainer = ViewBindings.findChildViewById(rootView, (id = R.id.view_container))) != null) {
                                        // The root is cast to ConstraintLayout only here, after
                                        // every lookup has succeeded, so a root of another type
                                        // fails with ClassCastException, not NullPointerException.
                                        return new ThreexdjyViewStubChatQuicklyGiftBinding((ConstraintLayout) rootView, guideGroup, ivGiftDeliverSendSvga, ivGiftIcon, ivGiftPrice, pbGiftDeliverCountdown, triangle, tvGiftGuide, tvGiftName, viewContainer);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the id of the first view that could not be found, as set by the chain above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
