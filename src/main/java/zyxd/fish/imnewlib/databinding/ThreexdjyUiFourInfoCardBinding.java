/*
 * Holds final references to the views of the threexdjy_ui_four_info_card layout, so callers can
 * reach them without their own findViewById calls. Callers either inflate the layout through one
 * of the two inflate methods, which both end in bind, or pass an already inflated root straight to
 * bind. bind looks up each required child by id in a fixed order and stops at the first one it
 * cannot find, throwing a NullPointerException that names that id. If every view is found, bind
 * hands them all to the private constructor, so a built instance never holds a null field. The
 * root view is both what getRoot returns and the value of infoCardParent.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyxd.fish.imnewlib.R;

/**
 * Implementing ViewBinding lets an instance be passed wherever androidx expects a binding; getRoot
 * is the only member that interface requires here.
 */
public final class ThreexdjyUiFourInfoCardBinding implements ViewBinding {
    /**
     * The field name follows the resource id R.id.cardInfoBackgroud used in bind, so renaming the
     * field alone does not change which view it holds, but changing the id in the layout makes
     * bind fail.
     */
    public final ImageView cardInfoBackgroud;
    public final FrameLayout cardInfoContainer;
    public final ImageView cardInfoLoverHouse;
    public final ImageView cardInfoMedalGuard;
    public final ImageView cardInfoMedalIntimacy;
    public final ImageView cardInfoMedalLover;
    public final LinearLayout cardInfoMedalParent;
    public final LinearLayout chatCardInfoAlbumParent;
    public final TextView infoCardAddress;
    public final LinearLayout infoCardDynamicLl;
    public final TextView infoCardHeight;
    public final TextView infoCardHeightLine;
    /**
     * Unlike the other fields, this one is not looked up by id: bind fills it with the root view
     * itself cast to LinearLayout, so it is the same object getRoot returns.
     */
    public final LinearLayout infoCardParent;
    public final TextView infoCardProfession;
    public final TextView infoCardProfessionLine;
    public final TextView infoCardSuggest;
    public final LinearLayout infoCardSuggestParent;
    public final LinearLayout infoCardSuggestTagParent;
    public final TextView infoCardSuggestTagTitle;
    public final TextView infoCardUserAge;
    public final LinearLayout infoCardUserClickBg;
    public final LinearLayout infoCardUserDynamicParent;
    public final HorizontalScrollView infoCardUserDynamicScroll;
    public final ImageView infoCardUserMore;
    public final LinearLayout infoVLayout;
    /**
     * Looked up through R.id.infocard_address_lin, whose underscore spelling differs from the
     * field name; a search for the field name will not find the id.
     */
    public final LinearLayout infocardAddressLin;
    /**
     * The only RelativeLayout in the binding, looked up through R.id.infocard_real_lin.
     */
    public final RelativeLayout infocardRealLin;
    public final ImageView leftIv;
    /**
     * Kept private and exposed only through getRoot; it always refers to the same object as
     * infoCardParent.
     */
    private final LinearLayout rootView;

