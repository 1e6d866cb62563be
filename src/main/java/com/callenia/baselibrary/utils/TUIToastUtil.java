/*
 * Shows toasts one at a time, posting every show to the main thread. Each show first cancels the
 * current toast and removes its pending cleanup and backup tasks. It then shows the new toast and
 * schedules a cleanup that cancels it after a delay. The centered variant uses a custom layout. On
 * API 30 and above, a task 500 ms later swaps it for a plain toast if onToastShown has not
 * arrived. The shared fields toastRef, cleanupTask and fallbackTask tie these steps together.
 * Stale tasks compare their toast with toastRef and do nothing unless it is still current.
 */
package com.callenia.baselibrary.utils;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.callenia.baselibrary.R;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 统一收口 Toast 展示。
 */
public abstract class TUIToastUtil {

    /**
     * Every show, cleanup and backup task runs through this main-looper handler, so the shared
     * fields are changed on one thread.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * Points at the toast currently treated as showing; identity checks against it tell stale
     * tasks to stand down.
     */
    private static WeakReference<Toast> toastRef;

    private static Runnable cleanupTask;

    private static Runnable fallbackTask;

    public static void toastShortMessage(String message) {
        // Cleanup runs 500 ms after the standard 2 s short duration; the long variant uses 3.5 s
        // plus 500 ms.
        show(message, Toast.LENGTH_SHORT, 2500);
    }

    public static void toastLongMessage(String message) {
        show(message, Toast.LENGTH_LONG, 4000);
    }

    /**
     * 在页面正中间展示短提示。
     */
    public static void toastShortCenterMessage(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        show(message, Toast.LENGTH_SHORT, 2500, true);
    }

    private static void show(String message, int duration, long cleanupDelayMs) {
        show(message, duration, cleanupDelayMs, false);
    }

    private static void show(String message, int duration, long cleanupDelayMs, boolean centerHorizontally) {
        if (TextUtils.isEmpty(message)) {
            return;
        }

        // 统一切回主线程展示 toast。
        MAIN_HANDLER.post(() -> {
            // Cancels the previous toast and its tasks before anything else, so two messages never
            // overlap.
            releaseCurrentToast();

            Context context = KBaseAgent.Companion.getContext();
            if (context == null) {
                // With no context the message is dropped, after the previous toast has already
                // been cancelled.
                return;
            }

            Toast toast = Toast.makeText(context.getApplicationContext(), message, duration);
            Context toastContext = context.getApplicationContext();
            boolean useCustomView = false;
            // If inflating the custom view fails, the toast keeps the system layout and default
            // position, and no backup task is set.
            if (centerHorizontally && setupCenterCustomView(toast, toastContext, message)) {
                useCustomView = true;
            }
            if (useCustomView) {
                setupCustomToastFallback(toast, toastContext, message, duration, cleanupDelayMs);
            }

            // Set before show so the shown callback and backup task can recognise this toast as
            // current.
            toastRef = new WeakReference<>(toast);
            toast.show();

            // releaseToast clears shared state only if this toast is still current, so a late
            // cleanup cannot wipe a newer toast.
            cleanupTask = () -> releaseToast(toast);
            MAIN_HANDLER.postDelayed(cleanupTask, cleanupDelayMs);
        });
    }

    /**
     * 使用自定义布局在中心位置展示短提示。
     */
    private static boolean setupCenterCustomView(Toast toast, Context context, String message) {
        try {
            // 使用通用 toast 容器布局，只替换 TextView 文案。
            View contentView = LayoutInflater.from(context).inflate(R.layout.threexdjy_toast_custom_2, null, false);
            TextView promptView = contentView.findViewById(R.id.tv_prompt);
            promptView.setText(message);

            toast.setView(contentView);
            toast.setGravity(Gravity.CENTER, 0, 0);
            return true;
        } catch (Exception exception) {
            exception.printStackTrace();
            return false;
        }
    }

    /**
     * Android 11 起，若在短时间内未收到自定义 Toast 的 onToastShown 回调，则补发一次系统默认 Toast 兜底；已经 show 成功后不再补兜底。
     */
    private static void setupCustomToastFallback(Toast customToast, Context context, String message, int duration, long cleanupDelayMs) {
        // Toast callbacks need API 30, so older devices keep the custom toast with no backup.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return;
        }

        // Lets both the callback and the backup lambda share one mutable flag.
        AtomicBoolean customToastShown = new AtomicBoolean(false);
        Toast.Callback callback = new Toast.Callback() {
            @Override
            public void onToastShown() {
                customToastShown.set(true);
                Toast currentToast = toastRef == null ? null : toastRef.get();
                // Only cancels the backup for the toast it belongs to; a replaced toast's backup
                // was already removed by releaseCurrentToast.
                if (currentToast == customToast) {
                    removeFallbackTask();
                }
                // One-shot: the callback unregisters itself after the first show.
                customToast.removeCallback(this);
            }

            @Override
            public void onToastHidden() {
                customToast.removeCallback(this);
            }
        };
        customToast.addCallback(callback);

        fallbackTask = () -> {
            if (customToastShown.get()) {
                return;
            }
            Toast currentToast = toastRef == null ? null : toastRef.get();
            // A newer toast has replaced this one, so showing the plain copy now would override
            // it.
            if (currentToast != customToast) {
                return;
            }
            customToast.removeCallback(callback);
            // Drops the custom toast's cleanup and releases it before the plain copy installs its
            // own cleanup and toastRef.
            removeCleanupTask();
            releaseToast(customToast);
            showPlainToast(context, message, duration, cleanupDelayMs);
        };
        // 给系统一个极短的可靠回调窗口；一旦 onToastShown 已触发，fallbackTask 就会被提前移除，不会再叠加第二条系统默认 Toast。
        MAIN_HANDLER.postDelayed(fallbackTask, 500);
    }

    private static void showPlainToast(Context context, String message, int duration, long cleanupDelayMs) {
        // Uses default gravity, so the backup appears where system toasts normally do.
        Toast plainToast = Toast.makeText(context, message, duration);
        toastRef = new WeakReference<>(plainToast);
        plainToast.show();
        cleanupTask = () -> releaseToast(plainToast);
        MAIN_HANDLER.postDelayed(cleanupTask, cleanupDelayMs);
    }

    /**
     * 新提示到达前先主动取消当前提示。
     */
    private static void releaseCurrentToast() {
        // Tasks are removed first so an old cleanup or backup cannot fire against the toast about
        // to be shown.
        removeCleanupTask();
        removeFallbackTask();
        Toast currentToast = toastRef == null ? null : toastRef.get();
        releaseToast(currentToast);
    }

    private static void removeCleanupTask() {
        if (cleanupTask != null) {
            MAIN_HANDLER.removeCallbacks(cleanupTask);
            cleanupTask = null;
        }
    }

    private static void removeFallbackTask() {
        if (fallbackTask != null) {
            MAIN_HANDLER.removeCallbacks(fallbackTask);
            fallbackTask = null;
        }
    }

    /**
     * Always cancels the given toast; for example, if toast A's cleanup fires while B is current,
     * A is cancelled and B's reference stays. A null argument still resets the shared reference.
     */
    private static void releaseToast(Toast toast) {
        if (toast != null) {
            toast.cancel();
        }

        Toast currentToast = toastRef == null ? null : toastRef.get();
        if (toast == null || currentToast == toast) {
            if (toastRef != null) {
                toastRef.clear();
                toastRef = null;
            }
            // Nulled without removeCallbacks because this path runs either from the cleanup itself
            // or after it was already removed.
            cleanupTask = null;
        }
    }
}
