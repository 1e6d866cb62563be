package com.callenia.baselibrary.callback;

/**
 * Callback with an untyped result (may be null).
 */
public interface CallBackObj {
    void onBack(Object value);
}
