/*
 * Routes RequestCallback results to the single listener type chosen by the constructor. Each
 * constructor sets at most one field, and dispatch checks them in a fixed order, so at most one
 * listener fires per result. With the no-argument constructor, results are dropped. Failures with
 * code 2 or 7 are only logged and never reach any listener, while every success is forwarded.
 */
package com.callenia.baselibrary.utils.http;

import com.callenia.baselibrary.utils.ConfigValue;
import com.callenia.baselibrary.utils.LogUtil;

public class RequestBack implements RequestCallback {
    private final String TAG = "RequestBack_";

    private CallbackIntString callbackStrInt;
    private CallbackObjectStrIntInt callbackObjStrIntInt;
    private CallbackStringIntInt callbackStrIntInt;

    public RequestBack() {

    }

    public RequestBack(CallbackIntString callbackStrInt) {
        this.callbackStrInt = callbackStrInt;
    }

    public RequestBack(CallbackObjectStrIntInt callbackObjStrIntInt) {
        this.callbackObjStrIntInt = callbackObjStrIntInt;
    }

    public RequestBack(CallbackStringIntInt callbackStrIntInt) {
        this.callbackStrIntInt = callbackStrIntInt;
    }

    @Override
    public void onFail(String msg, int code, int id) {
        if (ConfigValue.isOpenLog) {
            LogUtil.d(TAG, "当前登录返回信息:" + code + " msg:" + msg);
        }
        // Codes 2 and 7 end here after the optional log line, so callers are never told about
        // them.
        if (code == 2 || code == 7) {
            return;
        }
        if (callbackStrInt != null) {
            callbackStrInt.onCallback(code, msg);
        } else if (callbackStrIntInt != null) {
            callbackStrIntInt.onCallback(msg, code, id);
        } else if (callbackObjStrIntInt != null) {
            // A failure has no payload, so the object-style listener receives null data.
            callbackObjStrIntInt.onCallback(null, msg, code, id);
        }
    }

    @Override
    public void onSuccess(Object data, String msg, int code, int id) {
        if (callbackStrInt != null) {
            // The int-string form receives only the code and message; data and id are dropped.
            callbackStrInt.onCallback(code, msg);
        } else if (callbackStrIntInt != null) {
            callbackStrIntInt.onCallback(msg, code, id);
        } else if (callbackObjStrIntInt != null) {
            callbackObjStrIntInt.onCallback(data, msg, code, id);
        }
    }
}
