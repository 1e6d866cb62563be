package com.callenia.baselibrary.event.task;

/**
 * A message of EventTask: delivered to receivers registered for its action (EventConstant.Action);
 * msgType (EventConstant.MsgType) says what it is.
 */
public class EventMsg {
    private int action;
    private int msgType;

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }
}
