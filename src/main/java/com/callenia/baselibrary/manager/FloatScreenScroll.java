/*
 * Auto-scrolls a HorizontalScrollView toward its right end in 2-pixel steps every 10 ms on
 * ZyBaseAgent.HANDLER, then waits out the rest of the show time, stops and fires a one-shot finish
 * callback. start() resets state and posts the scroll runnable, which reposts itself until the end
 * is reached and then hands over to a delayed finish runnable. taskRegistry records whichever
 * runnable is pending so stop() can pull it off the handler, and the stop flag halts a runnable
 * already under way.
 */
package com.callenia.baselibrary.manager;

import android.widget.HorizontalScrollView;

import com.callenia.baselibrary.callback.Callback;
import com.callenia.baselibrary.utils.ZyBaseAgent;

/**
 * Description : 大屏播送滚动
 */
public class FloatScreenScroll {
    private HorizontalScrollView scrollView;
    private int count = 0;
    private boolean isUp = true;
    private long startTime;
    private Callback finishCallback;
    private boolean stop = false;
    private final FloatScreenTaskRegistry taskRegistry = new FloatScreenTaskRegistry();
    private int mShowTime = 5000;

    /**
     * Takes seconds and stores milliseconds; 0 maps to 3000 ms, and the default before any call is
     * 5000 ms.
     */
    public void setShowTime(int showTime) {
        if (showTime == 0) {
            mShowTime = 3000;
        } else {
            mShowTime = showTime * 1000;
        }
    }

    public void start(HorizontalScrollView view, Callback finishCallback) {
        // Cancels any scroll or finish task from a previous start before state is reset.
        stop();
        count = 0;
        isUp = true;
        stop = false;
        if (view == null) {
            stop();
            return;
        }
        scrollView = view;
        this.finishCallback = finishCallback;
        // Returning true consumes every touch, so the user cannot drag the view while it scrolls.
        scrollView.setOnTouchListener((v, event) -> true);
        startTime = System.currentTimeMillis();
        Runnable scrollTask = new Runnable() {
            @Override
            public void run() {
                if (stop) return;
                if (isUp) {
                    count = count + 2;
                } else {
                    count = count - 2;

                }
                HorizontalScrollView localScrollView = scrollView;
                if (localScrollView == null) {
                    stop();
                    return;
                }
                int width = localScrollView.getScrollX();
                if (isUp) {
                    // HorizontalScrollView.scrollTo clamps to the content range, so scrollX stops
                    // rising at the right end while count keeps growing. With a 300 px range,
                    // count 302 still equals 300+2, but the next step's 304 passes it.
                    if (count > (width + 2)) {
                        isUp = false;
                        long time = System.currentTimeMillis() - startTime;
                        // The finish waits for the time left of the show time plus 500 ms. With
                        // 5000 ms and 1200 ms already spent, that is 3800 + 500 = 4300 ms; past
                        // the show time, it is just 500 ms.
                        if (time > mShowTime) {
                            time = 0;
                        } else {
                            time = (mShowTime - time);
                        }
                        Runnable finishTask = new Runnable() {
                            @Override
                            public void run() {
                                // The callback is read before stop(), because stop() nulls
                                // finishCallback.
                                Callback temp = FloatScreenScroll.this.finishCallback;
                                stop();
                                if (temp != null) {
                                    temp.callback();
                                }
                            }
                        };
                        taskRegistry.setScrollTask(null);
                        taskRegistry.setFinishTask(finishTask);
                        ZyBaseAgent.HANDLER.postDelayed(finishTask, time + 500);
                        return;
                    }
                } else {
                    if (count < 0) isUp = true;
                }
                localScrollView.scrollTo(count, 0);
                ZyBaseAgent.HANDLER.postDelayed(this, 10);
            }
        };

        taskRegistry.replaceScrollTask(scrollTask, ZyBaseAgent.HANDLER::removeCallbacks);
        ZyBaseAgent.HANDLER.post(scrollTask);
    }

    public void stop() {
        taskRegistry.clear(ZyBaseAgent.HANDLER::removeCallbacks);
        scrollView = null;
        finishCallback = null;
        count = 0;
        isUp = true;
        stop = true;
    }
}
