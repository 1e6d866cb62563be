package com.netease.htprotect;

import android.content.Context;

import com.netease.htprotect.callback.HTPCallback;
import com.netease.htprotect.result.AntiCheatResult;

/**
 * Stand-in for NetEase YiDun HTProtect (anti-fraud): the service is not there, so init reports a
 * failure code (never 200) and every token is empty.
 */
public class HTProtect {

    public static void init(Context context, String productId, HTPCallback callback, Object config) {
        if (callback != null) callback.onReceive(-1, "HTProtect unavailable");
    }

    public static AntiCheatResult getToken(int timeout, String businessId) {
        return new AntiCheatResult();
    }
}
