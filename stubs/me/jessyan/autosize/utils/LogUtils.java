package me.jessyan.autosize.utils;

import android.util.Log;

/** Stand-in for AndroidAutoSize's LogUtils: debug lines to logcat. */
public final class LogUtils {

    private LogUtils() {
    }

    public static void d(String message) {
        Log.d("AndroidAutoSize", message);
    }
}
