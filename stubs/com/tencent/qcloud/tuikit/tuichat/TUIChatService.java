// Stand-in for TUIKit TUIChat's TUIChatService: hands out the application context (through
// utilcode's Utils.getApp).
package com.tencent.qcloud.tuikit.tuichat;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

public class TUIChatService {
    public static Context getAppContext() {
        return Utils.getApp();
    }
}
