package com.tencent.tendinsv.utils;

import android.content.Context;

/**
 * Stand-in for a one-key login library's auth check, under the shrunk name CheckAuthTool imports:
 * the carrier auth service is not there, so one-key auth is never enabled.
 */
public class f_2 {

    public static boolean a(Context context) {
        return false;
    }
}