    /**
     * Private, and bind is its only caller, which calls it only after every lookup has succeeded,
     * so no argument is ever null. The first argument and infoCardParent receive the same root
     * object.
     */
    private ThreexdjyUiFourInfoCardBinding(LinearLayout rootView, ImageView cardInfoBackgroud, FrameLayout cardInfoContainer, ImageView cardInfoLoverHouse, ImageView cardInfoMedalGuard, ImageView cardInfoMedalIntimacy, ImageView cardInfoMedalLover, LinearLayout cardInfoMedalParent, LinearLayout chatCardInfoAlbumParent, TextView infoCardAddress, LinearLayout infoCardDynamicLl, TextView infoCardHeight, TextView infoCardHeightLine, LinearLayout infoCardParent, TextView infoCardProfession, TextView infoCardProfessionLine, TextView infoCardSuggest, LinearLayout infoCardSuggestParent, LinearLayout infoCardSuggestTagParent, TextView infoCardSuggestTagTitle, TextView infoCardUserAge, LinearLayout infoCardUserClickBg, LinearLayout infoCardUserDynamicParent, HorizontalScrollView infoCardUserDynamicScroll, ImageView infoCardUserMore, LinearLayout infoVLayout, LinearLayout infocardAddressLin, RelativeLayout infocardRealLin, ImageView leftIv) {
        this.rootView = rootView;
        this.cardInfoBackgroud = cardInfoBackgroud;
        this.cardInfoContainer = cardInfoContainer;
        this.cardInfoLoverHouse = cardInfoLoverHouse;
        this.cardInfoMedalGuard = cardInfoMedalGuard;
        this.cardInfoMedalIntimacy = cardInfoMedalIntimacy;
        this.cardInfoMedalLover = cardInfoMedalLover;
        this.cardInfoMedalParent = cardInfoMedalParent;
        this.chatCardInfoAlbumParent = chatCardInfoAlbumParent;
        this.infoCardAddress = infoCardAddress;
        this.infoCardDynamicLl = infoCardDynamicLl;
        this.infoCardHeight = infoCardHeight;
        this.infoCardHeightLine = infoCardHeightLine;
        this.infoCardParent = infoCardParent;
        this.infoCardProfession = infoCardProfession;
        this.infoCardProfessionLine = infoCardProfessionLine;
        this.infoCardSuggest = infoCardSuggest;
        this.infoCardSuggestParent = infoCardSuggestParent;
        this.infoCardSuggestTagParent = infoCardSuggestTagParent;
        this.infoCardSuggestTagTitle = infoCardSuggestTagTitle;
        this.infoCardUserAge = infoCardUserAge;
        this.infoCardUserClickBg = infoCardUserClickBg;
        this.infoCardUserDynamicParent = infoCardUserDynamicParent;
        this.infoCardUserDynamicScroll = infoCardUserDynamicScroll;
        this.infoCardUserMore = infoCardUserMore;
        this.infoVLayout = infoVLayout;
        this.infocardAddressLin = infocardAddressLin;
        this.infocardRealLin = infocardRealLin;
        this.leftIv = leftIv;
    }

