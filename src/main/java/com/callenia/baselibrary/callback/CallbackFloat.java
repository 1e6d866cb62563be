package com.callenia.baselibrary.callback;

/**
 * Callback with a float (a progress).
 */
public interface CallbackFloat {
    void onBack(float value);
}
