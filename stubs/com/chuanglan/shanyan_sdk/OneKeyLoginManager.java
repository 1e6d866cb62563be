package com.chuanglan.shanyan_sdk;

import android.content.Context;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for ShanYan's OneKeyLoginManager (carrier one-key login): the service is not there, so
 * init, number prefetch and login all answer with a failure code and "unavailable". {@link #asked} lists the
 * calls made to it, in order ("init <appId>", "getPhoneInfo", "loginAuth").
 */
public class OneKeyLoginManager {

    private static final int UNAVAILABLE = 1023;
    private static final String MESSAGE = "one-key login unavailable";
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public static final List<String> asked = new CopyOnWriteArrayList<>();

    public void getOaidEnable(boolean enable) {
    }

    public void init(Context context, String appId, InitListener listener) {
        asked.add("init " + appId);
        listener.getInitStatus(UNAVAILABLE, MESSAGE);
    }

    public void getPhoneInfo(GetPhoneInfoListener listener) {
        asked.add("getPhoneInfo");
        listener.getPhoneInfoStatus(UNAVAILABLE, MESSAGE);
    }

    public void loginAuth(OneKeyLoginListener listener) {
        asked.add("loginAuth");
        listener.getOneKeyLoginStatus(UNAVAILABLE, MESSAGE);
    }

    public void clearScripCache(Context context) {
    }
}
