/*
 * Turns an HttpResult into RequestBack calls. A null result becomes onFail with a message built
 * from the tag and code 0. A result with code 0 becomes onSuccess with its data. Any other code
 * becomes onFail with the server's message and code. The overloads differ only in the subCode they
 * pass on.
 */
package zyxd.fish.live.request;

import android.app.Activity;

import com.callenia.baselibrary.bean.HttpResult;

public abstract class RequestManagerBack {

    protected static void callback(HttpResult result, RequestBack callback, String tag, Throwable e, Object o) {
        // A null result means no server response. The tips text adds the exception message when
        // there is one: tag "X" with message "timeout" gives "X数据加载失败 error:timeout".
        if (result == null) {
            if (callback != null) {
                String tips = tag + "数据加载失败";
                if (e != null) tips += " error:" + e.getMessage();
                callback.onFail(tips, 0, 0);
            }
        } else {
            // Code 0 is success here. The subCode passed on is always 0 in this overload.
            if (result.getCode() == 0) {
                if (callback != null) {
                    callback.onSuccess(result.getData(), result.getMsg(), result.getCode(), 0);
                }
            } else {
                if (callback != null) {
                    String msg = tag + "数据加载失败:" + result.getMsg();
                    if (e != null) msg += e.getMessage();
                    // onFail receives the server's own message and code.
                    callback.onFail(result.getMsg(), result.getCode(), 0);
                }
            }
        }
    }

    /**
     * type is forwarded as the subCode on all three paths, so one RequestBack can tell which
     * request answered.
     */
    protected static void callback(HttpResult result, RequestBack callback, String tag, Throwable e, Object o, int type) {
        if (result == null) {
            if (callback != null) {
                String tips = tag + "数据加载失败";
                if (e != null) tips += " error:" + e.getMessage();
                callback.onFail(tips, 0, type);
            }
        } else {
            if (result.getCode() == 0) {
                if (callback != null) {
                    callback.onSuccess(result.getData(), result.getMsg(), result.getCode(), type);
                }
            } else {
                if (callback != null) {
                    String msg = tag + "数据加载失败:" + result.getMsg();
                    if (e != null) msg += e.getMessage();
                    callback.onFail(result.getMsg(), result.getCode(), type);
                }
            }
        }
    }

    /**
     * Gives the same results as the first overload; the Activity is not read in the body.
     */
    protected static void callback(Activity mActivity, HttpResult result, RequestBack callback, String tag, Throwable e, Object o) {
        if (result == null) {
            if (callback != null) {
                String tips = tag + "数据加载失败";
                if (e != null) tips += " error:" + e.getMessage();
                callback.onFail(tips, 0, 0);
            }
        } else {
            if (result.getCode() == 0) {
                if (callback != null) {
                    callback.onSuccess(result.getData(), result.getMsg(), result.getCode(), 0);
                }
            } else {
                if (callback != null) {
                    String msg = tag + "数据加载失败:" + result.getMsg();
                    if (e != null) msg += e.getMessage();
                    callback.onFail(result.getMsg(), result.getCode(), 0);
                }
            }
        }
    }
}
