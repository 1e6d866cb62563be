/*
 * Gives typed access to 27 child views of layout threexdjy_video_call_end_dialog plus its root
 * FrameLayout, so calling code can set text, images and listeners without repeated id lookups.
 * Control runs from either inflate overload, which builds the tree, into bind. bind looks up all
 * 27 ids one after another in a nested chain and calls the private constructor only if every one
 * is present. On the first missing id the chain falls through to a single throw, and the id held
 * in i at that moment becomes the error message. All fields are final and fixed once bind returns.
 */
package zyxd.fish.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivik.jml.R;

public final class ThreexdjyVideoCallEndDialogBinding implements ViewBinding {
    /**
     * The public fields are in alphabetical order of name, the same order bind looks them up and
     * the constructor takes them. Keep the three in step when adding or removing a view, because
     * the constructor matches arguments by position only.
     */
    public final ImageView callEndAvatar;
    public final TextView callEndClose;
    public final LinearLayout callEndContent;
    public final TextView callEndContinue;
    public final TextView callEndDuration;
    /**
     * Bad, Great and Ok each come as a trio of a LinearLayout, an ImageView and a TextView field,
     * each resolved by its own id.
     */
    public final LinearLayout callEndEvaluationBad;
    public final ImageView callEndEvaluationBadIcon;
    public final TextView callEndEvaluationBadTitle;
    public final LinearLayout callEndEvaluationCard;
    public final LinearLayout callEndEvaluationGreat;
    public final ImageView callEndEvaluationGreatIcon;
    public final TextView callEndEvaluationGreatTitle;
    public final LinearLayout callEndEvaluationOk;
    public final ImageView callEndEvaluationOkIcon;
    public final TextView callEndEvaluationOkTitle;
    public final TextView callEndFee;
    public final TextView callEndFeeTitle;
    public final TextView callEndFollow;
    /**
     * A FrameLayout with its own id, separate from the callEndFollow TextView, so the two are
     * looked up and stored separately.
     */
    public final FrameLayout callEndFollowTouchArea;
    public final LinearLayout callEndInfoCard;
    public final TextView callEndNickname;
    public final TextView callEndReason;
    public final LinearLayout callEndReasonRow;
    public final TextView callEndRecharge;
    public final TextView callEndReport;
    public final TextView callEndTime;
    public final TextView callEndTip;
    /**
     * Private, and returned by getRoot as the same FrameLayout type that bind casts the inflated
     * view to.
     */
    private final FrameLayout rootView;

    /**
     * Takes the root first, then the 27 views in field order. Fifteen of the parameters are
     * TextViews and seven are LinearLayouts. Swapping two arguments of the same type in the call
     * from bind would still compile and would bind the wrong views.
     */
    private ThreexdjyVideoCallEndDialogBinding(FrameLayout rootView, ImageView callEndAvatar, TextView callEndClose, LinearLayout callEndContent, TextView callEndContinue, TextView callEndDuration, LinearLayout callEndEvaluationBad, ImageView callEndEvaluationBadIcon, TextView callEndEvaluationBadTitle, LinearLayout callEndEvaluationCard, LinearLayout callEndEvaluationGreat, ImageView callEndEvaluationGreatIcon, TextView callEndEvaluationGreatTitle, LinearLayout callEndEvaluationOk, ImageView callEndEvaluationOkIcon, TextView callEndEvaluationOkTitle, TextView callEndFee, TextView callEndFeeTitle, TextView callEndFollow, FrameLayout callEndFollowTouchArea, LinearLayout callEndInfoCard, TextView callEndNickname, TextView callEndReason, LinearLayout callEndReasonRow, TextView callEndRecharge, TextView callEndReport, TextView callEndTime, TextView callEndTip) {
        this.rootView = rootView;
        this.callEndAvatar = callEndAvatar;
        this.callEndClose = callEndClose;
        this.callEndContent = callEndContent;
        this.callEndContinue = callEndContinue;
        this.callEndDuration = callEndDuration;
        this.callEndEvaluationBad = callEndEvaluationBad;
        this.callEndEvaluationBadIcon = callEndEvaluationBadIcon;
        this.callEndEvaluationBadTitle = callEndEvaluationBadTitle;
        this.callEndEvaluationCard = callEndEvaluationCard;
        this.callEndEvaluationGreat = callEndEvaluationGreat;
        this.callEndEvaluationGreatIcon = callEndEvaluationGreatIcon;
        this.callEndEvaluationGreatTitle = callEndEvaluationGreatTitle;
        this.callEndEvaluationOk = callEndEvaluationOk;
        this.callEndEvaluationOkIcon = callEndEvaluationOkIcon;
        this.callEndEvaluationOkTitle = callEndEvaluationOkTitle;
        this.callEndFee = callEndFee;
        this.callEndFeeTitle = callEndFeeTitle;
        this.callEndFollow = callEndFollow;
        this.callEndFollowTouchArea = callEndFollowTouchArea;
        this.callEndInfoCard = callEndInfoCard;
        this.callEndNickname = callEndNickname;
        this.callEndReason = callEndReason;
        this.callEndReasonRow = callEndReasonRow;
        this.callEndRecharge = callEndRecharge;
        this.callEndReport = callEndReport;
        this.callEndTime = callEndTime;
        this.callEndTip = callEndTip;
    }

