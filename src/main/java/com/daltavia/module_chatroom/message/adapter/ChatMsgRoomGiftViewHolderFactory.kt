/*
 * A singleton function object that returns a new ChatMsgRoomGiftViewHolder, built with no
 * arguments, on each call.
 */
package com.daltavia.module_chatroom.message.adapter

import com.daltavia.module_chatroom.message.holder.ChatMsgRoomGiftViewHolder

/**
 * @description  房间礼物消息
 */
internal object ChatMsgRoomGiftViewHolderFactory : () -> ChatMsgRoomGiftViewHolder {
    override fun invoke(): ChatMsgRoomGiftViewHolder {
        return ChatMsgRoomGiftViewHolder()
    }

}
