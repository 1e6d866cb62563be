/*
 * Result contract: success carries data, message, code and id, and failure omits data.
 */
package com.callenia.baselibrary.utils.http;

public interface RequestCallback {
    void onSuccess(Object data, String msg, int code, int id);

    void onFail(String msg, int code, int id);
}
