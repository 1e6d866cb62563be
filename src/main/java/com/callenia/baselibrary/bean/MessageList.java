package com.callenia.baselibrary.bean;

import com.tencent.imsdk.v2.V2TIMMessage;

import java.io.Serializable;
import java.util.List;

/**
 * Description:<用于传递聊天消息列表的类><br>
 */
public class MessageList implements Serializable {
    /**
     * Serializable only as far as the SDK message objects in the list are.
     */
    private List<V2TIMMessage> messageList;

    public List<V2TIMMessage> getMessageList() {
        return messageList;
    }

    public void setMessageList(List<V2TIMMessage> messageList) {
        this.messageList = messageList;
    }
}
