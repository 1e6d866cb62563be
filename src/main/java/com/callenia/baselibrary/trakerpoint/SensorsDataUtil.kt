/*
 * Supplies shared data for analytics and error reports. getDeviceInfo packs app version, channel,
 * device id and Android id into a read-only map. Each id is resolved by trying TrackAgent's value
 * first and then Umeng DeviceConfig lookups. isPointSpClear empties the local point list in
 * PointListSp once 12 hours pass between calls. setCustomExceptionNoResult returns a Throwable
 * whose message carries the interface name, time, user and error details.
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

/**
 * 神策所需的类
 */
object SensorsDataUtil {

    /**
     * 获取公共属性值
     */
    fun getDeviceInfo(context: Context?): Map<String, String> {
        val prop = HashMap<String, String>()

        val version: String = SystemUtil.getAppVer()
        prop["d"] = version

        val channel: String = ConfigValue.getCHANNEL()
        prop["e"] = channel

        val imei = getImei(context)
        prop["f"] = imei

        val androidId = getAndroidId(context)
        prop["g"] = androidId


        // Wrapped read-only so callers cannot add or change the common properties.
        return Collections.unmodifiableMap(prop)
    }

    fun getImei(context: Context?): String {
        // Fallback order: TrackAgent, then DeviceConfig device id, IMEI and the newer IMEI call.
        // The first usable value wins, each source is queried again to return it, and "" is
        // returned if all fail.
        return if (TrackAgent.getImei() != "") {
            TrackAgent.getImei()
        } else if (DeviceConfig.getDeviceId(context) != "") {
            DeviceConfig.getDeviceId(context)
        } else if (DeviceConfig.getImei(context) != null) {
            DeviceConfig.getImei(context)
        } else if (DeviceConfig.getImeiNew(context) != null) {
            DeviceConfig.getImeiNew(context)
        } else {
            ""
        }
    }

    fun getAndroidId(context: Context?): String {
        // Same fallback pattern as getImei: TrackAgent's Android id, then DeviceConfig's, else "".
        return if (TrackAgent.getAndroidId() != "") {
            TrackAgent.getAndroidId()
        } else if (DeviceConfig.getAndroidId(context) != null) {
            DeviceConfig.getAndroidId(context)
        } else {
            ""
        }
    }

    /**
     * Copies every key of source into dest, replacing any existing value under the same key. An
     * exception stops the copy partway, and keys already copied stay in dest.
     */
    fun mergeJSONObject(source: JSONObject, dest: JSONObject) {
        try {
            val superPropertiesIterator = source.keys()
            while (superPropertiesIterator.hasNext()) {
                val key = superPropertiesIterator.next()
                dest.put(key, source[key])
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    //判断需要移除的本地统计列表
    fun isPointSpClear(currentTime: Long){
        // A missing timestamp reads as 0, so the first call always sees a huge interval and clears
        // the list.
        val localPointTime = PointListSp.getInstance().getLong("zy_point_to_repeat_time", 0L)
        // Milliseconds converted to hours as a double. For example, 11 hours between calls gives
        // 11.0 and keeps the list, while 12 hours gives 12.0 and clears it.
        val intervalHour = (currentTime - localPointTime) * 1.0 / (1000 * 60 * 60)
        if (intervalHour >= 12){
            //移除本地统计列表
            PointListSp.getInstance().clear()
            // The time is saved in both branches, so the 12 hours are measured from the previous
            // call, not from the last clear.
            PointListSp.getInstance().saveLong("zy_point_to_repeat_time", currentTime)
        }else{
            PointListSp.getInstance().saveLong("zy_point_to_repeat_time", currentTime)
        }
    }

    fun getCurrentDate(): String {
        return SystemUtil.getDate(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss")
    }

    fun setCustomExceptionNoResult(context: Context?,
                                   interfaceName: String,
                                   customMsg: String,
                                   throwableMsg: String,
                                   code: Int): Throwable {
        // Captured before the params hook runs. The Throwable is only built and returned, never
        // thrown here.
        val appUserId = CacheData.mUserId.toString()
        setCustomExceptionParams(context, interfaceName)
        val map = HashMap<String, Any>()
        map["interfaceName"] = interfaceName
        map["currentTime"] = getCurrentDate()
        map["userId"] = appUserId
        map["customMsg"] = customMsg
        map["throwableMsg"] = throwableMsg
        map["code"] = "$code"
        // The message is HashMap's toString, so the order of its entries is not fixed.
        return Throwable(map.toString())
    }

    fun setCustomExceptionParams(context: Context?, interfaceName: String){

    }
}
