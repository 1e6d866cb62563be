package com.daltavia.module_chatroom.message.bean

/**
 * All fields are non-null, and unlike ChatMsgCommonTipMsgBean every viewer sees the same title and
 * content.
 */
data class ChatMsgCommonTipBean(//主题：通用文本提醒的消息
    val msgType: String,//消息类型
    val roomId: Long,//房间id
    val title: String,//标题
    val content: String,//内容
    val tipType: Int,//提示类型
)
