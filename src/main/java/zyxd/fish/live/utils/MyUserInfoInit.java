/*
 * Static holder for the current user's info and for a listener that is told whether that info has
 * a task reward pending. recycle() drops both references.
 */
package zyxd.fish.live.utils;

import com.callenia.baselibrary.bean.UserInfo;
import com.callenia.baselibrary.callback.CallbackBoolean;
import com.callenia.baselibrary.utils.http.RequestCallback;

public class MyUserInfoInit {
    public static final int INIT_FAIL = 0;
    public static final int INIT_SUCCESS = 1;
    private static final String TAG = "MyUserInfoInit_";
    public static UserInfo info;
    private static long startTime = 0;
    private static CallbackBoolean showUnReadCallback;

    public MyUserInfoInit() {
    }

    public static void recycle() {
        info = null;
        showUnReadCallback = null;
    }

    public static UserInfo getInfo() {
        return info;
    }

    public static void updateHomeConfig(RequestCallback callback) {

    }

    private static void startInitHomeConfig(RequestCallback callback) {

    }

    public static void setShowUnReadCallback(CallbackBoolean callback) {
        showUnReadCallback = callback;
    }

    /**
     * Does nothing when info is null. Otherwise it passes info.isHaveTaskReward() to the listener
     * if one is set, so info and the listener must be set before this call has any effect.
     */
    public static void initShowUnRead() {
        if (info == null) {
            return;
        }
        boolean show = info.isHaveTaskReward();
        if (showUnReadCallback != null) {
            showUnReadCallback.onBack(show);
        }
    }
}
