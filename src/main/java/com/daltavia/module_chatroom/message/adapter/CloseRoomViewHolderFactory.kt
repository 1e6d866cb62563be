/*
 * A singleton function object that returns a new ChatMsgCloseRoomViewHolder, built with no
 * arguments, on each call.
 */
package com.daltavia.module_chatroom.message.adapter

import com.daltavia.module_chatroom.message.holder.ChatMsgCloseRoomViewHolder

/**
 * @description 直播间关闭消息
 */
internal object CloseRoomViewHolderFactory : () -> ChatMsgCloseRoomViewHolder {
    override fun invoke(): ChatMsgCloseRoomViewHolder {
        return ChatMsgCloseRoomViewHolder()
    }
}
