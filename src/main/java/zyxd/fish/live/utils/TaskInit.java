/*
 * Requests daily-sign task data through the home page presenter, stores it as JSON in CacheData3,
 * and reads it back for callers. The success handler passes the response to DailySignHelper,
 * caches the video gift pack and re-comeback info when they apply, caches the whole response, and
 * reports INIT_SUCCESS. Other results report INIT_FAIL. The getters parse the cached JSON with
 * Gson and return null when nothing is stored or parsing fails, so they return data only after a
 * successful response has been cached.
 */
package zyxd.fish.live.utils;

import android.text.TextUtils;

import com.callenia.baselibrary.bean.ReComebackInfo;
import com.callenia.baselibrary.bean.SignInfo;
import com.callenia.baselibrary.bean.TaskResponds;
import com.callenia.baselibrary.bean.VideoGiftPackInfo;
import com.callenia.baselibrary.callback.CallbackInt;
import com.callenia.baselibrary.utils.CacheData3;
import com.callenia.baselibrary.utils.RequestDataBack;
import com.google.gson.Gson;

import zyxd.fish.live.data.HomePageData;
import zyxd.fish.live.manager.DailySignHelper;
import zyxd.fish.live.ui.activity.HomePagePresenter;

public class TaskInit {
    public static final int INIT_SUCCESS = 1;
    public static final int INIT_FAIL = 0;

    public void init() {
        startInitConfig(null);
    }

    public void init(CallbackInt callback) {
        startInitConfig(callback);
    }


    private void startInitConfig(CallbackInt callback) {
        HomePagePresenter pre = HomePageData.getPresenter();
        // Without a presenter no request is made and the callback is never called, with neither
        // success nor failure.
        if (pre == null) {
            return;
        }

        pre.requestDailySign(new RequestDataBack() {
            @Override
            public void onSuccess(Object data, String code, String msg, int reqCode, Integer dayNum, Object tag, int dataCode) {
                // Any data that is not a TaskResponds counts as a failure.
                if (data instanceof TaskResponds) {
                    TaskResponds info = (TaskResponds) data;
                    DailySignHelper helper = HomePageData.getDailySign();
                    if (helper != null) {
                        helper.setDataList(info);
                    }
                    VideoGiftPackInfo giftPackInfo = info.getVideoGiftPack();
                    // Written only when the pack is available. When it is not, this call leaves
                    // any earlier entry in place.
                    if (giftPackInfo != null) {
                        if (giftPackInfo.getAvailable()) {
                            //不为空保存视频钻石礼包
                            String json = new Gson().toJson(giftPackInfo);
                            CacheData3.INSTANCE.setNewcomerGiftInfo(json);
                        }
                    }
                    boolean isReComeback = info.getVisible();
                    // The re-comeback entry is built from the response's jump URL, rule text and
                    // visible flag. Like the gift pack, it is only ever written here, never
                    // cleared.
                    if (isReComeback) {
                        ReComebackInfo reComebackInfo = new ReComebackInfo(info.getJumpUrl(), info.getRuleText(), info.getVisible());
                        String json = new Gson().toJson(reComebackInfo);
                        CacheData3.INSTANCE.setReComebackGiftInfo(json);
                    }

                    String json = new Gson().toJson(info);
                    // The full response is cached before the callback runs, so getInitInfo() and
                    // isShowDailySign() already see it when success is reported.
                    CacheData3.INSTANCE.setTaskInitConfig(json);
                    if (callback != null) {
                        callback.onBack(INIT_SUCCESS);
                    }
                } else {
                    if (callback != null) {
                        callback.onBack(INIT_FAIL);
                    }
                }
            }

            @Override
            public void onFail(String message, int requestCode, Object tag, int dataCode) {
                if (callback != null) {
                    callback.onBack(INIT_FAIL);
                }
            }
        });
    }

    /**
     * An empty cache gives null, and a malformed entry is caught and also gives null.
     */
    public TaskResponds getInitInfo() {
        String json = CacheData3.INSTANCE.getTaskInitConfig();
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        TaskResponds info = null;
        try {
            info = new Gson().fromJson(json, TaskResponds.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    public VideoGiftPackInfo getNewcomerRewardsGift() {
        String json = CacheData3.INSTANCE.getNewcomerGiftInfo();
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        VideoGiftPackInfo info = null;
        try {
            info = new Gson().fromJson(json, VideoGiftPackInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    public ReComebackInfo getReComebackGiftInfo() {
        String json = CacheData3.INSTANCE.getReComebackGiftInfo();
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        ReComebackInfo info = null;
        try {
            info = new Gson().fromJson(json, ReComebackInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * True only when sign info exists, is enabled and has autoRenew off. A missing or false value
     * at any level yields false.
     */
    public boolean isShowDailySign() {
        TaskResponds respond = getInitInfo();
        boolean show = false;
        if (respond != null) {
            SignInfo info = respond.getSignInfo();
            if (info != null) {
                if (info.getEnabled()) {
                    if (!info.getAutoRenew()) {
                        show = true;
                    }
                }
            }
        }
        return show;
    }
}
