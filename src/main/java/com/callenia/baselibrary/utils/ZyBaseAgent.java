/*
 * Process-wide registry of the application and key pages, held through weak or soft references so
 * a cached screen can still be garbage-collected. Pages register through the cache methods, each
 * of which clears the old reference before storing the new one. Getters return null once the
 * referent is collected or finishing. cacheActivity also copies call screens into the video-page
 * slot. getActivity(callback) polls on the main-thread handler until a current activity exists,
 * sharing the task and tryCount statics, so each new request cancels any pending poll.
 */
package com.callenia.baselibrary.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.callenia.baselibrary.bean.MyJsFaceBase;
import com.callenia.baselibrary.callback.CallbackActivity;
import com.callenia.baselibrary.base.IJsFace;

import java.lang.ref.Reference;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;

/**
 * 项目底层代理类
 */
public abstract class ZyBaseAgent {
    /**
     * Bound to the main looper, so the polling task always runs on the UI thread.
     */
    public final static Handler HANDLER = new Handler(Looper.getMainLooper());
    private static WeakReference applicationRef;
    private static WeakReference activityRef;
    private static WeakReference homeActivityRef;
    /**
     * Holds a MyJsFaceBase instance until setAppCommonJSFace replaces it.
     */
    public static Object appCommonJSFace = new MyJsFaceBase();// 通用H5 JS交互方法
    private static Runnable task;
    private static int tryCount;

    /**
     * 设置通用js交互
     *
     * @param commonJSFace js交互
     */
    public static void setAppCommonJSFace(IJsFace commonJSFace) {
        appCommonJSFace = commonJSFace;
    }


    // 缓存视频聊天页面
    private static SoftReference videoPageRef;

    private static WeakReference loginPageRef;
    public static void cacheVideoPage(Activity activity) {
        clearVideoPage();
        videoPageRef = new SoftReference(activity);
    }

    /**
     * A soft reference survives until memory is low; the page is returned only while
     * AppUtils.isPageFinish reports it as not finished.
     */
    public static Activity getVideoPage() {
        Activity videoPage = null;
        if (videoPageRef != null) {
            videoPage = (Activity) videoPageRef.get();
            if (!AppUtils.isPageFinish(videoPage)) {
                return videoPage;
            }
        }
        return null;
    }

    public static void clearVideoPage() {
        if (videoPageRef != null) {
            videoPageRef.clear();
            videoPageRef = null;
        }
    }

    private static SoftReference homePageRef;

    // 缓存首页
    public static void cacheHomePage(Activity activity) {
        if (homePageRef != null) {
            homePageRef.clear();
            homePageRef = null;
        }
        homePageRef = new SoftReference(activity);
    }

    public static void cacheActivity(AppCompatActivity activity) {
        if (activityRef != null) {
            activityRef.clear();
            activityRef = null;
        }
        activityRef = new WeakReference(activity);


        String pageName = AppUtils.getPageName(activity);
        if (!TextUtils.isEmpty(pageName)) {
            // For example, caching CallActivity makes it both the current activity and the video
            // page.
            if (TextUtils.equals(pageName, "AnswerActivity") ||
                    TextUtils.equals(pageName, "CallActivity")) {
                cacheVideoPage(activity);
            }
        }
    }

    public static FragmentActivity getActivity() {
        if (activityRef != null) {
            // The cast holds because cacheActivity only stores AppCompatActivity instances.
            AppCompatActivity activity = (AppCompatActivity) activityRef.get();
            if (activity != null && !activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    public static void cacheApplication(Application application) {
        if (applicationRef != null) {
            applicationRef.clear();
            applicationRef = null;
        }
        applicationRef = new WeakReference(application);
    }

    public static Application getApplication() {
        if (applicationRef != null) {
            Application application = (Application) applicationRef.get();
            if (application != null) {
                return application;
            }
        }
        // Falls back to the current activity's Application when none was cached or it was
        // collected.
        Activity activity = getActivity();
        if (activity != null) {
            return activity.getApplication();
        }
        return null;
    }

    // 首页
    public static void cacheHomeActivity(Activity activity) {
        if (homeActivityRef != null) {
            homeActivityRef.clear();
            homeActivityRef = null;
        }
        homeActivityRef = new WeakReference(activity);
    }

    public static void getActivity(CallbackActivity callbackActivity) {
        // Resetting the counter and cancelling a pending poll means only the latest callback is
        // served; an earlier request's callback is dropped.
        tryCount = 0;
        cancelTask();
        startGetActivity(callbackActivity);
    }

    // 轮询等待当前页面可用，每100ms一次，最多30次
    private static void startGetActivity(CallbackActivity callbackActivity) {
        // The first check is attempt 1. After the 30th check fails, the next run returns without
        // calling back, about 3 s after the request.
        tryCount++;
        if (tryCount > 30) {
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity == null) {
            // The task is built once per request and reposted, so every retry keeps the callback
            // captured when it was created.
            if (task == null) {
                task = () -> {
                    startGetActivity(callbackActivity);
                };
            }
            HANDLER.postDelayed(task, 100);
            return;
        }
        if (callbackActivity != null) {
            callbackActivity.back(activity);
        }
        // Clearing the task after success lets the next request build a fresh lambda with its own
        // callback.
        cancelTask();
    }

    private static void cancelTask() {
        if (task != null) {
            HANDLER.removeCallbacks(task);
            task = null;
        }
    }

    public static void cacheRegisterPage(Activity activity, String typeString) {
    }

    public static void recycleRegisterPage() {
    }

    // 登录页
    public static void cacheLoginPage(AppCompatActivity activity) {
        if (loginPageRef != null) {
            loginPageRef.clear();
            loginPageRef = null;
        }
        loginPageRef = new WeakReference(activity);
    }
    /**
     * Returns null once the login page is collected or finishing.
     */
    public static AppCompatActivity getLoginPage() {
        if (loginPageRef != null) {
            AppCompatActivity activity = (AppCompatActivity) loginPageRef.get();
            if (activity != null && !activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }
}
