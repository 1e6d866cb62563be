/*
 * Collects a device identifier from up to three providers, caches each under its own SpUtils2 key,
 * and picks one for callers. initMdId, initUm and initHuaWei each request an id asynchronously and
 * store it only when it is usable. getId later reads those keys in a priority order that depends
 * on whether the device is Huawei or Honor, and falls back to TrackAgent.getImei when no key holds
 * a usable value. A value reaches getId only after the matching init callback has stored it. When
 * AppInit.isCheckServer is true, getId and the three init calls skip their work.
 */
package zyxd.fish.live.utils

import android.text.TextUtils
import com.callenia.baselibrary.track.TrackAgent
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.CacheData
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.KBaseAgent
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.SpKey
import com.callenia.baselibrary.utils.SpUtils2
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.callenia.msa.impl.SelectedMsaSdkAdapter
import com.huawei.hms.ads.identifier.AdvertisingIdClient
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

object DeviceHelper {
    private const val TAG = "DeviceHelper_"
    private const val INVALID_DEVICE = "00000000-0000-0000-0000-000000000000"

    // Placeholder values that are treated as "no device id"
    private val emptyList = mutableListOf("null", "NULL", "unknown", "UNKNOWN", "unKnow", INVALID_DEVICE)

    /**
     * In check-server mode this returns the literal "null". A usable cached id is also written to
     * CacheData.deviceId, but the IMEI fallback is returned without being stored there.
     */
    fun getId(): String {
        if (AppInit.isCheckServer()) {
            logIfEnabled { LogUtil.d(TAG, "xx_：isCheckServer") }
            return "null"
        }

        // Huawei and Honor devices try the Huawei key first and require the OAID format. Other
        // devices try the MSA key, then Umeng, then Huawei.
        val id = if (ConfigValue.isHuaweiOrHonor()) getHuaWeiId() else getNorMalId()

        val resultId = if (isEmpty(id)) {
            TrackAgent.getImei()
        } else {
            CacheData.deviceId = id
            id
        }
        logIfEnabled { LogUtil.d(TAG, "xx_：$resultId") }
        return resultId
    }

    private fun getNorMalId(): String {
        // The default "unKnow" is in emptyList, so a missing key counts as empty and the next
        // source is tried. The first hit also sets CacheData.deviceFrom to its source label.
        SpUtils2.getString(SpKey.KEY_DEVICE_MD_ID, "unKnow").let {
            if (!isEmpty(it)) {
                logIfEnabled { LogUtil.d(TAG, "xx_：联盟") }
                CacheData.deviceFrom = "联盟"
                return it
            }
        }
        SpUtils2.getString(SpKey.KEY_DEVICE_UM, "unKnow").let {
            if (!isEmpty(it)) {
                logIfEnabled { LogUtil.d(TAG, "xx_：友盟") }
                CacheData.deviceFrom = "友盟"
                return it
            }
        }
        SpUtils2.getString(SpKey.KEY_DEVICE_HUA_WEI, "unKnow").let {
            if (!isEmpty(it)) {
                logIfEnabled { LogUtil.d(TAG, "xx_：华为") }
                CacheData.deviceFrom = "华为"
                return it
            }
        }
        // This is the same placeholder as the defaults, so getId's isEmpty check sends it to the
        // IMEI fallback.
        return "unKnow"
    }

    private fun getHuaWeiId(): String {
        SpUtils2.getString(SpKey.KEY_DEVICE_HUA_WEI, "unKnow").let {
            // Unlike getNorMalId, each candidate here must also pass AppUtils.isOaid, so a stored
            // value in another format is skipped even if it is non-empty.
            if (!isEmpty(it) && AppUtils.isOaid(it)) {
                logIfEnabled { LogUtil.d(TAG, "xx_：华为") }
                CacheData.deviceFrom = "华为"
                return it
            }
        }
        SpUtils2.getString(SpKey.KEY_DEVICE_MD_ID, "unKnow").let {
            if (!isEmpty(it) && AppUtils.isOaid(it)) {
                logIfEnabled { LogUtil.d(TAG, "xx_：联盟") }
                CacheData.deviceFrom = "联盟"
                return it
            }
        }
        SpUtils2.getString(SpKey.KEY_DEVICE_UM, "unKnow").let {
            if (!isEmpty(it) && AppUtils.isOaid(it)) {
                logIfEnabled { LogUtil.d(TAG, "xx_：友盟") }
                CacheData.deviceFrom = "友盟·"
                return it
            }
        }
        return "unKnow"
    }

