// Stand-in for TUIKit TUIConversation's TUIConversationService: hands out the application context
// (through utilcode's Utils.getApp).
package com.tencent.qcloud.tuikit.tuiconversation;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

public class TUIConversationService {
    public static Context getAppContext() {
        return Utils.getApp();
    }
}
