/*
 * Event object pairing an EventBusName, which selects what the event means, with a long payload
 * read through getMsgLong; both fields stay zero or null until they are set.
 */
package com.callenia.baselibrary.eventbus;

public class EventPageReceiver {

    private long msgLong;
    private EventBusName eventBusName;

    public long getMsgLong() {
        return msgLong;
    }

    public void setMsgLong(long msgLong) {
        this.msgLong = msgLong;
    }

    public EventBusName getEventBusName() {
        return eventBusName;
    }

    public void setEventBusName(EventBusName eventBusName) {
        this.eventBusName = eventBusName;
    }


}
