/*
 * Event object holding one warning string, which is stored by setWarring and returned by
 * getWarring.
 */
package com.callenia.baselibrary.eventbus;

/**
 * 视频缓冲
 */
public class EventVideoWarring {

    private String warring;

    public String getWarring() {
        return warring;
    }

    public void setWarring(String warring) {
        this.warring = warring;
    }
}
