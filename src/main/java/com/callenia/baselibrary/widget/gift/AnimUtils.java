// The gift widgets' animation helpers: the row slide-in and fade-out, and an endless up-and-down bob.
package com.callenia.baselibrary.widget.gift;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

public final class AnimUtils {
    private AnimUtils() {
    }

    /** Slides in from the left edge. */
    public static AnimationSet getInAnimation(Context context) {
        AnimationSet set = new AnimationSet(true);
        TranslateAnimation move = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, -1f, Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        move.setDuration(400);
        set.addAnimation(move);
        set.setInterpolator(new DecelerateInterpolator());
        return set;
    }

    /** Rises a little while fading away. */
    public static AnimationSet getOutAnimation(Context context) {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f));
        set.addAnimation(new AlphaAnimation(1f, 0f));
        set.setDuration(400);
        set.setFillAfter(true);
        return set;
    }

    /** Bobs the view up and down for ever; distanceDp 0 means 4 dp, after startDelay ms. */
    public static void animUpDownLoop(View view, int distanceDp, int startDelay) {
        if (view == null) return;
        float d = (distanceDp == 0 ? 4 : distanceDp) * view.getResources().getDisplayMetrics().density;
        ObjectAnimator a = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f, -d, 0f);
        a.setDuration(1200);
        a.setStartDelay(startDelay);
        a.setRepeatCount(ValueAnimator.INFINITE);
        a.start();
    }
}
