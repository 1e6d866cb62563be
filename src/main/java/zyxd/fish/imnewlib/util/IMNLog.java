package zyxd.fish.imnewlib.util;

import com.callenia.baselibrary.utils.LogUtil;

/**
 * Log of the IM chat page, under one tag.
 */
public class IMNLog {
    private static final String TAG = "IMNLog";

    public static void e(String content) {
        LogUtil.e(TAG, content);
    }
}
