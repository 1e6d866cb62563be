/*
 * Fetches recharge info for the cached user with automatic retries, and remembers the returned
 * sort order as h5TryCount. getRechargeData resets both counters and calls startGetRechargeInfo.
 * That method re-posts itself on the shared handler one second after each failure until it gives
 * up, then reports the result, or null, through the callback. destroy makes the next failure end
 * the loop.
 */
package zyxd.fish.live.manager;

import android.os.Handler;

import com.callenia.baselibrary.bean.RechargeInfo;
import com.callenia.baselibrary.utils.LogUtil;
import com.callenia.baselibrary.utils.ZyBaseAgent;

import zyxd.fish.live.callback.CallBackObj;
import zyxd.fish.live.data.CacheData;
import zyxd.fish.live.request.RequestBack;
import zyxd.fish.live.request.RequestManager;

public abstract class RechargeTwoManager {

    private static String TAG = "RechargeTwoManager_";
    /**
     * Stays -1 until a successful response sets it from getSortOrder(), and is reset on every
     * getRechargeData call.
     */
    private static int h5TryCount = -1;
    private static int tryRechargeCount = 0;//重试次数

    public static int getH5TryCount() {
        return h5TryCount;
    }

    public static void getRechargeData(final CallBackObj callBackObj, final int payDialog, final int popType) {
        h5TryCount = -1;
        tryRechargeCount = 0;
        startGetRechargeInfo(callBackObj, CacheData.INSTANCE.getMUserId(), payDialog, popType);
    }

    private static void startGetRechargeInfo(final CallBackObj callBackObj, final long userId, final int payDialog, final int popType) {
        // The counter is incremented before sending, so the first attempt is 1. Failures on
        // attempts 1 to 5 retry, and the sixth failure calls back with null, giving at most six
        // requests.
        tryRechargeCount++;
        RequestManager.requestRechargeInfo(userId, null, payDialog, new RequestBack() {
            @Override
            public void onFail(String msg, int code, int requestType) {
                super.onFail(msg, code, requestType);
                if (tryRechargeCount > 5) {
                    if (callBackObj != null) {
                        callBackObj.back(null);
                    }
                } else {
                    Handler handler = ZyBaseAgent.HANDLER;
                    handler.postDelayed(() -> startGetRechargeInfo(callBackObj, userId, payDialog, popType), 1000);
                }
            }

            @Override
            public void onSuccess(Object o, String msg, int code, int requestType) {
                super.onSuccess(o, msg, code, requestType);
                RechargeInfo rechargeInfo = (RechargeInfo) o;
                LogUtil.logLogic(TAG, "微信支付 重试次数：" + rechargeInfo.getSortOrder());
                h5TryCount = rechargeInfo.getSortOrder();
                if (callBackObj != null) {
                    callBackObj.back(o);
                }
            }
        });
    }

    public static void destroy() {
        // Pushing the count above 5 makes the next onFail stop retrying; a retry that is already
        // posted still sends one request.
        tryRechargeCount = 10;
    }
}
