package com.tencent.imsdk.message;

import com.tencent.imsdk.common.IMCallback;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

/** Stand-in for the Tencent IM SDK's inner MessageCenter: hands on to V2TIMMessageManager. */
public class MessageCenter {
    private static final MessageCenter INSTANCE = new MessageCenter();

    protected MessageCenter() {
    }

    public static MessageCenter getInstance() {
        return INSTANCE;
    }

    /** Marks the chat with userID read; the SDK's timestamp bound is not kept (everything is read). */
    public <T> void setC2CMessageRead(String userID, long timestamp, IMCallback<T> callback) {
        V2TIMManager.getMessageManager().markC2CMessageAsRead(userID, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                callback.success(null);
            }

            @Override
            public void onError(int code, String desc) {
                callback.fail(code, desc);
            }
        });
    }
}
