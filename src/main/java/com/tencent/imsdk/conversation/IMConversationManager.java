package com.tencent.imsdk.conversation;

import android.text.TextUtils;

import com.callenia.baselibrary.bean.MsgCustomInfoBean;
import com.callenia.baselibrary.callback.CallbackInt;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Conversation-wide state kept beside the IM SDK: the peers' sex read from their messages, the
 * user a call reminder is for, the moments unread-count listener; and a message's raw content.
 */
public final class IMConversationManager {
    private static final Map<String, Integer> SEX = new ConcurrentHashMap<>();
    private static String videoRemindCallUserId;
    private static CallbackInt dynamicUnReadCallback;

    private IMConversationManager() {
    }

    /** The text of a text message, the payload of a custom one; "" for other messages. */
    public static String getContent(V2TIMMessage message) {
        if (message == null) return "";
        if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT && message.getTextElem() != null) {
            return message.getTextElem().getText();
        }
        if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM && message.getCustomElem() != null
                && message.getCustomElem().getData() != null) {
            return new String(message.getCustomElem().getData());
        }
        return "";
    }

    /** Records each peer's sex from the sender data of the peer's last message. */
    public static void parseSex(List<V2TIMConversation> conversations) {
        if (conversations == null) return;
        for (V2TIMConversation conversation : conversations) {
            V2TIMMessage last = conversation.getLastMessage();
            if (last == null || last.isSelf() || TextUtils.isEmpty(conversation.getUserID())
                    || TextUtils.isEmpty(last.getCloudCustomData())) continue;
            try {
                MsgCustomInfoBean info = new Gson().fromJson(last.getCloudCustomData(), MsgCustomInfoBean.class);
                if (info != null) SEX.put(conversation.getUserID(), info.getSenderSex());
            } catch (RuntimeException ignored) {
            }
        }
    }

    public static void setVideoRemindCallUserId(String userId) {
        videoRemindCallUserId = userId;
    }

    public static void setDynamicUnReadCallback(CallbackInt callback) {
        dynamicUnReadCallback = callback;
    }
}
