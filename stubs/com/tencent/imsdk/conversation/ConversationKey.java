package com.tencent.imsdk.conversation;

/** Stand-in for the Tencent IM SDK's ConversationKey: a conversation's kind (1 c2c, 2 group) and user or group ID. */
public class ConversationKey {
    private int conversationType;
    private String conversationID;

    public int getConversationType() {
        return conversationType;
    }

    public void setConversationType(int conversationType) {
        this.conversationType = conversationType;
    }

    public String getConversationID() {
        return conversationID;
    }

    public void setConversationID(String conversationID) {
        this.conversationID = conversationID;
    }
}
