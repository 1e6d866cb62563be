/*
 * Marks one-to-one (C2C) chats or all conversations as read through the IM SDK's message and
 * conversation managers. Each request is wrapped twice: a V2TIMCallback that logs the outcome,
 * inside an IMCallback that the SDK managers accept.
 */
package com.tencent.imsdk.message;

import android.text.TextUtils;

import com.callenia.baselibrary.utils.LogUtil;
import com.tencent.imsdk.common.IMCallback;
import com.tencent.imsdk.conversation.ConversationManager;
import com.tencent.imsdk.v2.V2TIMCallback;

import zyxd.fish.live.callback.CallbackString;

public class IMMessageUtil {
    /**
     * Returns without any SDK call or log when id is null or empty.
     */
    public static void setRead(String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        LogUtil.logLogic("IMMessageUtil", "设置消息已读状态 开始：" + id);
        // Uses the shared MessageCenter singleton, so the request goes through whatever state that
        // instance holds.
        MessageCenter.getInstance().setC2CMessageRead(id, 0L, getIMCallback(id, null));
    }

    public static void setAllRead() {
        // Passes an empty id to the callback, so both the success and failure logs end in an empty
        // id suffix.
        ConversationManager.getInstance().clearUnreadMessage(true, true, getIMCallback("", null));
    }

    /**
     * Builds a listener that logs failures with code, description and id. On success it logs twice
     * and then forwards the id to callback when one is given. Both callers in this class pass
     * null, so on success only the logs run.
     */
    private static V2TIMCallback getCallback(final String id, final CallbackString callback) {
        return new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                LogUtil.logLogic("IMMessageUtil", "设置消息已读状态 失败：" + code + " " + desc + "_" + id);
            }

            @Override
            public void onSuccess() {
                LogUtil.logLogic("IMMessageUtil", "当前接收到系统小秘书的消息啊啊啊啊 设置消息已读状态 成功:" + id);
                LogUtil.logLogic("IMMessageUtil", "设置消息已读状态 更新会话消息 成功:" + id);
                if (callback != null) {
                    callback.onCallback(id);
                }
            }
        };

    }

    /**
     * Wraps the listener from getCallback in an empty anonymous IMCallback subclass, so any result
     * handling comes from IMCallback's own methods.
     */
    private static IMCallback<V2TIMCallback> getIMCallback(final String id, final CallbackString callback) {
        return new IMCallback<V2TIMCallback>(getCallback(id, callback)) {
        };

    }

}
