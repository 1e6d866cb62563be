/*
 * Holds the list of IMConversation entries behind a getter and setter pair, with no copying or
 * checks.
 */
package com.tencent.imsdk.conversation;

import java.util.List;

public class ConversationInfo {

    private List<IMConversation> imConversations;

    public List<IMConversation> getImConversations() {
        return imConversations;
    }

    public void setImConversations(List<IMConversation> imConversations) {
        this.imConversations = imConversations;
    }
}
