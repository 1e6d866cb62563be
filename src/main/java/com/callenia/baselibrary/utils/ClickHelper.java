/*
 * Debounces clicks: forbidClick returns true when a call comes within timeInterval milliseconds of
 * the last allowed call from the same calling method.
 */
package com.callenia.baselibrary.utils;

import android.text.TextUtils;

public class ClickHelper {
    private String clickMethodName = "";
    private long lastClickTime = 0;

    public boolean forbidClick(long timeInterval) {
        String context = getClickMethodName();
        // The caller is read from stack element 4; when it changes, the window resets. Fewer than
        // five frames give an empty name.
        if (!TextUtils.equals(context, this.clickMethodName)) {
            lastClickTime = 0;
            this.clickMethodName = context;
        }
        if (lastClickTime == 0) {
            lastClickTime = System.currentTimeMillis();
            return false;
        } else if (System.currentTimeMillis() - lastClickTime < timeInterval) {
            return true;
        } else {
            lastClickTime = System.currentTimeMillis();
            return false;
        }
    }

    private String getClickMethodName() {
        String name = "";
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        if (stackTraceElements != null && stackTraceElements.length >= 5) {
            name = stackTraceElements[4].getMethodName();
        }
        return name;
    }
}
