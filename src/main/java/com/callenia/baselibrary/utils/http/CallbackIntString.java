/*
 * Callback taking an int and a string, in that order.
 */
package com.callenia.baselibrary.utils.http;

public interface CallbackIntString {
    void onCallback(int i, String s);
}