    /**
     * Returns the exact view that bind received, typed more narrowly than the View the interface
     * declares.
     */
    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ThreexdjyVideoCallEndDialogBinding inflate(LayoutInflater layoutInflater) {
        // Delegates with a null parent and no attach, so the root is created detached and without
        // parent layout params.
        return inflate(layoutInflater, null, false);
    }

    public static ThreexdjyVideoCallEndDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false here even when attachToParent is true. The parent, if any, only
        // supplies layout params, and addView below does the attach. This way inflate returns the
        // layout's own root rather than the parent, and bind gets that root.
        View view = layoutInflater.inflate(R.layout.threexdjy_video_call_end_dialog, viewGroup, false);
        // With attachToParent true, viewGroup must not be null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    /**
     * Each of the 27 lookups searches below the given view for one id and casts the result to the
     * field's type. A view that has the id but is of an unrelated type throws ClassCastException,
     * not the NullPointerException at the end.
     */
    public static ThreexdjyVideoCallEndDialogBinding bind(View view) {
        // i is reassigned just before every lookup, so it always holds the id of the lookup in
        // progress. A view added to the chain needs the same pair of lines, or a failure would be
        // reported under the previous id.
        int i = R.id.callEndAvatar;
        ImageView callEndAvatar = (ImageView) ViewBindings.findChildViewById(view, R.id.callEndAvatar);
        if (callEndAvatar != null) {
            i = R.id.callEndClose;
            TextView callEndClose = (TextView) ViewBindings.findChildViewById(view, R.id.callEndClose);
            if (callEndClose != null) {
                i = R.id.callEndContent;
                LinearLayout callEndContent = (LinearLayout) ViewBindings.findChildViewById(view, R.id.callEndContent);
                if (callEndContent != null) {
                    i = R.id.callEndContinue;
                    TextView callEndContinue = (TextView) ViewBindings.findChildViewById(view, R.id.callEndContinue);
                    if (callEndContinue != null) {
                        i = R.id.callEndDuration;
                        TextView callEndDuration = (TextView) ViewBindings.findChildViewById(view, R.id.callEndDuration);
                        if (callEndDuration != null) {
                            // The evaluation views are fetched in alphabetical order: the Bad
                            // trio, then the card, then the Great and Ok trios.
                            i = R.id.callEndEvaluationBad;
                            LinearLayout callEndEvaluationBad = (LinearLayout) ViewBindings.findChildViewById(view, R.id.callEndEvaluationBad);
                            if (callEndEvaluationBad != null) {
                                i = R.id.callEndEvaluationBadIcon;
                                ImageView callEndEvaluationBadIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.callEndEvaluationBadIcon);
                                if (callEndEvaluationBadIcon != null) {
                                    i = R.id.callEndEvaluationBadTitle;
                                    TextView callEndEvaluationBadTitle = (TextView) ViewBindings.findChildViewById(view, R.id.callEndEvaluationBadTitle);
                                    if (callEndEvaluationBadTitle != null) {
                                        i = R.id.callEndEvaluationCard;
                                        LinearLayout callEndEvaluationCard = (LinearLayout) ViewBindings.findChildViewById(view, R.id.callEndEvaluationCard);
                                        if (callEndEvaluationCard != null) {
                                            i = R.id.callEndEvaluationGreat;
                                            LinearLayout callEndEvaluationGreat = (LinearLayout) ViewBindings.findChildViewById(view, R.id.callEndEvaluationGreat);
                                            if (callEndEvaluationGreat != null) {
                                                i = R.id.callEndEvaluationGreatIcon;
                                                ImageView callEndEvaluationGreatIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.callEndEvaluationGreatIcon);
                                                if (callEndEvaluationGreatIcon != null) {
                                                    i = R.id.callEndEvaluationGreatTitle;
                                                    TextView callEndEvaluationGreatTitle = (TextView) ViewBindings.findChildViewById(view, R.id.callEndEvaluationGreatTitle);
                                                    if (callEndEvaluationGreatTitle != null) {
                                                        i = R.id.callEndEvaluationOk;
                                                        LinearLayout callEndEvaluationOk = (LinearLayout) ViewBindings.findChildViewById(view, R.id.callEndEvaluationOk);
                                                        if (callEndEvaluationOk != null) {
                                                            i = R.id.callEndEvaluationOkIcon;
                                                            ImageView callEndEvaluationOkIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.callEndEvaluationOkIcon);
                                                            if (callEndEvaluationOkIcon != null) {
                                                                i = R.id.callEndEvaluationOkTitle;
                                                                TextView callEndEvaluationOkTitle = (TextView) ViewBindings.findChildViewById(view, R.id.callEndEvaluationOkTitle);
                                                                if (callEndEvaluationOkTitle != null) {
                                                                    // Reaching this lookup means the first fifteen views
                                                                    // were all found. If callEndFee is absent, i equals
                                                                    // R.id.callEndFee when control drops to the throw,
                                                                    // and the message is the fixed prefix followed by
                                                                    // the package-qualified callEndFee name.
                                                                    i = R.id.callEndFee;
                                                                    TextView callEndFee = (TextView) ViewBindings.findChildViewById(view, R.id.callEndFee);
                                                                    if (callEndFee != null) {
                                                                        i = R.id.callEndFeeTitle;
                                                                        TextView callEndFeeTitle = (TextView) ViewBindings.findChildViewById(view, R.id.callEndFeeTitle);
                                                                        if (callEndFeeTitle != null) {
                                                                            i = R.id.callEndFollow;
                                                                            TextView callEndFollow = (TextView) ViewBindings.findChildViewById(view, R.id.callEndFollow);
                                                                            if (callEndFollow != null) {
                                                                                // The touch area is cast to FrameLayout, matching
                                                                                // its field, while callEndFollow just above is cast
                                                                                // to TextView. Each id must refer to a view of that
                                                                                // cast type or a subclass of it.
                                                                                i = R.id.callEndFollowTouchArea;
                                                                                FrameLayout callEndFollowTouchArea = (FrameLayout) ViewBindings.findChildViewById(view, R.id.callEndFollowTouchArea);
                                                                                if (callEndFollowTouchArea != null) {
                                                                                    i = R.id.callEndInfoCard;
                                                                                    LinearLayout callEndInfoCard = (LinearLayout) ViewBindings.findChildViewById(view, R.id.callEndInfoCard);
                                                                                    if (callEndInfoCard != null) {
                                                                                        i = R.id.callEndNickname;
                                                                                        TextView callEndNickname = (TextView) ViewBindings.findChildViewById(view, R.id.callEndNickname);
                                                                                        if (callEndNickname != null) {
                                                                                            // callEndReason and callEndReasonRow are required
                                                                                            // like every other view. No lookup in this chain is
                                                                                            // optional, so a layout without either of them fails
                                                                                            // to bind.
                                                                                            i = R.id.callEndReason;
                                                                                            TextView callEndReason = (TextView) ViewBindings.findChildViewById(view, R.id.callEndReason);
                                                                                            if (callEndReason != null) {
                                                                                                i = R.id.callEndReasonRow;
                                                                                                LinearLayout callEndReasonRow = (LinearLayout) ViewBindings.findChildViewById(view, R.id.callEndReasonRow);
                                                                                                if (callEndReasonRow != null) {
                                                                                                    i = R.id.callEndRecharge;
                                                                                                    TextView callEndRecharge = (TextView) ViewBindings.findChildViewById(view, R.id.callEndRecharge);
                                                                                                    if (callEndRecharge != null) {
                                                                                                        i = R.id.callEndReport;
                                                                                                        TextView callEndReport = (TextView) ViewBindings.findChildViewById(view, R.id.callEndReport);
                                                                                                        if (callEndReport != null) {
                                                                                                            i = R.id.callEndTime;
                                                                                                            TextView callEndTime = (TextView) ViewBindings.findChildViewById(view, R.id.callEndTime);
                                                                                                            if (callEndTime != null) {
                                                                                                                // callEndTip is the 27th and last lookup. Only when
                                                                                                                // it too is non-null does control reach the
                                                                                                                // constructor.
                                                                                                                i = R.id.callEndTip;
                                                                                                                TextView callEndTip = (TextView) ViewBindings.findChildViewById(view, R.id.callEndTip);
                                                                                                                if (callEndTip != null) {
                                                                                                                    // The view is cast to FrameLayout here and becomes
                                                                                                                    // rootView. The arguments follow the constructor's
                                                                                                                    // parameter order exactly.
                                                                                                                    return new ThreexdjyVideoCallEndDialogBinding((FrameLayout) view, callEndAvatar, callEndClose, callEndContent, callEndContinue, callEndDuration, callEndEvaluationBad, callEndEvaluationBadIcon, callEndEvaluationBadTitle, callEndEvaluationCard, callEndEvaluationGreat, callEndEvaluationGreatIcon, callEndEvaluationGreatTitle, callEndEvaluationOk, callEndEvaluationOkIcon, callEndEvaluationOkTitle, callEndFee, callEndFeeTitle, callEndFollow, callEndFollowTouchArea, callEndInfoCard, callEndNickname, callEndReason, callEndReasonRow, callEndRecharge, callEndReport, callEndTime, callEndTip);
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
        // Only the first missing id is reported, because the nested ifs stop at the first null. If
        // both callEndAvatar and callEndTip were missing, the message would name callEndAvatar
        // alone.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
