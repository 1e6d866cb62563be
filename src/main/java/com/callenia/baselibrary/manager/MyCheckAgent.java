/*
 * Gets a risk-control token from the HTProtect SDK for a business id and hands it to a
 * CallbackString. initOk records whether the SDK's init callback last reported code 200. When
 * initOk is true, getData fetches at once on a new thread. Otherwise it goes through resInit,
 * which fetches either from a successful init callback or, if init has not succeeded within 3
 * seconds, from a background thread anyway. When ConfigValue.isCheckServer() is true, init does
 * nothing and getData answers with an empty string.
 */
package com.callenia.baselibrary.manager;

import android.util.Log;

import com.callenia.baselibrary.callback.CallbackString;
import com.callenia.baselibrary.utils.ConfigValue;
import com.callenia.baselibrary.utils.KBaseAgent;
import com.callenia.baselibrary.utils.LogUtil;
import com.callenia.baselibrary.utils.NetWorkUtil;
import com.callenia.baselibrary.utils.ZyBaseAgent;
import com.netease.htprotect.HTProtect;
import com.netease.htprotect.callback.HTPCallback;

public class MyCheckAgent {
    /**
     * Written by both init callbacks and by recycle. Read by getData and by the resInit timeout.
     */
    private boolean initOk;
    private static final String TAG = "MyCheckAgent_";

    private static MyCheckAgent ourInstance;

    private MyCheckAgent() {
    }

    public static MyCheckAgent getInstance() {
        if (ourInstance == null) {
            synchronized (MyCheckAgent.class) {
                ourInstance = new MyCheckAgent();
            }
        }
        return ourInstance;
    }

    public void recycle() {
        initOk = false;
    }

    public void init() {
        // Skipped in check-server mode or without a network connection; the outcome is kept only
        // in initOk, with no caller callback.
        if (ConfigValue.isCheckServer()) {
            return;
        }
        if (!NetWorkUtil.isNetworkConnected(KBaseAgent.Companion.getContext().getApplicationContext())) {
            LogUtil.print("月光明媚 no net");
            return;
        }
        initData((code, msg) -> {
            Log.e("风控sdk", "Init, code = " + code + " msg = " + msg);
            LogUtil.logLogic(TAG + "Init, code = " + code + " msg = " + msg);
            LogUtil.print("月光明媚 o");
            if (code == 200) {
                initOk = true;
                LogUtil.print("月光明媚 o1");
                LogUtil.logLogic(TAG + "初始化成功！");
            } else {
                initOk = false;
                LogUtil.print("月光明媚 o2");
            }
        });
    }

    private void resInit(CallbackString callbackString, String businessId) {
        // On code 200 it calls getData again, which now sees initOk true and starts the fetch
        // thread.
        HTPCallback callback = (code, msg) -> {
            LogUtil.print("月光明媚 p1");
            LogUtil.logLogic(TAG + "ResInit, code = " + code + " msg = " + msg);
            if (code == 200) {
                initOk = true;
                LogUtil.print("月光明媚 p2");
                getData(callbackString, businessId);
            } else {
                initOk = false;
                LogUtil.print("月光明媚 p3");
            }
        };
        // Fallback after 3000 ms: if init has not succeeded by then, the token is fetched anyway
        // on a new thread.
        ZyBaseAgent.HANDLER.postDelayed(() -> {
            if (!initOk) {
                new Thread(() -> {
                    LogUtil.print("月光明媚 p4");
                    startGetData(callbackString, businessId);
                }).start();
            }
        }, 3000);
        // Init starts after the timeout is posted.
        initData(callback);
    }

    private void initData(HTPCallback callback) {
        HTProtect.init(KBaseAgent.Companion.getApplication().getApplicationContext(),
                "YOUR_HTPROTECT_APP_ID",
                callback, null);
    }


    /**
     * 获取数据
     */
    public void getData(CallbackString callbackString, String businessId) {
        if (ConfigValue.isCheckServer()) {
            //当前环境 不需要获取数据
            if (callbackString != null) {
                callbackString.onBack("");
            }
            return;
        }
        // With no callback there is nowhere to deliver a token, so nothing is started.
        if (callbackString == null) {
            return;
        }
        if (!initOk) {
            resInit(callbackString, businessId);
            return;
        }

        new Thread(() -> {
            LogUtil.logLogic(TAG + "Get data");
            startGetData(callbackString, businessId);
        }).start();
    }

    final void startGetData(CallbackString callbackString, String businessId) {
        long start = System.currentTimeMillis();
        // getToken is called synchronously, which is why both callers run this on a new Thread.
        // The callback is therefore invoked on that background thread.
        String token = HTProtect.getToken(3000, businessId).token;
        LogUtil.print("易盾获取耗时：" + (System.currentTimeMillis() - start));
        LogUtil.print("易盾获取耗时：" + token);
        LogUtil.print("月光明媚 result:" + token);
        if (callbackString != null) {
            callbackString.onBack(token);
        }
    }

}
