/*
 * A request copies the permissions added so far and asks the system only for those not yet
 * granted, and only when the context unwraps to a ComponentActivity; otherwise, or with nothing to
 * ask, it reports at once. Each report re-reads every permission's state, so the two lists follow
 * what the system says afterwards, not the dialog's result. Each launch registers under a fresh
 * key from a shared counter and unregisters on its first result.
 */
package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.hjq.permissions.permission.base.IPermission;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for XXPermissions: reads the real grant state (ContextCompat.checkSelfPermission; for
 * notifications, whether they are enabled), requests through the activity's result registry and
 * opens the app's system settings page; every callback reports what the system then says.
 */
public final class XXPermissions {

    private static final AtomicInteger SEQ = new AtomicInteger();

    private final Context context;
    private final List<IPermission> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(IPermission permission) {
        permissions.add(permission);
        return this;
    }

    /** Asks the system for the denied permissions when the context is an activity, then reports. */
    public void request(OnPermissionCallback callback) {
        List<IPermission> list = new ArrayList<>(permissions);
        Activity activity = findActivity(context);
        List<String> names = new ArrayList<>();
        for (IPermission p : list) {
            if (!isGrantedPermission(context, p)) names.add(p.getPermissionName());
        }
        if (names.isEmpty() || !(activity instanceof ComponentActivity)) {
            report(context, list, callback);
            return;
        }
        launch((ComponentActivity) activity, new ActivityResultContracts.RequestMultiplePermissions(),
                names.toArray(new String[0]), () -> report(context, list, callback));
    }

    public static boolean isGrantedPermission(Context context, IPermission permission) {
        String name = permission.getPermissionName();
        if (Manifest.permission.POST_NOTIFICATIONS.equals(name)) {
            return NotificationManagerCompat.from(context).areNotificationsEnabled();
        }
        return ContextCompat.checkSelfPermission(context, name) == PackageManager.PERMISSION_GRANTED;
    }

    /** True when a permission is still denied and the system would no longer show its prompt. */
    public static boolean isDoNotAskAgainPermissions(Activity activity, List<IPermission> permissions) {
        for (IPermission p : permissions) {
            if (!isGrantedPermission(activity, p)
                    && !ActivityCompat.shouldShowRequestPermissionRationale(activity, p.getPermissionName())) {
                return true;
            }
        }
        return false;
    }

    public static void startPermissionActivity(Context context, IPermission permission) {
        startPermissionActivity(context, Collections.singletonList(permission));
    }

    public static void startPermissionActivity(Context context, List<IPermission> permissions) {
        Intent intent = settingsIntent(context, permissions);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Opens the settings page and, back from it, reports the grant state the user left. */
    public static void startPermissionActivity(Activity activity, List<IPermission> permissions,
                                               OnPermissionCallback callback) {
        List<IPermission> list = new ArrayList<>(permissions);
        if (!(activity instanceof ComponentActivity)) {
            startPermissionActivity((Context) activity, list);
            return;
        }
        launch((ComponentActivity) activity, new ActivityResultContracts.StartActivityForResult(),
                settingsIntent(activity, list), () -> report(activity, list, callback));
    }

    private static Intent settingsIntent(Context context, List<IPermission> permissions) {
        // Only a non-empty list holding just the notification permission, on API 26 or later,
        // opens the app's notification settings; anything else, an empty list included, opens the
        // app details page.
        boolean notifyOnly = !permissions.isEmpty() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
        for (IPermission p : permissions) {
            notifyOnly &= Manifest.permission.POST_NOTIFICATIONS.equals(p.getPermissionName());
        }
        if (notifyOnly) {
            return new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        }
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
    }

    private static void report(Context context, List<IPermission> permissions, OnPermissionCallback callback) {
        if (callback == null) return;
        List<IPermission> granted = new ArrayList<>();
        List<IPermission> denied = new ArrayList<>();
        for (IPermission p : permissions) {
            (isGrantedPermission(context, p) ? granted : denied).add(p);
        }
        callback.onPermissionResult(granted, denied);
    }

    private static <I, O> void launch(ComponentActivity activity, ActivityResultContract<I, O> contract,
                                      I input, Runnable done) {
        @SuppressWarnings("unchecked")
        ActivityResultLauncher<I>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register(
                "XXPermissions#" + SEQ.getAndIncrement(), contract, result -> {
                    launcher[0].unregister();
                    done.run();
                });
        launcher[0].launch(input);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