    fun initMdId() {
        if (AppInit.isCheckServer()) return
        try {
            LogUtil.d(TAG, "MdId start")
            val context = KBaseAgent.context.applicationContext
            // The id arrives in a callback. It is stored only when the supplier reports support
            // with no limit, so an unsupported device leaves any earlier stored value unchanged.
            SelectedMsaSdkAdapter.requestOaid(context) { supplier ->
                val success = supplier.supported && !supplier.limited
                val oaid = if (success) supplier.oaid else null
                LogUtil.d(TAG, "MdId result:$success $oaid")
                if (success && !isEmpty(oaid)) {
                    LogUtil.d(TAG, "MdId cache")
                    SpUtils2.putString(SpKey.KEY_DEVICE_MD_ID, oaid)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun initUm() {
        if (AppInit.isCheckServer()) return
        LogUtil.d(TAG, "UM start")
        // If Umeng is not yet initialized, it is configured now and the OAID request is posted
        // 5000 ms later on the shared handler. If Umeng is already initialized, the request runs
        // at once.
        if (!UMConfigure.isInit) {
            initUmData()
            ZyBaseAgent.HANDLER.postDelayed({
                LogUtil.d(TAG, "UM start 2")
                startInitUm()
            }, 5000L)
        } else {
            LogUtil.d(TAG, "UM start 1")
            startInitUm()
        }
    }

    private fun initUmData() {
        // Exceptions are swallowed, so the delayed startInitUm still runs after a failed
        // configuration.
        try {
            UMConfigure.setLogEnabled(ConfigValue.openLog())
            UMConfigure.init(KBaseAgent.application, ConfigValue.getUmAppId(), ConfigValue.CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, "<UMENG_PUSH_SECRET>")
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
            UMConfigure.setProcessEvent(true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun startInitUm() {
        LogUtil.d(TAG, "UM start init")
        UMConfigure.getOaid(KBaseAgent.context.applicationContext) { id ->
            LogUtil.d(TAG, "UM result:$id")
            // Only an id that is not a placeholder overwrites KEY_DEVICE_UM.
            if (!isEmpty(id)) {
                LogUtil.d(TAG, "UM cache")
                SpUtils2.putString(SpKey.KEY_DEVICE_UM, id)
            }
        }
    }

    fun initHuaWei() {
        if (AppInit.isCheckServer()) return
        if (!ConfigValue.isHuaweiOrHonor()) return

        // The advertising-id lookup runs on a new thread. Its result reaches getId only through
        // KEY_DEVICE_HUA_WEI, once the thread has finished.
        Thread {
            try {
                val context = KBaseAgent.context.applicationContext
                val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
                val id = adInfo.id
                val isLimit = adInfo.isLimitAdTrackingEnabled
                LogUtil.d(TAG, "HuaWei:$id, isLimit=$isLimit")

                // Nothing is stored when ad tracking is limited. A valid id is kept both in
                // CacheData.numberData and in the preference.
                if (!isLimit && AppUtils.isOaid(id)) {
                    CacheData.numberData = id
                    LogUtil.d(TAG, "HuaWei cache")
                    SpUtils2.putString(SpKey.KEY_DEVICE_HUA_WEI, id)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }.start()
    }

    /**
     * Returns true for null, "", or any exact entry of emptyList. Matching is case-exact, so for
     * example "Unknown" counts as a real id.
     */
    fun isEmpty(data: String?): Boolean {
        if (TextUtils.isEmpty(data)) return true
        return emptyList.contains(data)
    }

    /**
     * Skips building the log message at all unless ConfigValue.openLog() is on.
     */
    private fun logIfEnabled(block: () -> Unit) {
        if (ConfigValue.openLog()) block()
    }
}
