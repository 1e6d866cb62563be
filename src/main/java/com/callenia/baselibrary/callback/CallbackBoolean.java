package com.callenia.baselibrary.callback;

/**
 * Callback with a yes/no answer.
 */
public interface CallbackBoolean {
    void onBack(boolean value);
}
