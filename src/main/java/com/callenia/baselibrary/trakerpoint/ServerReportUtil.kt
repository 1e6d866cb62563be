/*
 * Maps an event ID to EventBean values through EventReportEm and uploads them with user ID,
 * channel, app version and device ID via RequestManagerNew.uploadPoint2. Callers go through the
 * lazily created shared instance. setReportEvent drops empty IDs and returns when reporting is
 * forbidden, before any lookup. An empty lookup result sends no request, and both response
 * callbacks only call the base implementation.
 */
package com.callenia.baselibrary.trakerpoint

import android.text.TextUtils
import com.callenia.baselibrary.bean.EventReportReq
import com.callenia.baselibrary.bean.EventBean
import com.callenia.baselibrary.utils.CacheData
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.SystemUtil
import com.callenia.baselibrary.utils.http.RequestBack
import com.callenia.baselibrary.utils.http.RequestManagerNew

class ServerReportUtil {
 companion object {
     private var reportUtil: ServerReportUtil? = null
     @JvmStatic
     fun getInstance(): ServerReportUtil {
         // The outer check skips the lock once the instance exists; the inner one stops two
         // threads that both saw null from each creating one.
         if (reportUtil == null) {
             synchronized(ServerReportUtil::class.java) {
                 if (reportUtil == null) reportUtil = ServerReportUtil()
             }
         }
         return reportUtil!!
     }
 }



    fun setReportEvent(eventID: String) {
        if(TextUtils.isEmpty(eventID)){
            return;
        }
        if (ConfigValue.isForbidReportDotClick()) {
            return
        }
        reportEventToServer(EventReportEm.getValue(EventReportEm.getValueForSortNo(eventID)))
    }
    /**
     * 上报服务器操作 点位。
     * @param values
     */
    private fun reportEventToServer( values:List<EventBean>) {
        // An event ID that maps to no beans ends here without a request.
        if (values.size == 0) {
            return
        }
        val imeiVal: String = CacheData.deviceId
        val request = EventReportReq(
            CacheData.mUserId,
            values,
            ConfigValue.getCHANNEL(),
            SystemUtil.getAppVer(),
            imeiVal
        )
        RequestManagerNew.uploadPoint2(request, 0, object : RequestBack() {
            override fun onSuccess(data: Any?, msg: String?, code: Int, type: Int) {
                super.onSuccess(data, msg, code, type)
            }

            override fun onFail(msg: String?, code: Int, type: Int) {
                super.onFail(msg, code, type)
            }
        })
    }



}
