/*
 * Answers device-identifier requests from a cached id, gated by where that id came from, and
 * starts the analytics SDK. getImei and getAndroidId both route through
 * getSupportedCachedDeviceId, which reads the source and the id from CacheData. isEmpty screens
 * placeholder strings such as "unknown". initUm configures UMConfigure with values from
 * ConfigValue and the application from KBaseAgent.
 */
package com.callenia.baselibrary.track;

import android.text.TextUtils;

import com.callenia.baselibrary.utils.CacheData;
import com.callenia.baselibrary.utils.ConfigValue;
import com.callenia.baselibrary.utils.KBaseAgent;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.Arrays;
import java.util.List;

public class TrackAgent {
    /**
     * Matching is exact and case-sensitive, so "UNKNOWN" counts as empty but "Unknown" does not.
     */
    private static final List<String> emptyList =
            Arrays.asList("null", "NULL", "unknown", "UNKNOWN", "unKnow");

    /**
     * 只有设备标识来源在此列表中时才返回缓存的设备标识，否则视为未采集
     */
    private static final List<String> supportedDeviceSources;

    static {
        supportedDeviceSources =
                Arrays.asList(
                        "HUAWEI",
                        "MSA_HIGH",
                        "MSA_LOW",
                        "MSA",
                        "UMENG",
                        "ANDROID_ID",
                        "华为", "联盟", "友盟", "友盟·");
    }

    public static String getImei() {
        return getSupportedCachedDeviceId();
    }

    public static String getAndroidId() {
        return getSupportedCachedDeviceId();
    }

    /**
     * Returns "" rather than null when the recorded source is not listed, so callers get an empty
     * string both for an unlisted source and for no source at all.
     */
    private static String getSupportedCachedDeviceId() {
        return supportedDeviceSources.contains(CacheData.INSTANCE.getDeviceFrom())
                ? CacheData.INSTANCE.getDeviceId()
                : "";
    }

    public static void initUm() {
        // Any exception from SDK setup is printed and swallowed, so a failure here never reaches
        // the caller.
        try {
            UMConfigure.setLogEnabled(ConfigValue.openLog());
            UMConfigure.init(
                    KBaseAgent.Companion.getApplication(),
                    ConfigValue.getUmAppId(), ConfigValue.getCHANNEL(), UMConfigure.DEVICE_TYPE_PHONE, "UMENG_PUSH_SECRET"

            ); // 要添加正确appKey
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
            UMConfigure.setProcessEvent(true);//支持在子进程中统计自定义事件
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void init(String appkey, String channel) {
    }

    public static void setRegisterWithAccountID(long userid) {
    }

    public static void setLoginSuccessBusiness(long userid) {
    }

    /**
     * Null and "" are caught by TextUtils.isEmpty before the list check. For example, "NULL"
     * returns true and "0" returns false.
     */
    public static boolean isEmpty(String device) {
        if (TextUtils.isEmpty(device)) {
            return true;
        }
        if (emptyList.contains(device)) {
            return true;
        }
        return false;
    }

    public static void setPayment(String currencyType, String paymentType, String currentType, float payment_amount) {
    }
}
