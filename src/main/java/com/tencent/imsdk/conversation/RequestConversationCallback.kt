/*
 * Receives the reply for one batch sent by ConversationInitHelper.requestConversation and posts
 * the next MSG_REQUEST in every case, so the batch loop runs until the queue is empty.
 */
package com.tencent.imsdk.conversation

import com.callenia.baselibrary.bean.IntimacyInfoRespond
import com.callenia.baselibrary.utils.RequestDataBack
import com.callenia.baselibrary.utils.SpKey
import com.callenia.baselibrary.utils.SpUtils2

//保存一批会话的基础信息，然后继续请求下一批
internal class RequestConversationCallback : RequestDataBack {

    override fun onSuccess(
        resultData: Any?,
        msg: String?,
        tipsMsg: String?,
        code: Int,
        msgCode: Int?,
        customData: Any?,
        customFlag: Int,
    ) {
        // A null result still moves on to the next batch.
        if (resultData == null) {
            ConversationInitHelper.handler?.sendEmptyMessage(ConversationInitHelper.MSG_REQUEST)
            return
        }
        if (resultData is IntimacyInfoRespond) {
            val list = resultData.levelInfoList
            if (list.size > 0) {
                list.forEach {
                    val jsonStr = ConversationInitHelper.gson.toJson(it)
                    // Each user's info is stored as JSON under its userId, where
                    // getConversationInfo reads it.
                    SpUtils2.putString(SpKey.KEY_CONVERSATION_BASE_INFO, it.userId, jsonStr)
                }
            }
        }
        ConversationInitHelper.handler?.sendEmptyMessage(ConversationInitHelper.MSG_REQUEST)
    }

    override fun onFail(msg: String?, code: Int, customData: Any?, customFlag: Int) {
        // The next request runs after 3 seconds; the failed batch was already removed from the
        // queue, so it is not retried.
        ConversationInitHelper.handler?.sendEmptyMessageDelayed(ConversationInitHelper.MSG_REQUEST, 3000)
    }
}
