package com.tencent.imsdk.conversation;

import com.tencent.imsdk.message.Message;

/**
 * Stand-in for the Tencent IM SDK's inner Conversation, which V2TIMConversation wraps in the SDK.
 * Nothing in this replacement hands one out; it has the fields the app reads.
 */
public class Conversation {
    private String c2cUserID;
    private Message lastMessage;

    public String getC2cUserID() {
        return c2cUserID;
    }

    public Message getLastMessage() {
        return lastMessage;
    }
}
