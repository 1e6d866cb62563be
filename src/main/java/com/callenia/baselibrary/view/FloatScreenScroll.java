/*
 * Runs a HorizontalScrollView as a marquee. start disables the view, then a runnable on the shared
 * ZyBaseAgent handler moves the offset 2 pixels every 10 ms until the view stops moving. A finish
 * task follows 2 seconds later: it stops the run, fires the callback and jumps back to the left
 * edge. Posted runnables are kept in a FloatScreenTaskRegistry so stop can unpost them and set the
 * view's enabled flag back.
 */
package com.callenia.baselibrary.view;

import android.os.Handler;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.callenia.baselibrary.callback.Callback;
import com.callenia.baselibrary.utils.ZyBaseAgent;

public class FloatScreenScroll {

    /**
     * 计数操作
     */
    private int count = 0;

    /**
     * 是否递增滚动主布局
     */
    private boolean isUp = true;

    /**
     * 滚动视图
     */
    private HorizontalScrollView scrollView;

    /**
     * 滚动结束后的回调
     */
    private Callback finishCallback;

    /**
     * 是否已停止滚动
     */
    private boolean stop = false;

    private FloatScreenInteractionState interactionState;
    private final FloatScreenTaskRegistry taskRegistry = new FloatScreenTaskRegistry();

    public void start(HorizontalScrollView scrollView, Callback finishCallback) {
        // Cancels any earlier run and restores the earlier view first. That also sets stop to
        // true, so the flags are reset on the next lines.
        stop();
        count = 0;
        isUp = true;
        stop = false;
        // With a null view the object is left stopped and nothing is posted.
        if (scrollView == null) {
            stop();
            return;
        }
        this.scrollView = scrollView;
        this.finishCallback = finishCallback;
        // The enabled flag must be captured before it is switched off, otherwise stop would
        // restore false.
        interactionState = new FloatScreenInteractionState(scrollView.isEnabled());
        scrollView.setEnabled(interactionState.disable());
        final long startTime = System.currentTimeMillis();
        final Runnable scrollTask = new Runnable() {
            @Override
            public void run() {
                // Once stop has run, a copy of this runnable that still executes does nothing and
                // is not reposted.
                if (stop) return;
                if (isUp)
                    count += 2; //每次循环滚动多少
                else
                    count -= 2;
                final HorizontalScrollView hs = FloatScreenScroll.this.scrollView;
                if (hs == null) {
                    stop();
                    return;
                }
                // scrollTo clamps at the end of the content, so scrollX stops growing. With a
                // range of 300, count 302 still scrolls to 300; then count 304 exceeds 300 + 2 and
                // the end is detected.
                int width = hs.getScrollX() + 2;
                if (isUp) {
                    if (count > width) { //已滚动到底，延迟结束
                        isUp = false;
                        final long endTime = System.currentTimeMillis();
                        final Runnable finishTask = new Runnable() {
                            @Override
                            public void run() {
                                // Both fields are read before stop() nulls them.
                                final Callback finish = FloatScreenScroll.this.finishCallback;
                                final HorizontalScrollView scrollView = FloatScreenScroll.this.scrollView;
                                stop();
                                if (finish != null) {
                                    finish.callback();
                                }
                                if (scrollView != null) {
                                    scrollView.scrollTo(0, 0);
                                }
                            }
                        };
                        taskRegistry.setScrollTask(null);
                        taskRegistry.setFinishTask(finishTask);
                        ZyBaseAgent.HANDLER.postDelayed(finishTask, 1000 * 2);
                        return;
                    }
                } else {
                    if (count < 0) {
                        isUp = true;
                    }
                }
                hs.scrollTo(count, 0);
                ZyBaseAgent.HANDLER.postDelayed(this, 10);//每隔10毫秒滚动一次
            }
        };
        taskRegistry.replaceScrollTask(scrollTask, ZyBaseAgent.HANDLER::removeCallbacks);
        ZyBaseAgent.HANDLER.post(scrollTask);
    }

    public void stop() {
        taskRegistry.clear(ZyBaseAgent.HANDLER::removeCallbacks);
        if (scrollView != null && interactionState != null) {
            scrollView.setEnabled(interactionState.restore());
        }
        scrollView = null;
        finishCallback = null;
        interactionState = null;
        count = 0;
        isUp = true;
        stop = true;
    }

}
