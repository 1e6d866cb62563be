package com.tencent.mars.xlog;

/**
 * Stand-in for Tencent Mars' xlog Log: with an Xlog set (after Xlog.open) lines go to its plain-text
 * file, and to the platform log while the console is open; without one, to the platform log only.
 */
public class Log {

    private static Xlog logImp;
    private static boolean consoleOpen = true;

    public static void setLogImp(Xlog imp) {
        logImp = imp;
    }

    public static void setConsoleLogOpen(boolean open) {
        consoleOpen = open;
    }

    public static void d(String tag, String msg) {
        log(android.util.Log.DEBUG, 1, tag, msg);
    }

    public static void i(String tag, String msg) {
        log(android.util.Log.INFO, 2, tag, msg);
    }

    public static void w(String tag, String msg) {
        log(android.util.Log.WARN, 3, tag, msg);
    }

    public static void e(String tag, String msg) {
        log(android.util.Log.ERROR, 4, tag, msg);
    }

    public static void appenderFlush() {
        Xlog.flush();
    }

    public static void appenderClose() {
        Xlog.close();
    }

    private static void log(int priority, int level, String tag, String msg) {
        if (logImp != null) Xlog.write(level, tag, msg);
        if (logImp == null || consoleOpen) android.util.Log.println(priority, tag, String.valueOf(msg));
    }
}
