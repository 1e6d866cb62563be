/*
 * Filters message text and forwards what is left to ToastOverlay, centred with no bottom margin.
 * The activity-based overload switches to the main thread through ZyBaseAgent.HANDLER before toast
 * runs; the container-based overload leaves thread handling to ToastOverlay. A few fixed texts are
 * dropped silently, and the text 通话结束 also posts an EventCalling event.
 */
package com.callenia.baselibrary.utils;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;

import com.callenia.baselibrary.eventbus.EventCalling;

import org.greenrobot.eventbus.EventBus;

/**
 * 项目工具类
 */
public abstract class ToastUtil {

    /**
     * 显示在屏幕中央
     *
     * @param content
     */
    public static void showToast(final String content) {
        if (content == null) {
            return;
        }
        // These exact texts are dropped here; text that merely contains AppInit_ is dropped later,
        // inside toast.
        if (content.equalsIgnoreCase("success")){
            return;
        }
        if (content.equals("ZyBaseAgent.getActivity() must not be null")) {
            return;
        }
        if (content.equals("AppInit_")) {
            return;
        }
        if (AppUtils.isUiThread()) {
            toast(content);
        } else {
            ZyBaseAgent.HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    toast(content);
                }
            });
        }
    }

    public static void showToast(ViewGroup host, String content) {
        if (host == null || content == null) {
            return;
        }
        if (content.equalsIgnoreCase("success")) {
            return;
        }
        if (content.equals("ZyBaseAgent.getActivity() must not be null")) {
            return;
        }
        if (content.equals("AppInit_")) {
            return;
        }
        // The substring check also covers the exact match above, so for example "AppInit_x" is
        // dropped too.
        if (content.contains("AppInit_")) {
            return;
        }

        ToastOverlay.show(host, content, Gravity.CENTER, 0);
    }

    private static void toast(String content) {
        try {
            // The event is posted before the AppInit_ check, and it still goes out if showing the
            // message fails afterwards.
            if (TextUtils.equals(content, "通话结束")) {
                //内嵌webviewpage不为null,且对应界面不是FinishState发送消息
                if(!AppUtils.isPageFinish(ZyBaseAgent.getVideoPage())) {
                    EventCalling eventPage = new EventCalling();
                    eventPage.setActionType(14);
                    EventBus.getDefault().post(eventPage);
                }
            }
            if (content.contains("AppInit_")) {
                return;
            }
            ToastOverlay.show(content, Gravity.CENTER, 0);
        } catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Removes whatever message is shown; safe to call from any thread because ToastOverlay posts
     * to the main thread when needed.
     */
    public static void cancel() {
        ToastOverlay.cancel();
    }
}
