/*
 * Loads the history of a system conversation and turns each IM message into a SystemMsg.
 * "nights_service" returns SystemHelper's local list as-is. "system_notice" and "system_activity"
 * fetch one batch of older cloud messages through IMManager, parse each one, drop any that fail,
 * and reverse the rest into oldest-first order. Any other id yields null. Parsing reads the text
 * or custom payload, keeps only payloads containing "SystemNotice", merges the offline push title
 * and description into the JSON body, then deserializes with Gson.
 */
package zyxd.fish.live.ui.activity

import com.callenia.baselibrary.bean.SystemMsg
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.tencent.imsdk.conversation.SystemMessageHelper
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageListGetOption
import com.daltavia.pins_common.base.BaseRepository
import com.daltavia.pins_imbase.helper.IMManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

class SystemInfoRepository : BaseRepository() {

    /**
     * The request's count; only one request is made, so at most 200 messages are returned.
     */
    val MAX_COUNT = 200

    /**
     * 解析消息
     */
    private fun parseMessage(message: V2TIMMessage): SystemMsg? {
        val pushTitle = message.offlinePushInfo?.title
        val pushContent = message.offlinePushInfo?.desc

        val result: SystemMsg
        val data = getSystemContent(message)
        // Elements other than text or custom, and custom elements without data, give null here and
        // are dropped.
        if (data.isNullOrEmpty()) {
            return null
        }
        // A plain substring test: any payload containing this text passes, wherever it appears.
        if (!data.contains("SystemNotice")) {
            return null
        }

        // If merging fails, the original payload comes back and is still parsed.
        val newData = addPushInfo(data, pushTitle, pushContent)
        if (newData.isNotEmpty()) {
            result = try {
                val type1 = object : TypeToken<SystemMsg?>() {}.type
                GsonFactory.getSingletonGson().fromJson<SystemMsg>(newData, type1)
            } catch (e: Exception) {
                // A Gson failure returns null, so mapNotNull drops that message.
                return null
            }
            return result
        }
        return null
    }


    suspend fun getHistoryMessageList(userID: String?): List<SystemMsg>? {
        // Parsing runs on the Default dispatcher, away from the main thread.
        return withContext(Dispatchers.Default) {
            if (userID == "nights_service") {
                SystemMessageHelper.localSystem
            } else if (userID == "system_notice" || userID == "system_activity") {
                //非用户私聊
                val option = V2TIMMessageListGetOption()
                option.getType = V2TIMMessageListGetOption.V2TIM_GET_CLOUD_OLDER_MSG
                option.count = MAX_COUNT
                option.userID = userID
                // A null lastMsg starts from the newest message.
                option.lastMsg = null

                val historyMessageList = IMManager.getHistoryMessageList(option)
                // A failed Result gives null, which the caller sees the same way as an unknown id.
                historyMessageList.getOrNull()?.filterNotNull()?.mapNotNull {
                    parseMessage(it)
                }?.reversed()//V2TIMManager消息顺序为由新到旧
            } else {
                null
            }
        }
    }


    private fun getSystemContent(message: V2TIMMessage): String? {
        return when (message.elemType) {
            V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> {
                message.textElem.text
            }

            V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> {
                // Kotlin's String(ByteArray) decodes the bytes as UTF-8.
                message.customElem.data?.let { String(it) }
            }

            else -> null
        }
    }

    /**
     * 追加推送信息
     */
    private fun addPushInfo(data: String, pushTitle: String?, pushContent: String?): String {
        var newData = data
        try {
            // The input {"body":"{\"a\":1}"} becomes
            // {"body":{"a":1,"pushTitle":…,"pushContent":…}}, so the body changes from a string to
            // an object. A missing body gives "", which makes JSONObject throw. JSONObject.put
            // with a null value removes the key.
            val json = JSONObject(data)
            val body = json.optString("body")
            val bodyJSONObject = JSONObject(body)
            bodyJSONObject.put("pushTitle", pushTitle)
            bodyJSONObject.put("pushContent", pushContent)
            json.put("body", bodyJSONObject)
            newData = json.toString()
        } catch (e: JSONException) {
            e.printStackTrace();
        }
        return newData
    }
}
