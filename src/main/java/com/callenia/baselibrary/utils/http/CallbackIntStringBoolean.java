/*
 * Callback taking an int, a string and a boxed, nullable Boolean.
 */
package com.callenia.baselibrary.utils.http;

public interface CallbackIntStringBoolean {
    void onCallback(int i, String s, Boolean b);
}
