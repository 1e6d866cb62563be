package com.callenia.baselibrary.callback;

/**
 * Callback with a message and a code.
 */
public interface CallbackStringInt {
    void onBack(String msg, int code);
}
