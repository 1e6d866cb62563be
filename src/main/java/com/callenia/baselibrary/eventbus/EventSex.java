/*
 * Event object carrying three independent values: a violation tip string, a user id and an open
 * flag; any field that is not set stays null, zero or false.
 */
package com.callenia.baselibrary.eventbus;

public class EventSex {

    private String violationTips;

    public String getViolationTips() {
        return violationTips;
    }

    public void setViolationTips(String violationTips) {
        this.violationTips = violationTips;
    }

    //当前房间用户id
    private long fromUserId;

    //是否开启
    private boolean isOpen;

    public long getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(long fromUserId) {
        this.fromUserId = fromUserId;
    }

    public boolean isOpen() {
        return isOpen;
    }

    /**
     * The parameter is named open while the field is isOpen, so the assignment needs no this
     * qualifier.
     */
    public void setOpen(boolean open) {
        isOpen = open;
    }
}
