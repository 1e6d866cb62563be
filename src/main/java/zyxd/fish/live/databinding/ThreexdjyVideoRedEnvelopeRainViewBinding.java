/*
 * Binds layout threexdjy_video_red_envelope_rain_view, exposing one RoundTextView child and the
 * root LinearLayout under two names. inflate builds the tree, attaches it to the parent if asked,
 * and passes it to bind. bind needs just the one child lookup before building the object, and
 * throws a NullPointerException naming that id if the child is absent.
 */
package zyxd.fish.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.widget.round.RoundTextView;
import com.zenvivik.jml.R;

public final class ThreexdjyVideoRedEnvelopeRainViewBinding implements ViewBinding {
    public final RoundTextView redEnvelopeRainTime;
    public final LinearLayout redEnvelopeRainView;
    private final LinearLayout rootView;

    private ThreexdjyVideoRedEnvelopeRainViewBinding(LinearLayout rootView, RoundTextView redEnvelopeRainTime, LinearLayout redEnvelopeRainView) {
        this.rootView = rootView;
        this.redEnvelopeRainTime = redEnvelopeRainTime;
        this.redEnvelopeRainView = redEnvelopeRainView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * A true attachToParent with a null viewGroup fails in addView.
     */
    public static ThreexdjyVideoRedEnvelopeRainViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.threexdjy_video_red_envelope_rain_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static ThreexdjyVideoRedEnvelopeRainViewBinding bind(View view) {
        // Only this one id is searched. The root needs no lookup because the view handed in is
        // already that layout's root.
        RoundTextView redEnvelopeRainTime = (RoundTextView) ViewBindings.findChildViewById(view, R.id.red_envelope_rain_time);
        if (redEnvelopeRainTime != null) {
            // The root layout doubles as the redEnvelopeRainView binding
            LinearLayout linearLayout = (LinearLayout) view;
            return new ThreexdjyVideoRedEnvelopeRainViewBinding(linearLayout, redEnvelopeRainTime, linearLayout);
        }
        // With a single lookup there is no tracking variable, and the message always names
        // red_envelope_rain_time. A root that is not a LinearLayout throws ClassCastException at
        // the cast above instead.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.red_envelope_rain_time)));
    }
}
