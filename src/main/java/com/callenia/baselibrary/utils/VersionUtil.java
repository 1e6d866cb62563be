/*
 * Compares dotted numeric version strings part by part.
 */
package com.callenia.baselibrary.utils;

import android.text.TextUtils;

/**
 * app 版本
 */

public abstract class VersionUtil {


    /**
     * 比较版本
     *
     * @param local 当前版本
     * @param net   服务器版本
     * @return
     */
    public static int compareVersion(String local, String net) {
        // Empty input returns -1, which isEqualOrHigh treats as lower.
        if (TextUtils.isEmpty(local) || TextUtils.isEmpty(net)) {
            return -1;
        }
        if (local.equals(net)) {
            return 0;
        }
        String[] a = local.split("\\.");
        String[] b = net.split("\\.");
        int diff = 0;
        for (int i = 0, size = Math.min(a.length, b.length); i < size; i++) {
            diff = Integer.parseInt(a[i]) - Integer.parseInt(b[i]);
            if (diff != 0) {
                break;
            }
        }
        // Returns the first non-zero part difference, e.g. 1.2.10 vs 1.2.9 gives 1. If all shared
        // parts match, the longer string wins, so 1.2 vs 1.2.0 gives -1. A non-numeric part throws
        // NumberFormatException.
        return diff != 0 ? diff : a.length - b.length;
    }
    public static boolean isEqualOrHigh(String local,String net) {
        int temp = compareVersion(local , net);
        if (temp >= 0) {
            return true;
        } else {
            return false;
        }
    }
}
