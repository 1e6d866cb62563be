/*
 * Loads online-notification messages from one system account's IM history and turns them into bean
 * bodies. getMessageList asks IMManager for up to 200 messages and keeps only those of element
 * type 2 whose custom data decodes as an OnlineNotifyBean. It stamps each body with its message's
 * timestamp and reverses the list.
 */
package com.daltavia.module_message.repository

import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.tencent.imsdk.v2.V2TIMMessageListGetOption
import com.daltavia.pins_imbase.bean.OnlineNotifyBean
import com.daltavia.pins_imbase.helper.IMManager

/**
 * 消息模块数据仓库
 */
class OnlineNotifyMessageRepository {

    suspend fun getMessageList(): List<OnlineNotifyBean.Body> {
        // 定义get历史消息选项
        val option = V2TIMMessageListGetOption().apply {
            // 拉取类型
            getType = 1
            // 每次拉取的消息数量最大为 200 条
            count = 200
            // 指定需要拉取消息的用户的 userID
            userID = "c2c_system_online_notify".removePrefix("c2c_")
            // 获取消息起始节点，此处不指定
            lastMsg = null
        }
        // A failed fetch or a null list yields an empty result rather than an exception.
        return IMManager.getHistoryMessageList(option).getOrNull().orEmpty().filterNotNull()
            .mapNotNull { msg ->
                if (msg.elemType == 2) {
                    // Empty payloads and JSON that Gson cannot parse are dropped one by one
                    // instead of failing the whole list.
                    val customBody = msg.customElem?.data?.toString(Charsets.UTF_8)?.let { body ->
                        if (body.isEmpty()) {
                            null
                        } else
                            try {
                                GsonFactory.getSingletonGson().fromJson<OnlineNotifyBean>(body, object : TypeToken<OnlineNotifyBean>() {}.type)
                            } catch (e: Exception) {
                                null
                            }
                    }
                    customBody?.body?.copy(timestamp = msg.timestamp)
                } else {
                    null
                }
            }.reversed()
    }

}
