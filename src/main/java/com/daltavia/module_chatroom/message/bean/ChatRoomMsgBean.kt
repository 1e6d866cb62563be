/*
 * Describes one chat room list entry: sender id, message kind, an untyped payload, optional sender
 * info and the IM SDK message.
 */
package com.daltavia.module_chatroom.message.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.tencent.imsdk.v2.V2TIMMessage
import com.daltavia.module_chatroom.message.ChatRoomMsgEnum

/**
 * itemType defaults to the ordinal of msgType, so reordering ChatRoomMsgEnum constants changes the
 * default view types; msgId, isHistoryMsg and message are var and can be set after construction.
 */
data class ChatRoomMsgBean(
    val userId: Long,
    val msgType: ChatRoomMsgEnum,
    val data: Any?,
    var isHistoryMsg: Boolean = false,
    var msgId: String = "",
    val userInfo: ChatMsgUserInfoBean? = null,
    var message: V2TIMMessage? = null,
    override val itemType: Int = msgType.ordinal
) : MultiItemEntity
