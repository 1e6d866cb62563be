/*
 * Holds the love-story entry info in one static field shared by all callers. When a copy is held,
 * getData returns it without a request. Otherwise it first tries JSON saved in CacheData when
 * offline, then requests fresh data on a new thread. A successful response replaces the held copy,
 * is saved back to CacheData as JSON and reaches the callback through ZyBaseAgent.HANDLER.
 */
package zyxd.fish.live.ui.activity;

import android.text.TextUtils;

import com.callenia.baselibrary.bean.LoveStoryEnterInfoRespond;
import com.callenia.baselibrary.utils.ZyBaseAgent;
import com.google.gson.Gson;

import zyxd.fish.live.callback.CallBackObj;
import zyxd.fish.live.data.CacheData;
import zyxd.fish.live.request.RequestBack;
import zyxd.fish.live.request.RequestManager;
import zyxd.fish.live.utils.NetUtil;

public class LoveStoryEnterData {

    private static LoveStoryEnterInfoRespond respond;
    private static boolean backFromShareWeb;

    /**
     * 强制请求入口信息，不回调
     */
    public static void init() {
        // Always starts a request, even when a copy is already held.
        startInit(null);
    }

    public static void recycle() {
        backFromShareWeb = false;
        respond = null;
    }

    public static boolean isBackFromShareWeb() {
        return backFromShareWeb;
    }

    public static void setBackFromShareWeb(boolean f) {
        backFromShareWeb = f;
    }

    public static void getData(CallBackObj callBack) {
        // A held copy goes to the callback synchronously and no request is made, so fresh data
        // arrives only through init or after recycle.
        if (respond != null) {
            if (callBack != null) callBack.back(respond);
            return;
        }

        // 没网，尝试取上次存储的数据
        if (!NetUtil.isConnect()) {//取缓存数据
            // When offline with a saved copy, the callback fires at once with it and again later
            // if the request below succeeds; a parse failure is printed and the request still
            // runs.
            String json = CacheData.INSTANCE.getLoveStoryInfo();
            try {
                if (!(TextUtils.isEmpty(json))) {
                    respond = new Gson().fromJson(json, LoveStoryEnterInfoRespond.class);
                    if (callBack != null) callBack.back(respond);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        startInit(callBack);
    }

    public static LoveStoryEnterInfoRespond getData() {
        return respond;
    }

    // 查询情感联盟入口信息
    private static void startInit(CallBackObj callBack) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                request(callBack);
            }
        });
        thread.start();
    }

    private static void request(CallBackObj callBack) {
        RequestManager.getLoveStoryEnterInfo(new RequestBack() {
            @Override
            public void onFail(String msg, int code, int emptyType) {
                super.onFail(msg, code, emptyType);
            }

            @Override
            public void onSuccess(Object obj, String msg, int code, int emptyType) {
                super.onSuccess(obj, msg, code, emptyType);
                // Null or unexpected result types are dropped, and a failure calls nothing, so the
                // callback may never run.
                if (null == obj) {
                    return;
                }
                if (obj instanceof LoveStoryEnterInfoRespond) {
                    respond = (LoveStoryEnterInfoRespond) obj;
                    String json = new Gson().toJson(respond);
                    CacheData.INSTANCE.setLoveStoryInfo(json);//缓存数据
                    // respond and the saved JSON are updated before the callback is posted through
                    // ZyBaseAgent.HANDLER.
                    ZyBaseAgent.HANDLER.post(() -> {
                        if (callBack != null) callBack.back(respond);
                    });
                }

            }
        });
    }

}
