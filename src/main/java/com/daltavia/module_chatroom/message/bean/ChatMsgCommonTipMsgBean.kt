/*
 * Holds a room tip with one text for its sender and another for everyone else, each with a
 * reassignable, nullable jump map.
 */
package com.daltavia.module_chatroom.message.bean

import com.callenia.baselibrary.bean.JumpInfo

import java.util.HashMap

data class ChatMsgCommonTipMsgBean(//主题：通用文本提醒的消息
    val msgType: String,//消息类型
    val roomId: Long,//房间id
    val senderUserId: Long,//消息发出（执行）者id
    val senderTip: String,//发出者看到的提示语
    val otherTip: String,//其他人看到的提示语
    var senderTipJumpMap: HashMap<String, JumpInfo>?,
    var otherTipJumpMap: HashMap<String, JumpInfo>?,
)
