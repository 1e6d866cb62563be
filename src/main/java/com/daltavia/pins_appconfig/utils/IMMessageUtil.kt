/*
 * Holds a process-wide unread chat count and forwards group history clearing to the Tencent IM
 * message manager.
 */
package com.daltavia.pins_appconfig.utils

import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager

object IMMessageUtil {
    var chatUnReadCount = 0L

    fun clearGroupHistoryMessage(groupId: String, callback: V2TIMCallback?) {
        V2TIMManager.getMessageManager().clearGroupHistoryMessage(groupId, callback)
    }
}