    /**
     * Narrows the View return type of ViewBinding to LinearLayout, so callers can use LinearLayout
     * methods on the root without a cast.
     */
    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes no parent, so LayoutInflater builds no LayoutParams for the root from the layout XML;
     * a caller that later adds the root to a container must supply them.
     */
    public static ThreexdjyUiFourInfoCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent lets LayoutInflater build LayoutParams for the root from the XML even when
     * the view is not attached. If attachToParent is true, parent must not be null, because
     * addView is called on it.
     */
    public static ThreexdjyUiFourInfoCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here: with true, LayoutInflater would return the parent
        // instead of the inflated root, and bind would then search and cast the wrong view.
        View view = inflater.inflate(R.layout.threexdjy_ui_four_info_card, parent, false);
        if (attachToParent) {
            // The view is added only after inflation, so it is appended after the parent's
            // existing children.
            parent.addView(view);
        }
        // Runs the same lookups as a direct bind call, so an inflated layout missing a required id
        // fails here with the NullPointerException below.
        return bind(view);
    }

    /**
     * rootView must come from this layout, or from one with the same ids and view types. Views are
     * checked in the order written, and only the first missing one is reported.
     */
    public static ThreexdjyUiFourInfoCardBinding bind(View rootView) {
        // id always holds the id currently being looked up. It is reassigned before each lookup,
        // so when a lookup returns null the message at the end names exactly that view.
        int id = R.id.cardInfoBackgroud;
        // findChildViewById searches the views under rootView. A view that has the right id but a
        // different type fails at this cast with a ClassCastException instead of the
        // NullPointerException below.
        ImageView cardInfoBackgroud = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (cardInfoBackgroud != null) {
            id = R.id.cardInfoContainer;
            FrameLayout cardInfoContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (cardInfoContainer != null) {
                id = R.id.cardInfoLoverHouse;
                ImageView cardInfoLoverHouse = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (cardInfoLoverHouse != null) {
                    id = R.id.cardInfoMedalGuard;
                    ImageView cardInfoMedalGuard = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (cardInfoMedalGuard != null) {
                        id = R.id.cardInfoMedalIntimacy;
                        ImageView cardInfoMedalIntimacy = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (cardInfoMedalIntimacy != null) {
                            id = R.id.cardInfoMedalLover;
                            ImageView cardInfoMedalLover = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (cardInfoMedalLover != null) {
                                id = R.id.cardInfoMedalParent;
                                LinearLayout cardInfoMedalParent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                if (cardInfoMedalParent != null) {
                                    id = R.id.chatCardInfoAlbumParent;
                                    LinearLayout chatCardInfoAlbumParent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (chatCardInfoAlbumParent != null) {
                                        id = R.id.infoCardAddress;
                                        TextView infoCardAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (infoCardAddress != null) {
                                            id = R.id.infoCardDynamicLl;
                                            LinearLayout infoCardDynamicLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (infoCardDynamicLl != null) {
                                                id = R.id.infoCardHeight;
                                                TextView infoCardHeight = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (infoCardHeight != null) {
                                                    id = R.id.infoCardHeightLine;
                                                    TextView infoCardHeightLine = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (infoCardHeightLine != null) {
                                                        // No lookup is done here; the root itself is cast.
                                                        // The cast runs only after the twelve views before
                                                        // it were found, so with a non-LinearLayout root and
                                                        // an earlier view missing, the missing view is
                                                        // reported. Otherwise this line throws
                                                        // ClassCastException.
                                                        LinearLayout infoCardParent = (LinearLayout) rootView;
                                                        id = R.id.infoCardProfession;
                                                        TextView infoCardProfession = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (infoCardProfession != null) {
                                                            id = R.id.infoCardProfessionLine;
                                                            TextView infoCardProfessionLine = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (infoCardProfessionLine != null) {
                                                                id = R.id.infoCardSuggest;
                                                                TextView infoCardSuggest = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (infoCardSuggest != null) {
                                                                    id = R.id.infoCardSuggestParent;
                                                                    LinearLayout infoCardSuggestParent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                    if (infoCardSuggestParent != null) {
                                                                        id = R.id.infoCardSuggestTagParent;
                                                                        LinearLayout infoCardSuggestTagParent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                        if (infoCardSuggestTagParent != null) {
                                                                            id = R.id.infoCardSuggestTagTitle;
                                                                            TextView infoCardSuggestTagTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (infoCardSuggestTagTitle != null) {
                                                                                id = R.id.infoCardUserAge;
                                                                                TextView infoCardUserAge = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (infoCardUserAge != null) {
                                                                                    id = R.id.infoCardUserClickBg;
                                                                                    LinearLayout infoCardUserClickBg = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (infoCardUserClickBg != null) {
                                                                                        id = R.id.infoCardUserDynamicParent;
                                                                                        LinearLayout infoCardUserDynamicParent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (infoCardUserDynamicParent != null) {
                                                                                            id = R.id.infoCardUserDynamicScroll;
                                                                                            HorizontalScrollView infoCardUserDynamicScroll = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (infoCardUserDynamicScroll != null) {
                                                                                                id = R.id.infoCardUserMore;
                                                                                                ImageView infoCardUserMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (infoCardUserMore != null) {
                                                                                                    id = R.id.infoVLayout;
                                                                                                    LinearLayout infoVLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (infoVLayout != null) {
                                                                                                        id = R.id.infocard_address_lin;
                                                                                                        LinearLayout infocardAddressLin = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (infocardAddressLin != null) {
                                                                                                            id = R.id.infocard_real_lin;
                                                                                                            RelativeLayout infocardRealLin = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (infocardRealLin != null) {
                                                                                                                id = R.id.leftIv;
                                                                                                                ImageView leftIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (leftIv != null) {
                                                                                                                    // Reached only when every lookup returned non-null.
                                                                                                                    // The root is passed twice: once as rootView and
                                                                                                                    // once as infoCardParent.
                                                                                                                    return new ThreexdjyUiFourInfoCardBinding(infoCardParent, cardInfoBackgroud, cardInfoContainer, cardInfoLoverHouse, cardInfoMedalGuard, cardInfoMedalIntimacy, cardInfoMedalLover, cardInfoMedalParent, chatCardInfoAlbumParent, infoCardAddress, infoCardDynamicLl, infoCardHeight, infoCardHeightLine, infoCardParent, infoCardProfession, infoCardProfessionLine, infoCardSuggest, infoCardSuggestParent, infoCardSuggestTagParent, infoCardSuggestTagTitle, infoCardUserAge, infoCardUserClickBg, infoCardUserDynamicParent, infoCardUserDynamicScroll, infoCardUserMore, infoVLayout, infocardAddressLin, infocardRealLin, leftIv);
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and id still holds that view's id. For
        // example, if cardInfoBackgroud and cardInfoContainer are found but cardInfoLoverHouse is
        // not, id is R.id.cardInfoLoverHouse, and the message ends with its full resource name in
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is a NullPointerException, so only callers that catch that type or a
        // supertype can recover from a layout that lacks a required id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
