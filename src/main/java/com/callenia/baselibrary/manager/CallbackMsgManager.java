/*
 * Holds one static listener so code without an Activity can push a message to it; messages are
 * dropped while no listener is set.
 */
package com.callenia.baselibrary.manager;

import com.callenia.baselibrary.callback.CallBackObj;

/**
 * 用于单独回调消息，可在不是activity 等情况下使用
 */
public class CallbackMsgManager {

    private static CallBackObj callBackMsg;

    public static void callback(Object msg){
        if (callBackMsg != null){
            callBackMsg.onBack(msg);
        }
    }

    public static void setCallBackMsg(CallBackObj callBack) {
        callBackMsg = callBack;
    }
}
