// The gift count pop: the number swells and settles back.
package com.callenia.baselibrary.widget.gift;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Each instance keeps its own running pop.
 */
public class NumAnim {
    /**
     * The pop still running, if any, kept so that the next start can cancel it.
     */
    private AnimatorSet last;

    public void start(View view) {
        if (view == null) return;
        // Cancelling first lets quick repeated counts restart from 1.6 rather than two sets
        // fighting over the same scale.
        if (last != null) last.cancel();
        last = new AnimatorSet();
        last.playTogether(ObjectAnimator.ofFloat(view, View.SCALE_X, 1.6f, 1f), ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.6f, 1f));
        last.setDuration(300);
        last.start();
    }
}
