/*
 * Tracks which activity is shown and whether the app is in the background, driven by each
 * activity's onCreate, onResume and onStop calls. Creating or resuming a page records its name as
 * the front page and clears the background page. Stopping a page records its name and the time.
 * isAppFront reports background when the two names match, and both names plus the stop time are
 * persisted so that they can be reloaded when the static fields are empty.
 */
package com.callenia.baselibrary.manager;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.callenia.baselibrary.callback.CallBackObj;
import com.callenia.baselibrary.callback.CallbackInt;
import com.callenia.baselibrary.event.EventCallVideoBackFront;
import com.callenia.baselibrary.event.RestartAppEvent;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.CacheData;
import com.callenia.baselibrary.utils.CacheDataUtils;
import com.callenia.baselibrary.utils.ConfigValue;
import com.callenia.baselibrary.utils.Constants;
import com.callenia.baselibrary.utils.LogUtil;
import com.callenia.baselibrary.utils.MMKVCommonKey;
import com.callenia.baselibrary.utils.MMKVCommonUtils;
import com.callenia.baselibrary.utils.ZyBaseAgent;

import org.greenrobot.eventbus.EventBus;

/**
 * 页面
 */
public abstract class PageManager {
    private static String TAG = "PageManager_";

    public static boolean callOnBackground;
    private static CallBackObj callback;
    private static boolean isAppFront;  //APP 是否在前台
    /**
     * Stop time in epoch milliseconds; 0 means it is not loaded, and onResume then reads the
     * persisted copy.
     */
    private static long backgroundTime; //  app后台的时间（用于计时统计）
    private static String onFrontPage = "";
    private static String onBackgroundPage = "";

    public static void setCallback(CallBackObj callback) {
        PageManager.callback = callback;
    }

    public static void changeAppFront(boolean appFront) {
        isAppFront = appFront;
    }

    //app 是否前台
    public static boolean isAppFront() {
        // Example: A resumes (front A, background ""), then stops (background A), so the names
        // match and the app counts as background. If B resumed before A stopped, front is B and
        // the app counts as foreground.
        if (!TextUtils.isEmpty(onFrontPage)
                && !TextUtils.isEmpty(onBackgroundPage)) {
            if (onFrontPage.equals(onBackgroundPage)) {
                if (ConfigValue.openLog()) LogUtil.logLogic(TAG, "当前应用在后台");
                // Sets and persists the background flag on the first detection; nothing here sets
                // it back to false.
                if (!Constants.isBackGround) {
                    Constants.isBackGround = true;
                    CacheData.INSTANCE.setBackGroundApp(true);
                }
                Constants.isBackGround = true;
                return false;
            } else {
                return true;
            }
        } else {
            // An empty name, as after the static fields are reset, is refilled from its persisted
            // copy; if either name is still empty, the app counts as foreground.
            if (TextUtils.isEmpty(onFrontPage)) {
                onFrontPage = CacheDataUtils.INSTANCE.getAppOnFrontPage();
            }
            if (TextUtils.isEmpty(onBackgroundPage)) {
                onBackgroundPage = CacheDataUtils.INSTANCE.getAppOnBackGroundPage();
            }
            if (!TextUtils.isEmpty(onFrontPage)
                    && !TextUtils.isEmpty(onBackgroundPage)
                    && onFrontPage.equals(onBackgroundPage)) {
                if (ConfigValue.openLog()) LogUtil.logLogic(TAG, "当前应用在后台");
                if (!Constants.isBackGround)
                    CacheData.INSTANCE.setBackGroundApp(true);
                Constants.isBackGround = true;
                return false;
            } else {
                return true;
            }
        }
    }

    //页面创建
    public static void onCreate(Activity activity) {
        if (activity instanceof AppCompatActivity) {
            ZyBaseAgent.cacheActivity((AppCompatActivity) activity);
        }

        if (activity != null) {
            Intent intent = activity.getIntent();
            AppUtils.handleDeepLink(intent);
        }
        //页面创建，取消铃声
        onBackgroundPage = "";
        MyCallManager.stopRing();

        //当前页面名称
        onFrontPage = PageManager.getPageName(activity);
        CacheDataUtils.INSTANCE.setAppOnFrontPage(onFrontPage);
        CacheDataUtils.INSTANCE.setAppOnBackGroundPage(onBackgroundPage);
    }

