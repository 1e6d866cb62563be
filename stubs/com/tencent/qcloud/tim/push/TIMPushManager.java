// Stand-in for TIMPush's TIMPushManager: there is no push service here, so registration and
// unregistration report failure and no token is ever issued; listeners are kept but never fire.
package com.tencent.qcloud.tim.push;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TIMPushManager {
    private static final TIMPushManager INSTANCE = new TIMPushManager();
    private static final int ERR_UNAVAILABLE = -1;
    private static final String UNAVAILABLE = "push service unavailable";
    private final List<TIMPushListener> listeners = new CopyOnWriteArrayList<>();

    public static TIMPushManager getInstance() {
        return INSTANCE;
    }

    public void registerPush(Context context, int sdkAppId, String appKey, TIMPushCallback callback) {
        if (callback != null) callback.onError(ERR_UNAVAILABLE, UNAVAILABLE, null);
    }

    public void unRegisterPush(TIMPushCallback callback) {
        if (callback != null) callback.onError(ERR_UNAVAILABLE, UNAVAILABLE, null);
    }

    public void addPushListener(TIMPushListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }
}
