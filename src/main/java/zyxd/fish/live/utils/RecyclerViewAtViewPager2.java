/*
 * A RecyclerView that settles touch conflicts with its parent. It claims the gesture on touch
 * down, and on each move lets the parent intercept only when this list cannot scroll further along
 * the dominant axis. Every event still goes through the normal RecyclerView dispatch.
 */
package zyxd.fish.live.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewAtViewPager2 extends RecyclerView {

    private int startX;

    private int startY;

    public RecyclerViewAtViewPager2(Context context) {

        super(context);

    }

    public RecyclerViewAtViewPager2(Context context, AttributeSet attrs) {

        super(context, attrs);

    }

    public RecyclerViewAtViewPager2(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);

    }

    @Override

    public boolean dispatchTouchEvent(MotionEvent event) {

        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:

                startX = (int) event.getX();

                startY = (int) event.getY();

                getParent().requestDisallowInterceptTouchEvent(true);

                break;
            case MotionEvent.ACTION_MOVE:

                int endX = (int) event.getX();

                int endY = (int) event.getY();

                int disX = Math.abs(endX - startX);

                int disY = Math.abs(endY - startY);

                // Example: start (100, 50) and now (40, 60) give disX 60 and disY 10. The
                // direction 100 - 40 = 60 is positive, so the parent is kept out while the list
                // can still scroll that way.
                if (disX > disY) {

                    getParent().requestDisallowInterceptTouchEvent(canScrollHorizontally(startX - endX));
                } else {
                    getParent().requestDisallowInterceptTouchEvent(canScrollVertically(startY - endY));

                }
                break;

            case MotionEvent.ACTION_CANCEL:

                getParent().requestDisallowInterceptTouchEvent(false);

                break;

            case MotionEvent.ACTION_UP:

                getParent().requestDisallowInterceptTouchEvent(false);

                break;

            default:

                break;

        }

        return super.dispatchTouchEvent(event);

    }

}
