package com.daltavia.pins_chatroom.bean

/**
 * 统一外层消息体包裹（图标）
 */
data class ChatMsgRedEnvelopesIconBean(
          val icon :String,
          val unopenList: List<ChatMsgRedEnvelopesBean>,
)
