/*
 * An event carrying one boolean set at construction; isClose returns that value unchanged.
 */
package com.callenia.baselibrary.eventbus;

/**
 * 发送请求通话给客户，若有播放
 * 视频因为各种原因去控制制视频是关是开
 *
 */
public class EventVideoState {

    public EventVideoState(boolean isClose) {
        this.isClose = isClose;
    }

    private boolean isClose;

    public boolean isClose() {
        return isClose;
    }
}
