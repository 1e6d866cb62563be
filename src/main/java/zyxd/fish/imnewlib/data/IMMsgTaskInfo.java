/*
 * Mutable holder for one message operation: a type code, a finished flag, and the affected
 * message, message list or message id. The accessors read and write fields without any checks.
 */
package zyxd.fish.imnewlib.data;

import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.List;

public class IMMsgTaskInfo {
    /**
     * Type codes meant for setType; setType stores any int, so a value outside these three is kept
     * as given.
     */
    public static final int ADD = 1;
    public static final int UPDATE = 2;
    public static final int REMOVE = 3;
    private int type;
    /**
     * False until setFinish(true) is called.
     */
    private boolean isFinish;
    private V2TIMMessage message;
    private List<V2TIMMessage> messageList;
    private String msgId;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isFinish() {
        return isFinish;
    }

    public void setFinish(boolean finish) {
        isFinish = finish;
    }

    public V2TIMMessage getMessage() {
        return message;
    }

    public void setMessage(V2TIMMessage message) {
        this.message = message;
    }

    public List<V2TIMMessage> getMessageList() {
        return messageList;
    }

    public void setMessageList(List<V2TIMMessage> messageList) {
        this.messageList = messageList;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }
}
