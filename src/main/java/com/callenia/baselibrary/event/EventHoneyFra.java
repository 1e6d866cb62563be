/*
 * Event object holding a conversation list as a raw, untyped List, which is passed in and handed
 * back as the same reference.
 */
package com.callenia.baselibrary.event;

import java.util.List;

public class EventHoneyFra {

    private List conversationList;

    public List getConversationList() {
        return conversationList;
    }

    public void setConversationList(List conversationList) {
        this.conversationList = conversationList;
    }
}
