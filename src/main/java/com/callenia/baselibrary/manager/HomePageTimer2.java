/*
 * Fires a stay-time tracking event every three minutes while the home page (type 1) or the message
 * detail page (type 2) stays resumed. onResume records the type and restarts the countdown,
 * onPause cancels it, and the single static Runnable re-posts itself after each run.
 */
package com.callenia.baselibrary.manager;

import android.text.TextUtils;

import com.callenia.baselibrary.trakerpoint.TrackerPoint;
import com.callenia.baselibrary.utils.ConfigValue;
import com.callenia.baselibrary.utils.LogUtil;
import com.callenia.baselibrary.utils.ZyBaseAgent;

/**
 * 首页页面时长统计2
 * 3分钟 进入首页   3分钟 进去消息详情页
 */
public abstract class HomePageTimer2 {
    private static int taskType = 1; //1 首页，2，消息详情页

    public static void onResume(int type) {
        taskType = type;
        createTask();
    }

    /**
     * Reads taskType when it runs, not when it was posted; a type other than 1 or 2 leaves kName
     * empty, so nothing is tracked, but the timer still re-arms.
     */
    private static Runnable timerTask = () -> {
        if (ConfigValue.isOpenLog) {
            LogUtil.logLogic("首页时长统计_", "任务完成:" + taskType);
        }
        String kName = "";
        String kDesc = "";
        switch (taskType) {
            case 1:
                kName = "HOMEPAGE_STAY_TIME";
                kDesc = "在首页停留超过3分钟";
                break;
            case 2:
                kName = "NEWSPAGE_STAY_TIME";
                kDesc = "在消息详情页停留超过3分钟";
                break;
        }
        if (!TextUtils.isEmpty(kName)) {
            TrackerPoint.INSTANCE.track(kName, kDesc, true);
        }
        createTask();
    };


    private static void createTask() {
        // Removing first keeps a single pending copy, so repeated onResume calls restart the
        // countdown instead of stacking it; 180 * 1000 ms is three minutes.
        cancelTask();
        if (ConfigValue.isOpenLog) {
            LogUtil.logLogic("首页时长统计_", "开始任务");
        }
        ZyBaseAgent.HANDLER.postDelayed(timerTask, 180 * 1000);
    }

    public static void onPause() {
        if (ConfigValue.isOpenLog) {
            LogUtil.logLogic("首页时长统计_", "取消任务");
        }
        cancelTask();
    }

    private static void cancelTask() {
        ZyBaseAgent.HANDLER.removeCallbacks(timerTask);
    }

}
