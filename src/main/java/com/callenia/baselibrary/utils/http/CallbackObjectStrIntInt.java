/*
 * RequestBack passes it data (null on failure), message, code and id.
 */
package com.callenia.baselibrary.utils.http;

public interface CallbackObjectStrIntInt {
    void onCallback(Object o, String s, int i, int id);
}
