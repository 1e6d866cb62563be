package com.tencent.imsdk.message;

import java.util.List;

/**
 * Stand-in for the Tencent IM SDK's inner Message, which V2TIMMessage wraps in the SDK. Nothing in
 * this replacement hands one out; it has the fields the app reads.
 */
public class Message {
    private String senderUserID;
    private String nickName;
    private long timestamp;
    private List<MessageBaseElement> messageBaseElements;

    public String getSenderUserID() {
        return senderUserID;
    }

    public String getNickName() {
        return nickName;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public List<MessageBaseElement> getMessageBaseElements() {
        return messageBaseElements;
    }
}
