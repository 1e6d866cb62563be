package zyxd.fish.live.utils;

import android.app.Activity;

import zyxd.fish.live.imlib.call.LoginAgent;

/** Chat start-up for the pages built on MyBaseActivity. */
public final class ChatUtils {

    private ChatUtils() {
    }

    /** Logs the cached user into IM unless already logged in, then starts the call listener. */
    public static void init(Activity activity) {
        LoginAgent.login();
    }
}
