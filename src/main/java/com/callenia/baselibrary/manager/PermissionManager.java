/*
 * Wraps RxPermissions to request runtime permissions with one combined result, or to check whether
 * several are already granted.
 */
package com.callenia.baselibrary.manager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.callenia.baselibrary.callback.CallBackObj;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class PermissionManager {

    public static void request(AppCompatActivity context, CallBackObj callBackObj, String... permissions) {
        RxPermissions rxPermissions = new RxPermissions(context);
        // requestEachCombined emits one Permission for the whole set, so the callback receives
        // true only if all were granted.
        rxPermissions.requestEachCombined(permissions).subscribe((Consumer<Permission>) permission -> {
            if (callBackObj != null) {
                callBackObj.onBack(permission.granted);
            }
        });
    }

    public static boolean isGranted(AppCompatActivity context, String... permissions) {
        boolean result = false;
        RxPermissions rxPermissions = new RxPermissions(context);
        // The loop returns false at the first permission not granted. With an empty array it never
        // runs, and the result stays false.
        for (String permission : permissions) {
            result = rxPermissions.isGranted(permission);
            if (!result) {
                return false;
            }
        }
        return result;
    }

    /**
     * Overload for a FragmentActivity, with the same rule: false at the first permission not
     * granted, and false for an empty array.
     */
    public static boolean isGranted(FragmentActivity context, String... permissions) {
        boolean result = false;
        RxPermissions rxPermissions = new RxPermissions(context);
        for (String permission : permissions) {
            result = rxPermissions.isGranted(permission);
            if (!result) {
                return false;
            }
        }
        return result;
    }

}
