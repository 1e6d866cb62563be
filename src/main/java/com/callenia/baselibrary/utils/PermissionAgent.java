/*
 * Wraps runtime permission requests for activities and fragments. Each request entry point passes
 * its arguments to a new PermissionHelper. check first goes through showPermissionDesc when
 * ConfigValue's channel check is true. Grant checks use ContextCompat against the application
 * context from KBaseAgent, and any exception counts as not granted. The static dialogRef makes
 * showPermissionDesc return early while it still holds a live object.
 */
package com.callenia.baselibrary.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.callenia.baselibrary.callback.Callback;
import com.callenia.baselibrary.callback.CallbackInt;
import com.callenia.baselibrary.dialog.AlertDialogCallback;
import com.callenia.baselibrary.dialog.AlertDialogEvent;
import com.callenia.baselibrary.dialog.AlertDialogHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class PermissionAgent {
    /**
     * Raw weak reference. showPermissionDesc does nothing while it resolves to an object, and the
     * dialog callback clears it.
     */
    private static WeakReference dialogRef;

    public static void request(FragmentActivity context, CallbackInt callback, String... permissions) {
        new PermissionHelper().request(context, callback, permissions);
    }

    public static void checkRequest(FragmentActivity context, CallbackInt callback, String... permissions) {
        new PermissionHelper().request(context, callback, permissions);
    }

    public static void checkRequest(Fragment context, CallbackInt callback, String... permissions) {
        new PermissionHelper().request(context, callback, permissions);
    }

    public static void checkRequest2(FragmentActivity context, CallbackInt callback, String... permissions) {
        new PermissionHelper().request(context, callback, permissions);
    }

    public static void check(final FragmentActivity context, final CallbackInt callback, final String... permissions) {
        // On this channel the request is delayed until showPermissionDesc calls back; otherwise it
        // is made at once.
        if (ConfigValue.isHuaWeiChannel()) {
            showPermissionDesc(context, new Callback() {
                @Override
                public void callback() {
                    PermissionAgent.checkRequest(context, callback, permissions);
                }
            }, permissions);
        } else {
            checkRequest(context, callback, permissions);
        }
    }


    /**
     * 检测权限是否有权限
     *
     * @param context
     * @param callback
     * @param list
     */
    public static void checkPermission(Activity context, CallbackInt callback, List list) {
        // Reports 0 at the first permission not granted, or 1 when all are granted or the list is
        // empty. The unchecked cast means a non-String element throws ClassCastException.
        for (String permission : (List<String>) list) {
            if (!hasPermission(context, permission)) {
                if (callback != null) {
                    callback.onBack(0);
                }
                return;
            }
        }
        if (callback != null) {
            callback.onBack(1);
        }
    }

    /**
     * 判断是否拥有权限(已授权还是拒绝)
     *
     * @param context
     * @param permission
     * @return
     */
    private static boolean hasPermission(Context context, String permission) {
        try {
            // The context argument is not used here; the application context from KBaseAgent is
            // checked instead. A null context or any other exception gives false.
            return ContextCompat.checkSelfPermission(KBaseAgent.Companion.getContext().getApplicationContext(), permission) == PackageManager.PERMISSION_GRANTED;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private static void showPermissionDesc(Activity context, final Callback callback, String... permissions) {
        if (dialogRef != null) {
            AlertDialogHelper dialogHelper = (AlertDialogHelper) dialogRef.get();
            if (dialogHelper != null) {
                return;
            }
        }
        // Keeps only the permissions not yet granted. If none are left, the follow-up runs at
        // once.
        List<String> deniedPermissions = Arrays.asList(permissions);
        List show = new ArrayList();
        for (String permission : deniedPermissions) {
            if (!hasPermission(context, permission)) {
                show.add(permission);
            }
        }
        if (show.size() == 0) {
            if (callback != null) {
                callback.callback();
            }
            return;
        }
        ((AlertDialogCallback) event -> {
            if (event == AlertDialogEvent.CONFIRM && callback != null) {
                callback.callback();
            }
            if (dialogRef != null) {
                dialogRef.clear();
                dialogRef = null;
            }
        }).callback(AlertDialogEvent.CONFIRM);
    }

    public static void requestPermissionDesc(FragmentActivity context, CallbackInt callback, String... permissions) {
        new PermissionHelper().request(context, callback, permissions);
    }


    /**
     * 判断用户定位是否开启
     *
     * @param context
     */
    public static Boolean locationIsOpen(Activity context) {
        // True only when both fine and coarse location permission are granted; this checks
        // permission, not whether location services are on.
        return (hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                && hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
        );
    }


    /**
     * 判断是否拥有权限(已授权还是拒绝)
     * @param permission
     * @return
     */
    public static boolean hasPermission(String permission) {
        // Same check as the private overload, for callers that have no context.
        try {
            return ContextCompat.checkSelfPermission(KBaseAgent.Companion.getContext().getApplicationContext(), permission) == PackageManager.PERMISSION_GRANTED;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
