// The app's NestedScrollableHost: a FrameLayout that keeps an enclosing ViewPager2 from taking the gestures its child can scroll itself.
package com.callenia.baselibrary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class NestedScrollableHost extends FrameLayout {
    private final int touchSlop;
    private float startX, startY;

    // The constructor that layouts inflate with (the voice rooms' list in the entertainment tab).
    public NestedScrollableHost(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NestedScrollableHost(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Only the first child is checked for its ability to scroll.
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        if (child != null) {
            if (e.getAction() == MotionEvent.ACTION_DOWN) {
                startX = e.getX();
                startY = e.getY();
                // On touch down the parent is told not to intercept, which holds off the
                // ViewPager2 until the direction of the movement is known.
                getParent().requestDisallowInterceptTouchEvent(true);
            } else if (e.getAction() == MotionEvent.ACTION_MOVE) {
                float dx = e.getX() - startX, dy = e.getY() - startY;
                // No decision is made until the finger has moved past the touch slop on either
                // axis.
                if (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                    boolean horizontal = Math.abs(dx) > Math.abs(dy);
                    // A rightward drag (dx > 0) moves the content toward its start, hence
                    // direction -1. A mostly vertical move always gives canScroll false.
                    boolean canScroll = horizontal && child.canScrollHorizontally(dx > 0 ? -1 : 1);
                    // Passing false lets the parent intercept again, for example when the child
                    // has reached its horizontal edge, so the pager can turn the page.
                    getParent().requestDisallowInterceptTouchEvent(canScroll);
                }
            }
        }
        // The host adds no interception of its own beyond FrameLayout's default, so events keep
        // reaching the child.
        return super.onInterceptTouchEvent(e);
    }
}
