// The app's RoundFrameLayout: a FrameLayout whose RoundViewDelegate draws its rounded background.
package com.callenia.baselibrary.widget.round;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

public class RoundFrameLayout extends FrameLayout {
    private final RoundViewDelegate delegate;

    public RoundFrameLayout(Context context) {
        this(context, null);
    }

    public RoundFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new RoundViewDelegate(this, context, attrs);
        // Before layout the height is 0, so half-height corners stay square until onLayout.
        delegate.setBgSelector();
    }

    public RoundViewDelegate getDelegate() {
        return delegate;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Redraws only when bounds changed, not on every pass. A 40 px tall frame ends with 20 px
        // corners.
        if (changed && delegate.isRadiusHalfHeight()) delegate.setBgSelector();
    }
}
