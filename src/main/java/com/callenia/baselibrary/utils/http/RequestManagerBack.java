/*
 * Turns a parsed HttpResult, or its absence, into RequestBack calls. A null result means nothing
 * was parsed, so onFail gets the path, a failure text, any throwable message and code 0. A result
 * code of 0 is success and forwards data and message. Any other code goes to onFail with the
 * server's message and code, and an ErrorCodeEvent is then posted on the default EventBus. The
 * overloads share this flow, and only the second forwards a caller-supplied id instead of 0.
 */
package com.callenia.baselibrary.utils.http;

import android.app.Activity;

import com.callenia.baselibrary.bean.HttpResult;
import com.callenia.baselibrary.event.ErrorCodeEvent;

import org.greenrobot.eventbus.EventBus;

public class RequestManagerBack {

    /**
     * Example: path1 "user/info" with a throwable whose message is "timeout" gives
     * "user/info数据加载失败 error:timeout" and code 0.
     */
    protected static void callback(HttpResult result, RequestBack get, String path1, Throwable t, Object params) {
        if (result == null) {
            if (get != null) {
                String str = path1 + "数据加载失败";
                if (t != null) {
                    // A throwable with a null message appends the text "null" through string
                    // concatenation.
                    str += " error:" + t.getMessage();
                }
                // Code 0 is passed here even though 0 also means success, so listeners tell the
                // two apart by which method is called, not by the code.
                get.onFail(str, 0, 0);
            }
        } else {
            if (result.getCode() == 0) {
                if (get != null) {
                    get.onSuccess(result.getData(), result.getMsg(), result.getCode(), 0);
                }
            } else {
                if (get != null) {
                    String str = path1 + "数据加载失败" + ":" + result.getMsg();
                    if (t != null && t.getMessage() != null) {
                    }
                    // The listener receives the raw server message, not the path-prefixed text.
                    get.onFail(result.getMsg(), result.getCode(), 0);
                    // Posted after onFail and only when a callback exists. It is posted even for
                    // codes 2 and 7, which RequestBack suppresses, so app-wide handlers still see
                    // them.
                    EventBus.getDefault().post(new ErrorCodeEvent(result.getCode(), result.getMsg()));
                }
            }
        }
    }

    /**
     * Same flow as the first overload, but the caller's id is reported in every callback.
     */
    protected static void callback(HttpResult result, RequestBack get, String path1, Throwable t, Object params, int id) {
        if (result == null) {
            if (get != null) {
                String str = path1 + "数据加载失败";
                if (t != null) {
                    str += " error:" + t.getMessage();
                }
                get.onFail(str, 0, id);
            }
        } else {
            if (result.getCode() == 0) {
                if (get != null) {
                    get.onSuccess(result.getData(), result.getMsg(), result.getCode(), id);
                }
            } else {
                if (get != null) {
                    String str = path1 + "数据加载失败" + ":" + result.getMsg();
                    if (t != null && t.getMessage() != null) {
                    }
                    get.onFail(result.getMsg(), result.getCode(), id);
                    EventBus.getDefault().post(new ErrorCodeEvent(result.getCode(), result.getMsg()));
                }
            }
        }
    }

    /**
     * Same flow as the first overload, with id always 0.
     */
    protected static void callback(Activity activity, HttpResult result, RequestBack get, String path1, Throwable t, Object params) {
        if (result == null) {
            if (get != null) {
                String str = path1 + "数据加载失败";
                if (t != null) {
                    str += " error:" + t.getMessage();
                }
                get.onFail(str, 0, 0);
            }
        } else {
            if (result.getCode() == 0) {
                if (get != null) {
                    get.onSuccess(result.getData(), result.getMsg(), result.getCode(), 0);
                }
            } else {
                if (get != null) {
                    String str = path1 + "数据加载失败" + ":" + result.getMsg();
                    if (t != null && t.getMessage() != null) {
                    }
                    get.onFail(result.getMsg(), result.getCode(), 0);
                    EventBus.getDefault().post(new ErrorCodeEvent(result.getCode(), result.getMsg()));
                }
            }
        }
    }
}
