// The app's RoundLinearLayout: a LinearLayout whose RoundViewDelegate draws its rounded background.
package com.callenia.baselibrary.widget.round;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

public class RoundLinearLayout extends LinearLayout {
    private final RoundViewDelegate delegate;

    public RoundLinearLayout(Context context) {
        this(context, null);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must run after super, since the delegate reads resources and attributes through the
        // constructed view.
        delegate = new RoundViewDelegate(this, context, attrs);
        // Applies the background now, replacing any android:background from XML.
        delegate.setBgSelector();
    }

    public RoundViewDelegate getDelegate() {
        return delegate;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // A changed height means new half-height corners: 50 px tall gives 25 px radii, a pill
        // shape.
        if (changed && delegate.isRadiusHalfHeight()) delegate.setBgSelector();
    }
}
