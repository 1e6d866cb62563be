// Stand-in for TUIKit TUIChat's TUIChatLog: writes to android.util.Log.
package com.tencent.qcloud.tuikit.tuichat.util;

import android.util.Log;

public class TUIChatLog {
    public static void d(String tag, String msg) {
        Log.d("TUIChat-" + tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e("TUIChat-" + tag, String.valueOf(msg));
    }
}
