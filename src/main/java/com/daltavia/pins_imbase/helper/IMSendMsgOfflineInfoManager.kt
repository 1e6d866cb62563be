/*
 * Prepares a Tencent IM offline push info object before a message is sent, and returns the same
 * instance it was given after changing it. For group messages it may replace the title. It sets
 * fixed vendor push categories and stores the bean as UTF-8 JSON bytes in ext.
 */
package com.daltavia.pins_imbase.helper

import com.hjq.gson.factory.GsonFactory
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo
import com.daltavia.pins_imbase.bean.IMSendMsgOfflineInfoBean

object IMSendMsgOfflineInfoManager {

    @JvmOverloads
    @JvmStatic
    fun createV2TIMOfflinePushInfo(
        offlinePushInfo: V2TIMOfflinePushInfo,
        offlineInfoBean: IMSendMsgOfflineInfoBean,
        title: String? = null,
    ): V2TIMOfflinePushInfo {
        // 不为空并且不为空字符串才修改
        if (!offlineInfoBean.groupId.isNullOrBlank()) {
            // A non-blank title replaces the current one only when the bean has a non-blank group
            // id; otherwise the title already on offlinePushInfo stays.
            if (!title.isNullOrBlank()) {
                offlinePushInfo.title = title
            }
        }
        offlinePushInfo.androidOPPOChannelID = "push_oplus_category_service"
        offlinePushInfo.harmonyCategory = "IM"
        offlinePushInfo.androidHuaWeiCategory = "IM"
        offlinePushInfo.androidVIVOCategory = "IM"
        offlinePushInfo.androidOPPOCategory = "IM"

        val json: String = GsonFactory.getSingletonGson().toJson(offlineInfoBean)
        val bytes: ByteArray = json.toByteArray(Charsets.UTF_8)
        offlinePushInfo.ext = bytes

        return offlinePushInfo
    }

}
