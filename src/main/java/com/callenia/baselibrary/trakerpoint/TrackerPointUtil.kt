/*
 * Helpers for the tracking code. It collects device fields under short keys, resolves device
 * identifiers through ordered fallbacks and merges JSON objects. It also resets the repeat-count
 * store on a 12-hour rule and formats a diagnostic Throwable. TrackerPoint uses getDeviceInfo's
 * map as the base of every event and mergeJSONObject for caller properties. isPointSpClear clears
 * the same PointListSp store whose counters commitRealTimeEvent increments.
 */
package com.callenia.baselibrary.trakerpoint

import android.content.Context
import com.callenia.baselibrary.track.TrackAgent
import com.callenia.baselibrary.trakerpoint.trackerdb.PointListSp
import com.callenia.baselibrary.utils.CacheData
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.SystemUtil
import com.umeng.commonsdk.statistics.common.DeviceConfig
import org.json.JSONObject
import java.util.Collections
import java.util.HashMap

object TrackerPointUtil {


    fun getDeviceInfo(context: Context?): Map<String, String> {
        val deviceInfo = HashMap<String, String>()
        val version: String = SystemUtil.getAppVer()
        deviceInfo["d"] = version
        val channel: String = ConfigValue.getCHANNEL()
        deviceInfo["e"] = channel
        val imei = getImei(context)
        deviceInfo["f"] = imei
        val androidId = getAndroidId(context)
        deviceInfo["g"] = androidId
        // The map is returned read-only, so callers must copy it before adding keys, as trackEvent
        // does.
        return Collections.unmodifiableMap(deviceInfo)
    }


    //获取设备IMEI
    fun getImei(mContext: Context?): String {
        // Sources are tried in order. The first two are taken when not the empty string, the last
        // two when not null, and with none available the result is an empty string.
        val imeiValue = if (!TrackAgent.getImei().equals("")) {
            TrackAgent.getImei()
        } else if (!DeviceConfig.getDeviceId(mContext).equals("")) {
            DeviceConfig.getDeviceId(mContext)
        } else if (DeviceConfig.getImei(mContext) != null) {
            DeviceConfig.getImei(mContext)
        } else if (DeviceConfig.getImeiNew(mContext) != null) {
            DeviceConfig.getImeiNew(mContext)
        } else {
            ""
        }
        return imeiValue

    }

    fun getAndroidId(mContext: Context?): String {
        // The agent value wins when not empty, then the DeviceConfig value when not null, else an
        // empty string.
        val imeiValue =
            if (!TrackAgent.getAndroidId().equals("")) {
                TrackAgent.getAndroidId()
            } else if (DeviceConfig.getAndroidId(mContext) != null) {
                DeviceConfig.getAndroidId(mContext)
            } else {
                ""
            }
        return imeiValue
    }



    fun mergeJSONObject(source: JSONObject, dest: JSONObject) {
        try {
            // Each key of source is written into dest, overwriting equal keys. If an exception
            // occurs it is printed, and keys copied before the failure stay in dest.
            val keys = source.keys()
            var key: String
            var value: Any
            while (keys.hasNext()) {
                key = keys.next()
                value = source.get(key)
                dest.put(key, value)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    //距上次记录超过12小时则清空打点缓存，并记录本次时间
    fun isPointSpClear(currentTime: Long) {

        val lastClearTime: Long = PointListSp.getInstance().getLong(
            "zy_point_to_repeat_time",
            0
        )
        // The millisecond gap is divided by 3,600,000 to get hours. With no saved time the stored
        // 0 makes the gap huge, so the store is cleared; a gap of 11.5 hours keeps it.
        if ((currentTime - lastClearTime) * 1.0 / (60 * 60 * 1000) >= 12) {
                PointListSp.getInstance().clear()
            PointListSp.getInstance().saveLong(
                "zy_point_to_repeat_time",
                currentTime
            )
        }
        else {
            // The time is saved on both branches, so the 12-hour window counts from the latest
            // call rather than the last clear.
            PointListSp.getInstance().saveLong(
                "zy_point_to_repeat_time",
                currentTime
            )
        }
    }

    fun getCurrentDate(): String {
        // Second-precision text used as currentTime in the diagnostic map below.
        return SystemUtil.getDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
    }


    fun setCustomExceptionNoResult(
        context: Context?,
        interfaceName: String,
        customMsg: String,
        throwableMsg: String,
        code: Int
    ): Throwable? {
        var userId: String? = ""
        userId=  CacheData.mUserId.toString()
        setCustomExceptionParams(context, interfaceName)
        // The message is the map's toString of interface name, time, user ID, both messages and
        // code; the Throwable is returned to the caller, not thrown.
        val map: MutableMap<String, String> = HashMap()
        map["interfaceName"] = interfaceName
        map["currentTime"] = getCurrentDate()
        map["userId"] = userId!!
        map["customMsg"] = customMsg
        map["throwableMsg"] = throwableMsg
        map["code"] = code.toString()
        return  Throwable(map.toString())
    }

    /**
     * 自定义错误类型
     * @param context
     * @param interfaceName
     */
    fun setCustomExceptionParams(context: Context?, interfaceName: String) {}

}
