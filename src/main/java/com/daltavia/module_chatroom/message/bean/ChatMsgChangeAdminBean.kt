package com.daltavia.module_chatroom.message.bean

/**
 * Only content and altLabel may be null, and altLabel defaults to null when the message omits it.
 */
data class ChatMsgChangeAdminBean(//channel通知：管理员变更
    val msgType: String,//消息类型
    val optType: Int,//操作类型
    val roomId: Long,//房间id
    val userId: Long,//用户id
    val content: String?,//通知内容
    val altLabel: String? = null
)
