/*
 * Static helpers for date formatting, app package info, a device description string and screen
 * size. App name, version name, package name and version code are read together from the
 * PackageManager. That read happens the first time any getter finds its cached value empty, and it
 * repeats on later calls while the value stays empty. Screen width and height are measured
 * together and cached once nonzero. getMaxWidth and getMaxHeight measure again on every call.
 */
package com.callenia.baselibrary.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 系统信息获取工具
 */
public abstract class SystemUtil {

    /**
     * Filled together by initAppInfo; empty or null means not loaded yet.
     */
    private static String appVer, appPkg, appName;

    /**
     * -1 marks "not loaded", since a real version code is read from the package.
     */
    private static long appCode = -1;


    //获取日期
    public static String getDate(long mdate) {
        Date date = new Date(mdate);
        // Formats epoch milliseconds in the default time zone; for example, 0 gives "1970-01-01"
        // when that zone is UTC.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return sdf.format(date);
    }

    //获取日期
    public static String getDate(long mdate, String format) {
        Date date = new Date(mdate);
        // A malformed pattern makes SimpleDateFormat throw IllegalArgumentException to the caller.
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        return sdf.format(date);
    }

    // 获取app版本名称
    public static String getAppVer() {
        // If loading failed, the value stays empty and each call tries the PackageManager again.
        if (TextUtils.isEmpty(appVer)) {
            initAppInfo();
        }
        return appVer;
    }

    // 获取app PackageName
    public static String getAppPkg() {
        if (TextUtils.isEmpty(appPkg)) {
            initAppInfo();
        }
        return appPkg;
    }

    // 获取app名称
    public static String getAppName() {
        if (TextUtils.isEmpty(appName)) {
            initAppInfo();
        }
        return appName;
    }

    // 获取app版本号代码
    public static long getAppCode() {
        if (appCode == -1) {
            initAppInfo();
        }
        return appCode;
    }

    private static void initAppInfo() {
        try {
            // Looks up this app's own package with no extra flags, which is enough for names and
            // version fields.
            PackageInfo pkg = KBaseAgent.Companion.getApplication().getApplicationContext().getPackageManager().getPackageInfo(KBaseAgent.Companion.getApplication().getApplicationContext().getPackageName(), 0);
            appVer = pkg.versionName;
            appPkg = pkg.packageName;
            // The app name comes from the label resource id, resolved through AppUtils.
            appName = AppUtils.getString(pkg.applicationInfo.labelRes);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // API 28 and above returns the full long code; older releases only offer the int
                // versionCode.
                appCode = pkg.getLongVersionCode();
            } else {
                appCode = pkg.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // On failure every field keeps its previous value, so getters return null or -1 and
            // retry later.
            e.printStackTrace();
        }

    }

    //获取 手机型号及版本
    public static String getModelAndModel() {
        // Joins brand, model and OS release with underscores, as in BRAND_MODEL_RELEASE.
        return Build.BRAND + "_" + Build.MODEL + "_" + Build.VERSION.RELEASE;
    }

    /**
     * 0 means not measured; one initPx call fills both.
     */
    private static int widthPx, heightPx;

    public static int getWidthPx(Context context) {
        if (context == null) {
            // A null context gets a fixed 1080 that is not cached.
            return 1080;
        }
        if (widthPx == 0) {
            initPx(context);
        }
        return widthPx;
    }

    public static int getHeightPx(Context context) {
        if (heightPx == 0) {
            initPx(context);
        }
        return heightPx;
    }

    /**
     * Reads the default display metrics; if this throws, both values stay 0 and the next getter
     * call measures again.
     */
    private static void initPx(Context context) {
        try {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            widthPx = dm.widthPixels;
            heightPx = dm.heightPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取屏幕宽度
     *
     * @param context 上下文
     * @return 屏幕宽度像素
     */
    public static int getMaxWidth(Context context) {
        // Not cached, so it reflects the display at call time; context must not be null.
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displaysMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(displaysMetrics);
        return displaysMetrics.widthPixels;
    }

    public static int getMaxHeight(Context context) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displaysMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(displaysMetrics);
        return displaysMetrics.heightPixels;
    }
}
