/*
 * An event holding one boolean flag with a getter and setter; it defaults to false.
 */
package com.callenia.baselibrary.eventbus;

/**
 * 首次打招呼，发送消息后 上报
 *
 */
public class EventFirstHelloBoy {

    private boolean firstHello;

    public boolean isFirstHello() {
        return firstHello;
    }

    public void setFirstHello(boolean firstHello) {
        this.firstHello = firstHello;
    }
}
