package com.callenia.baselibrary.callback;

/**
 * Callback with a long (an id or time).
 */
public interface CallbackLong {
    void onBack(long value);
}