    //页面重新显示
    public static void onResume(Activity activity) {
        // 记录页面需显示
        if (activity != null) {
            Intent intent = activity.getIntent();
            AppUtils.handleDeepLink(intent);
        }
        if (activity instanceof AppCompatActivity) {
            ZyBaseAgent.cacheActivity((AppCompatActivity) activity);
        }
        Constants.pageVisitTime = System.currentTimeMillis();
        if (ConfigValue.openLog()) LogUtil.logLogic(TAG, "当前应用在 现在加载的会话列表刷新：" + "page onResume:" + PageManager.isAppFront());

        //判断资源重新请求
        if (!PageManager.isAppFront()) {
            //获取数据
            if (PageManager.backgroundTime == 0) {
                PageManager.backgroundTime = CacheData.INSTANCE.getAppBackgroundTime();
            }
            // Seconds since the last stop. A stop 301 s ago gives 301, which reaches the 300 s
            // threshold and posts RestartAppEvent.
            long timeLength = (System.currentTimeMillis() - PageManager.backgroundTime) / 1000;
            if (ConfigValue.openLog()) LogUtil.logLogic(TAG, "当前应用在 后台时长时长:" + timeLength);
            if (timeLength >= 5 * 60) {
                //初始化资源
                EventBus.getDefault().post(new RestartAppEvent());
            }
        }
        // Resetting to 0 and persisting it keeps a later resume from reusing this stop time.
        PageManager.backgroundTime = 0;
        CacheData.INSTANCE.setAppBackgroundTime(PageManager.backgroundTime);
        onBackgroundPage = "";
        onFrontPage = PageManager.getPageName(activity);
        // Matches by substring on the local class name, so any activity whose name contains
        // "ChatActivity" sets the flag.
        if (onFrontPage.contains("ChatActivity")) {
            Constants.onChatPage = true;
        } else {
            Constants.onChatPage = false;
        }
        CacheDataUtils.INSTANCE.setAppOnFrontPage(onFrontPage);
        CacheDataUtils.INSTANCE.setAppOnBackGroundPage(onBackgroundPage);

        if (callback != null) {
            callback.onBack("onResume");
        }

        // A stored incoming-call record is posted again on every resume while it stays non-empty,
        // because it is not cleared here.
        String callInfo = MMKVCommonUtils.INSTANCE.getString(MMKVCommonKey.BACKGROUND_CALL_INCOMING_INFO, "");
        if (!TextUtils.isEmpty(callInfo)) {
            EventCallVideoBackFront eventCallVideoBackFront =
                    new EventCallVideoBackFront(callInfo);
            EventBus.getDefault().post(eventCallVideoBackFront);
        }
    }

    //页面不显示
    public static void onStop(Activity activity) {
        // 多页面监听APP位于后台事件
        PageManager.backgroundTime = System.currentTimeMillis();
        // Every activity stop overwrites the time and page, so the most recently stopped activity
        // is the one recorded.
        CacheData.INSTANCE.setAppBackgroundTime(PageManager.backgroundTime);
        onBackgroundPage = PageManager.getPageName(activity);
        CacheDataUtils.INSTANCE.setAppOnBackGroundPage(onBackgroundPage);
    }

    //获取页面名称
    public static String getPageName(Activity activity) {
        // getLocalClassName gives the class name relative to the app package, for example
        // "ui.ChatActivity".
        return activity != null ? activity.getLocalClassName() : "";
    }

    //是否在通话
    public static boolean isCallingPage() {
        // Matches the activity from ZyBaseAgent.getActivity() by substring, so "VideoCallActivity"
        // also matches "CallActivity".
        String pageName = PageManager.getPageName(ZyBaseAgent.getActivity());
        if (!TextUtils.isEmpty(pageName)) {
            if (pageName.contains("AnswerActivity")
                    || pageName.contains("CallActivity")) {
                if (ConfigValue.openLog()) LogUtil.logLogic(TAG, "正在通话中");
                return true;
            } else {
                return false;
            }

        } else {
            return false;
        }
    }

    //当前页面是否在指定的页面（页面管理）
    public static boolean isPageOnFront(String page) {
        String pageName = PageManager.getPageName(ZyBaseAgent.getActivity());
        if (ConfigValue.openLog()) LogUtil.logLogic(TAG, "当前的页面aaa 1：" + pageName);

        if (!TextUtils.isEmpty(pageName)) {
            // Matches by substring, so a short page argument can match several activity names; an
            // empty current name gives false.
            if (pageName.contains(page)) {
                if (ConfigValue.openLog()) LogUtil.logLogic(TAG, "正在通话中");
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public static void setCallbackInt(CallbackInt callbackInt) {

    }

}
