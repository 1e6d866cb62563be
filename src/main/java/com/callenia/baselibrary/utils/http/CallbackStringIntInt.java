/*
 * RequestBack passes it message, result code and request id.
 */
package com.callenia.baselibrary.utils.http;

public interface CallbackStringIntInt {
    void onCallback(String s, int i, int position);
}
