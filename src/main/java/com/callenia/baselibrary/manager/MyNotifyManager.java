/*
 * Holds one static push-message callback; callBackMsg forwards an ImMsgPushInfo only when both the
 * callback and the message are non-null, and otherwise drops it.
 */
package com.callenia.baselibrary.manager;

import com.callenia.baselibrary.bean.ImMsgPushInfo;
import com.callenia.baselibrary.callback.CallBackObj;

/**
 * 消息推送 回调管理
 */
public abstract class MyNotifyManager {
    public static CallBackObj callBackObj;

    public static void setCallBackObj(CallBackObj callBackObj) {
        MyNotifyManager.callBackObj = callBackObj;
    }

    public static void callBackMsg(ImMsgPushInfo msg) {
        if (callBackObj != null && msg != null) {
            callBackObj.onBack(msg);
        }
    }
}
