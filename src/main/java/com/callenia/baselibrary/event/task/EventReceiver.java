/*
 * A single-method callback that EventTask invokes with each matching EventMsg.
 */
package com.callenia.baselibrary.event.task;

public interface EventReceiver {
    void onReceiver(EventMsg data);
}
