// Stand-in for TUIKit TUIChat's MessageInfo: one chat message for the chat list, wrapping its
// V2TIMMessage (filled by ChatMessageInfoUtil).
package com.tencent.qcloud.tuikit.tuichat.bean;

import com.tencent.imsdk.v2.V2TIMMessage;

public class MessageInfo {
    public static final int MSG_TYPE_TEXT = 0;
    public static final int MSG_TYPE_IMAGE = 32;
    public static final int MSG_TYPE_AUDIO = 48;
    public static final int MSG_TYPE_VIDEO = 64;
    public static final int MSG_TYPE_CUSTOM = 128;
    public static final int MSG_TYPE_TIPS = 256;
    public static final int MSG_STATUS_SENDING = 1;
    public static final int MSG_STATUS_SEND_SUCCESS = 2;
    public static final int MSG_STATUS_SEND_FAIL = 3;
    public static final int MSG_STATUS_REVOKE = 275;

    public V2TIMMessage timMessage;
    public Object extra;
    public String dataPath;
    public int status;
    public int msgType;
    public boolean self;
    public boolean group;
    public boolean read;
    public String fromUser;
    public String userId;
    public String groupNameCard;
    public String content;
    public String imgpath;
    public String datetime;

    public V2TIMMessage getTimMessage() {
        return timMessage;
    }

    public int getElemType() {
        return timMessage == null ? 0 : timMessage.getElemType();
    }

    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public String getDataPath() {
        return dataPath;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getMsgType() {
        return msgType;
    }

    public boolean isSelf() {
        return self;
    }

    public boolean isGroup() {
        return group;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public String getFromUser() {
        return fromUser;
    }

    public String getUserId() {
        return userId;
    }

    public String getGroupNameCard() {
        return groupNameCard;
    }

    public String getContent() {
        return content;
    }

    public String getImgpath() {
        return imgpath;
    }

    public String getDatetime() {
        return datetime;
    }
}
