package com.tencent.imsdk.conversation;

import com.tencent.imsdk.common.IMCallback;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversationOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Tencent IM SDK's inner ConversationManager: hands on to V2TIMConversationManager. */
public class ConversationManager {
    private static final ConversationManager INSTANCE = new ConversationManager();

    public static ConversationManager getInstance() {
        return INSTANCE;
    }

    private static <T> V2TIMCallback done(IMCallback<T> callback) {
        return new V2TIMCallback() {
            @Override
            public void onSuccess() {
                callback.success(null);
            }

            @Override
            public void onError(int code, String desc) {
                callback.fail(code, desc);
            }
        };
    }

    public <T> void clearUnreadMessage(boolean clearC2C, boolean clearGroup, IMCallback<T> callback) {
        String which = clearC2C && clearGroup ? "" : clearC2C ? "c2c" : clearGroup ? "group" : null;
        if (which == null) callback.success(null);
        else V2TIMManager.getConversationManager().cleanConversationUnreadMessageCount(which, 0, 0, done(callback));
    }

    public <T> void deleteConversationList(List<ConversationKey> keys, boolean clearMessages, IMCallback<T> callback) {
        List<String> ids = new ArrayList<>();
        for (ConversationKey k : keys) ids.add((k.getConversationType() == 2 ? "group_" : "c2c_") + k.getConversationID());
        V2TIMManager.getConversationManager().deleteConversationList(ids, clearMessages, new V2TIMValueCallback<List<V2TIMConversationOperationResult>>() {
            @Override
            public void onSuccess(List<V2TIMConversationOperationResult> results) {
                callback.success(null);
            }

            @Override
            public void onError(int code, String desc) {
                callback.fail(code, desc);
            }
        });
    }
}
