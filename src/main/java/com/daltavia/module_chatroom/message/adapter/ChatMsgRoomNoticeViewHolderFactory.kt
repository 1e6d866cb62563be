/*
 * A singleton function object that returns a new ChatMsgRoomNoticeViewHolder, built with no
 * arguments, on each call.
 */
package com.daltavia.module_chatroom.message.adapter

import com.daltavia.module_chatroom.message.holder.ChatMsgRoomNoticeViewHolder

/**
 * @description  房间通知消息
 */
internal object ChatMsgRoomNoticeViewHolderFactory : () -> ChatMsgRoomNoticeViewHolder {
    override fun invoke(): ChatMsgRoomNoticeViewHolder {
        return ChatMsgRoomNoticeViewHolder()
    }
}
