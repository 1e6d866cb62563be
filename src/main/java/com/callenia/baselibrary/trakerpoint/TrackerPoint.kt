/*
 * Builds event-tracking records and, under the real-time strategy, uploads each one at once. init
 * must run before tracking: it stores the configuration and takes one snapshot of device info.
 * addEvent reads config with !!, and before init the resulting exception is caught and printed
 * inside trackEvent. Every track overload funnels into trackEvent, which merges device, user and
 * optional caller fields into one JSON string. addEvent checks the strategy, and
 * commitRealTimeEvent parses the string into PointUpload and posts it. Repeatable events are
 * capped by a per-day success counter kept in PointListSp.
 */
package com.callenia.baselibrary.trakerpoint

import androidx.annotation.Keep
import com.callenia.baselibrary.bean.PointUpload
import com.callenia.baselibrary.trakerpoint.trackerdb.PointListSp
import com.callenia.baselibrary.utils.CacheData
import com.callenia.baselibrary.utils.KBaseAgent
import com.callenia.baselibrary.utils.SystemUtil
import com.callenia.baselibrary.utils.http.RequestBack
import com.callenia.baselibrary.utils.http.RequestManagerNew
import com.google.gson.Gson
import org.json.JSONObject

@Keep
object TrackerPoint {

    private var config: TrackConfiguration? = null

    private  var mDeviceInfo: Map<String, Any>? = null

     @Keep
    fun init(config: TrackConfiguration?){
        // Null is rejected with IllegalArgumentException, so config is set whenever init returns
        // normally.
        if (config == null){
            throw IllegalArgumentException("config can't be null")
        }
        this.setTrackerConfig(config)
        // Taken once and reused for every event; changes to app version or device IDs are only
        // picked up if init runs again.
        mDeviceInfo = TrackerPointUtil.getDeviceInfo(KBaseAgent.context.applicationContext)
        this.uploadStrategy()
    }

    /**
     * 上传策略
     */
    private fun uploadStrategy(){
        val uploadCategory = config!!.getUploadCategory()
        if (uploadCategory == UploadCategory.NEXT_KNOWN_MINUTER.value){
            // 定时上报尚未实现
        }
    }

    /**
     * 设置打点上报的配置
     *
     * @param config
     */
    private fun setTrackerConfig(config: TrackConfiguration?) {
        if (config != null) {
            TrackerPoint.config =config
        }
    }


    private fun trackEvent(eventName: String, properties: JSONObject?,isToRepeat:Boolean) {
        // 未登录不做打点
         if (CacheData.mUserId < 0) return
        // Starts from a copy of the device-info map, so the per-event keys added next never touch
        // the shared snapshot.
        val sendProperties = JSONObject(mDeviceInfo as MutableMap<*, *>?)
        try {
            sendProperties.put("a", CacheData.mUserId)
            sendProperties.put("b", eventName)
            sendProperties.put("c", CacheData.mSex)
            sendProperties.put("h", CacheData.rgTime)
            // Caller properties are merged last, so a property sharing a key with a device or user
            // field replaces that field.
            if (properties != null) {
                TrackerPointUtil.mergeJSONObject(properties, sendProperties)
            }
            val content = sendProperties.toString()
            addEvent(eventName,content,isToRepeat)

        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }


    private  fun addEvent(eventName: String?,content:String,isToRepeat:Boolean){
          val uploadStatus: Int =config!!.getUploadCategory()
          // Only the real-time category sends anything; under any other value the built event goes
          // no further.
          if (uploadStatus == UploadCategory.REAL_TIME.value) {
              //实时上报
             commitRealTimeEvent(eventName, content,isToRepeat)
         }
    }

    private fun commitRealTimeEvent(eventName: String?, content: String, isToRepeat: Boolean){
        val  pointUpload = Gson().fromJson<PointUpload>(content,PointUpload::class.java)
        val date = SystemUtil.getDate(System.currentTimeMillis(), "yyyy-MM-dd")
        // One counter per parsed timestamp, event name and calendar day, so the same event starts
        // a fresh count on a new date.
        val valueKey = "${pointUpload.timestamp}_${pointUpload.eventName}_$date"
            if (isToRepeat){
                val intValue = PointListSp.getInstance().getInt(valueKey, 0)
                // The count is read before sending and raised only after a successful upload.
                // Counts 0 through 10 still send, so once 11 successes are stored under this key,
                // later calls stop here.
                if (intValue > 10)            {
                    return
                }
            }
        RequestManagerNew.uploadPoint(pointUpload,0,object :RequestBack(){
            override fun onSuccess(data: Any?, msg: String?, code: Int, type: Int) {
                super.onSuccess(data, msg, code, type)
                // The count is raised only on success; failed uploads leave it unchanged and do
                // not use up the daily allowance.
                if (isToRepeat) {
                    val intValue = PointListSp.getInstance().getInt(valueKey, 0) + 1
                    PointListSp.getInstance().saveInt(valueKey, intValue)
                }
            }

            override fun onFail(msg: String?, code: Int, type: Int) {
                super.onFail(msg, code, type)
            }
        })
    }


    fun track(eventName: String, properties: JSONObject?) {
        try {
            trackEvent(eventName, properties,false)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }


    fun track(eventName: String,value:String?) {
        try {
            trackEvent(eventName, null,false)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Passing true turns on the per-day repeat counter for this event.
     */
    fun track(eventName: String,value:String?,isToRepeat:Boolean) {
        try {
            trackEvent(eventName, null,isToRepeat)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
    fun track(eventName: String) {
        try {
            trackEvent(eventName, null,false)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }


}
