package com.huawei.hms.ads.identifier;

import android.content.Context;

/**
 * Stand-in for Huawei's ads identifier client: without HMS there is no advertising id, so the answer
 * is an empty id with ad tracking limited.
 */
public class AdvertisingIdClient {

    public static Info getAdvertisingIdInfo(Context context) {
        return new Info("", true);
    }

    public static final class Info {
        private final String id;
        private final boolean limitAdTracking;

        Info(String id, boolean limitAdTracking) {
            this.id = id;
            this.limitAdTracking = limitAdTracking;
        }

        public String getId() {
            return id;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTracking;
        }
    }
}
