// Stand-in for TUIKit TUIChat's ChatMessageInfoUtil: builds outgoing messages with the IM SDK's
// message manager and turns V2TIMMessages into MessageInfos for the chat list.
package com.tencent.qcloud.tuikit.tuichat.util;

import android.net.Uri;

import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo;

import java.util.ArrayList;
import java.util.List;

public class ChatMessageInfoUtil {
    public static MessageInfo buildTextMessage(String text) {
        MessageInfo info = outgoing(V2TIMManager.getMessageManager().createTextMessage(text), MessageInfo.MSG_TYPE_TEXT);
        info.extra = text;
        info.content = text;
        return info;
    }

    public static MessageInfo buildImageMessage(Uri uri, boolean compressed) {
        String path = "file".equals(uri.getScheme()) || uri.getScheme() == null ? uri.getPath() : uri.toString();
        MessageInfo info = outgoing(V2TIMManager.getMessageManager().createImageMessage(path), MessageInfo.MSG_TYPE_IMAGE);
        info.dataPath = path;
        info.extra = "[图片]";
        return info;
    }

    public static MessageInfo buildCustomMessage(String data, String description, byte[] extension) {
        V2TIMMessage message = V2TIMManager.getMessageManager().createCustomMessage(data.getBytes());
        MessageInfo info = outgoing(message, MessageInfo.MSG_TYPE_CUSTOM);
        info.extra = description;
        info.content = data;
        return info;
    }

    private static MessageInfo outgoing(V2TIMMessage message, int type) {
        MessageInfo info = new MessageInfo();
        info.timMessage = message;
        info.msgType = type;
        info.self = true;
        info.read = true;
        info.status = MessageInfo.MSG_STATUS_SENDING;
        info.fromUser = V2TIMManager.getInstance().getLoginUser();
        return info;
    }

    public static MessageInfo convertTIMMessage2MessageInfo(V2TIMMessage msg) {
        if (msg == null) return null;
        MessageInfo info = new MessageInfo();
        info.timMessage = msg;
        info.self = msg.isSelf();
        info.read = msg.isSelf() || msg.isRead();
        info.fromUser = msg.getSender();
        info.userId = msg.getUserID();
        info.group = msg.getGroupID() != null && !msg.getGroupID().isEmpty();
        info.groupNameCard = msg.getNickName();
        switch (msg.getStatus()) {
            case V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL:
                info.status = MessageInfo.MSG_STATUS_SEND_FAIL;
                break;
            case V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED:
                info.status = MessageInfo.MSG_STATUS_REVOKE;
                break;
            case V2TIMMessage.V2TIM_MSG_STATUS_SENDING:
                info.status = MessageInfo.MSG_STATUS_SENDING;
                break;
            default:
                info.status = MessageInfo.MSG_STATUS_SEND_SUCCESS;
        }
        switch (msg.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                info.msgType = MessageInfo.MSG_TYPE_TEXT;
                info.content = msg.getTextElem().getText();
                info.extra = info.content;
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                info.msgType = MessageInfo.MSG_TYPE_IMAGE;
                info.extra = "[图片]";
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND:
                info.msgType = MessageInfo.MSG_TYPE_AUDIO;
                info.extra = "[语音]";
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO:
                info.msgType = MessageInfo.MSG_TYPE_VIDEO;
                info.extra = "[视频]";
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                V2TIMCustomElem custom = msg.getCustomElem();
                info.msgType = MessageInfo.MSG_TYPE_CUSTOM;
                info.content = custom.getData() == null ? null : new String(custom.getData());
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_GROUP_TIPS:
                info.msgType = MessageInfo.MSG_TYPE_TIPS;
                break;
            default:
                return null;
        }
        return info;
    }

    public static List<MessageInfo> convertTIMMessages2MessageInfos(List<V2TIMMessage> messages) {
        List<MessageInfo> list = new ArrayList<>();
        if (messages == null) return list;
        for (V2TIMMessage msg : messages) {
            MessageInfo info = convertTIMMessage2MessageInfo(msg);
            if (info != null) list.add(info);
        }
        return list;
    }
}
