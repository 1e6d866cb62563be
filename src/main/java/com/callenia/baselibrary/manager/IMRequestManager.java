/*
 * Relays an IM request result to the single stored IMRequestBack, passing the result object,
 * message, code and flag through unchanged. When no callback is stored, the result is only logged,
 * and only if logging is on.
 */
package com.callenia.baselibrary.manager;

import com.callenia.baselibrary.callback.IMRequestBack;
import com.callenia.baselibrary.utils.ConfigValue;
import com.callenia.baselibrary.utils.LogUtil;

/**
 * 接口请求
 */
public abstract class IMRequestManager {
    private static IMRequestBack mRespondBack;

    //结果回调
    public static void respond(Object respond, String msg, int code, int flag) {
        if (ConfigValue.isOpenLog) {
            LogUtil.logLogic("IMRequestManager_", "IM发起事件请求,返回结果：" + flag);
        }
        // Both log lines depend on ConfigValue.isOpenLog, but the callback runs either way.
        if (mRespondBack != null) {
            if (ConfigValue.isOpenLog) {
                LogUtil.logLogic("IMRequestManager_", "IM发起事件请求,返回结果，回调：" + flag);
                LogUtil.d("IMRequestManager_", "im请求结果回调：" + "respond= " + respond + "-msg= " + msg
                        + "-code= " + code + "-flag= " + flag);
            }
            mRespondBack.onBack(respond, msg, code, flag);
        }

    }

}
