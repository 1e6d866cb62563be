/*
 * Declares an abstract type with one static setCallback method that takes a CallbackMessage and
 * does nothing.
 */
package com.callenia.baselibrary.manager;

import com.callenia.baselibrary.callback.CallbackMessage;

/**
 * 消息监听管理类
 */
public abstract class ConversationUpdateCallback {

    public static void setCallback(CallbackMessage callbackMsg) {
    }

}
