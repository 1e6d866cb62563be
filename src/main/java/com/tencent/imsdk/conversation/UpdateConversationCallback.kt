/*
 * Handles the reply to an update() request. It stores each user's base info as JSON and posts an
 * unreply-view event carrying hasMore. When at least one user came back, it also posts the shared
 * conversation event with the first user's id. Null results, other result types and failures are
 * ignored.
 */
package com.tencent.imsdk.conversation

import com.callenia.baselibrary.bean.IntimacyInfoRespond
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.RequestDataBack
import com.callenia.baselibrary.utils.SpKey
import com.callenia.baselibrary.utils.SpUtils2
import com.daltavia.frame.utils.EventBusUtils
import com.daltavia.pins_common.event.ConversationEvent
import org.greenrobot.eventbus.EventBus

internal class UpdateConversationCallback : RequestDataBack {
    override fun onSuccess(
        resultData: Any?, msg: String?,
        tipsMsg: String?, code: Int,
        msgCode: Int?, customData: Any?,
        customFlag: Int,
    ) {
        if (resultData == null) {
            return
        }
        if (resultData is IntimacyInfoRespond) {
            val list = resultData.levelInfoList
            if (list.size > 0) {
                list.forEach {
                    val jsonStr = ConversationInitHelper.gson.toJson(it)
                    SpUtils2.putString(SpKey.KEY_CONVERSATION_BASE_INFO, it.userId, jsonStr)
                }
            }
            EventBusUtils.postEvent(ConversationEvent.UnReplyView(resultData.hasMore))
            if (list.size > 0) {
                val str = AppUtils.longToStr(list[0].userId)
                // The same event object is changed and posted again, so any earlier reference to
                // it now sees the newest id.
                ConversationInitHelper.eventConversation.a = str
                EventBus.getDefault().post(ConversationInitHelper.eventConversation)
            }
        }
    }

    override fun onFail(msg: String?, code: Int, customData: Any?, customFlag: Int) {}
}
