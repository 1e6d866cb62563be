package com.callenia.baselibrary.callback;

/**
 * Result of an IM page request: payload, message, code and the request's flag.
 */
public interface IMRequestBack {
    void onBack(Object data, String msg, int code, int flag);
}
