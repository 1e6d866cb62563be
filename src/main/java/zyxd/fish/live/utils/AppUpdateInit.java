/*
 * Fetches app version info and keeps it in a static field for later callers.
 * getCheckVersion(callback) answers from that field when it is set and otherwise starts a fetch.
 * updateCheckVersion clears the field and refetches with no callback. init does nothing while the
 * user id is 0; otherwise it runs the request chain on a new thread, and a fetched VersionInfo
 * replaces the stored one.
 */
package zyxd.fish.live.utils;

import com.callenia.baselibrary.bean.VersionInfo;
import com.callenia.baselibrary.callback.CallBackObj;
import com.callenia.baselibrary.utils.AppUtils;

import zyxd.fish.live.request.RequestBack;
import zyxd.fish.live.request.RequestManager;

public class AppUpdateInit {

    private static AppUpdateInit ourInstance;

    private static final String TAG = "AppUpdateInit_";

    /**
     * Null until a fetch returns a VersionInfo. getCheckVersion() reads it without making a
     * request.
     */
    private static VersionInfo versionInfo = null;// 版本信息

    public static void updateCheckVersion() {
        versionInfo = null;
        init(null);
    }

    public static VersionInfo getCheckVersion() {
        return versionInfo;
    }

    public static void getCheckVersion(final CallBackObj callBackObj) {

        if (versionInfo != null) {
            if (callBackObj != null) {
                callBackObj.onBack(versionInfo);
            }
            return;
        }

        init(callBackObj);
    }

    public static void init(CallBackObj callBackObj) {
        // No request is made while the user id is 0, and a supplied callback is then never called.
        if (AppUtils.getUserId() == 0) {
            return;
        }

        new Thread(() -> {
            // Each fetch chain keeps its own retry count, so a concurrent init does not affect
            // a chain already retrying.
            startInit(callBackObj, 0);
        }).start();
    }

    // 获取版本信息，失败时重试
    private static void startInit(final CallBackObj callback, final int attempt) {

        // Failed requests are retried at once, with no delay. Attempts 0 through 6 are tried, and
        // after the seventh failure the callback receives null.
        RequestManager.getVersionInfo(new RequestBack() {
            @Override
            public void onFail(String msg, int code, int apiError) {
                super.onFail(msg, code, apiError);

                if (attempt > 5) {
                    if (callback != null) {
                        callback.onBack(null);
                    }
                    return;
                }
                startInit(callback, attempt + 1);
            }

            @Override
            public void onSuccess(Object t, String msg, int code, int apiError) {
                super.onSuccess(t, msg, code, apiError);
                if (t == null) {
                    if (callback != null) {
                        callback.onBack(null);
                    }
                    return;
                }

                // A non-null result of another type leaves the stored value unchanged and does not
                // call the callback.
                if (t instanceof VersionInfo) {
                    versionInfo = (VersionInfo) t;

                    if (callback != null) {
                        callback.onBack(t);
                    }
                }

            }
        });
    }

}
