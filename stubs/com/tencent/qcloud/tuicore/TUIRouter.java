// Stand-in for TUICore's TUIRouter: finds an activity of this app by its simple name among the
// activities the package declares and starts it; keeps the static launcher map that callers clear.
package com.tencent.qcloud.tuicore;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;

import java.util.HashMap;
import java.util.Map;

public class TUIRouter {
    private static final String TAG = "TUIRouter";
    /**
     * Nothing here ever adds a launcher to this map, so it stays empty, unlike TUICore's router,
     * which stores the ActivityResultLauncher it registers for each startActivityForResult call.
     */
    private static final Map<Object, ActivityResultLauncher<?>> activityResultLauncherMap = new HashMap<>();

    static void startActivity(String activityName, Bundle param) {
        Context app = Utils.getApp();
        String className = findActivity(app, activityName);
        if (className == null) {
            Log.e(TAG, "no activity named " + activityName);
            return;
        }
        Activity top = ActivityUtils.getTopActivity();
        Context context = top != null ? top : app;
        Intent intent = new Intent().setClassName(app, className);
        if (param != null) intent.putExtras(param);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static String findActivity(Context context, String name) {
        if (context == null || name == null) return null;
        try {
            ActivityInfo[] activities = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
            if (activities == null) return null;
            for (ActivityInfo info : activities) {
                if (info.name.equals(name) || info.name.endsWith("." + name)) return info.name;
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return null;
    }
}
