package com.callenia.baselibrary.callback;

/**
 * Callback with a text (may be null).
 */
public interface CallbackString {
    void onBack(String value);
}
