package com.callenia.baselibrary.callback;

/**
 * Callback with an int (a state, code, count or position).
 */
public interface CallbackInt {
    void onBack(int value);
}
