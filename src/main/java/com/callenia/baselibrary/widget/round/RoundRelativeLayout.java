// The app's RoundRelativeLayout: a RelativeLayout whose RoundViewDelegate draws its rounded background.
package com.callenia.baselibrary.widget.round;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.RelativeLayout;

public class RoundRelativeLayout extends RelativeLayout {
    private final RoundViewDelegate delegate;

    public RoundRelativeLayout(Context context) {
        this(context, null);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The delegate holds this view and sets its background directly.
        delegate = new RoundViewDelegate(this, context, attrs);
        // First draw; a half-height radius is 0 here because no layout has happened yet.
        delegate.setBgSelector();
    }

    public RoundViewDelegate getDelegate() {
        return delegate;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Rebuild only if size moved and corners follow height. For 64 px the radius becomes 32.
        if (changed && delegate.isRadiusHalfHeight()) delegate.setBgSelector();
    }
}
