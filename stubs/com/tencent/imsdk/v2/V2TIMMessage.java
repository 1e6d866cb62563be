package com.tencent.imsdk.v2;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the Tencent IM SDK's V2TIMMessage: one message, kept in memory on this device. What
 * depends on the viewer (isSelf, getUserID, isRead) is read against the user logged in now.
 */
public class V2TIMMessage implements Serializable {
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;
    public static final int V2TIM_ELEM_TYPE_SOUND = 4;
    /** The app's name for the sound element. */
    public static final int V2TIM_ELEM_TYPE_VOICE = V2TIM_ELEM_TYPE_SOUND;
    public static final int V2TIM_ELEM_TYPE_VIDEO = 5;
    public static final int V2TIM_ELEM_TYPE_GROUP_TIPS = 9;

    public static final int V2TIM_MSG_STATUS_SENDING = 1;
    public static final int V2TIM_MSG_STATUS_SEND_SUCC = 2;
    public static final int V2TIM_MSG_STATUS_SEND_FAIL = 3;
    public static final int V2TIM_MSG_STATUS_LOCAL_REVOKED = 6;

    public static final int V2TIM_PRIORITY_NORMAL = 2;

    /** Order of storing on this device; later messages have larger values. */
    long seq;
    public long getSeq() { return seq; }
    /** The message's random number, drawn when it is made. */
    final long random = (long) (Math.random() * 0xFFFFFFFFL);
    public long getRandom() { return random; }
    String msgID;
    long timestamp;
    String sender;
    /** The c2c receiver. */
    String receiver;
    String groupID;
    int status;
    int elemType;
    V2TIMElem elem;
    String cloudCustomData;
    String localCustomData;
    int localCustomInt;
    boolean excludedFromLastMessage;
    V2TIMOfflinePushInfo offlinePushInfo;
    /** The group members this message @-mentions. */
    java.util.List<String> atUserList;
    /** Users who have read this message. */
    final Set<String> readBy = new HashSet<>();

    public String getMsgID() {
        return msgID;
    }

    /** Seconds since the epoch, set when the message is stored. */
    public long getTimestamp() {
        return timestamp;
    }

    public String getSender() {
        return sender;
    }

    /** The sender's nickname and face as the sender set them; empty, as the SDK gives them, for one who set none. */
    public String getNickName() {
        String nick = V2TIMManager.getInstance().profile(sender).nickName;
        return nick == null ? "" : nick;
    }

    public String getFaceUrl() {
        String face = V2TIMManager.getInstance().profile(sender).faceUrl;
        return face == null ? "" : face;
    }

    /** The other user of a c2c message, null for a group message. */
    public String getUserID() {
        if (groupID != null) return null;
        return isSelf() ? receiver : sender;
    }

    public String getGroupID() {
        return groupID;
    }

    public boolean isSelf() {
        return sender != null && sender.equals(V2TIMManager.getInstance().getLoginUser());
    }

    public boolean isRead() {
        return isSelf() || readBy.contains(V2TIMManager.getInstance().getLoginUser());
    }

    public boolean isPeerRead() {
        return receiver != null && readBy.contains(receiver);
    }

    public int getStatus() {
        return status;
    }

    public int getElemType() {
        return elemType;
    }

    public V2TIMTextElem getTextElem() {
        return elem instanceof V2TIMTextElem ? (V2TIMTextElem) elem : null;
    }

    public V2TIMCustomElem getCustomElem() {
        return elem instanceof V2TIMCustomElem ? (V2TIMCustomElem) elem : null;
    }

    public V2TIMImageElem getImageElem() {
        return elem instanceof V2TIMImageElem ? (V2TIMImageElem) elem : null;
    }

    public V2TIMSoundElem getSoundElem() {
        return elem instanceof V2TIMSoundElem ? (V2TIMSoundElem) elem : null;
    }

    public V2TIMVideoElem getVideoElem() {
        return elem instanceof V2TIMVideoElem ? (V2TIMVideoElem) elem : null;
    }

    public String getCloudCustomData() {
        return cloudCustomData;
    }

    public void setCloudCustomData(String data) {
        cloudCustomData = data;
    }

    public String getLocalCustomData() {
        return localCustomData;
    }

    public void setLocalCustomData(String data) {
        localCustomData = data;
    }

    public int getLocalCustomInt() {
        return localCustomInt;
    }

    public void setLocalCustomInt(int value) {
        localCustomInt = value;
    }

    /** Marks a message that is not to stand as its conversation's last message. */
    public void setExcludedFromLastMessage(boolean excluded) {
        excludedFromLastMessage = excluded;
    }

    public V2TIMOfflinePushInfo getOfflinePushInfo() {
        return offlinePushInfo;
    }
}
