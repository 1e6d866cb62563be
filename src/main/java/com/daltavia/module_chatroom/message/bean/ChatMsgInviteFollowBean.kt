package com.daltavia.module_chatroom.message.bean

/**
 * 邀请关注房间主
 */
data class ChatMsgInviteFollowBean(
    val mainDesc: String,
    val buttonDesc: String,
    val userName: String,
    val avatarUrl: String,
    val triggerType: Int,
)
