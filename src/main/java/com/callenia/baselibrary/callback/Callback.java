package com.callenia.baselibrary.callback;

/**
 * Callback with no value: something is done.
 */
public interface Callback {
    void callback();
}
