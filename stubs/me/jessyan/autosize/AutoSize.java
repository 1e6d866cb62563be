package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;

/**
 * Stand-in for AndroidAutoSize's AutoSize: density adaptation by width. With the manifest's
 * design_width_in_dp meta-data, every activity's (and the application's) density becomes screen
 * width / design width, so a dp in a layout is a fixed share of the width. Without it nothing changes.
 */
public final class AutoSize {

    private static boolean started;

    private AutoSize() {
    }

    /** Starts the adaptation in this process (each process of the app calls it from its Application). */
    public static synchronized void initCompatMultiProcess(Context context) {
        if (started) return;
        started = true;
        Application app = (Application) context.getApplicationContext();
        float designWidth = 0;
        try {
            ApplicationInfo info = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) designWidth = info.metaData.getInt("design_width_in_dp");
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        if (designWidth <= 0) return;
        float width = designWidth;
        adapt(app.getResources(), width);
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                adapt(activity.getResources(), width);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                adapt(activity.getResources(), width);
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    @SuppressWarnings("deprecation")
    private static void adapt(Resources resources, float designWidth) {
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float density = metrics.widthPixels / designWidth;
        metrics.density = density;
        metrics.scaledDensity = density * system.scaledDensity / system.density;
        metrics.densityDpi = (int) (density * 160);
    }
}
