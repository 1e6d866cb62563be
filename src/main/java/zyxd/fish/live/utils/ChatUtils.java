package zyxd.fish.live.utils;

import android.app.Activity;

import com.tencent.imsdk.v2.SystemNewMsgHelper;

import zyxd.fish.live.imlib.call.LoginAgent;

/** Chat start-up for the pages built on MyBaseActivity. */
public final class ChatUtils {

    private ChatUtils() {
    }

    /**
     * Logs the cached user into IM unless already logged in, then starts the call listener; the
     * app's message listener (SystemNewMsgHelper) hands arriving messages to the open chat page.
     */
    public static void init(Activity activity) {
        LoginAgent.login();
        SystemNewMsgHelper.INSTANCE.init();
    }
}
