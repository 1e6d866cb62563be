/*
 * A singleton function object that returns a new ChatMsgEnterRoomViewHolder, built with no
 * arguments, on each call.
 */
package com.daltavia.module_chatroom.message.adapter

import com.daltavia.module_chatroom.message.holder.ChatMsgEnterRoomViewHolder

/**
 * @description  进入房间欢迎语
 */
internal object ChatMsgEnterRoomViewHolderFactory : () -> ChatMsgEnterRoomViewHolder {
    override fun invoke(): ChatMsgEnterRoomViewHolder {
        return ChatMsgEnterRoomViewHolder()
    }
}
