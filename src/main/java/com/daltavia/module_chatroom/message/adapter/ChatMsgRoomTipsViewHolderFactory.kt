/*
 * A singleton function object that returns a new ChatMsgRoomTipsViewHolder, built with no
 * arguments, on each call.
 */
package com.daltavia.module_chatroom.message.adapter

import com.daltavia.module_chatroom.message.holder.ChatMsgRoomTipsViewHolder

/**
 * @description  房间提示文案
 */
internal object ChatMsgRoomTipsViewHolderFactory : () -> ChatMsgRoomTipsViewHolder {
    override fun invoke(): ChatMsgRoomTipsViewHolder {
        return ChatMsgRoomTipsViewHolder()
    }

}
