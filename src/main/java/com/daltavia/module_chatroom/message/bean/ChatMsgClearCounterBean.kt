package com.daltavia.module_chatroom.message.bean

/**
 * The counter is identified only by targetUserId, and there is no roomId field.
 */
data class ChatMsgClearCounterBean(//channel通知：清除计数器
    val msgType: String,//消息类型
    val targetUserId: Long,//对方用户id
    val content: String?//内容
)
