package com.callenia.baselibrary.callback;

import android.view.MotionEvent;

/**
 * Passes on a touch event.
 */
public interface MotionEventCallback {
    void onTouchEvent(MotionEvent event);
}
