/*
 * Starts an older-history load only when more exists, none is running, and the first visible
 * position is at most 0.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget;

final class HistoryLoadTriggerPolicy {

    private HistoryLoadTriggerPolicy() {
    }

    static boolean shouldLoadOlder(boolean canLoadOlder, boolean loadingOlder, int firstVisiblePosition) {
        return canLoadOlder && !loadingOlder && firstVisiblePosition <= 0;
    }
}
