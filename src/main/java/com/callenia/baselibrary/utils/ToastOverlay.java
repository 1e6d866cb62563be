/*
 * Shows a short text message by inflating a layout and adding it straight into a view container,
 * then removes it 2.5 seconds later. Every entry point first moves to the main thread, because the
 * static fields and the view tree are only touched there. Only one message is on screen at a time:
 * showOnMain calls cancelOnMain before adding a new view, and that call removes the previous view
 * and unschedules its pending removal. Weak references let the container and view be collected
 * once their screen is gone.
 */
package com.callenia.baselibrary.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.callenia.baselibrary.R;

import java.lang.ref.WeakReference;

/**
 * 基于 ContentView 叠加实现的非系统 Toast，统一在主线程操作 View 树。
 */
abstract class ToastOverlay {

    /**
     * Runs calls posted from background threads and the delayed removal of each message.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    /**
     * Container of the message now shown, paired with viewRef below; both are null when nothing is
     * shown.
     */
    private static WeakReference<ViewGroup> hostRef;
    private static WeakReference<View> viewRef;
    /**
     * Removal scheduled for the current message, kept so a newer message or cancel() can
     * unschedule it.
     */
    private static Runnable cleanupTask;

    static void show(String message, int gravity, int bottomMarginDp) {
        // Off the main thread, the whole call is posted again so the activity lookup below also
        // runs on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MAIN_HANDLER.post(() -> show(message, gravity, bottomMarginDp));
            return;
        }
        // The previous message is cleared even if no usable activity is found below, so an old
        // message does not stay up.
        cancelOnMain();
        final Activity activity = ZyBaseAgent.getActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // android.R.id.content is the activity's content frame, so the message is drawn above the
        // page layout.
        ViewGroup container = activity.findViewById(android.R.id.content);
        if (container == null) {
            return;
        }
        showOnMain(container, message, gravity, bottomMarginDp);
    }

    static void show(ViewGroup container, String message, int gravity, int bottomMarginDp) {
        if (container == null) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Only a weak reference is captured, so a queued post does not keep a closed screen's
            // container alive; if it is collected first, nothing is shown.
            final WeakReference<ViewGroup> ref = new WeakReference<>(container);
            MAIN_HANDLER.post(() -> {
                ViewGroup v = ref.get();
                if (v != null) {
                    showOnMain(v, message, gravity, bottomMarginDp);
                }
            });
            return;
        }
        showOnMain(container, message, gravity, bottomMarginDp);
    }

    private static void showOnMain(ViewGroup container, String message, int gravity, int bottomMarginDp) {
        cancelOnMain();
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        // Passing the container with attachToRoot false resolves layout attributes against that
        // parent while leaving addView to place the view.
        View content = inflater.inflate(R.layout.threexdjy_toast_custom_2, container,false);
        TextView tvPrompt = content.findViewById(R.id.tv_prompt);
        tvPrompt.setText(message);
        FrameLayout.LayoutParams margin = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, gravity);
        // The bottom margin is used only when gravity includes BOTTOM; with Gravity.CENTER, which
        // ToastUtil passes, it has no effect.
        if ((gravity & Gravity.BOTTOM) == Gravity.BOTTOM) {
            margin.bottomMargin = bottomMarginDp;
        }
        container.addView(content, margin);
        hostRef = new WeakReference<>(container);
        viewRef = new WeakReference<>(content);
        // A new method reference is made per message, so removeCallbacks in cancelOnMain
        // unschedules only this message's removal.
        cleanupTask = ToastOverlay::cancelOnMain;
        MAIN_HANDLER.postDelayed(cleanupTask,2500);
    }

    static void cancel() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            cancelOnMain();
            return;
        }
        MAIN_HANDLER.post(ToastOverlay::cancelOnMain);
    }

    private static void cancelOnMain() {
        if (cleanupTask != null) {
            MAIN_HANDLER.removeCallbacks(cleanupTask);
            cleanupTask = null;
        }
        ViewGroup host = hostRef == null ? null : hostRef.get();
        View v = viewRef == null ? null : viewRef.get();
        // The view is removed only while it is still a child of the recorded container; otherwise
        // just the stored state is reset.
        if (host != null && v != null && v.getParent() == host) {
            host.removeView(v);
        }
        if (hostRef != null) {
            hostRef.clear();
            hostRef = null;
        }
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }
}
