package com.m7.imkfsdk.utils.permission;

import androidx.fragment.app.FragmentActivity;

import com.callenia.baselibrary.utils.PermissionAgent;
import com.m7.imkfsdk.utils.permission.callback.OnRequestCallback;

/**
 * Delegates permission requests to {@link PermissionAgent}; the callback is
 * notified only when the result code is 1.
 */
public abstract class PermissionXUtil {
    public static void check(FragmentActivity activity, OnRequestCallback callback, String... permissions) {
        // Result codes other than 1 are dropped silently, so the callback never learns of a
        // denial.
        PermissionAgent.checkRequest2(activity, code -> {
            // A null callback is allowed; the request still runs.
            if (callback == null) return;
            if (code == 1) {
                callback.requestSuccess();
            }
        }, permissions);
    }
}
