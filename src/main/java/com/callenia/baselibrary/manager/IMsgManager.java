/*
 * Holds one static message callback; callBackMsg forwards any object, null included, and drops the
 * message when no callback is set.
 */
package com.callenia.baselibrary.manager;

import com.callenia.baselibrary.callback.CallBackObj;

/**
 * IMsg 回调管理
 */
public abstract class IMsgManager {

    public static CallBackObj callBackObj;

    public static void setCallBackObj(CallBackObj callback) {
        IMsgManager.callBackObj = callback;
    }

    public static void callBackMsg(Object msg) {
        if (callBackObj != null) callBackObj.onBack(msg);
    }
}
