/*
 * Sends analytics events and profile sign-in and sign-out to Umeng's MobclickAgent.
 */
package zyxd.fish.live.utils;

import android.content.Context;
import android.text.TextUtils;

import com.callenia.baselibrary.utils.AppUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class UmTrackUtil {
    public static void trackEvent(Context context, String event) {
        if (context==null){
            return;
        }
        // Every event carries the fixed attribute num = "1", and it is sent with the application
        // context rather than the caller's.
        HashMap<String, Object> map = new HashMap<>();
        map.put("num", "1");
        MobclickAgent.onEventObject(context.getApplicationContext(), event, map);
    }


    public static void onProfileSignIn() {
        String userId= AppUtils.getUserIdStr();
        // Sign-in is skipped when no user id is available, so an empty id is never registered.
        if (!TextUtils.isEmpty(userId)){
            MobclickAgent.onProfileSignIn(userId);
        }

    }

    // 登出
    public static void onProfileSignOff() {
        MobclickAgent.onProfileSignOff();
    }


}
